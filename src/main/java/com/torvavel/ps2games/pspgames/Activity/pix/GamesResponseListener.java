package com.torvavel.ps2games.pspgames.Activity.pix;

import android.content.SharedPreferences;
import android.util.Base64;
import android.view.View;

import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.RequestCallback;

/**
 * Success callback for GamesRequest. It replaces the cached new-games table with the "data" array
 * of the response body.
 */
public final class GamesResponseListener implements RequestCallback.SuccessListener {

    public final MainGamesPixActivity activity;

    @Override
    public final void onResponse(Object body) {
        String response = (String) body;

            try {
                // The table is cleared once the body parses, and today's date is stored only
                // after every entry is stored, so a bad body keeps the cached table and its date.
                JSONArray games = new JSONObject(response).getJSONArray("data");
                activity.databaseManager.removeNewGamesTable();
                for (int i = 0; i < games.length(); i++) {
                    // getString throws on a missing key, which ends the loop. Rows inserted before
                    // that point remain, with the old date.
                    JSONObject gameObject = games.getJSONObject(i);
                    String title = gameObject.getString("title");
                    String url = gameObject.getString("url");
                    String category = gameObject.getString("category");
                    String orientation = gameObject.getString("orientation");
                    String thumbnail = gameObject.getString("thumbnailUrl");

                    // Decode the prefix and append the game id and banner path
                    String encoded = "aHR0cHM6Ly9nYW1lcy5hc3NldHMuZ2FtZXBpeC5jb20v";
                    byte[] decodedBytes = Base64.decode(encoded, Base64.DEFAULT);
                    String prefix = new String(decodedBytes, StandardCharsets.UTF_8);
                    String gameId = gameObject.getString("id");
                    String bannerSuffix = "/banner/medium.png";
                    // Banner URL = decoded prefix + game id + "/banner/medium.png". For example,
                    // id "abc" gives prefix + "abc/banner/medium.png".
                    String banner = prefix + gameId + bannerSuffix;

                    String description = gameObject.getString("description");

                    activity.databaseManager.insertNewGamesTable(title, url, category, orientation, thumbnail, banner, description);
                }
                SharedPreferences.Editor editor = activity.preferences.edit();
                editor.putString("OldDateNewGames", activity.today);
                editor.apply();
                // The views are restored on both success and failure, so the spinner is never left
                // up.
                activity.mainLayout.setVisibility(View.VISIBLE);
                activity.progressLayout.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
                activity.mainLayout.setVisibility(View.VISIBLE);
                activity.progressLayout.setVisibility(View.GONE);
            }

    }

    public GamesResponseListener(MainGamesPixActivity activity) {
        this.activity = activity;
    }
}
