/*
 * Lists error-question subjects in a RecyclerView inside a pull-to-refresh layout, and lets each
 * subject be opened or exported. AnimePresenter loads rows and reports back through the IAnimeView
 * callbacks: showComplete fills movieModelBeans, while showEmpty and showError only settle the
 * spinner and the no-data panel. Loads start on resume, on pull-to-refresh and at the bottom of
 * the list, and isRefresh decides whether a result replaces or extends the rows. A long press
 * starts an export by mail or download, whose type and loadingDialog fields are read again when
 * the result callback arrives. initView must run before onResume, which reads the application it
 * stores.
 */
package cn.lorbemex.ifeng.view.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.lorbemex.ifeng.MyApplication;
import cn.lorbemex.ifeng.R;
import cn.lorbemex.ifeng.adapter.ErrorQuestionAdapter;
import cn.lorbemex.ifeng.base.BaseLazyFragment;
import cn.lorbemex.ifeng.model.ErrorExport;
import cn.lorbemex.ifeng.model.ErrorList;
import cn.lorbemex.ifeng.model.MessageEvent;
import cn.lorbemex.ifeng.model.StudentInfo;
import cn.lorbemex.ifeng.presenter.AnimePresenter;
import cn.lorbemex.ifeng.util.CommonUtils;
import cn.lorbemex.ifeng.util.FileUtil;
import cn.lorbemex.ifeng.util.LoadingDialogUtil;
import cn.lorbemex.ifeng.util.LogUtil;
import cn.lorbemex.ifeng.util.SharedPreferencesUtil;
import cn.lorbemex.ifeng.view.activity.CatalogActivity;
import cn.lorbemex.ifeng.view.activity.login.LoginActivity;
import cn.lorbemex.ifeng.view.iview.IAnimeView;
import cn.lorbemex.ifeng.view.iview.IOnRecyclerViewListener;

import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.Collection;

import me.drakeet.materialdialog.MaterialDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc：Main_Anime
 */
public class SecondFragment extends BaseLazyFragment<IAnimeView, AnimePresenter> implements IAnimeView, SwipeRefreshLayout.OnRefreshListener, IOnRecyclerViewListener {
    private boolean isFirst = true;
    @BindView(R.id.tv_tip_favorite_detail)
    TextView tvTipFavoriteDetail;
    @BindView(R.id.rv_favorite_detail)
    RecyclerView rvFavoriteDetail;
    @BindView(R.id.srl_favorite_detail)
    SwipeRefreshLayout srlFavoriteDetail;
    private TextView animeFooterViewInfo;
    private HeaderAndFooterWrapper animeWrapperAdapter;
    private ErrorQuestionAdapter animeAdapter;
    /**
     * True when the next non-empty result should replace the rows rather than be appended; set by
     * onRefresh, cleared by a non-empty showComplete.
     */
    private boolean isRefresh = true;
    private static final String TAG = "SecondFragment";
    /**
     * Backing list handed to animeAdapter in initView; loads, clears and position lookups all work
     * on it.
     */
    private ArrayList<ErrorList.ErrorListBean> movieModelBeans = new ArrayList<>();
    RelativeLayout linearlayout;
    private TextView tv_tip;
    View footerView;
    boolean iIssue;
    @BindView(R.id.ll_nodata)
    LinearLayout ll_nodata;
    Dialog loadingDialog;
    MyApplication application;
    MaterialDialog mMaterialDialog;
    private ErrorList.ErrorListBean errorListBean;
    /**
     * Export kind of the latest request, "1" for mail and "0" for download, read by
     * showgetExportSuccess to choose its branch.
     */
    private  String  type;
    /**
     * Copied from MyApplication on each onResume; an empty value blocks the mail export.
     */
    private String mail;

    @Override
    protected AnimePresenter initPresenter() {
        return new AnimePresenter();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.main_anime;
    }

    @Override
    protected void initView() {
        srlFavoriteDetail.setOnRefreshListener(this);//设置下拉刷新
        srlFavoriteDetail.setColorSchemeResources(R.color.colorMovie);//设置旋转显示的颜色

        animeAdapter = new ErrorQuestionAdapter(movieModelBeans);
        animeWrapperAdapter = new HeaderAndFooterWrapper<ErrorQuestionAdapter>(animeAdapter);
        animeAdapter.setOnRecyclerViewListener(this);
        // The inflated footerview layout is added to the wrapper as a header, so it sits above the
        // first item.
        footerView = LayoutInflater.from(getContext()).inflate(R.layout.footerview, null);
        linearlayout = (RelativeLayout) footerView.findViewById(R.id.linearlayout);
        animeFooterViewInfo = (TextView) footerView.findViewById(R.id.footerview_info);
        tv_tip = (TextView) footerView.findViewById(R.id.tv_tip);

        tv_tip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Empties the header's linearlayout container, so its content vanishes while the
                // header view itself stays in the wrapper.
                iIssue = true;
                linearlayout.removeAllViews();
            }
        });

        animeWrapperAdapter.addHeaderView(footerView);

        rvFavoriteDetail.setLayoutManager(new LinearLayoutManager(getContext()));
        rvFavoriteDetail.addOnScrollListener(mOnScrollListener);
         // Kept for onResume, which reads its mail field.
         application= (MyApplication) getActivity().getApplication();
    }

    private  final int DISAPEAR_TEXT = 1;

    private void disapearafterthree(){
        mHandler.sendEmptyMessageDelayed(DISAPEAR_TEXT, 3000);
    }

    /**
     * Receives the delayed DISAPEAR_TEXT message of disapearafterthree; that message triggers
     * nothing.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;

            switch (what) {
                case DISAPEAR_TEXT:

                    break;
            }
        }
    };




    @Override
    protected void lazyLoad() {
        LogUtil.d(TAG, "lazyLoad()");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing before the reload means each return to this fragment shows a fresh list, not an
        // appended one; the adapter is told at once, so no row stays on screen without its item
        // while the reload is pending or fails.
        movieModelBeans.clear();
        animeAdapter.notifyDataSetChanged();
        presenter.loadingData(true);
      // Reread on every resume, so an address bound elsewhere is used by later taps and exports.
      mail=  application.mail;

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent events) {


    }

    @Override
    public void showLoading() {
        // The spinner started here is stopped by showComplete, showEmpty or showError.
        srlFavoriteDetail.setRefreshing(true);
    }

    @Override
    public void onRefresh() {
        // Marks the coming result as a replacement, so showComplete clears the old rows first.
        isRefresh = true;
        presenter.loadingData(true);
    }

    @Override
    public void showEmpty() {

        srlFavoriteDetail.setRefreshing(false);
        // With rows present the list stays visible; with none, the no-data panel replaces the
        // whole refresh layout and the tip text is hidden.
        if (movieModelBeans != null && movieModelBeans.size() > 0) {
            ll_nodata.setVisibility(View.GONE);
            srlFavoriteDetail.setVisibility(View.VISIBLE);

        } else {
            ll_nodata.setVisibility(View.VISIBLE);
            srlFavoriteDetail.setVisibility(View.GONE);
            tvTipFavoriteDetail.setVisibility(View.GONE);

        }


    }

    @Override
    public void showError() {
        srlFavoriteDetail.setRefreshing(false);
        // A toast appears only when old rows are on screen; on an empty list the failure just
        // stops the spinner.
        if (movieModelBeans.size() > 0) {
            Toast.makeText(getContext(), getText(R.string.error_tips), Toast.LENGTH_SHORT).show();

        }

    }

    @Override
    public void showComplete(ArrayList<?> modelBeans) {

        // A null or empty result leaves the rows, isRefresh and the adapter as they are and only
        // shows the no-data panel.
        if (modelBeans != null && modelBeans.size() > 0) {

            ll_nodata.setVisibility(View.GONE);
            srlFavoriteDetail.setVisibility(View.VISIBLE);
            if (isRefresh) {//如果是刷新，就先清空之前数据
                movieModelBeans.clear();
            }
            // Later pages are appended until onRefresh sets the flag again: a refresh returning 10
            // rows replaces the list with those 10, and a following bottom load of 10 grows it to
            // 20.
            isRefresh = false;
            tvTipFavoriteDetail.setVisibility(View.GONE);
            srlFavoriteDetail.setRefreshing(false);
            // Unchecked cast: the result is assumed to hold ErrorListBean items; another element
            // type fails only when a row is read.
            this.movieModelBeans.addAll((Collection<? extends ErrorList.ErrorListBean>) modelBeans);

            // The header-bearing wrapper is attached when the inner adapter reports items, the
            // bare adapter otherwise; setAdapter runs on every non-empty load.
            if (animeAdapter.getItemCount() > 0) {
                rvFavoriteDetail.setAdapter(animeWrapperAdapter);
            } else {
                rvFavoriteDetail.setAdapter(animeAdapter);
            }

            animeAdapter.notifyDataSetChanged();
        } else {
            srlFavoriteDetail.setRefreshing(false);
            ll_nodata.setVisibility(View.VISIBLE);
            srlFavoriteDetail.setVisibility(View.GONE);
            tvTipFavoriteDetail.setVisibility(View.GONE);

        }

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
        SharedPreferencesUtil.removeSharedPreference(getActivity());
        Toast.makeText(getActivity(),"您的账号在另一台设备上登录",Toast.LENGTH_SHORT).show();
        Intent intent= new Intent(getActivity(),LoginActivity.class);
        // NEW_TASK with CLEAR_TASK starts LoginActivity in a fresh task after removing the
        // existing task's activities, so back can't return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void showMsgDialogFail(String msg) {
        LoadingDialogUtil.closeDialog(loadingDialog);
        Toast.makeText(getActivity(),msg,Toast.LENGTH_SHORT).show();
    }
    @Override
    public void exitDialogLogin() {
        // Same as exitLogin, with the export loading dialog closed first.
        LoadingDialogUtil.closeDialog(loadingDialog);
        SharedPreferencesUtil.removeSharedPreference(getActivity());
        Toast.makeText(getActivity(),"您的账号在另一台设备上登录",Toast.LENGTH_SHORT).show();
        Intent intent= new Intent(getActivity(),LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        getActivity().finish();
    }
    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // canScrollVertically(1) is false once the list can't move further down; dy != 0 skips
            // callbacks without vertical movement.
            if (!recyclerView.canScrollVertically(1) && dy != 0) {//到达底部了
                // The refreshing state acts as a lock: no new load starts while the spinner shows.
                // isRefresh is untouched, so the result is appended.
                if (!srlFavoriteDetail.isRefreshing()) {
                    srlFavoriteDetail.setRefreshing(true);//防止多次刷新
                    presenter.loadingData(false);//加载数据
                }
            }
        }
    };


    @Override
    public void onItemClick(int position, String  title) {
        // Reads position minus one, e.g. position 3 reads index 2, matching the header row ahead
        // of the items; subject id, name and mail go to CatalogActivity.
        ErrorList.ErrorListBean bean = movieModelBeans.get(position-1);
        if (bean != null) {
            Intent intent = new Intent(getContext(), CatalogActivity.class);
            intent.putExtra("subjectId",bean.getSubjectId());
            intent.putExtra("subjectName", bean.getSubjectName());
            intent.putExtra("mail", mail);
          startActivity(intent);
        }

    }

    @Override
    public boolean onItemLongClick(int position) {
        // This final local shadows the errorListBean field and is what the dialog listeners
        // capture.
        final ErrorList.ErrorListBean errorListBean = movieModelBeans.get(position);
        if (errorListBean != null) {

            // Export is offered only while the subject has unexported questions; a count of 0
            // gives a toast instead.
            if (errorListBean.getNotExportNum()!=0){

                View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_downall_view, null);
                mMaterialDialog = new MaterialDialog(getActivity()).setContentView(dialogView).setNegativeButton(R.string.cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMaterialDialog.dismiss();
                    }
                });
                mMaterialDialog.show();
                LinearLayout mail_ll = (LinearLayout) dialogView.findViewById(R.id.ll_sendmail);
                mail_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMaterialDialog.dismiss();
                        // Set before the request so showgetExportSuccess can tell mail from
                        // download; with an empty address only a toast asks for one and nothing is
                        // sent.
                        type="1";
                        if(errorListBean!=null){
                            if (!CommonUtils.isEmpty(mail)) {
                                loadingDialog=LoadingDialogUtil.createLoadingDialog(getActivity(),"已开始发送...");
                                presenter.loadingErrorExportData(errorListBean.getSubjectId()+"",errorListBean.getSubjectName(),type,mail);
                            }else {
                                Toast.makeText(getActivity(), "请绑定邮箱", Toast.LENGTH_LONG).show();
                            }
                        }

                    }
                });
                LinearLayout download_ll = (LinearLayout) dialogView.findViewById(R.id.ll_download);
                download_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        type="0";
                        if(errorListBean!=null ){
                            loadingDialog=LoadingDialogUtil.createLoadingDialog(getActivity(),"已开始下载...");
                            // Download passes an empty mail; subjectId + "" turns the id into the
                            // string the presenter takes.
                            presenter.loadingErrorExportData(errorListBean.getSubjectId()+"",errorListBean.getSubjectName(),type,"");
                        }

                        mMaterialDialog.dismiss();
                    }
                });

            }else {

                Toast.makeText(getActivity(), "当前学科的未导出错题数为0", Toast.LENGTH_LONG).show();
            }


        }

        return false;
    }

    @Override
    public void showgetExportSuccess(ErrorExport errorExport) {
        // Type "0" hands the export and the open loading dialog to FileUtil.fileDownload;
        // otherwise the dialog is closed here and a sent-to-mailbox toast shown.
        if (type.equals("0")){
            FileUtil.fileDownload(getActivity(), errorExport, loadingDialog);
        }else {
            LoadingDialogUtil.closeDialog(loadingDialog);
            Toast.makeText(getActivity(), "已将当前错题发至邮箱，请注意查收", Toast.LENGTH_LONG).show();
        }

        // The list is cleared (the adapter told at once) and reloaded so the updated unexported
        // counts are shown; the presenter always loads the whole list, whatever the flag.
        movieModelBeans.clear();
        animeAdapter.notifyDataSetChanged();
        presenter.loadingData(false);

    }
}
