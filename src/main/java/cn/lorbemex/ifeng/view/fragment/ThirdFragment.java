/*
 * Shows a student's latest exam report and a list of per-subject results, both fetched through a
 * StudyPresenter once the fragment is first ready and visible. The presenter answers through the
 * IStudyView callbacks. showCompleteLastInfo fills the report panel, and showComplete fills
 * movieModelBeans, the list that the SubjectAdapter draws. Swipe-to-refresh sets isRefresh so the
 * next reply replaces the list, while a scroll to the bottom requests data without setting it, so
 * that reply is appended. Tapping a row opens either the subject grid or a detail screen, and
 * exitLogin clears stored preferences and restarts at the login screen.
 */
package cn.lorbemex.ifeng.view.fragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.lorbemex.ifeng.R;
import cn.lorbemex.ifeng.adapter.SubjectAdapter;
import cn.lorbemex.ifeng.assistview.MyRecyclerView;
import cn.lorbemex.ifeng.base.BaseLazyFragment;
import cn.lorbemex.ifeng.model.MessageEvent;
import cn.lorbemex.ifeng.model.StudentInfo;
import cn.lorbemex.ifeng.model.StudyBean;
import cn.lorbemex.ifeng.model.StudylastReport;
import cn.lorbemex.ifeng.presenter.StudyPresenter;
import cn.lorbemex.ifeng.util.CommonUtils;
import cn.lorbemex.ifeng.util.DateUtil;
import cn.lorbemex.ifeng.util.SharedPreferencesUtil;
import cn.lorbemex.ifeng.view.activity.StudyDetailH6Activity;
import cn.lorbemex.ifeng.view.activity.SubjectGridActivity;
import cn.lorbemex.ifeng.view.activity.login.LoginActivity;
import cn.lorbemex.ifeng.view.iview.IStudyView;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ThirdFragment extends BaseLazyFragment<IStudyView, StudyPresenter> implements IStudyView, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, SubjectAdapter.IOnItemClickListener{
    private static final String TAG = "ThirdFragment";

    //学生科目评估
    @BindView(R.id.rv_movie)
    MyRecyclerView rv;
    @BindView(R.id.srl_movie)
    SwipeRefreshLayout srl;

    /**
     * Text view inside the footer layout inflated in initView; showEmpty writes the no-data tip
     * into it.
     */
    private TextView movieFooterViewInfo;
    private SubjectAdapter subjectAdapter;

    //学生评估信息
    @BindView(R.id.ll_study) LinearLayout ll_study;
    @BindView(R.id.ll_nodata) LinearLayout ll_nodata;

    /**
     * Makes lazyLoad fire its two initial requests at most once; later reloads come from onResume,
     * swipe-to-refresh or scrolling.
     */
    private boolean isFirst = true;
    @BindView(R.id.tv_examname) TextView tv_examname;
    @BindView(R.id.tv_examtime) TextView tv_examtime;
    @BindView(R.id.tv_save) TextView tv_score;
    @BindView(R.id.tv_average) TextView tv_average;
    @BindView(R.id.tv_class_average) TextView tv_class_average;
    @BindView(R.id.img_df) ImageView img_df;
    @BindView(R.id.img_jg) ImageView img_jg;
    @BindView(R.id.img_cl) ImageView img_cl;
    @BindView(R.id.img_yx) ImageView img_yx;
    @BindView(R.id.tv_all) TextView tv_all;

    /**
     * Backing list handed to SubjectAdapter in initView; each change to it here is followed by
     * notifyDataSetChanged so the rows match it.
     */
    private ArrayList<StudyBean.DataBean> movieModelBeans=new ArrayList<StudyBean.DataBean>();
    /**
     * When true, the next non-empty showComplete clears the list before adding, so the reply
     * replaces it. It starts true so the first load replaces, and showComplete resets it to false,
     * so scroll-triggered loads append.
     */
    private boolean isRefresh = true;


    @Override
    protected StudyPresenter initPresenter() {
        return new StudyPresenter();
    }


    @Override
    protected int setLayoutId() {
        return R.layout.main_movie;
    }

    @Override
    protected void initView() {
        srl.setOnRefreshListener(this);
        srl.setColorSchemeResources(R.color.colorMovie);
        subjectAdapter=new SubjectAdapter(movieModelBeans);
        View footerView = LayoutInflater.from(getContext()).inflate(R.layout.footerview, null);

        movieFooterViewInfo = (TextView) footerView.findViewById(R.id.footerview_info);

        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.addItemDecoration(new DividerItemDecoration(getActivity(),DividerItemDecoration.VERTICAL));
        rv.setAdapter(subjectAdapter);
        // Bottom-of-list detection for paging is handled by mOnScrollListener, defined below.
        rv.addOnScrollListener(mOnScrollListener);
        subjectAdapter.setOnItemClickListener(this);

        tv_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getActivity(), SubjectGridActivity.class);
                startActivity(intent);
            }
        });
        Log.i(TAG, "initView: "+movieModelBeans.size());
    }

    @Override
    protected void lazyLoad() {
        // isPrepared and isVisible are inherited from BaseLazyFragment, so both requests wait
        // until the views exist and the page is shown. The non-short-circuit & still evaluates all
        // three flags, which gives the same result here.
        if (isFirst & isPrepared & isVisible){
            isFirst = false;
            presenter.loadLastReportData();
            presenter.loadingData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only when the list already has items. Clearing before the call means the reply
        // is appended to an empty list even when isRefresh is false; the adapter is told at once,
        // so no row stays on screen without its item while the reply is pending or fails.
        if (movieModelBeans!=null&&movieModelBeans.size()>0) {
            movieModelBeans.clear();
            subjectAdapter.notifyDataSetChanged();
            presenter.loadingData();
        }
    }

    private void loadLast(StudylastReport.DataBean dataBean) {
        if (dataBean!=null) {
            ll_nodata.setVisibility(View.GONE);
            ll_study.setVisibility(View.VISIBLE);
            if (!CommonUtils.isEmpty(dataBean.getName()))
                tv_examname.setText(dataBean.getName());
            if (!CommonUtils.isEmpty(dataBean.getLaunched()))
                tv_examtime.setText("考试时间：" + DateUtil.toDateYMD(dataBean.getLaunched()));
            // Score and full score are concatenated as text; for example 85 and 100 display as
            // "85/100".
            tv_score.setText(dataBean.getScore() + "/" + dataBean.getFull_score());
            tv_average.setText(dataBean.getAvg_score() + "");
            // The view named for class average is filled with the maximum score from the report.
            tv_class_average.setText(dataBean.getMax_score() + "");
            // Exactly one of the four badge images is made visible, chosen by the band string from
            // getFd(). If the string matches none of the four, every badge keeps its earlier
            // visibility.
            if (dataBean.getFd().equals("低分")) {
                img_df.setVisibility(View.VISIBLE);
                img_jg.setVisibility(View.INVISIBLE);
                img_cl.setVisibility(View.INVISIBLE);
                img_yx.setVisibility(View.INVISIBLE);
            } else if (dataBean.getFd().equals("及格")) {
                img_df.setVisibility(View.INVISIBLE);
                img_jg.setVisibility(View.VISIBLE);
                img_cl.setVisibility(View.INVISIBLE);
                img_yx.setVisibility(View.INVISIBLE);
            } else if (dataBean.getFd().equals("良好")) {
                img_df.setVisibility(View.INVISIBLE);
                img_jg.setVisibility(View.INVISIBLE);
                img_cl.setVisibility(View.VISIBLE);
                img_yx.setVisibility(View.INVISIBLE);
            } else if (dataBean.getFd().equals("优秀")) {
                img_df.setVisibility(View.INVISIBLE);
                img_jg.setVisibility(View.INVISIBLE);
                img_cl.setVisibility(View.INVISIBLE);
                img_yx.setVisibility(View.VISIBLE);
            }
        } else {
                // A null report swaps to the no-data panel and hides the report panel.
                ll_nodata.setVisibility(View.VISIBLE);
                ll_study.setVisibility(View.GONE);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
    }



    // Loads more data when the list is scrolled to the bottom
    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // canScrollVertically(1) being false means the list is at its bottom. dy != 0 ignores
            // callbacks that report no movement, and the isRefreshing check stops a second request
            // while one is pending. isRefresh is not set, so the reply is appended.
            if (!recyclerView.canScrollVertically(1) && dy != 0 && !srl.isRefreshing()) {
                srl.setRefreshing(true);
                presenter.loadingData();

            }

        }
    };


    @Override
    public void onRefresh() {
        // Marks the coming reply as a replacement, so showComplete clears the old rows first.
        isRefresh = true;
        presenter.loadingData();
    }

    @Override
    public void showLoading() {
        srl.setRefreshing(true);
    }

    @Override
    public void showEmpty() {
        srl.setRefreshing(false);
        // The footer tip is only set when rows are already shown.
        if (movieModelBeans.size() > 0) {
            movieFooterViewInfo.setText(getText(R.string.no_data_tips));
        }
    }

    @Override
    public void showError() {
        srl.setRefreshing(false);
        // The error toast only appears when some rows are already shown.
        if (movieModelBeans.size() > 0) {
            Toast.makeText(getContext(), getText(R.string.error_tips), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showComplete(ArrayList<?> movieModelBeans) {

        // A null or empty reply switches to the no-data panel and leaves the existing rows
        // unchanged.
        if (movieModelBeans!=null&&movieModelBeans.size()>0){
            ll_nodata.setVisibility(View.GONE);
            ll_study.setVisibility(View.VISIBLE);
        // Only a refresh or the first load clears the list; after this line isRefresh is false, so
        // later replies append until onRefresh sets it again.
        if (isRefresh) {
            this.movieModelBeans.clear();
        }
        isRefresh = false;
        srl.setRefreshing(false);
        // Unchecked cast: the elements are assumed to be StudyBean.DataBean. Wrong element types
        // would only fail later, when an item is read.
        this.movieModelBeans.addAll((ArrayList<StudyBean.DataBean>) movieModelBeans);

            Log.i(TAG, "showComplete: "+this.movieModelBeans.size());
            Log.i(TAG, "showComplete: "+this.movieModelBeans.toArray());
        subjectAdapter.notifyDataSetChanged();
        }else{
            ll_nodata.setVisibility(View.VISIBLE);
            ll_study.setVisibility(View.GONE);
        }
    }

    @Override
    public void showCompleteLastInfo(StudylastReport movieModel) {
        // getData() may be null; loadLast then shows the no-data panel.
        loadLast(movieModel.getData());
    }

    @Override
    public void showCompleteInfo(StudentInfo movieModel) {
    }

    @Override
    public void showMsgSuccess(String msg) {
    }

    @Override
    public void showMsgFail(String errMsg) {
            }

    @Override
    public void exitLogin() {
        // Clears the stored preferences before leaving, so the login screen starts without the old
        // session values.
        SharedPreferencesUtil.removeSharedPreference(getActivity());
        Toast.makeText(getActivity(), "您的账号在另一台设备上登录", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK removes the whole back stack, so LoginActivity becomes
        // the only screen and Back cannot return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onItemClick(int position, String key) {

            // A subject id of 0 opens the full subject grid, the same screen as tv_all. Any other
            // id opens the detail screen with the exam id and subject id as extras. The position
            // is assumed to index movieModelBeans.
            if (movieModelBeans.get(position).getSubjectId()==0){
                Intent intent=new Intent(getContext(), SubjectGridActivity.class);
                startActivity(intent);
            }else{
                Intent intent=new Intent(getContext(), StudyDetailH6Activity.class);
                intent.putExtra("h5Exmain", movieModelBeans.get(position).getExamination_id());
                intent.putExtra("h5Id",movieModelBeans.get(position).getSubjectId());
                startActivity(intent);
            }
    }
}
