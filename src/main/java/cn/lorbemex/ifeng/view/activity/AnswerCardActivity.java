/*
 * Lists a paper's questions in an expandable list, one group per item returned by the presenter,
 * and submits the questions the student selects. initView loads the paper by the paperId taken
 * from the extras; the presenter answers through the IPollcardView callbacks, which close the
 * loading dialog and fill the list or show a tip. Submitting sends the adapter's selection;
 * success closes the screen, and a session ended elsewhere clears saved login data and returns to
 * login.
 */
package cn.lorbemex.ifeng.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.lorbemex.ifeng.R;
import cn.lorbemex.ifeng.adapter.ChildExpandAdapter;
import cn.lorbemex.ifeng.base.BaseActivity;
import cn.lorbemex.ifeng.model.PaperContentBean;
import cn.lorbemex.ifeng.model.StudentInfo;
import cn.lorbemex.ifeng.net.ResponseErrorCard;
import cn.lorbemex.ifeng.presenter.PollcardPresenter;
import cn.lorbemex.ifeng.util.LoadingDialogUtil;
import cn.lorbemex.ifeng.util.SharedPreferencesUtil;
import cn.lorbemex.ifeng.view.activity.login.LoginActivity;
import cn.lorbemex.ifeng.view.iview.IPollcardView;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 答题卡：按题型列出试卷的题目，勾选做错的题目后提交到错题库。
 */
public class AnswerCardActivity extends BaseActivity<IPollcardView, PollcardPresenter> implements IPollcardView, View.OnClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_card_tip)
    TextView tvCardTip;
    @BindView(R.id.elv_card)
    ExpandableListView elvCard;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Comes from the "paperId" extra and is used both for loading and for submitting.
     */
    private String paperId;
    /**
     * Shared with ChildExpandAdapter, so it is refilled in place rather than replaced.
     */
    private ArrayList<PaperContentBean> paperList = new ArrayList<>();
    private ChildExpandAdapter childExpandAdapter;
    private Dialog loadingDialog;

    @Override
    protected PollcardPresenter initPresenter() {
        return new PollcardPresenter();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_answer_card;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            paperId = extras.getString("paperId");
        }
    }

    @Override
    protected void initView() {
        toolbar.setTitle("答题卡");
        setSupportActionBar(toolbar);
        // The caller's "color" extra tints the toolbar, falling back to colorMovie.
        toolbar.setBackgroundColor(getIntent().getIntExtra("color", getResources().getColor(R.color.colorMovie)));
        toolbar.setNavigationIcon(R.drawable.ic_back_white_24dp);
        toolbar.setNavigationOnClickListener(this);

        childExpandAdapter = new ChildExpandAdapter(this, paperList);
        elvCard.setAdapter(childExpandAdapter);
        // Submit stays disabled until showPaperInfo enables it.
        btnSubmit.setEnabled(false);
        presenter.loadingData(paperId);
    }

    void onViewClicked(View view) {
        // With nothing selected only a toast is shown and no request is sent.
        if (childExpandAdapter.getSelectList().isEmpty()) {
            Toast.makeText(this, "请选择做错的题目", Toast.LENGTH_SHORT).show();
            return;
        }
        // Sends a copy, so later changes to the adapter's selection do not alter the list being
        // submitted.
        presenter.loadSubmitData(paperId, new ArrayList<>(childExpandAdapter.getSelectList()));
    }

    @Override
    public void showLoading() {
        // Closes any earlier dialog first, so only one loading dialog is held at a time.
        LoadingDialogUtil.closeDialog(loadingDialog);
        loadingDialog = LoadingDialogUtil.createLoadingDialog(this, "加载中...");
    }

    @Override
    public void showComplete(ArrayList<?> list) {
        LoadingDialogUtil.closeDialog(loadingDialog);
        paperList.clear();
        // The presenter's list is assumed to hold PaperContentBean items.
        paperList.addAll((Collection<? extends PaperContentBean>) list);
        childExpandAdapter.notifyDataSetChanged();
        // Expands every group so all questions show without tapping each type.
        for (int i = 0; i < paperList.size(); i++) {
            elvCard.expandGroup(i);
        }
    }

    @Override
    public void showPaperInfo(ResponseErrorCard<PaperContentBean> card) {
        tvCardTip.setVisibility(View.GONE);
        btnSubmit.setEnabled(true);
    }

    @Override
    public void showUnAuthorize(String msg) {
        LoadingDialogUtil.closeDialog(loadingDialog);
        // The tip text shows the server message besides the toast.
        tvCardTip.setText(msg);
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showEmpty() {
        LoadingDialogUtil.closeDialog(loadingDialog);
        tvCardTip.setText(getText(R.string.error_tips2));
    }

    @Override
    public void showError() {
        LoadingDialogUtil.closeDialog(loadingDialog);
        tvCardTip.setText(getText(R.string.error_tips));
    }

    @Override
    public void showMsgSuccess(String msg) {
        LoadingDialogUtil.closeDialog(loadingDialog);
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        // A successful submit leaves the screen.
        finish();
    }

    @Override
    public void showMsgFail(String msg) {
        LoadingDialogUtil.closeDialog(loadingDialog);
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showCompleteInfo(StudentInfo data) {

    }

    @Override
    public void exitLogin() {
        LoadingDialogUtil.closeDialog(loadingDialog);
        // Clears the "config" login data before going to login.
        SharedPreferencesUtil.removeSharedPreference(this);
        Toast.makeText(this, "您的账号在另一台设备上登录", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(this, LoginActivity.class);
        // Clearing the task removes this and earlier screens, so back does not return to them.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        // Only the toolbar's back icon uses this listener, so any click closes the screen.
        finish();
    }
}
