/*
 * Feedback form. The submit button passes the typed text to FeedbackPresenter.loadingData, and the
 * presenter answers through the view callbacks. showMsgSuccess closes the screen and toasts the
 * message, and showMsgFail toasts the error text. showError shows the generic error string, and
 * exitLogin restarts at the login screen in a new task. The toolbar navigation icon closes the
 * screen through onClick.
 */
package cn.lorbemex.ifeng.view.activity.personal.help;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lorbemex.ifeng.R;
import cn.lorbemex.ifeng.base.BaseActivity;
import cn.lorbemex.ifeng.model.StudentInfo;
import cn.lorbemex.ifeng.presenter.FeedbackPresenter;
import cn.lorbemex.ifeng.util.CommonUtils;
import cn.lorbemex.ifeng.view.activity.login.LoginActivity;
import cn.lorbemex.ifeng.view.iview.IFeedbackView;

import java.util.ArrayList;

public class FeekbackActivity extends BaseActivity<IFeedbackView, FeedbackPresenter> implements IFeedbackView, View.OnClickListener {


    @BindView(R.id.ed_content)
    EditText ed_content;
    @BindView(R.id.btn_help_submit)
    Button btn_help_submit;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected FeedbackPresenter initPresenter() {
        return new FeedbackPresenter();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_help_feekback;
    }

    @Override
    protected void initView() {
        toolbar.setTitle("意见反馈");
        setSupportActionBar(toolbar);
        toolbar.setBackgroundColor(getIntent().getIntExtra("color", getResources().getColor(R.color.colorMovie)));
        toolbar.setNavigationIcon(R.drawable.ic_back_white_24dp);
        toolbar.setNavigationOnClickListener(this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }


    /**
     * Handles only the submit button. It is kept separate from onClick, which serves as the
     * toolbar navigation listener.
     */
    @OnClick({R.id.btn_help_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_help_submit:
                String content = ed_content.getText().toString();
                // Empty input never reaches the presenter; the user gets a prompt toast instead.
                if(!CommonUtils.isEmpty(content)){
                    presenter.loadingData(content);
                }else{
                    Toast.makeText(this,"请输入意见",Toast.LENGTH_SHORT).show();
                }

                break;

        }
    }

    @Override
    public void onClick(View view) {
        finish();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showError() {
        Toast.makeText(this, getText(R.string.error_tips), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showComplete(ArrayList<?> models) {

    }

    @Override
    public void showCompleteInfo(StudentInfo movieModel) {

    }

    @Override
    public void showMsgSuccess(String msg) {
        // finish() only schedules the close, so the toast created afterwards with this context is
        // still shown.
        finish();
        Toast.makeText(FeekbackActivity.this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMsgFail(String errMsg) {
        Toast.makeText(FeekbackActivity.this, errMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void exitLogin() {
        Toast.makeText(this, "您的账号在另一台设备上登录", Toast.LENGTH_SHORT).show();
        // 回到登录页面
        Intent intent = new Intent(FeekbackActivity.this, LoginActivity.class);
        // Clearing the task leaves the login screen as the only activity, and finish() ends this
        // one as well.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
