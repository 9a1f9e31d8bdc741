/*
 * Shows a payment confirmation screen in which both the toolbar back icon and the pay button
 * finish the activity, returning to the screen that started it. The toolbar colour comes from an
 * optional "color" extra and falls back to colorMovie.
 */
package cn.lorbemex.ifeng.view.activity.personal;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lorbemex.ifeng.R;
import cn.lorbemex.ifeng.base.BaseSwipeBackActivity;

public class PayConfirmActivity  extends BaseSwipeBackActivity  implements View.OnClickListener{

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btn_pay)
    Button btn_pay;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_payconfirm;
    }

    @Override
    protected void initView() {
        toolbar.setTitle("在线支付");
        setSupportActionBar(toolbar);
        toolbar.setBackgroundColor(getIntent().getIntExtra("color", getResources().getColor(R.color.colorMovie)));
        toolbar.setNavigationIcon(R.drawable.ic_back_white_24dp);
        toolbar.setNavigationOnClickListener(this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @OnClick(R.id.btn_pay)
    public void onViewClicked(View view) {
        // Only btn_pay is routed here through @OnClick, so the switch has a single case.
        switch (view.getId()) {
            case R.id.btn_pay:
                finish();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
