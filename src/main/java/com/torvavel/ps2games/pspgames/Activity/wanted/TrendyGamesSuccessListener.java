package com.torvavel.ps2games.pspgames.Activity.wanted;

import android.content.SharedPreferences;
import android.view.View;

import com.torvavel.ps2games.pspgames.model.Gamezop;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.GameListAdapter;
import unnamed.ResponseCallbacks;

/**
 * Replaces the cached trendy list with the server response and shows it.
 */
public final class TrendyGamesSuccessListener implements ResponseCallbacks.SuccessListener {
    private final GamesTrendyActivity activity;

    public TrendyGamesSuccessListener(GamesTrendyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object body) {
        String response = (String) body;
        try {
            // The table is cleared once the body parses, and today's date is stored only after
            // every entry is stored, so a bad body keeps the cached list and its date.
            activity.games = new ArrayList<>();
            JSONArray gamesArray = new JSONArray(response);
            activity.databaseManager.removeTrendyGamesTable();
            for (int i = 0; i < gamesArray.length(); i++) {
                JSONObject gameObject = gamesArray.getJSONObject(i);
                Gamezop gamezop = new Gamezop();
                // Any missing key makes getString throw, which ends the loop. Rows inserted so far
                // remain, with the old date.
                gamezop.setName(gameObject.getString("gname"));
                gamezop.setUrl(gameObject.getString("gUrl"));
                gamezop.setCategories(gameObject.getString("category"));
                gamezop.setSquare(gameObject.getString("thumbnail"));
                gamezop.setWall(gameObject.getString("wall"));
                gamezop.setDescription(gameObject.getString("gDesc"));
                gamezop.setOrientation(gameObject.getString("orientation"));

                activity.databaseManager.insertTrendyGamesTable(gamezop.getName(), gamezop.getUrl(), gamezop.getCategories(),gamezop.getOrientation(),
                        gamezop.getSquare(), gamezop.getWall(), gamezop.getDescription());
                activity.games.add(gamezop);
            }
            SharedPreferences.Editor editor = activity.sharedPreferences.edit();
            editor.putString("OldDateTrendyGames",activity.currentDate);
            editor.apply();
            activity.progressLayout.setVisibility(View.GONE);
            activity.recyclerView.setAdapter(new GameListAdapter(activity.games, activity,activity));
        } catch (Exception e) {
            e.printStackTrace();
            activity.progressLayout.setVisibility(View.GONE);
        }
    }
}
