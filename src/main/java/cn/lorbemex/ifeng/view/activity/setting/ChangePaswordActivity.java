/*
 * A screen for changing the password. The user types the old and new passwords. Both must be
 * non-empty, and the new one must pass CheckPsdUtil.isLetterDigit. Both values are AES-encrypted
 * through AesEncodeUtil before SettingPresenter sends them. The presenter reports back through
 * showMsgSuccess or showMsgFail. Success may also rewrite the stored login with the plain new
 * password. A login from another device clears the stored data and reopens the login screen.
 */
package cn.lorbemex.ifeng.view.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lorbemex.ifeng.Constant;
import cn.lorbemex.ifeng.R;
import cn.lorbemex.ifeng.base.BaseActivity;
import cn.lorbemex.ifeng.model.StudentInfo;
import cn.lorbemex.ifeng.presenter.SettingPresenter;
import cn.lorbemex.ifeng.util.AesEncodeUtil;
import cn.lorbemex.ifeng.util.CheckPsdUtil;
import cn.lorbemex.ifeng.util.CommonUtils;
import cn.lorbemex.ifeng.util.SharedPreferencesUtil;
import cn.lorbemex.ifeng.view.activity.login.LoginActivity;
import cn.lorbemex.ifeng.view.iview.ISettingView;

import java.util.ArrayList;

/**
 * 修改密码
 */

public class ChangePaswordActivity extends BaseActivity<ISettingView, SettingPresenter> implements ISettingView, View.OnClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.pwdEdt)
    EditText pwdEdt;
    @BindView(R.id.pwdEdt_new)
    EditText pwdEdt_new;
    @BindView(R.id.btn_keep_pssword)
    Button btn_keep_pssword;

    /**
     * Holds the plain new password from the last submit. It is a field so showMsgSuccess can save
     * it after the asynchronous reply.
     */
    String newpwd;
    /**
     * The student whose id and token are written back on success; it comes from the "objectPsd"
     * extra.
     */
    private StudentInfo studentInfo;

    @Override
    protected SettingPresenter initPresenter() {
        return new SettingPresenter();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_changepsword;
    }

    @Override
    protected void initView() {
        toolbar.setTitle("修改密码");
        setSupportActionBar(toolbar);
        toolbar.setBackgroundColor(getIntent().getIntExtra("color", getResources().getColor(R.color.colorMovie)));
        toolbar.setNavigationIcon(R.drawable.ic_back_white_24dp);
        toolbar.setNavigationOnClickListener(this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // The cast result is null when the extra is absent.
        studentInfo = (StudentInfo) getIntent().getSerializableExtra("objectPsd");
    }


    @OnClick(R.id.btn_keep_pssword)
    public void onViewClicked(View view) {
        // The switch has a single case, because the button is the only view bound to this handler.
        switch (view.getId()) {
            case R.id.btn_keep_pssword:
                newpwd = pwdEdt_new.getText().toString();
                String oldpwd = pwdEdt.getText().toString();

                //对输入的新、旧密码进行加密
                String newpwdAes = AesEncodeUtil.encrypt(newpwd);
                // Both values are encrypted before validation. A rejected input therefore still
                // costs two encryptions, but nothing is sent.
                String oldpwdAes = AesEncodeUtil.encrypt(oldpwd);
                // The new password is checked first, so when both fields are empty only the
                // new-password message appears.
                if (CommonUtils.isEmpty(newpwd)) {
                    Toast.makeText(this, "新密码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (CommonUtils.isEmpty(oldpwd)) {
                    Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The letter-and-digit rule applies only to the new password; the old one is sent
                // as typed.
                boolean resultPsword = CheckPsdUtil.isLetterDigit(newpwd);
                if (!resultPsword){
                    Toast.makeText(this, "密码请输入含有字母和数字", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only encrypted values leave this method. The outcome arrives later through
                // showMsgSuccess or showMsgFail.
                presenter.loadChangPsdData(oldpwdAes, newpwdAes);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // The toolbar back icon closes the screen without changing anything.
        finish();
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

    /**
     * When Constant.Flag is 0, the stored login is rewritten with the new password, which
     * saveLoginInfo stores encrypted, so the saved credentials stay valid. This needs studentInfo
     * from the "objectPsd" extra, and it fails with a null error if that extra was absent.
     */
    @Override
    public void showMsgSuccess(String msg) {
        if (Constant.Flag == 0){
            // Clears the stored preferences before the login is written again with the new
            // password.
            SharedPreferencesUtil.removeSharedPreference(this);
            //存储更新密码
            SharedPreferencesUtil.saveLoginInfo(this,getBaseApplication().loginNo,
                    studentInfo.getStudentId() + "",
                    newpwd,
                    studentInfo.getToken());
        }
        // When Constant.Flag is not 0, nothing stored changes; the screen only toasts and closes.
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        finish();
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
        // NEW_TASK plus CLEAR_TASK leaves the login screen alone in a fresh task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
