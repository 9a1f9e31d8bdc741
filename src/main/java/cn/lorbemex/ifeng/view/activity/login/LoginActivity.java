/*
 * Login screen with two ways in: login id plus password, or phone number plus SMS code. The tabs
 * switch between them by setting the shared static Constant.Flag (0 for password, 1 for SMS). On
 * start it fills the fields from the "config" preferences, queues a storage permission request,
 * checks the network once and starts the presenter's load; getVersionSuccess then either shows a
 * non-cancelable update dialog or tries an automatic password login. Each login builds a JSON body
 * and hands it to the presenter, whose callbacks close the loading dialog, and showComplete
 * replaces the stored StudentInfo rows and session preferences before it leaves the screen.
 */
package cn.lorbemex.ifeng.view.activity.login;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lorbemex.ifeng.Constant;
import cn.lorbemex.ifeng.R;
import cn.lorbemex.ifeng.base.BaseActivity;
import cn.lorbemex.ifeng.download.DownloadService;
import cn.lorbemex.ifeng.model.StudentInfo;
import cn.lorbemex.ifeng.model.VersionInfo;
import cn.lorbemex.ifeng.presenter.LoginPresenter;
import cn.lorbemex.ifeng.util.AesEncodeUtil;
import cn.lorbemex.ifeng.util.CommonUtils;
import cn.lorbemex.ifeng.util.DateUtil;
import cn.lorbemex.ifeng.util.LoadingDialogUtil;
import cn.lorbemex.ifeng.util.NetworkUtils;
import cn.lorbemex.ifeng.util.SharedPreferencesUtil;
import cn.lorbemex.ifeng.util.StringUtils;
import cn.lorbemex.ifeng.view.activity.MainActivity;
import cn.lorbemex.ifeng.view.activity.qrcode.CaptureActivity;
import cn.lorbemex.ifeng.view.iview.ILoginView;

import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.drakeet.materialdialog.MaterialDialog;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;
import org.litepal.crud.DataSupport;

public class LoginActivity extends BaseActivity<ILoginView, LoginPresenter> implements ILoginView {

    /**
     * Extra key from which onActivityResult reads the scanned text, but only when both the request
     * code and the result code are 111.
     */
    public static final String BUNDLE_KEY_SCAN_RESULT = "BUNDLE_KEY_SCAN_RESULT";
    @BindView(R.id.btn_login)
    Button mLogin;
    @BindView(R.id.img_register)
    ImageView mViewRegister;
    @BindView(R.id.imgViewcode)
    ImageView mViewCode;
    @BindView(R.id.et_loginno)
    EditText mLoginno;
    @BindView(R.id.et_password)
    EditText mPassword;
    @BindView(R.id.et_mobile)
    EditText mMobile;
    @BindView(R.id.et_code)
    EditText mCode;
    @BindView(R.id.btn_sendcode)
    Button btn_sendcode;
    @BindView(R.id.tv_register)
    TextView tv_register;
    @BindView(R.id.tv_qq)
    ImageView tv_qq;
    @BindView(R.id.tv_weixin)
    ImageView tv_weixin;
    @BindView(R.id.rb_tab_pssword)
    RadioButton rb_tab_pssword;
    @BindView(R.id.rb_tab_message)
    RadioButton rb_tab_message;
    @BindView(R.id.layout_messgae)
    View layout_messgae;
    @BindView(R.id.layout_pass)
    View layout_pass;
    private Map<String, String> map = new HashMap<String, String>();
    /**
     * login and pasword are snapshots of the text fields, taken in initView and again on each
     * login click; loginingData and showComplete read these snapshots, not the EditTexts.
     */
    private String login;
    private String pasword;
    private String smsCode;
    private String phone;
    private String mResultStr;
    /**
     * Created before each login request and closed by showEmpty, showError, showComplete,
     * showLoginMsgFail, showLoginFindPsd and exitLogin.
     */
    private Dialog loadingDialog;
    private SharedPreferences sharedPre;
    /**
     * Credentials read from preferences at start; atuoLoignA logs in automatically only when both
     * are non-empty.
     */
    private String spLogin;
    private String spPasword;
    private MaterialDialog mMaterialDialog;
    /**
     * Set once in initView and not refreshed later; both the login button and automatic login
     * refuse with a toast while it is false.
     */
    boolean available;
    /**
     * Message codes for mHander: SEND_QUEST sends the SMS login request and SEND_PERMISSION starts
     * the storage permission request.
     */
    private static final int SEND_QUEST = 100;
    private static final int SEND_PERMISSION = 200;
    /**
     * With 60, mDelayedBtnEnable shows 60, 59 … 1 at one-second steps and re-enables the send-code
     * button on the tick after 1, about 60 seconds after the tap.
     */
    private static final int DISABLE_TIME = 60;//单位为s
    /**
     * Seconds still to show on the send-code button; mDelayedBtnEnable decrements it after each
     * display.
     */
    private int mTime;
    private boolean CheckPhone;

    /**
     * Runs the SMS login request, the permission prompt and the countdown runnable on the
     * activity's thread. Posting them means they run after the current click handler or initView
     * has returned.
     */
    private Handler mHander = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SEND_QUEST:
                    loginMgData();
                    break;
                case SEND_PERMISSION:
                    setPermission();
                    break;
            }
        }
    };
    /**
     * Request code and permission list used only by verifyStoragePermissions; setPermission builds
     * its own array.
     */
    private final int REQUEST_EXTERNAL_STORAGE = 1;
    private String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    @Override
    protected int setLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {

        // Starts with the selection drawable under the password tab; the two tab clicks move it
        // between tabs.
        rb_tab_pssword.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getResources().getDrawable(R.drawable.check_pwd));
        sharedPre = getSharedPreferences("config", Context.MODE_PRIVATE);
        spLogin = sharedPre.getString("username", "");
        // The stored password is decrypted with AesEncodeUtil before it is put into the field,
        // matching the encrypt calls used for the request bodies.
        spPasword = AesEncodeUtil.decrypt(sharedPre.getString("password", ""));
        mLoginno.setText(spLogin);
        mPassword.setText(spPasword);

        // Snapshotting the prefilled values lets an automatic login from atuoLoignA send the saved
        // credentials without any click.
        login = mLoginno.getText().toString().trim();
        pasword = mPassword.getText().toString().trim();


        // Deferred through the handler so the permission request starts after initView returns.
        mHander.sendEmptyMessage(SEND_PERMISSION);
        available = NetworkUtils.isNetworkAvailable(getApplicationContext());
        // Automatic login is tried only from getVersionSuccess, and only when it reports no newer
        // version.
        presenter.loadingData();
    }

    /**
     * Asks for both storage permissions through the base class's requestRuntimePermission; none of
     * the listener callbacks takes any action.
     */
    private void setPermission(){
        //检测和申请权限一步到位
        requestRuntimePermission(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE}, "要允许访问的权限", new PermissionListener() {
            @Override
            public void onAllGranted() {

            }

            @Override
            public void onGranted(List<String> grantedPermission) {
                for (String permission : grantedPermission) {
                }
            }

            @Override
            public void onDenied(List<String> deniedPermission) {
                for (String permission : deniedPermission) {
                }
            }
        });
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
    }


    @OnClick({R.id.btn_sendcode, R.id.rb_tab_pssword, R.id.rb_tab_message, R.id.btn_login, R.id.tv_register,
              R.id.imgViewcode, R.id.tv_qq, R.id.tv_weixin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sendcode:
                phone = mMobile.getText().toString();
                // Sending a code checks only that the phone field is non-empty; the 11-character
                // rule applies only on the login button.
                if (!CommonUtils.isEmpty(mMobile.getText().toString())) {
                    // The button is locked and the countdown is started before the request goes
                    // out, so it stays locked for the whole period even if the request fails.
                    btn_sendcode.setEnabled(false);
                    mTime = DISABLE_TIME;
                    mHander.post(mDelayedBtnEnable);
                    getSmsCodeData(mMobile.getText().toString());

                } else {
                    Toast.makeText(this, "手机不能为空", Toast.LENGTH_SHORT).show();
                }

                break;

            case R.id.rb_tab_pssword:
                // Constant.Flag is static shared state; btn_login and showComplete branch on it,
                // so the selected tab also decides how a later server reply is handled.
                Constant.Flag = 0;
                layout_pass.setVisibility(View.VISIBLE);
                layout_messgae.setVisibility(View.GONE);
                rb_tab_pssword.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getResources().getDrawable(R.drawable.check_pwd));
                rb_tab_message.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                rb_tab_pssword.setChecked(true);
                rb_tab_message.setChecked(false);
                break;
            case R.id.rb_tab_message:
                Constant.Flag = 1;
                layout_pass.setVisibility(View.GONE);
                layout_messgae.setVisibility(View.VISIBLE);
                rb_tab_pssword.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                rb_tab_message.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getResources().getDrawable(R.drawable.check_pwd));
                rb_tab_pssword.setChecked(false);
                rb_tab_message.setChecked(true);
                break;
            case R.id.btn_login:

                // Read again at click time so the request and showComplete use what is typed now;
                // login and password are trimmed, phone and code are not.
                login = mLoginno.getText().toString().trim();
                pasword = mPassword.getText().toString().trim();
                phone = mMobile.getText().toString();
                smsCode = mCode.getText().toString();
                if (!available) {
                    Toast.makeText(this, "手机网络不可用，请检查网络", Toast.LENGTH_SHORT).show();
                } else {
                    if (Constant.Flag == 0) {         //密码
                        // Emptiness here is checked on the raw field text, not on the trimmed
                        // snapshots.
                        if ("".equals(mLoginno.getText().toString())) {
                            Toast.makeText(this, "登录号不为空", Toast.LENGTH_SHORT).show();
                        } else if ("".equals(mPassword.getText().toString())) {
                            Toast.makeText(this, "密码不为空", Toast.LENGTH_SHORT).show();
                        } else {
                            atuoLogin();
                        }

                    } else {             //短信

                        // The phone must be non-empty and exactly 11 characters long; for example,
                        // a 10-character number gets the format toast. The SMS code itself is not
                        // checked.
                        if (CommonUtils.isEmpty(mMobile.getText().toString())) {
                            Toast.makeText(this, "手机号不能为空", Toast.LENGTH_SHORT).show();
                        } else if (mMobile.getText().toString().length() != 11) {
                            Toast.makeText(this, "手机号格式不正确", Toast.LENGTH_SHORT).show();
                        } else {
                            // The loading dialog appears first, and loginMgData then runs through
                            // the SEND_QUEST message.
                            loadingDialog = LoadingDialogUtil.createLoadingDialog(this, "加载中...");
                            mHander.sendEmptyMessage(SEND_QUEST);
                        }
                    }
                }
                break;
            case R.id.tv_register:

                Intent intent_regiter = new Intent(this, RegisterActivity.class);
                startActivity(intent_regiter);

                break;
            case R.id.imgViewcode:
                // Scanning needs the camera. If it is not granted, the tap only requests it with
                // code 60; otherwise it opens the scanner.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 60);
                } else {
                    Intent intent = new Intent(this, CaptureActivity.class);
                    // Passes this class's name under "forname" and uses request code 111, which
                    // onActivityResult matches.
                    intent.putExtra("forname", getClass().getName());
                    startActivityForResult(intent, 111);
                }
                break;
        }
    }

    /**
     * Shared by the login button and automatic login: shows the loading dialog, then sends the
     * current login and pasword snapshots.
     */
    private void atuoLogin() {
        loadingDialog = LoadingDialogUtil.createLoadingDialog(this, "加载中...");
        loginingData();
    }

    private void CloseKeyBoard() {
    }

    @Override
    protected void onDestroy() {
        // Removing the runnable stops the countdown from reposting itself and touching the button
        // after the activity is gone.
        mHander.removeCallbacks(mDelayedBtnEnable);
        super.onDestroy();
    }

    @Override
    protected LoginPresenter initPresenter() {
        return new LoginPresenter();
    }

    /**
     * Sends {"phone": phone} with the number in plain text; if building the body throws, the trace
     * is printed and no request is made.
     */
    public void getSmsCodeData(String phone) {
        JSONObject result = new JSONObject();
        try {
            result.put("phone", phone);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), result.toString());
            presenter.loadSmsCodeData(requestBody);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Encrypts both the login id and the password with AesEncodeUtil into "loginId" and
     * "password". The login and pasword fields must be set first, by initView or the login click.
     */
    public void loginingData() {
        JSONObject result = new JSONObject();
        try {
            String aesLogin = AesEncodeUtil.encrypt(login);
            String aesPasword = AesEncodeUtil.encrypt(pasword);
            result.put("loginId", aesLogin);
            result.put("password", aesPasword);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), result.toString());
            presenter.loadPswordData(requestBody);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the phone in plain text and the SMS code encrypted; it reads the phone and smsCode
     * fields that the login click sets just before posting SEND_QUEST.
     */
    public void loginMgData() {
        JSONObject result = new JSONObject();
        try {
            String smsCodeAes = AesEncodeUtil.encrypt(smsCode);
            result.put("phone", phone);
            result.put("smsCode", smsCodeAes);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), result.toString());
            presenter.loadMgData(requestBody);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reposts itself every 1000 ms until mTime reaches 0, then restores the button's label and
     * enabled state.
     */
    private Runnable mDelayedBtnEnable = new Runnable() {
        @Override
        public void run() {
            if (mTime == 0) {
                btn_sendcode.setEnabled(true);
                btn_sendcode.setText(R.string.btn_send_code);
            } else {
                // Shows the current value, then decrements it with the postfix mTime--.
                btn_sendcode.setText(getString(R.string.get_vocde_delayed_format, String.valueOf(mTime--)));
                mHander.postDelayed(this, 1000);
            }
        }
    };

    /**
     * 监听Back键按下事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity but still passes the event on to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showEmpty() {
        // Only closes the loading dialog; the user stays on this screen.
        LoadingDialogUtil.closeDialog(loadingDialog);
    }

    @Override
    public void showError() {
        LoadingDialogUtil.closeDialog(loadingDialog);
        Toast.makeText(this, "Exception", Toast.LENGTH_LONG).show();
    }



    @Override
    public void showComplete(ArrayList<?> models) {
        LoadingDialogUtil.closeDialog(loadingDialog);
        // Clearing this returned list affects only the list in memory; the stored rows are removed
        // by deleteAll below.
        List<StudentInfo> infoData = DataSupport.findAll(StudentInfo.class);
        if (infoData != null && infoData.size() > 0) {
            infoData.clear();
        }
        // An unchecked cast: models is expected to hold StudentInfo, and the first element
        // supplies the student id, token, phone and class used below.
        List<StudentInfo> studentInfo = (List<StudentInfo>) models;
        if (Constant.Flag == 0) {
            // Replaces every stored StudentInfo row with the rows just received.
            DataSupport.deleteAll(StudentInfo.class);
            for (StudentInfo s : studentInfo) {
                s.save();
            }
            // Old class info and session preferences are cleared before the new ones are saved, so
            // a record without classes leaves no stale class name behind.
            SharedPreferencesUtil.removeClassInfo(this);//删除班级信息
            SharedPreferencesUtil.removeSharedPreference(this);
            // Saves the first class name of the first student only when that student has at least
            // one class.
            if (studentInfo.get(0).getCalssinfo() != null && studentInfo.get(0).getCalssinfo().size() > 0) {
                String classInfo = studentInfo.get(0).getCalssinfo().get(0).getClassName();
                SharedPreferencesUtil.saveClassInfo(this, classInfo);
            }
            // Saves the login snapshot, the numeric student id turned into a string, the password
            // snapshot and the token, in that order.
            SharedPreferencesUtil.saveLoginInfo(this, login, "" + studentInfo.get(0).getStudentId(), pasword, studentInfo.get(0).getToken());
            getBaseApplication().loginNo = login;
            // Validation is needed only when identity_recognition is 0 and has_app is not 2. Such
            // users go to FristLoginValidateActivity with their phone and login id, and this
            // activity stays open.
            if (studentInfo.get(0).getIdentity_recognition() == 0) {
                if (studentInfo.get(0).getHas_app() != 2) {//需要先去验证
                    if (!CommonUtils.isEmpty(studentInfo.get(0).getPhone())) {
                        Intent intent_loginVali = new Intent(this, FristLoginValidateActivity.class);
                        intent_loginVali.putExtra("valphone", studentInfo.get(0).getPhone());
                        intent_loginVali.putExtra("vallogin", login);
                        startActivityForResult(intent_loginVali, 112);
                    } else {
                        // With no phone on record, the preferences just written are removed again
                        // and the user stays on this screen.
                        SharedPreferencesUtil.removeSharedPreference(this);
                        SharedPreferencesUtil.removeClassInfo(this);//删除班级信息
                        Toast.makeText(this, "首次登录需要填写手机号码", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Before opening MainActivity, registers the student id as a push alias of
                    // type "studentId".
                    addAlias(studentInfo.get(0).getStudentId()+"");
                    Intent intent_login = new Intent(this, MainActivity.class);
                    startActivity(intent_login);
                    Toast.makeText(this, "登陆成功", Toast.LENGTH_SHORT).show();
                    finish();
                }
            } else {
                // Any identity_recognition value other than 0 skips validation entirely.
                addAlias(studentInfo.get(0).getStudentId()+"");
                Intent intent_login = new Intent(this, MainActivity.class);
                startActivity(intent_login);
                Toast.makeText(this, "登陆成功", Toast.LENGTH_SHORT).show();
                finish();
            }
        } else {

            // On the SMS path the rows are still replaced, but the login info is saved with an
            // empty login id and empty password. No class info is saved, no validation runs and no
            // alias is registered.
            DataSupport.deleteAll(StudentInfo.class);
            for (StudentInfo s : studentInfo) {
                s.save();
            }
            SharedPreferencesUtil.removeSharedPreference(this);
            SharedPreferencesUtil.saveLoginInfo(this, "", "" + studentInfo.get(0).getStudentId(), "", studentInfo.get(0).getToken());

            Intent intent_login = new Intent(this, MainActivity.class);
            startActivity(intent_login);
            Toast.makeText(this, "登录成功", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    private void addAlias(String studentid) {
        // The callback only logs the outcome; a failed alias registration does not block the
        // login.
        PushAgent mPushAgent = PushAgent.getInstance(this);
        mPushAgent.addAlias(studentid, "studentId", new UTrack.ICallBack() {

            @Override
            public void onMessage(boolean isSuccess, String message) {
                Log.i("LoginActivity", "isSuccess:" + isSuccess + "," + message);
                if (isSuccess) {
                    Log.i("LoginActivity", "alias was set successfully.");
                }
            }
        });

    }

    @Override
    public void showCompleteInfo(StudentInfo movieModel) {

    }

    @Override
    public void showMsgSuccess(String msg) {
        // Leaves the loading dialog untouched and shows only the server's message.
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoginMsgFail(String errMsg) {
        LoadingDialogUtil.closeDialog(loadingDialog);
        Toast.makeText(this, errMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoginFindPsd(String msg) {
        // Closes the loading dialog and offers password recovery in place of a plain error toast.
        LoadingDialogUtil.closeDialog(loadingDialog);
        initRegisterDialog();
    }

    @Override
    public void showMsgFail(String errMsg) {
        Toast.makeText(this, errMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void exitLogin() {
        LoadingDialogUtil.closeDialog(loadingDialog);
        Toast.makeText(this, "您的账号在另一台设备上登录", Toast.LENGTH_SHORT).show();
    }


    private void initRegisterDialog() {
        // Kept in a field so both button listeners can dismiss the same instance. The positive
        // button sends the recovery request first and then dismisses.
        mMaterialDialog = new MaterialDialog(this)
                .setMessage("密码输入错误，是否通过绑定的邮箱找回密码")
                .setTitle("是否找回密码？")
                .setPositiveButton("找回密码", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadFindPswordData();
                        mMaterialDialog.dismiss();
                    }
                })
                .setNegativeButton("重新输入", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMaterialDialog.dismiss();
                    }
                });
        mMaterialDialog.show();
    }

    public void loadFindPswordData() {
        JSONObject result = new JSONObject();
        try {
            // Uses the raw text in the login field, not the trimmed login snapshot.
            result.put("userName", mLoginno.getText().toString());
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), result.toString());
            presenter.loadFindPswordData(requestBody);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void getVersionSuccess(VersionInfo version) {
        int versionCode = version.getVersion();
        int code = CommonUtils.getVersionCode(this);
        // For example, a reported version 5 against an installed 4 shows the update dialog and
        // skips auto-login; an equal or lower number goes on to auto-login.
        if (versionCode > code) {
            showUpdateDialog(version);
        } else {
            atuoLoignA();
        }
    }

    private void atuoLoignA() {
        // Relies on the login and pasword snapshots from initView, which still hold the saved
        // values unless a login click has changed them.
        if (!CommonUtils.isEmpty(spLogin) && !CommonUtils.isEmpty(spPasword)) {//自动登录
            if (!available) {
                Toast.makeText(this, "手机网络不可用，请检查网络", Toast.LENGTH_SHORT).show();
            } else {
                atuoLogin();
            }
        }
    }

    private void showUpdateDialog(final VersionInfo version) {
        final String versionName = "1.0";
        String date = DateUtil.getCurrentDate("yyMMddHHmmss");
        final String updateAddress = version.getUrl();
        // Built from the fixed name "1.0" and a yyMMddHHmmss timestamp, giving a name like
        // "zhihuibang_v1.0_" plus 12 digits plus ".apk".
        final String fileName = "zhihuibang_v" + versionName + "_" + date + ".apk";

        String versionDesc ="";
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // versionDesc is set to an empty string just above, so the default message is the one
        // shown.
        if (!StringUtils.isEmpty(versionDesc)) {
            builder.setMessage(versionDesc);
        } else {
            builder.setMessage("新版本，新体验。");
        }
        // The dialog has a single button and cannot be cancelled, and automatic login is not
        // attempted on this path.
        builder.setTitle("发现新版本")
                .setPositiveButton("马上更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        // Starts the download only when the URL is non-empty, and checks the
                        // network again at tap time rather than using the stored available flag.
                        if (!StringUtils.isEmpty(updateAddress) && !StringUtils.isEmpty(fileName)) {
                            if (NetworkUtils.isNetworkAvailable(LoginActivity.this)) {
                                Toast.makeText(getApplicationContext(), "已开始下载", Toast.LENGTH_SHORT).show();
                                startUpdateService(updateAddress, fileName);
                            } else {
                                Toast.makeText(LoginActivity.this, "手机网络不可用，请检查网络", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
    }

    private void startUpdateService(String updateAddress, String fileName) {
        // Hands the URL and file name to DownloadService as the "url" and "fileName" extras.
        Intent intent = new Intent(getApplicationContext(), DownloadService.class);
        intent.putExtra("url", updateAddress);
        intent.putExtra("fileName", fileName);
        startService(intent);
    }

    /**
     * Checks if the app has permission to write to device storage
     * <p>
     * If the app does not has permission then the user will be prompted to grant permissions
     *
     * @param activity
     */
    public void verifyStoragePermissions(Activity activity) {
        // Check if we have write permission
        int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Asks only when write permission is missing, but the request covers both read and write,
        // with code 1.
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(
                    activity,
                    PERMISSIONS_STORAGE,
                    REQUEST_EXTERNAL_STORAGE
            );
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 111. The scanned text fills the login id field and reaches the login
        // snapshot only on the next login click.
        if (requestCode == 111 && resultCode == 111) {
            mResultStr = data.getStringExtra(BUNDLE_KEY_SCAN_RESULT);
            mLoginno.setText(mResultStr);

        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
