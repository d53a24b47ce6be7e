/*
 * Serializable bean with a getter and setter for each field, except gamePlays, which can only be
 * set. Every String field starts null; GamesResponse.Game.toGame fills name, url, orientation,
 * square and an empty description and leaves the rest null.
 */
package com.torvavel.ps2games.pspgames.model;

import java.io.Serializable;

/**
 * One game of any catalogue, handed between screens as an intent extra.
 */
public class Gamezop implements Serializable {
    /**
     * No serialVersionUID is declared, so Java derives one from the class shape; adding or
     * removing a field changes it, and a copy serialized before the change can no longer be read.
     */
    private String name;
    private String url;
    private String categories;
    /**
     * toGame stores the backend's Thumbnail here.
     */
    private String square;
    private String wall;
    private String description;
    private String gamePreviews;
    private String colorMuted;
    private String colorVibrant;
    private String orientation;
    /**
     * Primitive, so it is 0 until setGamePlays is called.
     */
    private int gamePlays;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCategories() {
        return categories;
    }

    public void setCategories(String categories) {
        this.categories = categories;
    }

    public String getSquare() {
        return square;
    }

    public void setSquare(String square) {
        this.square = square;
    }

    public String getWall() {
        return wall;
    }

    public void setWall(String wall) {
        this.wall = wall;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getGamePreviews() {
        return gamePreviews;
    }

    public void setGamePreviews(String gamePreviews) {
        this.gamePreviews = gamePreviews;
    }

    public String getColorMuted() {
        return colorMuted;
    }

    public void setColorMuted(String colorMuted) {
        this.colorMuted = colorMuted;
    }

    public String getColorVibrant() {
        return colorVibrant;
    }

    public void setColorVibrant(String colorVibrant) {
        this.colorVibrant = colorVibrant;
    }

    public String getOrientation() {
        return orientation;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public void setGamePlays(int gamePlays) {
        this.gamePlays = gamePlays;
    }
}
