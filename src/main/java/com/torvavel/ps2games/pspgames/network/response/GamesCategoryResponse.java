/*
 * Gson target for the category list; field names must match the JSON keys exactly, case included,
 * because Gson maps by field name.
 */
package com.torvavel.ps2games.pspgames.network.response;

import java.util.List;

/**
 * The backend's list of game categories. Icon is a file name under the backend's category icons.
 */
public class GamesCategoryResponse {
    public List<Category> data;

    public static class Category {
        public int CatId;
        public String CategoryName;
        public String Icon;
    }
}
