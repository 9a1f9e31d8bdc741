/*
 * Shows the student's settings and applies edits to them. The StudentInfo from the "objectList"
 * extra fills the views, and tapping a row opens either the system image picker or an editor for
 * mail, sign or password. A picked image is read, Base64-encoded and handed to SettingPresenter,
 * whose callbacks update the avatar. Edited mail or sign comes back through onActivityResult. Each
 * accepted change is written to studentInfo, then copied by saveStudentInfo into matching LitePal
 * rows and the application's studentInfoList. The night switch sets a global flag and posts a
 * MessageEvent.
 */
package cn.lorbemex.ifeng.view.activity.setting;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lorbemex.ifeng.MyApplication;
import cn.lorbemex.ifeng.R;
import cn.lorbemex.ifeng.base.BaseActivity;
import cn.lorbemex.ifeng.model.MessageEvent;
import cn.lorbemex.ifeng.model.StudentInfo;
import cn.lorbemex.ifeng.presenter.SettingPresenter;
import cn.lorbemex.ifeng.util.Base64Encoder;
import cn.lorbemex.ifeng.util.LoadingDialogUtil;
import cn.lorbemex.ifeng.util.SharedPreferencesUtil;
import cn.lorbemex.ifeng.view.activity.login.LoginActivity;
import cn.lorbemex.ifeng.view.iview.ISettingView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.litepal.crud.DataSupport;

/**
 * 个人设置：头像、邮箱、签名、密码和夜间模式
 */
public class PersonalSettingActivity extends BaseActivity<ISettingView, SettingPresenter> implements ISettingView, View.OnClickListener {
    //getBindWxQqData 的 type：1 邮箱，2 签名
    public static final int TYPE_MAIL = 1;
    public static final int TYPE_SIGN = 2;
    /**
     * These request codes let onActivityResult tell a picked image apart from an edited mail or
     * sign.
     */
    private static final int REQUEST_HEADIMG = 1;
    private static final int REQUEST_SETTING = 2;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_headimg)
    CircleImageView ivHeadimg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_loginno)
    TextView tvLoginno;
    @BindView(R.id.tv_mail)
    TextView tvMail;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.sw_night)
    SwitchCompat swNight;

    /**
     * Set in getBundleExtras and dereferenced in initView without a null check, so it must be set
     * before initView runs.
     */
    private StudentInfo studentInfo;
    /**
     * Created by showLoading and closed by the head-image, error and logout callbacks.
     */
    private Dialog loadingDialog;

    @Override
    protected SettingPresenter initPresenter() {
        return new SettingPresenter();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_personal_setting;
    }

    @Override
    protected void initView() {
        toolbar.setTitle("个人设置");
        setSupportActionBar(toolbar);
        toolbar.setBackgroundColor(getIntent().getIntExtra("color", getResources().getColor(R.color.colorMovie)));
        toolbar.setNavigationIcon(R.drawable.ic_back_white_24dp);
        toolbar.setNavigationOnClickListener(this);

        Glide.with(this).load(studentInfo.getImgURL()).error(R.drawable.default_headimg).into(ivHeadimg);
        tvName.setText(studentInfo.getStudentName());
        // Concatenating with an empty string turns the id into text for setText.
        tvLoginno.setText("" + studentInfo.getStudentId());
        tvMail.setText(studentInfo.getEmail());
        tvSign.setText(studentInfo.getSign());

        // The checked state is set before the listener is attached, so opening the screen posts no
        // event.
        swNight.setChecked(MyApplication.NIGHT_MODE);
        swNight.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                MyApplication.NIGHT_MODE = isChecked;
                // Other subscribers learn of the change through EventBus; the flag itself is a
                // static field of MyApplication.
                EventBus.getDefault().post(new MessageEvent(isChecked));
            }
        });
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        studentInfo = (StudentInfo) getIntent().getSerializableExtra("objectList");
    }

    @OnClick({R.id.rl_headimg, R.id.rl_mail, R.id.rl_sign, R.id.rl_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_headimg:
                Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
                // Any image MIME type is accepted, and the chosen Uri comes back under
                // REQUEST_HEADIMG.
                pick.setType("image/*");
                startActivityForResult(pick, REQUEST_HEADIMG);
                break;
            case R.id.rl_mail:
                startSetting(ChangeMailActivity.class, TYPE_MAIL, tvMail.getText().toString());
                break;
            case R.id.rl_sign:
                startSetting(ChangeSettingActivity.class, TYPE_SIGN, tvSign.getText().toString());
                break;
            case R.id.rl_password:
                Intent intent = new Intent(this, ChangePaswordActivity.class);
                // Password editing returns no result here; the editor gets this screen's extras
                // plus the whole studentInfo under "objectPsd".
                intent.putExtras(getIntent());
                intent.putExtra("objectPsd", studentInfo);
                startActivity(intent);
                break;
        }
    }

    private void startSetting(Class<?> cls, int type, String text) {
        // Both editors receive this screen's extras, the field type and the current text. The text
        // goes under "mail" even for the sign editor, and the answer returns under
        // REQUEST_SETTING.
        Intent intent = new Intent(this, cls);
        intent.putExtras(getIntent());
        intent.putExtra("type", type);
        intent.putExtra("mail", text);
        startActivityForResult(intent, REQUEST_SETTING);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick that carries a Uri proceeds; a failed read shows a toast and
        // nothing is uploaded.
        if (requestCode == REQUEST_HEADIMG && resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                presenter.loadHeadImgData(readImage(data.getData()));
            } catch (IOException e) {
                Toast.makeText(this, "图片读取失败", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == REQUEST_SETTING && resultCode == ChangeMailActivity.REQUEST_CHANGESETTING && data != null) {
            // Editors answer with ChangeMailActivity.REQUEST_CHANGESETTING as the result code, not
            // RESULT_OK, and return the new text under "mail".
            String text = data.getStringExtra("mail");
            // A missing "typeReq" counts as mail; only TYPE_SIGN updates the signature. A mail
            // change also updates the application's mail field.
            if (data.getIntExtra("typeReq", TYPE_MAIL) == TYPE_SIGN) {
                tvSign.setText(text);
                studentInfo.setSign(text);
            } else {
                tvMail.setText(text);
                studentInfo.setEmail(text);
                getBaseApplication().mail = text;
            }
            // Both branches persist the change so the table and the in-memory list match
            // studentInfo.
            saveStudentInfo();
        }
    }

    /**
     * 读取选中的图片，Base64 编码后作为 headImage 上传
     */
    private String readImage(Uri uri) throws IOException {
        InputStream in = getContentResolver().openInputStream(uri);
        // A null stream becomes an IOException, so the caller shows the same read-failure toast.
        if (in == null) {
            throw new IOException("no stream");
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int len;
        try {
            // Copies in 4 KB chunks: a 10,000-byte image is read as 4096, 4096 and 1808 bytes, and
            // then read returns -1.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } finally {
            // The stream is closed even when a read throws.
            in.close();
        }
        return Base64Encoder.encode(out.toByteArray());
    }

    /**
     * 把修改写回本地学生信息和内存列表，侧栏头部在 MainActivity.onResume 时从表中读取
     */
    private void saveStudentInfo() {
        // Ids are compared as strings. Every stored row and list entry with this id is updated,
        // including duplicates.
        String id = "" + studentInfo.getStudentId();
        for (StudentInfo info : DataSupport.findAll(StudentInfo.class)) {
            if (id.equals("" + info.getStudentId())) {
                copyTo(info);
                // Each matching LitePal row is saved right after copying.
                info.save();
            }
        }
        // Entries in the in-memory list are only changed, not saved, because the table was already
        // written above.
        for (StudentInfo info : getBaseApplication().studentInfoList) {
            if (id.equals("" + info.getStudentId())) {
                copyTo(info);
            }
        }
    }

    /**
     * Only email, sign and image URL are copied; all other fields of the target stay unchanged.
     */
    private void copyTo(StudentInfo info) {
        info.setEmail(studentInfo.getEmail());
        info.setSign(studentInfo.getSign());
        info.setImgURL(studentInfo.getImgURL());
    }

    @Override
    public void showQqBindData(String type) {

    }

    @Override
    public void showHeadImgSetData(String img) {
        // The presenter supplies the new image string, which is displayed and stored as imgURL
        // before saving.
        LoadingDialogUtil.closeDialog(loadingDialog);
        Glide.with(this).load(img).error(R.drawable.default_headimg).into(ivHeadimg);
        studentInfo.setImgURL(img);
        saveStudentInfo();
        Toast.makeText(this, "头像修改成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showHeadImgFail(String msg) {
        LoadingDialogUtil.closeDialog(loadingDialog);
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading() {
        loadingDialog = LoadingDialogUtil.createLoadingDialog(this, "加载中...");
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showError() {
        LoadingDialogUtil.closeDialog(loadingDialog);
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
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMsgFail(String errMsg) {
        Toast.makeText(this, errMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void exitLogin() {
        LoadingDialogUtil.closeDialog(loadingDialog);
        // The saved preferences are cleared before the login screen opens.
        SharedPreferencesUtil.removeSharedPreference(this);
        Toast.makeText(this, "您的账号在另一台设备上登录", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK removes the task's existing activities, so Back cannot
        // return here after the forced logout.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        finish();
    }

}
