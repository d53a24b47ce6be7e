/*
 * Volley success callback for the games home list. It parses the response and rewrites the main
 * games table. It then records today's date in preferences, hides the progress view and attaches a
 * fresh pager adapter.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.torvavel.ps2games.pspgames.Activity.PSPGamesActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The games home list: replaces the main games table with the "games" array of the response,
 * stores today as its date and shows the pages.
 */
public final class GamesResponseListener implements Response.Listener<String> {

    public final int kind;
    public final PSPGamesActivity activity;

    public GamesResponseListener(int kind, PSPGamesActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            // The old rows are removed only after the "games" array parses, so a body without that
            // array keeps the previous table.
            JSONArray games = new JSONObject(response).getJSONArray("games");
            activity.databaseManager.removeMainGamesTable();
            for (int i = 0; i < games.length(); i++) {
                JSONObject game = games.getJSONObject(i);
                activity.databaseManager.insertMainGamesTable(game.getString("title"), game.getString("url"),
                        game.getString("category"), game.getString("thumbnailUrl"), game.getString("banner"),
                        game.getString("description"), game.getString("gamePreviews"),
                        game.getString("colorMuted"), game.getString("colorVibrant"));
            }
            // Saved only after every row is inserted, so a JSONException partway through leaves
            // the old date in place.
            activity.preferences.edit().putString("OldDateMainGames", activity.todayDate).apply();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This runs outside the try, so the progress view is hidden and the pager shown even when
        // parsing failed.
        activity.progressLayout.setVisibility(View.GONE);
        activity.viewPager.setAdapter(activity.new GamesPagerAdapter(activity.getSupportFragmentManager(), activity.getLifecycle()));
    }
}
