/*
 * A static guide screen whose only setup is the toolbar: a fixed title, a tint from the "color"
 * extra with colorMovie as default, and a back icon. The activity is its own navigation listener,
 * so the back arrow finishes it.
 */
package cn.lorbemex.ifeng.view.activity.personal.help;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import cn.lorbemex.ifeng.R;
import cn.lorbemex.ifeng.base.BaseSwipeBackActivity;

/**
 * 新手引导：静态说明页
 */
public class HelpGuideActivity extends BaseSwipeBackActivity implements View.OnClickListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_help_guide;
    }

    @Override
    protected void initView() {
        toolbar.setTitle("新手引导");
        setSupportActionBar(toolbar);
        toolbar.setBackgroundColor(getIntent().getIntExtra("color", getResources().getColor(R.color.colorMovie)));
        toolbar.setNavigationIcon(R.drawable.ic_back_white_24dp);
        toolbar.setNavigationOnClickListener(this);
    }

    /**
     * This screen reads no extras here.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
