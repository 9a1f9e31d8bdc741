// Stand-in for BottomBar (com.roughike.bottombar): a row of tabs read from the XML resource named by
// app:bb_tabXmlResource (<tabs><tab id="@+id/.." icon="@drawable/.." title="@string/.."/>...</tabs>).
package com.roughike.bottombar;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.support.annotation.IdRes;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

/**
 * Only the id, icon and title of each tab are read here, whereas the library also takes per-tab
 * colours from the XML.
 */
public class BottomBar extends LinearLayout implements View.OnClickListener {

    private static final String NS_AUTO = "http://schemas.android.com/apk/res-auto";
    private BottomBarTab currentTab;
    private OnTabSelectListener onTabSelectListener;
    private OnTabReselectListener onTabReselectListener;

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int xmlRes = attrs.getAttributeResourceValue(NS_AUTO, "bb_tabXmlResource", 0);
        for (int i = 0; xmlRes == 0 && i < attrs.getAttributeCount(); i++) {
            if ("bb_tabXmlResource".equals(attrs.getAttributeName(i))) {
                xmlRes = attrs.getAttributeResourceValue(i, 0);
            }
        }
        if (xmlRes != 0) {
            readTabs(xmlRes);
        }
    }

    private void readTabs(int xmlRes) {
        XmlResourceParser parser = getResources().getXml(xmlRes);
        try {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG || !"tab".equals(parser.getName())) {
                    continue;
                }
                int titleRes = parser.getAttributeResourceValue(null, "title", 0);
                CharSequence title = titleRes != 0 ? getResources().getText(titleRes)
                        : parser.getAttributeValue(null, "title");
                BottomBarTab tab = new BottomBarTab(getContext(),
                        parser.getAttributeResourceValue(null, "icon", 0), title);
                tab.setId(parser.getAttributeResourceValue(null, "id", View.NO_ID));
                tab.setOnClickListener(this);
                addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
                if (currentTab == null) {
                    currentTab = tab;
                    tab.setSelected(true);
                }
            }
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalStateException("Cannot read the tabs of BottomBar", e);
        } finally {
            parser.close();
        }
    }

    public BottomBarTab getTabWithId(@IdRes int tabId) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getId() == tabId) {
                return (BottomBarTab) getChildAt(i);
            }
        }
        return null;
    }

    /** Like the library, the listener hears the current tab at once. */
    public void setOnTabSelectListener(OnTabSelectListener listener) {
        onTabSelectListener = listener;
        if (listener != null && currentTab != null) {
            listener.onTabSelected(currentTab.getId());
        }
    }

    public void setOnTabReselectListener(OnTabReselectListener listener) {
        onTabReselectListener = listener;
    }

    @Override
    public void onClick(View v) {
        BottomBarTab tab = (BottomBarTab) v;
        if (tab == currentTab) {
            if (onTabReselectListener != null) {
                onTabReselectListener.onTabReSelected(tab.getId());
            }
            return;
        }
        if (currentTab != null) {
            currentTab.setSelected(false);
        }
        currentTab = tab;
        tab.setSelected(true);
        if (onTabSelectListener != null) {
            onTabSelectListener.onTabSelected(tab.getId());
        }
    }
}
