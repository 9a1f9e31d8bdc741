/*
 * Checks a phone number with an SMS code during first login. The only phone offered is the
 * "valphone" extra, shown in a one-entry spinner whose selection listener copies the text into
 * spinerTextview. The send button disables itself, starts a 60-second countdown on mHander and
 * requests a code for spinerTextview. The menu's confirm item reads the typed code and posts
 * SEND_QUEST to mHander. That message runs getCheckCodeData, which sends the phone and the
 * AES-encrypted code. On success, showNextMsgSuccess opens the password screen and passes vallogin
 * along.
 */
package cn.lorbemex.ifeng.view.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lorbemex.ifeng.R;
import cn.lorbemex.ifeng.base.BaseActivity;
import cn.lorbemex.ifeng.model.StudentInfo;
import cn.lorbemex.ifeng.presenter.LoginFristPresenter;
import cn.lorbemex.ifeng.util.AesEncodeUtil;
import cn.lorbemex.ifeng.util.CommonUtils;
import cn.lorbemex.ifeng.util.SharedPreferencesUtil;
import cn.lorbemex.ifeng.view.iview.ILoginFristView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class FristLoginValidateActivity extends BaseActivity<ILoginFristView, LoginFristPresenter> implements ILoginFristView, View.OnClickListener {

    private String vallogin;
    private String phone;
    /**
     * This list always holds a single entry, the phone number added in getBundleExtras, and it
     * backs the spinner's adapter.
     */
    private List<String> phones = new ArrayList<>();
    @BindView(R.id.spinner2)
    Spinner spinner;
    //Spinner状态
    private String spinerTextview;
    private String yancode;
    //验证码
    private static final int SEND_QUEST = 100;
    @BindView(R.id.et_code)
    EditText et_code;
    /**
     * The handler is created as a field, so it is bound to the main thread's looper. Both the
     * countdown and the SEND_QUEST request run there.
     */
    private Handler mHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SEND_QUEST:
                    getCheckCodeData();
                    break;
            }
        }
    };
    private StudentInfo studentInfo;
    @BindView(R.id.toolbar)
    Toolbar toolbar;


    @Override
    protected LoginFristPresenter initPresenter() {
        return new LoginFristPresenter();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_firstlogin_validate;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // "valphone" fills the spinner. "vallogin" is only carried on to
        // FristLoginValidatePswordActivity.
        phone = getIntent().getStringExtra("valphone");
        vallogin = getIntent().getStringExtra("vallogin");
        phones.add(phone);


    }

    @Override
    protected void initView() {
        toolbar.setTitle("短信验证");
        setSupportActionBar(toolbar);
        toolbar.setBackgroundColor(getIntent().getIntExtra("color", getResources().getColor(R.color.colorMovie)));
        toolbar.setNavigationIcon(R.drawable.ic_back_white_24dp);
        toolbar.setNavigationOnClickListener(this);
        //*Spinner数据处理
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, phones);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int pos, long id) {

                TextView tv = (TextView) view;

                tv.setTextColor(FristLoginValidateActivity.this.getResources()
                        .getColor(R.color.title_defaultcolor));
                // The send and verify requests read the phone from spinerTextview. If no selection
                // event has fired, it stays null and the send button only shows a toast.
                spinerTextview = tv.getText().toString();
            }
        });
    }

    private static final int DISABLE_TIME = 60;//倒计时间
    private int mTime;
    /**
     * Each run shows the current count, then decrements it and reposts itself one second later.
     * Starting from 60, the first run shows 60 and leaves 59. The run that finds 0 comes about 60
     * s after the click, restores the button text and re-enables the button.
     */
    private Runnable mDelayedBtnEnable = new Runnable() {
        @Override
        public void run() {

            if (mTime == 0) {
                btn_sendcode.setEnabled(true);
                btn_sendcode.setText(R.string.btn_send_code);
            } else {
                btn_sendcode.setText(getString(R.string.get_vocde_delayed_format,
                        String.valueOf(mTime--)));
                mHander.postDelayed(this, 1000);
            }
        }
    };
    @BindView(R.id.btn_sendcode)
    Button btn_sendcode;

    @OnClick(R.id.btn_sendcode)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sendcode:
                if (!CommonUtils.isEmpty(spinerTextview)) {
                    // The button is disabled before the countdown starts, so repeated taps cannot
                    // send several code requests inside the 60-second window.
                    btn_sendcode.setEnabled(false);
                    // 启动倒计时
                    mTime = DISABLE_TIME;
                    mHander.post(mDelayedBtnEnable);
                    getSmsCodeData();
                } else {
                    Toast.makeText(FristLoginValidateActivity.this, "手机号不为空", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    /*发送数据*/
    public void getCheckCodeData() {

        // yancode is set in onOptionsItemSelected just before SEND_QUEST is posted, so it holds
        // the code typed at the moment of confirming.
        String aesCode = AesEncodeUtil.encrypt(yancode);

        JSONObject result = new JSONObject();
        try {
            result.put("phone", spinerTextview);
            result.put("smsCode", aesCode);
            // The JSON body holds phone and smsCode. If building it throws, the stack trace is
            // printed and no request is sent.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    result.toString());
            presenter.loadCheckCodeData(requestBody);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getSmsCodeData() {
        JSONObject result = new JSONObject();
        try {
            // Only the phone is sent here. The server response comes back through the view
            // callbacks.
            result.put("phone", spinerTextview);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    result.toString());
            presenter.loadSmsCodeData(requestBody);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_changeruser_addnext, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.action_down) {
            yancode = et_code.getText().toString();
            if (!CommonUtils.isEmpty(yancode)) {
                // The check goes through the handler, so it runs on a later pass of the main
                // looper, not inside the menu callback.
                mHander.sendEmptyMessage(SEND_QUEST);
            } else {
                Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // Result code 112 is sent back with an empty intent, both here on the navigation click and
        // in exitLogin.
        setResult(112, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Pending countdown runs are removed so that none of them touches btn_sendcode after the
        // activity is destroyed.
        mHander.removeCallbacks(mDelayedBtnEnable);
        super.onDestroy();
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
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMsgFail(String errMsg) {
        Toast.makeText(this, errMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void exitLogin() {
        SharedPreferencesUtil.removeSharedPreference(FristLoginValidateActivity.this);
        Toast.makeText(this, "您的账号在另一台设备上登录", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent();
        setResult(112, intent);
        finish();
    }

    @Override
    public void showNextMsgSuccess(String msg) {
        // The password screen is started without finishing this one, so Back from it returns here.
        Intent intent = new Intent(FristLoginValidateActivity.this, FristLoginValidatePswordActivity.class);
        intent.putExtra("vallogin", vallogin);
        startActivity(intent);
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
