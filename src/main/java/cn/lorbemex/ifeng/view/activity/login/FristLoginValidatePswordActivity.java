/*
 * Sets a new password once the SMS check has passed. The confirm menu item validates the typed
 * text. getUpDatePswordData then encrypts it with AES and sends it, together with the "studentid"
 * stored in the "config" preferences, through the presenter. On success, showMsgSuccess may
 * rewrite the saved login and registers a push alias. Both steps use the first StudentInfo row,
 * which initView loaded from the local LitePal database. It then opens MainActivity.
 */
package cn.lorbemex.ifeng.view.activity.login;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;

import cn.lorbemex.ifeng.Constant;
import cn.lorbemex.ifeng.R;
import cn.lorbemex.ifeng.base.BaseActivity;
import cn.lorbemex.ifeng.model.StudentInfo;
import cn.lorbemex.ifeng.presenter.LoginFristPwdPresenter;
import cn.lorbemex.ifeng.util.AesEncodeUtil;
import cn.lorbemex.ifeng.util.CheckPsdUtil;
import cn.lorbemex.ifeng.util.CommonUtils;
import cn.lorbemex.ifeng.util.SharedPreferencesUtil;
import cn.lorbemex.ifeng.view.activity.MainActivity;
import cn.lorbemex.ifeng.view.iview.ILoginFristPwdView;

import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;
import org.litepal.crud.DataSupport;

public class FristLoginValidatePswordActivity extends BaseActivity<ILoginFristPwdView, LoginFristPwdPresenter> implements ILoginFristPwdView, View.OnClickListener {

    @BindView(R.id.pwdEdt)
    EditText pwdEdt;
    private String pwd;
    private SharedPreferences sharedPre;
    private String vallogin;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Filled in initView. showMsgSuccess reads element 0, so at least one StudentInfo row must be
     * stored before a success arrives.
     */
    private List<StudentInfo> studentInfoList;

    @Override
    protected LoginFristPwdPresenter initPresenter() {
        return new LoginFristPwdPresenter();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_firstlogin_validatepsword;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        vallogin = getIntent().getStringExtra("vallogin");
    }

    @Override
    protected void initView() {
        toolbar.setTitle("修改密码");
        setSupportActionBar(toolbar);
        toolbar.setBackgroundColor(getIntent().getIntExtra("color", getResources().getColor(R.color.colorMovie)));
        toolbar.setNavigationIcon(R.drawable.ic_back_white_24dp);
        toolbar.setNavigationOnClickListener(this);
        studentInfoList = DataSupport.findAll(StudentInfo.class);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_firstlogin_keep, menu);
        return true;
    }

    /*提交新密码*/
    public void getUpDatePswordData() {
        // If "studentid" was never saved, an empty string is sent as studentId.
        sharedPre = this.getSharedPreferences("config", Context.MODE_PRIVATE);
        String studentid = sharedPre.getString("studentid", "");
        // The pwd field also keeps the plain text, which showMsgSuccess later passes to
        // saveLoginInfo.
        String aesPasword = AesEncodeUtil.encrypt(pwd);
        JSONObject result = new JSONObject();
        try {
            result.put("password", aesPasword);
            result.put("studentId", studentid);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    result.toString());
            presenter.loadUpDatePswordData(requestBody);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_down) {
            pwd = pwdEdt.getText().toString();
            // The letter/digit rule is checked first and the empty check second. Both failures
            // show the same toast, and only input passing both is sent.
            boolean resultPsword = CheckPsdUtil.isLetterDigit(pwd);
            if (!resultPsword) {
                Toast.makeText(this, "请输入正确的密码", Toast.LENGTH_SHORT).show();
            } else if (CommonUtils.isEmpty(pwd)) {
                Toast.makeText(this, "请输入正确的密码", Toast.LENGTH_SHORT).show();
            } else {
                getUpDatePswordData();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /*点击关闭*/
    @Override
    public void onClick(View v) {
        // Unlike the SMS screen, closing here sets no result.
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

    }

    @Override
    public void showComplete(ArrayList<?> models) {

    }

    @Override
    public void showCompleteInfo(StudentInfo movieModel) {

    }

    /*数据处理*/
    @Override
    public void showMsgSuccess(String msg) {
        // The stored login is replaced only when Constant.Flag is 0. The saved values are
        // vallogin, the first row's studentId and token, and the new plain password.
        if (Constant.Flag == 0) {
            SharedPreferencesUtil.removeSharedPreference(FristLoginValidatePswordActivity.this);
            SharedPreferencesUtil.saveLoginInfo(FristLoginValidatePswordActivity.this, vallogin, studentInfoList.get(0).getStudentId() + "", pwd, studentInfoList.get(0).getToken());
        }
        // The push alias is registered whatever the value of Constant.Flag.
        addAlias(studentInfoList.get(0).getStudentId() + "");
        // MainActivity is started without clearing flags. Only this screen is finished, so the SMS
        // screen stays in the back stack.
        Intent intent = new Intent(FristLoginValidatePswordActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
        Toast.makeText(FristLoginValidatePswordActivity.this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 以 studentId 为别名类型注册推送别名
     *
     * @param studentId
     */
    private void addAlias(final String studentId) {
        PushAgent mPushAgent = PushAgent.getInstance(this);
        // The alias type is the literal "studentId". The callback only logs the outcome, so a
        // failed registration does not change what the user sees.
        mPushAgent.addAlias(studentId, "studentId", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
                Log.i("FristLoginActivity", "isSuccess:" + isSuccess + "," + message);
                if (isSuccess) {
                    Log.i("FristLoginActivity", "alias was set successfully.");
                }
            }
        });
    }
    @Override
    public void showMsgFail(String errMsg) {
        Toast.makeText(FristLoginValidatePswordActivity.this, errMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void exitLogin() {
        SharedPreferencesUtil.removeSharedPreference(FristLoginValidatePswordActivity.this);
        Toast.makeText(this, "您的账号在另一台设备上登录", Toast.LENGTH_SHORT).show();
        Intent i = new Intent(this, LoginActivity.class);
        // The current task is cleared and the login screen starts a new one, after the saved
        // preferences have been removed.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
        finish();
    }
}
