/*
 * Shows a swipe-back screen that holds only a toolbar titled 错题库详情. The back arrow on that toolbar
 * closes the activity.
 */
package cn.lorbemex.ifeng.view.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import cn.lorbemex.ifeng.R;
import cn.lorbemex.ifeng.base.BaseSwipeBackActivity;

/**
 * 错题详情
 */
public class QuestionsDetailActivity extends BaseSwipeBackActivity implements View.OnClickListener {


    @BindView(R.id.tb_favorite_detail)
    Toolbar toolbar;



    @Override
    protected int setLayoutId() {
        return R.layout.activity_questions_detail;
    }

    @Override
    protected void initView() {
        toolbar.setTitle("错题库详情");
        setSupportActionBar(toolbar);
        // The toolbar colour comes from the launching intent's int extra "color". When that extra
        // is missing, the colorMovie resource is used instead.
        toolbar.setBackgroundColor(getIntent().getIntExtra("color", getResources().getColor(R.color.colorMovie)));
        toolbar.setNavigationIcon(R.drawable.ic_back_white_24dp);
        // The activity is its own navigation listener, so a tap on the back arrow runs onClick
        // below.
        toolbar.setNavigationOnClickListener(this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    public void onClick(View v) {
        finish();
    }

}
