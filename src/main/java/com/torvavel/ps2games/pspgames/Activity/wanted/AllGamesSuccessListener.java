/*
 * Handles a successful all-games response for GamesWantedActivity. It parses the body as a JSON
 * array, replaces the activity's stored table with one row per entry, and shows the new entries in
 * the grid. It writes straight into the activity's public fields, so onCreate must set the
 * database manager, preferences, current date, progress overlay and recycler view before the
 * request is queued. Any exception is caught and printed, and only the progress overlay is then
 * hidden.
 */
package com.torvavel.ps2games.pspgames.Activity.wanted;

import android.content.SharedPreferences;
import android.view.View;

import com.torvavel.ps2games.pspgames.model.Gamezop;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.GameListAdapter;
import unnamed.ResponseCallbacks;

public final class AllGamesSuccessListener implements ResponseCallbacks.SuccessListener {
    private final GamesWantedActivity activity;

    public AllGamesSuccessListener(GamesWantedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object body) {
        String response = (String) body;
        try {
            // The table is cleared once the body parses, and the date is stored only after every
            // entry is stored, so a bad body keeps the cached list and its date.
            activity.games = new ArrayList<>();
            JSONArray gamesArray = new JSONArray(response);
            activity.databaseManager.removeAllGamesTable();
            for (int i = 0; i < gamesArray.length(); i++) {
                JSONObject gameObject = gamesArray.getJSONObject(i);
                Gamezop gamezop = new Gamezop();
                gamezop.setName(gameObject.getString("title"));
                gamezop.setUrl(gameObject.getString("embed"));
                gamezop.setSquare(gameObject.getString("thumbnail"));
                gamezop.setDescription(gameObject.getString("description"));
                // A missing or zero width picks landscape. Otherwise the entry is landscape only
                // when width is strictly greater than height: 800x600 is landscape, while 600x600
                // or 480x800 is portrait. If a width is present but height is missing, getInt
                // throws and the loop ends.
                if (gameObject.optInt("width", 0) != 0) {
                    if (gameObject.getInt("width") >= gameObject.getInt("height") && gameObject.getInt("width") > gameObject.getInt("height")) {
                        gamezop.setOrientation("landscape");
                    } else {
                        gamezop.setOrientation("portrait");
                    }
                }else {
                    gamezop.setOrientation("landscape");
                }

                // Category and banner are always stored empty.
                activity.databaseManager.insertAllGamesTable(gamezop.getName(), gamezop.getUrl(), "",gamezop.getOrientation(),
                        gamezop.getSquare(), "", gamezop.getDescription());
                activity.games.add(gamezop);
            }
            // Saving today's date here marks the stored list as fresh, and onCreate compares
            // against this date on later launches.
            SharedPreferences.Editor editor = activity.sharedPreferences.edit();
            editor.putString("OldDateAllGames",activity.currentDate);
            editor.apply();
            activity.progressLayout.setVisibility(View.GONE);
            activity.recyclerView.setAdapter(new GameListAdapter(activity.games, activity,activity));
        } catch (Exception e) {
            e.printStackTrace();
            activity.progressLayout.setVisibility(View.GONE);
        }
    }
}
