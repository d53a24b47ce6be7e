// Stand-in for com.google.android.material.navigation.NavigationView: a column of the items of its app:menu resource; tapping one hands it to the listener.
package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

public class NavigationView extends LinearLayout {
    private OnNavigationItemSelectedListener listener;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (attrs.getAttributeName(i).equals("menu")) {
                addItems(attrs.getAttributeResourceValue(i, 0));
            }
        }
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    private void addItems(int menuRes) {
        Menu menu = new PopupMenu(getContext(), this).getMenu();
        new MenuInflater(getContext()).inflate(menuRes, menu);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            // Shows titles only, so item icons are not shown.
            TextView itemView = new TextView(getContext());
            itemView.setId(item.getItemId());
            itemView.setText(item.getTitle());
            itemView.setOnClickListener(v -> {
                if (listener != null) {
                    // The returned boolean is ignored here, whereas the real view marks the item
                    // checked when the listener returns true.
                    listener.onNavigationItemSelected(item);
                }
            });
            addView(itemView);
        }
    }

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }
}
