/*
 * Gson target for a game list, with fields named exactly as the JSON keys; toGame turns each entry
 * into a Gamezop.
 */
package com.torvavel.ps2games.pspgames.network.response;

import com.torvavel.ps2games.pspgames.model.Gamezop;

import java.util.List;

/**
 * The backend's list of games of one category.
 */
public class GamesResponse {
    public List<Game> data;

    public static class Game {
        public String Title;
        public String Url;
        public String Orientation;
        public String Thumbnail;

        public Gamezop toGame() {
            Gamezop game = new Gamezop();
            game.setName(Title);
            game.setUrl(Url);
            game.setOrientation(Orientation);
            game.setSquare(Thumbnail);
            // Description is the empty string, never null, while categories, wall, previews and
            // colours stay null.
            game.setDescription("");
            return game;
        }
    }
}
