/*
 * Shows the user's orders as a pull-to-refresh list, loaded through OrderRecordPresenter and fed
 * back through the IOrderRecordView callbacks. initView tints the toolbar and spinner from the
 * "color" extra, attaches the adapter and calls onRefresh once so data loads as soon as the screen
 * opens. The activity's orderList is state shared with the inner adapter: showOrderInfo empties
 * and refills it, and the adapter reads it for its row count and row contents. The result
 * callbacks stop the spinner, and tapping a row opens OrderDetailActivity.
 */
package cn.lorbemex.ifeng.view.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.lorbemex.ifeng.R;
import cn.lorbemex.ifeng.base.BaseActivity;
import cn.lorbemex.ifeng.model.OrderRecord;
import cn.lorbemex.ifeng.model.StudentInfo;
import cn.lorbemex.ifeng.presenter.OrderRecordPresenter;
import cn.lorbemex.ifeng.util.SharedPreferencesUtil;
import cn.lorbemex.ifeng.view.activity.login.LoginActivity;
import cn.lorbemex.ifeng.view.iview.IOrderRecordView;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单记录：下拉刷新的订单列表，点击进入订单详情
 */
public class OrderRecordActivity extends BaseActivity<IOrderRecordView, OrderRecordPresenter> implements IOrderRecordView, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.tb_gift)
    Toolbar tbGift;
    @BindView(R.id.tv_tip_gift)
    TextView tvTipGift;
    @BindView(R.id.rv_gift)
    RecyclerView rvGift;
    @BindView(R.id.srl_gift)
    SwipeRefreshLayout srlGift;
    /**
     * The adapter reads this same list object, so it is cleared and refilled in place and never
     * replaced; a new list would leave the adapter showing nothing.
     */
    private List<OrderRecord.OrderListBean> orderList = new ArrayList<>();
    private OrderAdapter orderAdapter;

    @Override
    protected OrderRecordPresenter initPresenter() {
        return new OrderRecordPresenter();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_order_record;
    }

    @Override
    protected void initView() {
        tbGift.setTitle("订单记录");
        setSupportActionBar(tbGift);
        // With no "color" extra the colorMovie resource is the default; the same value tints the
        // refresh spinner below.
        tbGift.setBackgroundColor(getIntent().getIntExtra("color", getResources().getColor(R.color.colorMovie)));
        tbGift.setNavigationIcon(R.drawable.ic_back_white_24dp);
        tbGift.setNavigationOnClickListener(this);
        srlGift.setColorSchemeColors(getIntent().getIntExtra("color", getResources().getColor(R.color.colorMovie)));
        srlGift.setOnRefreshListener(this);

        orderAdapter = new OrderAdapter();
        rvGift.setLayoutManager(new LinearLayoutManager(this));
        rvGift.setAdapter(orderAdapter);
        // Same entry point as the swipe gesture, so the first load and later pulls go through one
        // path.
        onRefresh();
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    /**
     * orderState 为空表示全部状态；商品和科目不限
     */
    @Override
    public void onRefresh() {
        presenter.loadingData("", "", "", "");
    }

    @Override
    public void showOrderInfo(OrderRecord record) {
        // The spinner stops first so it never keeps turning after data arrives, even when the list
        // turns out empty.
        srlGift.setRefreshing(false);
        orderList.clear();
        // Old rows are dropped before the null check, so a null order list shows as empty: three
        // earlier orders and a null response leave zero rows and the empty tip.
        if (record.getOrderList() != null) {
            orderList.addAll(record.getOrderList());
        }
        // Must come after the clear and refill so the adapter counts rows from the updated list.
        orderAdapter.notifyDataSetChanged();
        if (orderList.isEmpty()) {
            showEmpty();
        } else {
            // Hides a tip left over from an earlier empty or error state.
            tvTipGift.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading() {
        srlGift.setRefreshing(true);
    }

    @Override
    public void showEmpty() {
        srlGift.setRefreshing(false);
        tvTipGift.setVisibility(View.VISIBLE);
        tvTipGift.setText("暂无订单记录");
    }

    @Override
    public void showError() {
        srlGift.setRefreshing(false);
        // If orders are already on screen they stay and only a toast appears; with nothing shown,
        // the tip text takes the list's place.
        if (orderList.isEmpty()) {
            tvTipGift.setVisibility(View.VISIBLE);
            tvTipGift.setText(getText(R.string.error_tips2));
        } else {
            Toast.makeText(this, getText(R.string.error_tips), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showComplete(ArrayList<?> list) {

    }

    @Override
    public void showCompleteInfo(StudentInfo data) {

    }

    @Override
    public void showMsgSuccess(String msg) {

    }

    @Override
    public void showMsgFail(String msg) {
        srlGift.setRefreshing(false);
        // Stops the spinner so a failed request does not leave it turning.
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void exitLogin() {
        // Stored login data is removed before LoginActivity starts.
        SharedPreferencesUtil.removeSharedPreference(this);
        Toast.makeText(this, "您的账号在另一台设备上登录", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK with CLEAR_TASK drops the whole back stack, so Back from the login screen
        // cannot return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        // Only the toolbar's back arrow uses this listener, so any call closes the screen.
        finish();
    }

    class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_record, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // The position is in range because getItemCount reports the size of this same list.
            OrderRecord.OrderListBean bean = orderList.get(position);
            holder.tvCode.setText("订单号：" + bean.getOrderCode());
            holder.tvName.setText(bean.getName());
            holder.tvMoney.setText(bean.getMoney() + "元");
            holder.tvDate.setText(bean.getOrderDate());
            // Only the exact string "1" shows as paid; any other value, null included, shows as
            // unpaid, and calling equals on the literal avoids a NullPointerException on null.
            holder.tvState.setText("1".equals(bean.getOrderState()) ? "已支付" : "待支付");
        }

        @Override
        public int getItemCount() {
            return orderList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            TextView tvCode, tvName, tvMoney, tvDate, tvState;

            ViewHolder(View itemView) {
                super(itemView);
                tvCode = (TextView) itemView.findViewById(R.id.tv_record_code);
                tvName = (TextView) itemView.findViewById(R.id.tv_record_name);
                tvMoney = (TextView) itemView.findViewById(R.id.tv_record_money);
                tvDate = (TextView) itemView.findViewById(R.id.tv_record_date);
                tvState = (TextView) itemView.findViewById(R.id.tv_record_state);
                // The whole row is the click target, not one of its text views.
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OrderRecordActivity.this, OrderDetailActivity.class);
                // Copies this activity's own extras, such as "color", into the detail intent; the
                // tapped position is not read.
                intent.putExtras(getIntent());
                startActivity(intent);
            }
        }
    }
}
