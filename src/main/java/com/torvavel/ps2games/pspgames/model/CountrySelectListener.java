/*
 * Callback with the position and the country whose close card was tapped.
 */
package com.torvavel.ps2games.pspgames.model;

/**
 * Told when the close card of a chosen country is tapped.
 */
public interface CountrySelectListener {
    void onCountrySelectClick(int position, CountryModel item);
}
