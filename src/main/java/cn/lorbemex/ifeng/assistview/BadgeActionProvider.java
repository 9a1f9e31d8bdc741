/*
 * Supplies the action view of a toolbar menu item: an icon with a red dot that can be shown or
 * hidden, and a click forwarded with a caller-chosen code. The dot state and the listener may be
 * set before or after the menu creates the view. onCreateActionView applies the remembered state,
 * and later changes go to the dot directly.
 */
package cn.lorbemex.ifeng.assistview;

import android.content.Context;
import android.support.v4.view.ActionProvider;
import android.view.LayoutInflater;
import android.view.View;

import cn.lorbemex.ifeng.R;

/**
 * 工具栏上带红点的消息图标（菜单项 app:actionProviderClass）
 */
public class BadgeActionProvider extends ActionProvider {
    private View mDot;
    /**
     * Handed back on click, so one listener can tell several menu items apart.
     */
    private int mWhat;
    private OnClickListener mOnClickListener;
    /**
     * Remembered so a call made before the menu view exists still applies once it is created.
     */
    private boolean mDotVisible;

    public BadgeActionProvider(Context context) {
        super(context);
    }

    @Override
    public View onCreateActionView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_badge, null);
        mDot = view.findViewById(R.id.badge_dot);
        // Applies the state from any earlier setVisibe* call.
        mDot.setVisibility(mDotVisible ? View.VISIBLE : View.GONE);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks made before setOnClickListener is called are ignored.
                if (mOnClickListener != null) {
                    mOnClickListener.onClick(mWhat);
                }
            }
        });
        return view;
    }

    public void setOnClickListener(int what, OnClickListener onClickListener) {
        this.mWhat = what;
        this.mOnClickListener = onClickListener;
    }

    /**
     * 隐藏红点
     */
    public void setVisibeGone() {
        setDotVisible(false);
    }

    /**
     * 显示红点
     */
    public void setVisibeVisible() {
        setDotVisible(true);
    }

    private void setDotVisible(boolean visible) {
        mDotVisible = visible;
        // mDot stays null until onCreateActionView has run; until then only the flag is stored.
        if (mDot != null) {
            mDot.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public interface OnClickListener {
        void onClick(int what);
    }
}
