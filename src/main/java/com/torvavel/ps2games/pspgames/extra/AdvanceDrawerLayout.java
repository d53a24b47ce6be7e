/*
 * Only calls to openDrawer(int) and closeDrawer(int) change the content child at index 0. Opening
 * one applies that drawer's entry in settings, and any close puts back DrawerSetting's defaults.
 */
package com.torvavel.ps2games.pspgames.extra;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.drawerlayout.widget.DrawerLayout;

import java.util.HashMap;

/**
 * A DrawerLayout that, while a drawer is open, scales, turns, raises and rounds its content (the
 * first child) by the setting of that drawer's absolute gravity.
 */
public class AdvanceDrawerLayout extends DrawerLayout {

    /**
     * Keys must be absolute gravities such as Gravity.LEFT, because openDrawer looks up
     * getAbsoluteGravity(gravity); an entry stored under START is never found.
     */
    public final HashMap<Integer, DrawerSetting> settings = new HashMap<>();

    public AdvanceDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void openDrawer(int gravity) {
        super.openDrawer(gravity);
        // A gravity with no entry gets a fresh DrawerSetting, which leaves the content unscaled,
        // unturned and unclipped.
        applySetting(settings.getOrDefault(getAbsoluteGravity(gravity), new DrawerSetting()));
    }

    @Override
    public void closeDrawer(int gravity) {
        super.closeDrawer(gravity);
        // Resets to the defaults whichever drawer closed.
        applySetting(new DrawerSetting());
    }

    private void applySetting(DrawerSetting setting) {
        View content = getChildAt(0);
        content.setScaleX(setting.scale);
        content.setScaleY(setting.scale);
        content.setRotationY(setting.rotation);
        content.setElevation(setting.elevation);
        // The provider keeps this setting and reads the view's current size each time the outline
        // is asked for.
        content.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), setting.cornerRadius);
            }
        });
        // Clipping is on only for a positive radius, so a zero radius leaves the content
        // unclipped.
        content.setClipToOutline(setting.cornerRadius > 0);
    }

    /**
     * How the content looks while the drawer of one gravity is open; the defaults leave it as it is.
     */
    public class DrawerSetting {
        public float scale = 1f;
        public float rotation;
        public float elevation;
        public float cornerRadius;
    }
}
