/*
 * A ListView measured at the full height of its content, so inside a scrolling parent all its rows
 * are laid out and the list's own scrolling is not needed.
 */
package cn.lorbemex.ifeng.assistview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 按内容撑开高度的ListView（用于嵌套在ScrollView中）
 */
public class CustomListView extends ListView {

    public CustomListView(Context context) {
        super(context);
    }

    public CustomListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with Integer.MAX_VALUE >> 2 asks for as much height as the rows need; the shift
        // keeps the size clear of the mode bits MeasureSpec stores in the top two bits.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
