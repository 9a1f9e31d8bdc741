/*
 * Shows a static product introduction page whose only action is the toolbar back arrow, which
 * closes it; tv_intro is bound but is not changed in this class.
 */
package cn.lorbemex.ifeng.view.activity.personal;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.lorbemex.ifeng.R;
import cn.lorbemex.ifeng.base.BaseSwipeBackActivity;

/*这个类是关于产品介绍页面*/
public class AboutIntroduceActivity extends BaseSwipeBackActivity implements View.OnClickListener{
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_intro)
    TextView tv_intro;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_aboutintroduce;
    }

    @Override
    protected void initView(){
        toolbar.setTitle("产品介绍");
        setSupportActionBar(toolbar);
        // The background colour comes from the "color" extra, with colorMovie as the default.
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
