/*
 * Lists the question entries of one subject. getBundleExtras supplies the subject id and name, and
 * initView builds the toolbar, list and refresh spinner before asking the presenter to load that
 * subject. The presenter reports back through the IStudySingleQueView callbacks: showLoading,
 * showComplete, showEmpty, showError and exitLogin. Results collect in movieModelBeans, which the
 * adapter displays directly, so every change to that list must be followed by
 * notifyDataSetChanged. Tapping a row opens StudyDetailH6Activity with that row's examination id
 * and the subject id.
 */
package cn.lorbemex.ifeng.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.lorbemex.ifeng.R;
import cn.lorbemex.ifeng.adapter.SingleSubjectAllListAdapter;
import cn.lorbemex.ifeng.base.BaseActivity;
import cn.lorbemex.ifeng.model.MessageEvent;
import cn.lorbemex.ifeng.model.StudentInfo;
import cn.lorbemex.ifeng.model.StudySingleQue;
import cn.lorbemex.ifeng.presenter.StudySingleQuePresenter;
import cn.lorbemex.ifeng.util.SharedPreferencesUtil;
import cn.lorbemex.ifeng.view.activity.login.LoginActivity;
import cn.lorbemex.ifeng.view.iview.IStudySingleQueView;

import java.util.ArrayList;
import java.util.Collection;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 单科错题全集
 */
public class SingleSubjectAllsActivity extends BaseActivity<IStudySingleQueView, StudySingleQuePresenter>
        implements IStudySingleQueView, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, SingleSubjectAllListAdapter.IOnItemClickListener {

    private static final String TAG = "SingleSubjectAllsActivity";

    private SingleSubjectAllListAdapter msgCenterAdapter;

    //科目id
    private int subjectId;

    //科目名称
    private String subjectName;

    @BindView(R.id.tb_favorite_detail)
    Toolbar tbFavoriteDetail;

    @BindView(R.id.tv_tip_favorite_detail)
    TextView tvTipFavoriteDetail;

    @BindView(R.id.rv_favorite_detail)
    RecyclerView rvFavoriteDetail;

    @BindView(R.id.srl_favorite_detail)
    SwipeRefreshLayout srlFavoriteDetail;

    /**
     * The adapter holds this same list instance. showComplete changes it in place, and onItemClick
     * reads it by row position.
     */
    private ArrayList<StudySingleQue.DataBean> movieModelBeans = new ArrayList<>();

    /**
     * While this is true, the next showComplete replaces the list contents instead of appending to
     * them.
     */
    private boolean isRefresh = true;

    @Override
    protected StudySingleQuePresenter initPresenter() {
        return new StudySingleQuePresenter();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_msgcenter;
    }

    @Override
    protected void initView() {
        // This relies on getBundleExtras having already set subjectName.
        tbFavoriteDetail.setTitle(subjectName);
        setSupportActionBar(tbFavoriteDetail);
        tbFavoriteDetail.setBackgroundColor(getIntent().getIntExtra("color", getResources().getColor(R.color.colorMovie)));
        tbFavoriteDetail.setNavigationIcon(R.drawable.ic_back_white_24dp);
        // The pull gesture is disabled. The layout still serves as a spinner through setRefreshing
        // during loads.
        srlFavoriteDetail.setEnabled(false);
        srlFavoriteDetail.setColorSchemeColors(getIntent().getIntExtra("color", getResources().getColor(R.color.colorMovie)));
        msgCenterAdapter = new SingleSubjectAllListAdapter(movieModelBeans);
        rvFavoriteDetail.setLayoutManager(new LinearLayoutManager(this));
        rvFavoriteDetail.setAdapter(msgCenterAdapter);
        rvFavoriteDetail.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvFavoriteDetail.addOnScrollListener(mOnScrollListener);

        tbFavoriteDetail.setNavigationOnClickListener(this);
        srlFavoriteDetail.setOnRefreshListener(this);
        msgCenterAdapter.setOnItemClickListener(this);

        // This is the initial load. The id is sent as a string, so subjectId 3 becomes "3".
        presenter.loadingData(subjectId + "");
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            // A missing key leaves subjectId at 0 and subjectName null. A null bundle also keeps
            // both at those defaults.
            subjectId = extras.getInt("subjectIds");
            subjectName = extras.getString("subjectName");
        }
    }

    //注册
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {


    }


    //滑动触底加载最后一项数据
    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // A load fires only when three things hold: the list cannot scroll further down, the
            // scroll actually moved (dy != 0), and no load is showing. Together these stop
            // repeated scroll events at the bottom from stacking requests.
            if (!recyclerView.canScrollVertically(1) && dy != 0 && srlFavoriteDetail.isRefreshing() == false) {
                srlFavoriteDetail.setRefreshing(true);
                // This reloads the same subject id. The result goes through showComplete, which
                // clears the list first while isRefresh is true.
                presenter.loadingData(subjectId + "");
            }
        }
    };


    //刷新
    @Override
    public void onRefresh() {
        isRefresh = true;
        presenter.loadingData(subjectId + "");
    }


    @Override
    public void showLoading() {
        srlFavoriteDetail.setRefreshing(true);

    }

    @Override
    public void showEmpty() {
        srlFavoriteDetail.setRefreshing(false);
        // When rows already exist, they stay visible and a toast says there is no more data. With
        // an empty list, the tip text is shown instead.
        if (movieModelBeans.size() > 0) {
            Toast.makeText(this, "已经没有数据了", Toast.LENGTH_SHORT).show();
        } else {
            tvTipFavoriteDetail.setText(getText(R.string.error_tips2));
        }
    }

    @Override
    public void showError() {
        srlFavoriteDetail.setRefreshing(false);
        // Same split as showEmpty: existing rows get a toast, and an empty list gets the tip text.
        if (movieModelBeans.size() > 0) {
            Toast.makeText(this, getText(R.string.error_tips), Toast.LENGTH_SHORT).show();
        } else {
            tvTipFavoriteDetail.setText(getText(R.string.error_tips2));
        }

    }

    @Override
    public void showComplete(ArrayList<?> modelBeans) {
        if (isRefresh) {
            movieModelBeans.clear();
        }
        // Hides any tip that showEmpty or showError set earlier.
        tvTipFavoriteDetail.setVisibility(View.GONE);
        srlFavoriteDetail.setRefreshing(false);
        // This is an unchecked cast that assumes the presenter delivers StudySingleQue.DataBean
        // items. Any other element type would only fail later, when onItemClick or the adapter
        // reads the entry.
        movieModelBeans.addAll((Collection<? extends StudySingleQue.DataBean>) modelBeans);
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

    /**
     * 退出登陆
     */
    @Override
    public void exitLogin() {
        // Clears the stored preferences first. Then it opens LoginActivity in a fresh task;
        // CLEAR_TASK removes every existing activity of the task, so back cannot return here.
        SharedPreferencesUtil.removeSharedPreference(this);
        Toast.makeText(this, "您的账号在另一台设备上登录", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        finish();
    }


    @Override
    public void onItemClick(int pos) {
        Intent intent=new Intent(this, StudyDetailH6Activity.class);
        // pos indexes movieModelBeans, which the adapter shows in the same order.
        intent.putExtra("h5Exmain",movieModelBeans.get(pos).getExamination_id());
        intent.putExtra("h5Id",subjectId);
        startActivity(intent);

    }
}
