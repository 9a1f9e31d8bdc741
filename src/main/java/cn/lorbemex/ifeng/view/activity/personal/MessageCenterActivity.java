/*
 * Shows a paged list of messages loaded through MessagePresenter. initView requests the first page
 * with id "0". When the user reaches the bottom, the scroll listener requests the page after the
 * last loaded message id, and showComplete replaces or appends items depending on isRefresh. The
 * SwipeRefreshLayout spinner marks a load in progress and also blocks a second scroll-triggered
 * request until a callback clears it. showEmpty and showError report by toast when items already
 * exist, and by the tip text otherwise.
 */
package cn.lorbemex.ifeng.view.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.lorbemex.ifeng.R;
import cn.lorbemex.ifeng.adapter.MsgCenterAdapter;
import cn.lorbemex.ifeng.base.BaseActivity;
import cn.lorbemex.ifeng.model.MessageEvent;
import cn.lorbemex.ifeng.model.MessageInfo;
import cn.lorbemex.ifeng.model.StudentInfo;
import cn.lorbemex.ifeng.presenter.MessagePresenter;
import cn.lorbemex.ifeng.util.SharedPreferencesUtil;
import cn.lorbemex.ifeng.view.activity.login.LoginActivity;
import cn.lorbemex.ifeng.view.iview.IMessageView;

import java.util.ArrayList;
import java.util.Collection;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageCenterActivity extends BaseActivity<IMessageView, MessagePresenter> implements IMessageView, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "MessageCenterActivity";

    @BindView(R.id.tb_favorite_detail)
    Toolbar tbFavoriteDetail;
    @BindView(R.id.tv_tip_favorite_detail)
    TextView tvTipFavoriteDetail;
    @BindView(R.id.rv_favorite_detail)
    RecyclerView rvFavoriteDetail;
    @BindView(R.id.srl_favorite_detail)
    SwipeRefreshLayout srlFavoriteDetail;
    private StudentInfo studentInfo;
    private ArrayList<MessageInfo.MessageListBean> movieModelBeans = new ArrayList<>();
    private MsgCenterAdapter msgCenterAdapter;

    @Override
    protected MessagePresenter initPresenter() {
        return new MessagePresenter();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_msgcenter;
    }

    @Override
    protected void initView() {
        tbFavoriteDetail.setTitle("消息中心");
        setSupportActionBar(tbFavoriteDetail);
        tbFavoriteDetail.setBackgroundColor(getIntent().getIntExtra("color", getResources().getColor(R.color.colorMovie)));
        tbFavoriteDetail.setNavigationIcon(R.drawable.ic_back_white_24dp);
        // Pull-to-refresh is disabled so the user cannot start onRefresh by swiping; the layout
        // still serves, through setRefreshing, as the loading indicator and guard.
        srlFavoriteDetail.setEnabled(false);
        // Tints the spinner with the same color as the toolbar.
        srlFavoriteDetail.setColorSchemeColors(getIntent().getIntExtra("color", getResources().getColor(R.color.colorMovie)));

        msgCenterAdapter = new MsgCenterAdapter(movieModelBeans);
        rvFavoriteDetail.setLayoutManager(new LinearLayoutManager(this));
        rvFavoriteDetail.setAdapter(msgCenterAdapter);
        rvFavoriteDetail.addOnScrollListener(mOnScrollListener);

        tbFavoriteDetail.setNavigationOnClickListener(this);
        srlFavoriteDetail.setOnRefreshListener(this);
        // "0" is the first-page argument; the end-of-list scroll listener sends the last id.
        presenter.loadingData("0");
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

        // Reads a serialized StudentInfo from the launch intent under "objectList"; a missing
        // extra leaves the field null.
        studentInfo = (StudentInfo) getIntent().getSerializableExtra("objectList");

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {

    }


    @Override
    public void onRefresh() {
        // With isRefresh true, the result replaces the list instead of adding to it.
        isRefresh = true;
        presenter.loadingData("0");
    }

    /**
     * Starts true so the first result replaces the list. showComplete sets it false, so later
     * pages append until onRefresh sets it again.
     */
    private boolean isRefresh = true;


    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Fires only when the list cannot scroll further down, the event came from real
            // movement (dy not 0), and no load is running. Setting refreshing at once stops the
            // next scroll event from sending a duplicate request.
            if (!recyclerView.canScrollVertically(1) && dy != 0 && !srlFavoriteDetail.isRefreshing()) {//到底了
                srlFavoriteDetail.setRefreshing(true);
                // After the loop, Quesid holds the id of the last message, or 0 when the list is empty.
                int Quesid = 0;
                for (int i = 0; i < movieModelBeans.size(); i++) {
                    Quesid = movieModelBeans.get(i).getId();
                }
                // For messages with ids 12, 9 and 5 in list order, this calls loadingData("5").
                presenter.loadingData("" + Quesid);
            }
        }
    };

    @Override
    public void showLoading() {
        srlFavoriteDetail.setRefreshing(true);
    }

    @Override
    public void showEmpty() {
        // Clearing the spinner re-enables scroll-triggered loading.
        srlFavoriteDetail.setRefreshing(false);
        if (movieModelBeans.size() > 0) {
            Toast.makeText(this, "已经没有数据了", Toast.LENGTH_SHORT).show();
        } else {
            tvTipFavoriteDetail.setText(getText(R.string.error_tips2));
        }
    }

    @Override
    public void showError() {
        srlFavoriteDetail.setRefreshing(false);
        if (movieModelBeans.size() > 0) {
            Toast.makeText(this, getText(R.string.error_tips), Toast.LENGTH_SHORT).show();
        } else {
            tvTipFavoriteDetail.setText(getText(R.string.error_tips2));
        }


    }

    @Override
    public void showComplete(ArrayList<?> modelBeans) {
        // A refresh result replaces the list; every later page is added after the existing items.
        if (isRefresh) {
            movieModelBeans.clear();
        }
        isRefresh = false;
        // Any successful result hides the tip, even one with no items.
        tvTipFavoriteDetail.setVisibility(View.GONE);
        srlFavoriteDetail.setRefreshing(false);
        movieModelBeans.addAll((Collection<? extends MessageInfo.MessageListBean>) modelBeans);
        msgCenterAdapter.notifyDataSetChanged();

    }

    @Override
    public void showCompleteInfo(StudentInfo movieModel) {

    }

    @Override
    public void showMsgSuccess(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMsgFail(String errMsg) {
        Toast.makeText(this, errMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void exitLogin() {
        SharedPreferencesUtil.removeSharedPreference(this);
        Toast.makeText(this, "您的账号在另一台设备上登录", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onClick(View view) {
        // The back arrow sets result code 121 with an empty Intent before finishing, so a caller
        // that started this screen for a result receives 121.
        Intent intent = new Intent();
        setResult(121, intent);
        finish();
    }

}
