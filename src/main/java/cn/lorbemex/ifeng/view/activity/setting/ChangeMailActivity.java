/*
 * A screen for editing the account's mail address. It prefills the field from the launching intent
 * and sends the typed value with the "type" extra through SettingPresenter. On success it returns
 * the mail and type to the caller as a result, updates the application's cached mail, and closes.
 * When the session has been taken over elsewhere, it clears the stored login and restarts at the
 * login screen.
 */
package cn.lorbemex.ifeng.view.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;

import cn.lorbemex.ifeng.R;
import cn.lorbemex.ifeng.base.BaseActivity;
import cn.lorbemex.ifeng.model.StudentInfo;
import cn.lorbemex.ifeng.presenter.SettingPresenter;
import cn.lorbemex.ifeng.util.CommonUtils;
import cn.lorbemex.ifeng.util.SharedPreferencesUtil;
import cn.lorbemex.ifeng.view.activity.login.LoginActivity;
import cn.lorbemex.ifeng.view.iview.ISettingView;

import java.util.ArrayList;

/**
 * 修改邮箱
 */

public class ChangeMailActivity extends BaseActivity<ISettingView, SettingPresenter> implements ISettingView, View.OnClickListener {
    /**
     * Passed to setResult as the result code, so the caller's onActivityResult sees 101 as
     * resultCode, not as requestCode.
     */
    public static int REQUEST_CHANGESETTING=101;
    /**
     * Captured at submit time; showMsgSuccess returns this value and not the field's current text.
     */
    private String psMail;
    /**
     * Read from the "type" extra, 0 when absent; it is sent to the presenter as a string and
     * echoed back as "typeReq".
     */
    private int type;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.pwdEdt)
    EditText pwdEdt;

    @Override
    protected SettingPresenter initPresenter() {
        return new SettingPresenter();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_changemail;
    }

    @Override
    protected void initView() {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // Uses the caller's "color" extra when given, otherwise the colorMovie resource.
        toolbar.setBackgroundColor(getIntent().getIntExtra("color", getResources().getColor(R.color.colorMovie)));
        toolbar.setNavigationIcon(R.drawable.ic_back_white_24dp);
        toolbar.setNavigationOnClickListener(this);

    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Reads from getIntent() rather than the extras argument. A missing "mail" extra gives
        // null, which leaves the field empty.
        type = getIntent().getIntExtra("type",0);
        String mail=getIntent().getStringExtra("mail");
        pwdEdt.setText(mail);
    }

    private void submitSetting() {
        psMail = pwdEdt.getText().toString();
        // Empty input is dropped silently, with no request and no message.
        if (!CommonUtils.isEmpty(psMail)){
            // The type is turned into text by concatenation, so 2 becomes "2".
            presenter.loadWxQqData(psMail, "" + type);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_firstlogin_keep, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        // The menu's action_down item is the only submit trigger.
        if (id == R.id.action_down) {
            submitSetting();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showQqBindData(String type) {

    }

    @Override
    public void showHeadImgSetData(String img) {

    }

    @Override
    public void showHeadImgFail(String msg) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showError() {

    }

    @Override
    public void showComplete(ArrayList<?> models) {

    }

    @Override
    public void showCompleteInfo(StudentInfo movieModel) {

    }

    @Override
    public void showMsgSuccess(String msg) {
        Intent intent=new Intent();
        intent.putExtra("mail",psMail);
        intent.putExtra("typeReq",type);
        // The result is set before finish(), so the caller receives it.
        setResult(REQUEST_CHANGESETTING,intent);
        getBaseApplication().mail = psMail;
        finish();
        // The toast uses this activity's context after finish() and still shows, because finish
        // only schedules the close.
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showMsgFail(String errMsg) {
        Toast.makeText(this, errMsg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void exitLogin() {
        SharedPreferencesUtil.removeSharedPreference(this);
        Toast.makeText(this, "您的账号在另一台设备上登录", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK makes the login screen the only activity left in the
        // task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        // Only the toolbar navigation icon is registered for clicks; it closes the screen without
        // setting a result.
        finish();
    }

}
