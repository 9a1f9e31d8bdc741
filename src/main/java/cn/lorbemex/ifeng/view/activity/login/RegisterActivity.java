/*
 * Runs the sign-up screen: it checks a user name, password and email typed into three fields, asks
 * the presenter whether the name is free, and sends the registration as a JSON request body. The
 * name is checked twice. The first check runs when its field loses focus and ends in an existence
 * request; the second runs on the register button and ends in the registration request. The
 * IRegisterView callbacks then set the name icon, show a toast or close the screen. phone, pasword
 * and email are filled by the button handler and read by getRegistersData, so that method relies
 * on the handler having run first.
 */
package cn.lorbemex.ifeng.view.activity.login;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lorbemex.ifeng.R;
import cn.lorbemex.ifeng.base.BaseActivity;
import cn.lorbemex.ifeng.model.StudentInfo;
import cn.lorbemex.ifeng.presenter.RegisterPresenter;
import cn.lorbemex.ifeng.util.AesEncodeUtil;
import cn.lorbemex.ifeng.util.CheckPsdUtil;
import cn.lorbemex.ifeng.util.CommonUtils;
import cn.lorbemex.ifeng.view.iview.IRegisterView;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class RegisterActivity extends BaseActivity<IRegisterView, RegisterPresenter>
        implements IRegisterView, View.OnClickListener {
    @BindView(R.id.btn_register)
    Button btn_keep_pssword;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Shows the right or wrong icon beside the user name; the focus check and the existence
     * callbacks set it.
     */
    @BindView(R.id.img_register)
    ImageView img_register;
    @BindView(R.id.et_loginno)
    EditText et_loginno;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.et_mail)
    EditText et_mail;
    /**
     * Copied from the fields on each button press and read later by getRegistersData.
     */
    private String phone;
    private String pasword;
    private String email;
    boolean isf;

    @Override
    protected RegisterPresenter initPresenter() {
        return new RegisterPresenter();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        toolbar.setTitle("注册");
        setSupportActionBar(toolbar);
        // The toolbar colour comes from the int extra "color" of the launching intent, or
        // colorMovie when that extra is absent.
        toolbar.setBackgroundColor(getIntent().getIntExtra("color", getResources().getColor(R.color.colorMovie)));
        toolbar.setNavigationIcon(R.drawable.ic_back_white_24dp);
        // Navigation clicks go to onClick, which closes the screen.
        toolbar.setNavigationOnClickListener(this);
        et_loginno.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The checks run only when the field loses focus, in this order: empty, shorter
                // than 6 characters, contains Chinese, fails the letter-digit check. The first one
                // that matches shows a toast and the wrong icon. Only a name that passes all four
                // is sent for the existence check; for example, "abc12" has 5 characters and stops
                // at the length check.
                if (!hasFocus){
                    // 此处为失去焦点时的处理内容
                    boolean resultChinese=CheckPsdUtil.isChineseChar(et_loginno.getText().toString());//中文
                    boolean resultphone=CheckPsdUtil.isLetterDigit(et_loginno.getText().toString());//字母、数字
                    if (CommonUtils.isEmpty(et_loginno.getText().toString())){
                        Toast.makeText(RegisterActivity.this,"请输入正确的用户名",Toast.LENGTH_SHORT).show();
                        img_register.setImageDrawable(getResources().getDrawable(R.drawable.img_phonewrong));

                    }else if (et_loginno.getText().length()<6){
                        Toast.makeText(RegisterActivity.this,"请输入正确的用户名",Toast.LENGTH_SHORT).show();
                        img_register.setImageDrawable(getResources().getDrawable(R.drawable.img_phonewrong));

                    }else if (resultChinese){
                        Toast.makeText(RegisterActivity.this,"请输入正确的用户名",Toast.LENGTH_SHORT).show();
                        img_register.setImageDrawable(getResources().getDrawable(R.drawable.img_phonewrong));

                    }else if (!resultphone){
                        Toast.makeText(RegisterActivity.this,"请输入正确的用户名",Toast.LENGTH_SHORT).show();
                        img_register.setImageDrawable(getResources().getDrawable(R.drawable.img_phonewrong));

                    }else {//用户名是否存在的接口
                        getisExistData(et_loginno.getText().toString());
                    }
                }
            }
        });
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @OnClick(R.id.btn_register)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_register:
                // The values are read fresh here, so the focus check's result does not gate
                // registration. The chain below repeats the name checks and then tests password
                // and email, stopping with a toast at the first failure.
                phone = et_loginno.getText().toString();
                pasword = et_code.getText().toString();
                email = et_mail.getText().toString();
                //正则表达式判断
                if (CommonUtils.isEmpty(phone) || phone.length() < 6){
                    Toast.makeText(this,"请输入正确的用户名",Toast.LENGTH_SHORT).show();
                    return;
                }else {
                    boolean resultChinese=CheckPsdUtil.isChineseChar(et_loginno.getText().toString());//中文
                    if (resultChinese){
                        Toast.makeText(this,"请输入正确的用户名",Toast.LENGTH_SHORT).show();
                        return;
                    }else {
                        boolean resultphone=CheckPsdUtil.isLetterDigit(et_loginno.getText().toString());//字母、数字
                        if (!resultphone){
                            Toast.makeText(this,"请输入正确的用户名",Toast.LENGTH_SHORT).show();
                            return;
                        }else {
                            // The password has no length rule; it only has to be non-empty and
                            // pass the letter-digit check.
                            if (CommonUtils.isEmpty(pasword)){
                                Toast.makeText(this,"请输入正确的密码",Toast.LENGTH_SHORT).show();
                                return;
                            }else {
                                boolean resultPsword= CheckPsdUtil.isLetterDigit(pasword);//字母、数字
                                if (!resultPsword){
                                    Toast.makeText(this,"请输入正确的密码",Toast.LENGTH_SHORT).show();
                                    return;
                                }else {
                                     if (CommonUtils.isEmpty(email)){
                                         Toast.makeText(this,"请输入正确的邮箱",Toast.LENGTH_SHORT).show();
                                         return;
                                     }else {
                                         boolean resultEmail=CommonUtils.isEmail(email);
                                         if (!resultEmail){
                                             Toast.makeText(this,"请输入正确的邮箱",Toast.LENGTH_SHORT).show();
                                             return;
                                         }else {
                                             // Reached only when every check above passes, with
                                             // phone, pasword and email already set.
                                             getRegistersData();
                                         }

                                     }


                                }
                            }

                        }
                    }

                }


                break;

        }
    }

    /**
     * 用户名是否存在
     * @param phone
     */
    public void getisExistData(String phone){
        // Sends {"userName": name} as a UTF-8 JSON body. If building it throws, the exception is
        // only printed, no request is made and the icon is left as it was.
        JSONObject result=new JSONObject();
        try {
            result.put("userName",phone);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), result.toString());
            presenter.loadisExistData(requestBody);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void getRegistersData(){
        // The password is encrypted with AesEncodeUtil before it goes into the body; the name and
        // email go as typed.
        String aesPasword= AesEncodeUtil.encrypt(pasword);
        JSONObject result=new JSONObject();
        try {
            result.put("userName",phone);
            result.put("passWord",aesPasword);
            result.put("email",email);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), result.toString());
            // Hands the finished body to the presenter; if building it failed, nothing is sent.
            presenter.loadingData(requestBody);
        }catch (Exception e){
            e.printStackTrace();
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

    }

    @Override
    public void showComplete(ArrayList<?> models) {

    }

    @Override
    public void showCompleteInfo(StudentInfo movieModel) {

    }

    @Override
    public void showMsgSuccess(String msg) {
        // Closes the screen and shows the message passed in as a toast.
        this.finish();
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMsgFail(String errMsg) {
        Toast.makeText(this,errMsg,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void exitLogin() {

    }

    @Override
    public void showExistMsgSuccess(String msg) {
        // Marks the name as accepted; no toast is shown in this case.
        img_register.setImageDrawable(getResources().getDrawable(R.drawable.img_phoneright));
    }

    @Override
    public void showExistMsgFail(String msg) {
        img_register.setImageDrawable(getResources().getDrawable(R.drawable.img_phonewrong));
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
    }
}
