/*
 * Shows a static about-us page with a coloured toolbar whose back arrow closes the screen.
 */
package cn.lorbemex.ifeng.view.activity.personal;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import cn.lorbemex.ifeng.R;
import cn.lorbemex.ifeng.base.BaseSwipeBackActivity;

public class AboutUsActivity extends BaseSwipeBackActivity implements View.OnClickListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_aboutus;
    }

    @Override
    protected void initView(){
        toolbar.setTitle("关于我们");
        setSupportActionBar(toolbar);
        // Uses the caller's "color" extra, or colorMovie; AboutActivity opens this screen without
        // that extra.
        toolbar.setBackgroundColor(getIntent().getIntExtra("color", getResources().getColor(R.color.colorMovie)));
        toolbar.setNavigationIcon(R.drawable.ic_back_white_24dp);
        toolbar.setNavigationOnClickListener(this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    public void onClick(View view) {
        finish();
    }
}
