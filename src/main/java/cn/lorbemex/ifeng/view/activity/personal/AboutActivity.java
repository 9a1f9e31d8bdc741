/*
 * Shows the about screen with the app version and two rows that open the about-us and product
 * introduction screens. The toolbar back arrow closes it.
 */
package cn.lorbemex.ifeng.view.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lorbemex.ifeng.R;
import cn.lorbemex.ifeng.base.BaseSwipeBackActivity;
import cn.lorbemex.ifeng.util.CommonUtils;

public class AboutActivity extends BaseSwipeBackActivity implements View.OnClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rl_score)
    RelativeLayout rl_score;
    @BindView(R.id.rl_introduce)
    RelativeLayout rl_introduce;
    @BindView(R.id.tv_versions)
    TextView tv_versions;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView() {
        toolbar.setTitle("关于我们");
        setSupportActionBar(toolbar);
        // The toolbar colour is taken from the "color" int extra, or colorMovie when the caller
        // sent none.
        toolbar.setBackgroundColor(getIntent().getIntExtra("color", getResources().getColor(R.color.colorMovie)));
        toolbar.setNavigationIcon(R.drawable.ic_back_white_24dp);
        toolbar.setNavigationOnClickListener(this);

        // The version name from CommonUtils is shown after a fixed app title and the letter "V".
        String code=CommonUtils.getVersionName(this);
        tv_versions.setText("智慧教辅（学生端）V"+code);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    /**
     * Each row starts its screen without extras, so those screens fall back to the default toolbar
     * colour.
     */
    @OnClick({R.id.rl_score, R.id.rl_introduce})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_score:
                Intent intent_about=new Intent(this,AboutUsActivity.class);
                startActivity(intent_about);
                break;
            case R.id.rl_introduce:
                Intent intent_introduce=new Intent(this,AboutIntroduceActivity.class);
                startActivity(intent_introduce);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Only the toolbar navigation is routed here; the row clicks go to onViewClicked.
        finish();
    }
}
