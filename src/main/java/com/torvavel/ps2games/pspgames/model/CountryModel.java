/*
 * Plain holder for one picker row: its name, its flag drawable and its selection flag.
 */
package com.torvavel.ps2games.pspgames.model;

import android.graphics.drawable.Drawable;

/**
 * One country of the picker: its name, its flag and whether its row shows as selected.
 */
public class CountryModel {

    public String countryName;
    public Drawable image;
    /**
     * False until set; there is a getter but no setter, so it changes only by direct field access.
     */
    public boolean select;

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public Drawable getImage() {
        return image;
    }

    public void setImage(Drawable image) {
        this.image = image;
    }

    public boolean getSelect() {
        return select;
    }
}
