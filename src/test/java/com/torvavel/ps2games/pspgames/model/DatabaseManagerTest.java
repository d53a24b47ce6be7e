/*
 * Exercises DatabaseManager directly on the Robolectric application. The tests cover favourites
 * added and removed by URL, a cleared list table refilled and filtered by category, a best-games
 * table keyed by a number, and text containing apostrophes. Every test uses the one manager field,
 * which is closed after each test, and reads its results through column, which drains and closes
 * the cursor.
 */
package com.torvavel.ps2games.pspgames.model;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseManagerTest {
    private final DatabaseManager db = new DatabaseManager(RuntimeEnvironment.getApplication());

    @After
    public void close() {
        db.close();
    }

    /**
     * Collects one column from every row in cursor order, then closes the cursor, so callers must
     * not use it afterwards.
     */
    private static List<String> column(Cursor cursor, String name) {
        List<String> values = new ArrayList<>();
        while (cursor.moveToNext()) {
            values.add(cursor.getString(cursor.getColumnIndex(name)));
        }
        cursor.close();
        return values;
    }

    @Test
    public void favouriteIsAddedAndRemovedByUrl() {
        db.insertMainGamesFavouriteTable("Chess", "http://g/chess", "Board", "t", "b", "d", "", "#000000", "#FFFFFF");
        db.insertMainGamesFavouriteTable("Go", "http://g/go", "Board", "t", "b", "d", "", "#000000", "#FFFFFF");
        // Deleting by URL removes only the matching row; the other favourite, with the same
        // category, stays.
        db.deleteMainGamesFavourite("http://g/chess");
        assertEquals(List.of("Go"), column(db.fetchMainGamesFavouriteTable(), "title"));
        // Main-games favourites live in a separate table, so the trendy favourites stay empty.
        assertEquals(List.of(), column(db.fetchTrendyGamesFavouriteTable(), "title"));
    }

    @Test
    public void clearedListTakesNewRowsAndFiltersByCategory() {
        db.insertNewGamesTable("Old", "u0", "Arcade", "portrait", "t", "b", "d");
        // Rows inserted before the clear must not survive it, so Old never appears below.
        db.removeNewGamesTable();
        db.insertNewGamesTable("Racer", "u1", "Arcade", "landscape", "t", "b", "d");
        db.insertNewGamesTable("Sudoku", "u2", "Puzzle", "portrait", "t", "b", "d");
        // With a category argument the fetch returns only that category's rows; without one it
        // returns both.
        assertEquals(List.of("Racer"), column(db.fetchNewGamesTable("Arcade"), "title"));
        assertEquals(2, db.fetchNewGamesTable().getCount());
        // The leading number keys best-games rows: fetching 3 returns Best, while fetching 4
        // returns nothing.
        db.insertBestGamesTable(3, "Best", "u3", "portrait", "t");
        assertEquals(List.of("Best"), column(db.fetchBestGamesTable(3), "title"));
        assertEquals(0, db.fetchBestGamesTable(4).getCount());
    }

    @Test
    public void quotesAreStoredAsGiven() {
        // The apostrophes check that values are stored and matched exactly as given, including
        // deletion by a URL that contains one.
        db.insertAllGamesTable("Tom's Run", "http://g/tom's", "", "landscape", "t", "", "It's fun");
        db.insertAllGamesFavouriteTable("Tom's Run", "http://g/tom's", "", "landscape", "t", "", "It's fun");
        assertEquals(List.of("Tom's Run"), column(db.fetchAllGamesTable(), "title"));
        db.deleteAllGamesFavourite("http://g/tom's");
        assertEquals(0, db.fetchAllGamesFavouriteTable().getCount());
    }
}
