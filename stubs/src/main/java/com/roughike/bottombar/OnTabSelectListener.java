// Stand-in for BottomBar (com.roughike.bottombar): told when another tab is chosen.
package com.roughike.bottombar;

import android.support.annotation.IdRes;

public interface OnTabSelectListener {
    void onTabSelected(@IdRes int tabId);
}
