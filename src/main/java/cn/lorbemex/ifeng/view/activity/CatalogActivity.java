/*
 * Shows one subject's wrong questions and filters them by four groups of choices: time,
 * difficulty, type and frequency. initView requests the full catalog and the filter types; the
 * type callbacks put an "all" entry first in each choice list, and each grid tap stores the chosen
 * name and runs showCatalog, which filters catalogList into showList in memory for CatalogAdapter.
 * Export asks for download or mail, records the choice in type, and getCatalogSuccess uses it to
 * pick the route. A detail screen opened with code 113 that returns 113 causes a reload.
 */
package cn.lorbemex.ifeng.view.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.lorbemex.ifeng.R;
import cn.lorbemex.ifeng.adapter.ErGridViewDuffAdapter;
import cn.lorbemex.ifeng.adapter.ErGridViewPinAdapter;
import cn.lorbemex.ifeng.adapter.ErGridViewQuestionAdapter;
import cn.lorbemex.ifeng.adapter.ErGridViewTimeAdapter;
import cn.lorbemex.ifeng.assistview.CustomGridView;
import cn.lorbemex.ifeng.base.BaseActivity;
import cn.lorbemex.ifeng.model.ErrorCatalog;
import cn.lorbemex.ifeng.model.ErrorExport;
import cn.lorbemex.ifeng.model.ErrorType;
import cn.lorbemex.ifeng.model.StudentInfo;
import cn.lorbemex.ifeng.presenter.ErrorIPresenter;
import cn.lorbemex.ifeng.util.CommonUtils;
import cn.lorbemex.ifeng.util.FileUtil;
import cn.lorbemex.ifeng.util.LoadingDialogUtil;
import cn.lorbemex.ifeng.util.SharedPreferencesUtil;
import cn.lorbemex.ifeng.view.activity.login.LoginActivity;
import cn.lorbemex.ifeng.view.iview.IErrorIView;

import java.util.ArrayList;
import java.util.Collection;

import me.drakeet.materialdialog.MaterialDialog;

/**
 * 错题目录：一个学科的错题，可按时间、难度、题型、频次筛选，点开看详情，按筛选导出。
 */
public class CatalogActivity extends BaseActivity<IErrorIView, ErrorIPresenter> implements IErrorIView, View.OnClickListener, AdapterView.OnItemClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.gv_time)
    CustomGridView gvTime;
    @BindView(R.id.gv_nd)
    CustomGridView gvNd;
    @BindView(R.id.gv_tx)
    CustomGridView gvTx;
    @BindView(R.id.gv_pc)
    CustomGridView gvPc;
    @BindView(R.id.srl_catalog)
    SwipeRefreshLayout srlCatalog;
    @BindView(R.id.rv_catalog)
    RecyclerView rvCatalog;
    @BindView(R.id.tv_tip_catalog)
    TextView tvTipCatalog;
    @BindView(R.id.btn_export)
    Button btnExport;

    /**
     * From the "subjectId" extra; sent to the presenter as a string.
     */
    private int subjectId;
    private String subjectName;
    /**
     * Bound mail address; mail export is refused when it is empty.
     */
    private String mail;
    //导出方式 "0" 下载 "1" 邮箱
    private String type;
    //筛选值，"" 为全部
    private String sj = "", nd = "", tx = "", pc = "";

    /**
     * Full catalog from the presenter; showList holds the filtered part that the list shows.
     */
    private ArrayList<ErrorCatalog> catalogList = new ArrayList<>();
    private ArrayList<ErrorCatalog> showList = new ArrayList<>();
    /**
     * Index 0 of each of these four lists is the "全部" entry, so a grid position is also an index
     * into its list.
     */
    private ArrayList<ErrorType.BaseListBean> baseList = new ArrayList<>();
    private ArrayList<ErrorType.NdListBean> ndList = new ArrayList<>();
    private ArrayList<ErrorType.TxListBean> txList = new ArrayList<>();
    private ArrayList<ErrorType.PcListBean> pcList = new ArrayList<>();
    private ErGridViewTimeAdapter timeAdapter;
    private ErGridViewDuffAdapter duffAdapter;
    private ErGridViewQuestionAdapter questionAdapter;
    private ErGridViewPinAdapter pinAdapter;
    private CatalogAdapter catalogAdapter;
    private Dialog loadingDialog;
    private MaterialDialog mMaterialDialog;

    @Override
    protected ErrorIPresenter initPresenter() {
        return new ErrorIPresenter();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_catalog;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            subjectId = extras.getInt("subjectId");
            subjectName = extras.getString("subjectName");
            mail = extras.getString("mail");
        }
    }

    @Override
    protected void initView() {
        toolbar.setTitle(subjectName);
        setSupportActionBar(toolbar);
        int color = getIntent().getIntExtra("color", getResources().getColor(R.color.colorMovie));
        toolbar.setBackgroundColor(color);
        toolbar.setNavigationIcon(R.drawable.ic_back_white_24dp);
        toolbar.setNavigationOnClickListener(this);
        // Pull to refresh is off; the layout only serves as a progress indicator via
        // setRefreshing.
        srlCatalog.setEnabled(false);
        srlCatalog.setColorSchemeColors(color);

        timeAdapter = new ErGridViewTimeAdapter(this);
        duffAdapter = new ErGridViewDuffAdapter(this);
        questionAdapter = new ErGridViewQuestionAdapter(this);
        pinAdapter = new ErGridViewPinAdapter(this);
        gvTime.setAdapter(timeAdapter);
        gvNd.setAdapter(duffAdapter);
        gvTx.setAdapter(questionAdapter);
        gvPc.setAdapter(pinAdapter);
        gvTime.setOnItemClickListener(this);
        gvNd.setOnItemClickListener(this);
        gvTx.setOnItemClickListener(this);
        gvPc.setOnItemClickListener(this);

        catalogAdapter = new CatalogAdapter();
        rvCatalog.setLayoutManager(new LinearLayoutManager(this));
        rvCatalog.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvCatalog.setAdapter(catalogAdapter);

        // Catalog and filter types are asked for separately; each answer arrives through its own
        // callback.
        presenter.loadingData("" + subjectId);
        presenter.loadingErrorTypeData("" + subjectId);
    }

    //选择筛选项
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.gv_time:
                timeAdapter.setCheckItem(position);
                // Position 0 is the "全部" entry and clears the filter; any other position takes
                // that entry's name, as the grid was given the same list.
                sj = position == 0 ? "" : baseList.get(position).getName();
                break;
            case R.id.gv_nd:
                duffAdapter.setCheckItem(position);
                nd = position == 0 ? "" : ndList.get(position).getName();
                break;
            case R.id.gv_tx:
                questionAdapter.setCheckItem(position);
                tx = position == 0 ? "" : txList.get(position).getName();
                break;
            case R.id.gv_pc:
                pinAdapter.setCheckItem(position);
                pc = position == 0 ? "" : pcList.get(position).getName();
                break;
        }
        showCatalog();
    }

    //按筛选值列出错题
    private void showCatalog() {
        showList.clear();
        for (ErrorCatalog item : catalogList) {
            // Time is a prefix match on the date text, the other three are exact matches; an empty
            // filter passes everything, since every string starts with "". Example: nd "", tx "X"
            // and pc "" keep only items whose type is "X".
            if (("" + item.getDate()).startsWith(sj) && match(nd, item.getDifficulty())
                    && match(tx, item.getType()) && match(pc, item.getFrequency())) {
                showList.add(item);
            }
        }
        catalogAdapter.notifyDataSetChanged();
        // With no match the empty tip shows, otherwise the tip is cleared.
        tvTipCatalog.setText(showList.isEmpty() ? getText(R.string.error_tips2) : "");
    }

    private static boolean match(String filter, String value) {
        // Example: match("", anything) is true, match("A", "B") is false, and match("A", null) is
        // false.
        return filter.isEmpty() || filter.equals(value);
    }

    //导出
    void onViewClicked(View view) {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_downall_view, null);
        // Each export click builds a new dialog held in mMaterialDialog, so the cancel and option
        // handlers close the current one.
        mMaterialDialog = new MaterialDialog(this).setContentView(dialogView).setNegativeButton(R.string.cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMaterialDialog.dismiss();
            }
        });
        mMaterialDialog.show();
        dialogView.findViewById(R.id.ll_sendmail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMaterialDialog.dismiss();
                // type is set before the request because getCatalogSuccess reads it to choose
                // between mail and download.
                type = "1";
                if (!CommonUtils.isEmpty(mail)) {
                    loadingDialog = LoadingDialogUtil.createLoadingDialog(CatalogActivity.this, "已开始发送...");
                    // The current filters go with the request in the order nd, pc, sj, tx,
                    // followed by the address.
                    presenter.loadingErrorExportData("" + subjectId, subjectName, "", "", "", nd, pc, sj, tx, mail);
                } else {
                    Toast.makeText(CatalogActivity.this, "请绑定邮箱", Toast.LENGTH_LONG).show();
                }
            }
        });
        dialogView.findViewById(R.id.ll_download).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMaterialDialog.dismiss();
                type = "0";
                // This loading dialog is closed later by FileUtil.fileDownload when the file
                // finishes or fails.
                loadingDialog = LoadingDialogUtil.createLoadingDialog(CatalogActivity.this, "已开始下载...");
                presenter.loadingErrorExportData("" + subjectId, subjectName, "", "", "", nd, pc, sj, tx, "");
            }
        });
    }

    @Override
    public void getCatalogSuccess(ErrorExport errorExport) {
        srlCatalog.setRefreshing(false);
        // For download the open loading dialog is handed on to the file download; for mail it is
        // closed here at once.
        if (type.equals("0")) {
            FileUtil.fileDownload(this, errorExport, loadingDialog);
        } else {
            LoadingDialogUtil.closeDialog(loadingDialog);
            Toast.makeText(this, "已将当前错题发至邮箱，请注意查收", Toast.LENGTH_LONG).show();
        }
    }

    //打开错题详情，移除后（113）重新加载
    private void openDetail(int position) {
        Intent intent = new Intent(this, ErrorDetailH5Activity.class);
        intent.putExtra("id", "" + showList.get(position).getId());
        // Student id from the "config" login data, or "" when none is saved.
        intent.putExtra("studentId", getSharedPreferences("config", Activity.MODE_PRIVATE).getString("studentid", ""));
        intent.putExtra("color", getIntent().getIntExtra("color", getResources().getColor(R.color.colorMovie)));
        startActivityForResult(intent, 113);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code of 113 for request 113 reloads; other returns leave the list as it
        // is.
        if (requestCode == 113 && resultCode == 113) {
            presenter.loadingData("" + subjectId);
        }
    }

    @Override
    public void showCatalogComplete(ArrayList<?> list) {
        srlCatalog.setRefreshing(false);
        catalogList.clear();
        // The new data is filtered again with the current choices.
        catalogList.addAll((Collection<? extends ErrorCatalog>) list);
        showCatalog();
    }

    @Override
    public void showBaseTypeComplete(ArrayList<?> list) {
        // Each type callback puts "全部" first and then selects it in the grid, so position 0 always
        // means no filter.
        ErrorType.BaseListBean all = new ErrorType.BaseListBean();
        all.setName("全部");
        baseList.clear();
        baseList.add(all);
        baseList.addAll((Collection<? extends ErrorType.BaseListBean>) list);
        timeAdapter.setData(baseList);
        timeAdapter.setCheckItem(0);
    }

    @Override
    public void showNdTypeComplete(ArrayList<?> list) {
        ErrorType.NdListBean all = new ErrorType.NdListBean();
        all.setName("全部");
        ndList.clear();
        ndList.add(all);
        ndList.addAll((Collection<? extends ErrorType.NdListBean>) list);
        duffAdapter.setData(ndList);
        duffAdapter.setCheckItem(0);
    }

    @Override
    public void showTxTypeComplete(ArrayList<?> list) {
        ErrorType.TxListBean all = new ErrorType.TxListBean();
        all.setName("全部");
        txList.clear();
        txList.add(all);
        txList.addAll((Collection<? extends ErrorType.TxListBean>) list);
        questionAdapter.setData(txList);
        questionAdapter.setCheckItem(0);
    }

    @Override
    public void showPcTypeComplete(ArrayList<?> list) {
        ErrorType.PcListBean all = new ErrorType.PcListBean();
        all.setName("全部");
        pcList.clear();
        pcList.add(all);
        pcList.addAll((Collection<? extends ErrorType.PcListBean>) list);
        pinAdapter.setData(pcList);
        pinAdapter.setCheckItem(0);
    }

    @Override
    public void showLoading() {
        // Loading shows the refresh indicator, not a dialog.
        srlCatalog.setRefreshing(true);
    }

    @Override
    public void showEmpty() {
        srlCatalog.setRefreshing(false);
        // An empty answer empties the list, so showCatalog shows the empty tip.
        catalogList.clear();
        showCatalog();
    }

    @Override
    public void showError() {
        srlCatalog.setRefreshing(false);
        // Also closes the export loading dialog in case the error came from an export.
        LoadingDialogUtil.closeDialog(loadingDialog);
        tvTipCatalog.setText(getText(R.string.error_tips));
    }

    @Override
    public void showComplete(ArrayList<?> list) {

    }

    @Override
    public void showCompleteInfo(StudentInfo data) {

    }

    @Override
    public void showMsgSuccess(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMsgFail(String msg) {
        srlCatalog.setRefreshing(false);
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMsgDialogFail(String msg) {
        // Closes the export loading dialog as well as the indicator.
        srlCatalog.setRefreshing(false);
        LoadingDialogUtil.closeDialog(loadingDialog);
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void exitDialogLogin() {
        // The export loading dialog is closed before leaving through exitLogin.
        LoadingDialogUtil.closeDialog(loadingDialog);
        exitLogin();
    }

    @Override
    public void exitLogin() {
        // Clears the saved "config" login data, then clears the task and opens login so back
        // cannot come back here.
        SharedPreferencesUtil.removeSharedPreference(this);
        Toast.makeText(this, "您的账号在另一台设备上登录", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        // Only the toolbar's back icon uses this listener, so any click closes the screen.
        finish();
    }

    //目录行：章 / 节 / 知识点，题型与题目
    private class CatalogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_catalog, parent, false);
            // A bare ViewHolder; the row's views are looked up again at each bind.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            // Rows come from showList, so they follow the current filters.
            ErrorCatalog item = showList.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tv_catalog_place)).setText(
                    item.getChapter() + " / " + item.getSection() + " / " + item.getPoint());
            ((TextView) holder.itemView.findViewById(R.id.tv_catalog_question)).setText(
                    item.getQuestionNo() + ".【" + item.getType() + "】" + item.getContent());
            ((TextView) holder.itemView.findViewById(R.id.tv_catalog_info)).setText(
                    item.getDifficulty() + "  " + item.getFrequency() + "  " + item.getDate());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the position at click time, so it stays right after the list changes.
                    openDetail(holder.getAdapterPosition());
                }
            });
        }

        @Override
        public int getItemCount() {
            // The count follows showList, the filtered list, not catalogList.
            return showList.size();
        }
    }
}
