/*
 * Shows an order-detail screen whose only wiring is the toolbar: a title, a background from an
 * optional "color" extra with colorMovie as the fallback, a back icon, and a navigation click that
 * finishes the activity.
 */
package cn.lorbemex.ifeng.view.activity.personal;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import cn.lorbemex.ifeng.R;
import cn.lorbemex.ifeng.base.BaseSwipeBackActivity;

public class OrderDetailActivity extends BaseSwipeBackActivity implements View.OnClickListener {
    @BindView(R.id.tb_gift)
    Toolbar tbGift;
    @Override
    protected int setLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initView() {
        tbGift.setTitle("订单详情");
        setSupportActionBar(tbGift);
        tbGift.setBackgroundColor(getIntent().getIntExtra("color", getResources().getColor(R.color.colorMovie)));
        tbGift.setNavigationIcon(R.drawable.ic_back_white_24dp);
        tbGift.setNavigationOnClickListener(this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    public void onClick(View view) {
        finish();
    }
}
