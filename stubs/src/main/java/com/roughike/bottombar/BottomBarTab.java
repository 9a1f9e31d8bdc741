// Stand-in for BottomBar (com.roughike.bottombar): one tab, an icon above its title.
package com.roughike.bottombar;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Selection only sets the alpha here, with none of the library's colour change, animation or
 * badges.
 */
public class BottomBarTab extends LinearLayout {

    public BottomBarTab(Context context, int iconRes, CharSequence title) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setClickable(true);
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        ImageView icon = new ImageView(context);
        if (iconRes != 0) {
            icon.setImageResource(iconRes);
        }
        addView(icon, new LayoutParams(size, size));
        TextView text = new TextView(context);
        text.setText(title);
        text.setTextSize(12);
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setSelected(false);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        setAlpha(selected ? 1f : 0.55f);
    }
}
