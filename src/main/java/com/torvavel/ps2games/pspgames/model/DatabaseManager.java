/*
 * Opens one SQLite file holding sixteen game tables that share one column set and two category
 * tables that share another. Every public method is a thin wrapper over the private fetch, remove,
 * insert and deleteFavourite. The overloaded game builders decide which columns a row fills, and
 * any column a wrapper does not set stays NULL. Each call opens or reuses the helper's connection,
 * and each returned Cursor belongs to the caller, who must close it.
 */
package com.torvavel.ps2games.pspgames.model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The catalogues' cached game lists, their categories and each catalogue's favourites. Every game
 * table has the same columns; a catalogue fills the ones it has. Favourites are told apart by URL.
 */
public class DatabaseManager extends SQLiteOpenHelper {
    public static String ab = "";
    public static String bc = "";
    public static String cd = "";

    /**
     * Id is a plain INTEGER with no key or default, and no game insert sets it, so game rows have
     * a NULL Id and nothing prevents duplicate rows.
     */
    private static final String GAME_COLUMNS = "(Id INTEGER, title TEXT, url TEXT, category TEXT, orientation TEXT, thumbnailUrl TEXT, banner TEXT, description TEXT, gamePreviews TEXT, colorMuted TEXT, colorVibrant TEXT)";
    private static final String CATEGORY_COLUMNS = "(Id INTEGER, CategoryName TEXT, Cat_img TEXT)";
    /**
     * onCreate makes one table per name, and it runs only when the file is first created, so a
     * name added here is missing from a database that already exists.
     */
    private static final String[] GAME_TABLES = {"MainGames", "MainGamesFavourite", "AllGames", "AllGamesFavourite",
            "TrendyGames", "TrendyGamesFavourite", "NewGames", "NewGamesFavourite", "GamesData", "GamesDataFavourite",
            "BestGames", "GamesFavourite", "BoysGames", "BoysGamesFavourite", "GirlsGames", "GirlsGamesFavourite"};
    private static final String[] CATEGORY_TABLES = {"GamesCategory", "GamesCookingCategory"};

    public DatabaseManager(Context context) {
        // Version 1; the file is opened on the first getReadableDatabase or getWritableDatabase
        // call, which is also when onCreate runs.
        super(context, "pspgames.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Plain CREATE TABLE without IF NOT EXISTS, so this relies on running only against a new
        // file.
        for (String table : GAME_TABLES) {
            db.execSQL("CREATE TABLE " + table + " " + GAME_COLUMNS);
        }
        for (String table : CATEGORY_TABLES) {
            db.execSQL("CREATE TABLE " + table + " " + CATEGORY_COLUMNS);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    private Cursor fetch(String table) {
        // All columns, with no WHERE and no ORDER BY, so callers must not rely on row order.
        return getReadableDatabase().query(table, null, null, null, null, null, null);
    }

    private Cursor fetch(String table, String category) {
        // Exact, case-sensitive text match bound as a parameter. The int overloads convert first,
        // so 7 becomes "7", and rows stored with category "" never match a real category.
        return getReadableDatabase().query(table, null, "category = ?", new String[]{category}, null, null, null);
    }

    private void remove(String table) {
        // Deletes every row and keeps the table's schema.
        getWritableDatabase().delete(table, null, null);
    }

    private void insert(String table, ContentValues values) {
        // SQLiteDatabase.insert reports a failure by returning -1 rather than throwing, and that
        // result is dropped here.
        getWritableDatabase().insert(table, null, values);
    }

    /**
     * Seven-column form used by the All, Trendy and New catalogues; gamePreviews and both colour
     * columns stay NULL.
     */
    private static ContentValues game(String title, String url, String category, String orientation, String thumbnailUrl, String banner, String description) {
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("url", url);
        values.put("category", category);
        values.put("orientation", orientation);
        values.put("thumbnailUrl", thumbnailUrl);
        values.put("banner", banner);
        values.put("description", description);
        return values;
    }

    private static ContentValues game(String title, String url, String category, String thumbnailUrl, String banner, String description, String gamePreviews, String colorMuted, String colorVibrant) {
        // Nine-column form for MainGames, built on the seven-column form with an empty orientation
        // plus previews and colours.
        ContentValues values = game(title, url, category, "", thumbnailUrl, banner, description);
        values.put("gamePreviews", gamePreviews);
        values.put("colorMuted", colorMuted);
        values.put("colorVibrant", colorVibrant);
        return values;
    }

    /**
     * Category comes first here, unlike the other overloads. Every argument is a String, so a
     * swapped order still compiles: game("3", "Foo", "u", "p", "t") stores category 3 and title
     * Foo. Banner and description become empty strings.
     */
    private static ContentValues game(String category, String title, String url, String orientation, String thumbnailUrl) {
        return game(title, url, category, orientation, thumbnailUrl, "", "");
    }

    /**
     * Unlike game rows, category rows store the caller's Id.
     */
    private static ContentValues category(int id, String name, String image) {
        ContentValues values = new ContentValues();
        values.put("Id", id);
        values.put("CategoryName", name);
        values.put("Cat_img", image);
        return values;
    }

    private void deleteFavourite(String table, String url) {
        // Removes every row with that URL, so a favourite added twice goes in one call; a URL that
        // is not present removes nothing.
        getWritableDatabase().delete(table, "url = ?", new String[]{url});
    }

    public Cursor fetchMainGamesTable() {
        return fetch("MainGames");
    }

    public Cursor fetchMainGamesTable(String category) {
        // Only MainGames and NewGames offer a category filter over their text category.
        return fetch("MainGames", category);
    }

    public void insertMainGamesTable(String title, String url, String category, String thumbnailUrl, String banner, String description, String gamePreviews, String colorMuted, String colorVibrant) {
        // Nothing checks for an existing row with the same URL, so inserting a list again without
        // removeMainGamesTable first doubles it.
        insert("MainGames", game(title, url, category, thumbnailUrl, banner, description, gamePreviews, colorMuted, colorVibrant));
    }

    public void removeMainGamesTable() {
        remove("MainGames");
    }

    public Cursor fetchAllGamesTable() {
        return fetch("AllGames");
    }

    public void insertAllGamesTable(String title, String url, String category, String orientation, String thumbnailUrl, String banner, String description) {
        insert("AllGames", game(title, url, category, orientation, thumbnailUrl, banner, description));
    }

    public void removeAllGamesTable() {
        remove("AllGames");
    }

    public Cursor fetchTrendyGamesTable() {
        return fetch("TrendyGames");
    }

    public void insertTrendyGamesTable(String title, String url, String category, String orientation, String thumbnailUrl, String banner, String description) {
        insert("TrendyGames", game(title, url, category, orientation, thumbnailUrl, banner, description));
    }

    public void removeTrendyGamesTable() {
        remove("TrendyGames");
    }

    public Cursor fetchNewGamesTable() {
        return fetch("NewGames");
    }

    public Cursor fetchNewGamesTable(String category) {
        return fetch("NewGames", category);
    }

    public void insertNewGamesTable(String title, String url, String category, String orientation, String thumbnailUrl, String banner, String description) {
        insert("NewGames", game(title, url, category, orientation, thumbnailUrl, banner, description));
    }

    public void removeNewGamesTable() {
        remove("NewGames");
    }

    public Cursor fetchGamesCategoryTable() {
        return fetch("GamesCategory");
    }

    public void insertGamesCategoryTable(int id, String name, String image) {
        insert("GamesCategory", category(id, name, image));
    }

    public void removeGamesCategoryTable() {
        remove("GamesCategory");
    }

    public Cursor fetchGamesCookingCategoryTable() {
        return fetch("GamesCookingCategory");
    }

    public void insertGamesCookingCategoryTable(int id, String name, String image) {
        insert("GamesCookingCategory", category(id, name, image));
    }

    public Cursor fetchGamesDataTable(int category) {
        // The number is matched as text against what insertGamesDataTable stored, which converts
        // it the same way.
        return fetch("GamesData", String.valueOf(category));
    }

    public void insertGamesDataTable(int category, String title, String url, String orientation, String thumbnailUrl) {
        // Stores the category number as text, e.g. 12 becomes "12", so fetchGamesDataTable(12)
        // finds it.
        insert("GamesData", game(String.valueOf(category), title, url, orientation, thumbnailUrl));
    }

    public Cursor fetchBestGamesTable(int category) {
        return fetch("BestGames", String.valueOf(category));
    }

    public void insertBestGamesTable(int category, String title, String url, String orientation, String thumbnailUrl) {
        insert("BestGames", game(String.valueOf(category), title, url, orientation, thumbnailUrl));
    }

    public Cursor fetchBoysGamesTable() {
        return fetch("BoysGames");
    }

    public void insertBoysGamesTable(String title, String url, String orientation, String thumbnailUrl) {
        // Boys and Girls rows get an empty category, so they can only be fetched as a whole table.
        insert("BoysGames", game("", title, url, orientation, thumbnailUrl));
    }

    public Cursor fetchGirlsGamesTable() {
        return fetch("GirlsGames");
    }

    public void insertGirlsGamesTable(String title, String url, String orientation, String thumbnailUrl) {
        insert("GirlsGames", game("", title, url, orientation, thumbnailUrl));
    }

    public Cursor fetchMainGamesFavouriteTable() {
        return fetch("MainGamesFavourite");
    }

    public void insertMainGamesFavouriteTable(String title, String url, String category, String thumbnailUrl, String banner, String description, String gamePreviews, String colorMuted, String colorVibrant) {
        // Same row shape as MainGames, so a main game can be copied here column for column.
        insert("MainGamesFavourite", game(title, url, category, thumbnailUrl, banner, description, gamePreviews, colorMuted, colorVibrant));
    }

    public void deleteMainGamesFavourite(String url) {
        deleteFavourite("MainGamesFavourite", url);
    }

    public Cursor fetchAllGamesFavouriteTable() {
        return fetch("AllGamesFavourite");
    }

    public void insertAllGamesFavouriteTable(String title, String url, String category, String orientation, String thumbnailUrl, String banner, String description) {
        insert("AllGamesFavourite", game(title, url, category, orientation, thumbnailUrl, banner, description));
    }

    public void deleteAllGamesFavourite(String url) {
        deleteFavourite("AllGamesFavourite", url);
    }

    public Cursor fetchTrendyGamesFavouriteTable() {
        return fetch("TrendyGamesFavourite");
    }

    public void insertTrendyGamesFavouriteTable(String title, String url, String category, String orientation, String thumbnailUrl, String banner, String description) {
        insert("TrendyGamesFavourite", game(title, url, category, orientation, thumbnailUrl, banner, description));
    }

    public void deleteTrendyGamesFavourite(String url) {
        deleteFavourite("TrendyGamesFavourite", url);
    }

    public Cursor fetchNewGamesFavouriteTable() {
        return fetch("NewGamesFavourite");
    }

    public void insertNewGamesFavouriteTable(String title, String url, String category, String orientation, String thumbnailUrl, String banner, String description) {
        insert("NewGamesFavourite", game(title, url, category, orientation, thumbnailUrl, banner, description));
    }

    public void deleteNewGamesFavourite(String url) {
        deleteFavourite("NewGamesFavourite", url);
    }

    public Cursor fetchGamesDataFavouriteTable() {
        return fetch("GamesDataFavourite");
    }

    public void insertGamesDataFavouriteTable(String title, String url, String orientation, String thumbnailUrl) {
        // These favourites store an empty category, unlike GamesData rows, which store the
        // category number.
        insert("GamesDataFavourite", game("", title, url, orientation, thumbnailUrl));
    }

    public void deleteGamesDataFavourite(String url) {
        deleteFavourite("GamesDataFavourite", url);
    }

    public Cursor fetchGamesFavouriteTable() {
        return fetch("GamesFavourite");
    }

    public void insertGamesFavouriteTable(String title, String url, String orientation, String thumbnailUrl) {
        // Also stores an empty category, so these rows never match fetchBestGamesTable's category
        // filter even though they share its columns.
        insert("GamesFavourite", game("", title, url, orientation, thumbnailUrl));
    }

    public void deleteGamesFavourite(String url) {
        deleteFavourite("GamesFavourite", url);
    }

    public Cursor fetchBoysGamesFavouriteTable() {
        return fetch("BoysGamesFavourite");
    }

    public void insertBoysGamesFavouriteTable(String title, String url, String orientation, String thumbnailUrl) {
        insert("BoysGamesFavourite", game("", title, url, orientation, thumbnailUrl));
    }

    public void deleteBoysGamesFavourite(String url) {
        deleteFavourite("BoysGamesFavourite", url);
    }

    public Cursor fetchGirlsGamesFavouriteTable() {
        return fetch("GirlsGamesFavourite");
    }

    public void insertGirlsGamesFavouriteTable(String title, String url, String orientation, String thumbnailUrl) {
        insert("GirlsGamesFavourite", game("", title, url, orientation, thumbnailUrl));
    }

    public void deleteGirlsGamesFavourite(String url) {
        deleteFavourite("GirlsGamesFavourite", url);
    }
}
