/*
 * Callback with the tapped row's adapter position and its country.
 */
package com.torvavel.ps2games.pspgames.model;

/**
 * Told when a country of the remaining list is tapped.
 */
public interface CountryListener {
    void onCountryClick(int position, CountryModel item);
}
