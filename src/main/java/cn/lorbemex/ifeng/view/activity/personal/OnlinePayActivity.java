/*
 * Shows an order's number, price and description from intent extras, together with a 30-minute
 * countdown and a single-choice list of three payment methods; a ticket row and a pay button lead
 * to other screens. initView builds the method list and its tap handling. getBundleExtras fills
 * the order labels and starts the countdown, and onActivityResult writes a ticket returned by
 * ExchangeTicketActivity into tv_ticket. Selection state lives both in each ChangeUserModel's
 * checked flag and in currentNum, and the tap handler updates the two together.
 */
package cn.lorbemex.ifeng.view.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lorbemex.ifeng.R;
import cn.lorbemex.ifeng.adapter.PayListAdapter;
import cn.lorbemex.ifeng.assistview.CustomListView;
import cn.lorbemex.ifeng.base.BaseSwipeBackActivity;
import cn.lorbemex.ifeng.model.ChangeUserModel;
import cn.iwgang.countdownview.CountdownView;

import java.util.ArrayList;
import java.util.List;

public class OnlinePayActivity extends BaseSwipeBackActivity implements View.OnClickListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.cv_countdownViewTest22)
    CountdownView cv_countdownViewTest22;
    @BindView(R.id.listview)
    CustomListView listView;
    @BindView(R.id.btn_pay)
    Button btn_pay;
    @BindView(R.id.tv_order)
    TextView tv_order;
    @BindView(R.id.tv_order_pice)
    TextView tv_order_pice;
    @BindView(R.id.tv_order_name)
    TextView tv_order_name;
    @BindView(R.id.rl_ticket)
    RelativeLayout rl_ticket;
    @BindView(R.id.tv_ticket)
    TextView tv_ticket;
    private List<ChangeUserModel> groupList = new ArrayList<>();
    PayListAdapter payListAdapter;
    /**
     * 30 min × 60 s × 1000 ms = 1,800,000 ms, the countdown length.
     */
    long time22 = 30 * 60 * 1000;
    /**
     * Icons are indexed by the method's position in groupList.
     */
    int[] imageId = {R.drawable.airpay_icon, R.drawable.weixin_icon, R.drawable.unionpay_icon, R.drawable.move_icon};
    private String ordercode;
    private String ordertime;
    private String subjectName;
    private String typeName;
    private int months;
    private int money;
    /**
     * The payment method tapped last while it stays selected, -1 for none.
     */
    private int currentNum = -1;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_onlinepay;
    }

    @Override
    protected void initView() {
        toolbar.setTitle("在线支付");
        setSupportActionBar(toolbar);
        toolbar.setBackgroundColor(getIntent().getIntExtra("color", getResources().getColor(R.color.colorMovie)));
        toolbar.setNavigationIcon(R.drawable.ic_back_white_24dp);
        toolbar.setNavigationOnClickListener(this);
        cv_countdownViewTest22.setTag("test22");

        ChangeUserModel changeUserMode = new ChangeUserModel();
        changeUserMode.setTitle("支付宝");
        changeUserMode.setHeadimg(imageId[0]);
        groupList.add(changeUserMode);

        ChangeUserModel changeUserMode1 = new ChangeUserModel();
        changeUserMode1.setHeadimg(imageId[1]);
        changeUserMode1.setTitle("微信");
        groupList.add(changeUserMode1);

        ChangeUserModel changeUserMode2 = new ChangeUserModel();
        changeUserMode2.setHeadimg(imageId[2]);
        changeUserMode2.setTitle("银联");
        groupList.add(changeUserMode2);

        // groupList holds three entries, at positions 0 to 2, which are the positions the tap
        // handler receives.
        payListAdapter = new PayListAdapter(this, groupList);
        listView.setAdapter(payListAdapter);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 将所有的条目都设置为未选中状态
                for (ChangeUserModel person : groupList) {
                    // Every tap first clears all flags, so at most one method is checked
                    // afterwards.
                    person.setChecked(false);
                }
                // When nothing is current, or another row is current, the tapped row becomes
                // checked; tapping the current row leaves every row unchecked.
                if (currentNum == -1) {
                    // 如果是点击第一个按钮
                    // 将点击的按钮状态变为选中状态
                    groupList.get(position).setChecked(true);
                } else if (currentNum == position) {
                    // 如果是点击相同的按钮,将所有数据变为未选中状态
                    for (ChangeUserModel person : groupList) {
                        person.setChecked(false);
                    }
                } else if (currentNum != position) {
                    // 如果是点击不相同的按钮,将所有数据变为未选中状态,然后将点击的条目变为选中状态
                    for (ChangeUserModel person : groupList) {
                        person.setChecked(false);
                    }
                    // 然后将当前点击条目改为选中状态
                    groupList.get(position).setChecked(true);
                }
                // Trace: with none selected, tapping 1 checks 1 and sets currentNum to 1. Tapping
                // 1 again clears all and resets currentNum to -1. Tapping 2 while 1 is current
                // checks 2 and sets currentNum to 2.
                currentNum = currentNum == position ? -1 : position;
                payListAdapter.notifyDataSetChanged();
                // Shows the tapped position, 0 to 2.
                Toast.makeText(OnlinePayActivity.this, "位置：" + position, Toast.LENGTH_LONG).show();
            }
        });

    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // A plan without a subject sends no "ordersubject"; missing int extras default to 0.
        ordercode = getIntent().getStringExtra("ordercode");
        ordertime = getIntent().getStringExtra("ordertime");
        subjectName = getIntent().hasExtra("ordersubject") ? getIntent().getStringExtra("ordersubject") : "";
        typeName = getIntent().getStringExtra("ordername");
        months = getIntent().getIntExtra("ordermonth", 0);
        money = getIntent().getIntExtra("ordermoney", 0);
        // Writes to bound views and starts the countdown, so the views must already be bound when
        // this runs.
        tv_order.setText("订单号：" + ordercode);
        tv_order_pice.setText(money + "元");
        // For example, ordername "A" with no subject and 3 months gives "A3个月".
        tv_order_name.setText(typeName + subjectName + months + "个月");
        // Starts the 1,800,000 ms countdown each time the extras are read.
        cv_countdownViewTest22.start(time22);
    }

    @Override
    public void onClick(View v) {
        finish();
    }


    @OnClick({R.id.rl_ticket, R.id.btn_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_ticket:
                Intent intent_ex = new Intent(this, ExchangeTicketActivity.class);
                // Request code 1 is the value onActivityResult checks for.
                startActivityForResult(intent_ex, 1);
                break;
            case R.id.btn_pay:
                Intent intent = new Intent(this, PayConfirmActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 1 from that request carries a "ticket" string to display; any other
        // result leaves the label unchanged.
        if (requestCode == 1 && resultCode == 1) {
            tv_ticket.setText(data.getStringExtra("ticket"));
        }
    }
}
