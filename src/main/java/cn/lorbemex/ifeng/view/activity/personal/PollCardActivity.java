/*
 * Shows a student's registration card. initView colours the toolbar from the "color" intent extra,
 * reads a serialized StudentInfo from the "objectList" extra and copies its fields into the bound
 * text views. The class name then comes from one of two sources. When Constant.Flag is 0 it is
 * read from the "classinfo" preference; otherwise presenter.loadingData() is called and
 * showComplete writes the names it is given. exitLogin sends the user back to the login screen in
 * a fresh task.
 */
package cn.lorbemex.ifeng.view.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.lorbemex.ifeng.Constant;
import cn.lorbemex.ifeng.R;
import cn.lorbemex.ifeng.base.BaseActivity;
import cn.lorbemex.ifeng.model.ClassinfoBean;
import cn.lorbemex.ifeng.model.StudentInfo;
import cn.lorbemex.ifeng.presenter.ClassInfoPresenter;
import cn.lorbemex.ifeng.util.CommonUtils;
import cn.lorbemex.ifeng.util.SharedPreferencesUtil;
import cn.lorbemex.ifeng.view.activity.login.LoginActivity;
import cn.lorbemex.ifeng.view.iview.IClassInfoView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class PollCardActivity extends BaseActivity<IClassInfoView, ClassInfoPresenter> implements IClassInfoView, View.OnClickListener {

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.tv_school)
    TextView tv_school;
    @BindView(R.id.tv_schoolId)
    TextView tv_schoolId;
    @BindView(R.id.tv_schoolno)
    TextView tv_schoolno;

    @BindView(R.id.tv_class)
    TextView tv_class;
    @BindView(R.id.tv_section)
    TextView tv_section;
    @BindView(R.id.tv_isjie)
    TextView tv_isjie;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private SharedPreferences sharedPre;

    private StudentInfo studentInfo;
    /**
     * Reused across results: showComplete clears it first, so a repeated load replaces the shown
     * class names instead of appending to them.
     */
    List<ClassinfoBean.ClassInfoBean> classinfoBeen = new ArrayList<>();

    @Override
    protected ClassInfoPresenter initPresenter() {
        return new ClassInfoPresenter();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_pollcard;
    }

    @Override
    protected void initView() {
        toolbar.setTitle("学籍登记卡");
        setSupportActionBar(toolbar);
        // Falls back to colorMovie when the caller passes no "color" extra.
        toolbar.setBackgroundColor(getIntent().getIntExtra("color", getResources().getColor(R.color.colorMovie)));
        toolbar.setNavigationIcon(R.drawable.ic_back_white_24dp);
        toolbar.setNavigationOnClickListener(this);
        // If the extra is absent, studentInfo stays null. Then every field keeps its layout text
        // and no class lookup is started.
        studentInfo = (StudentInfo) getIntent().getSerializableExtra("objectList");
        if (studentInfo != null) {
            tv_name.setText(studentInfo.getStudentName());
            tv_area.setText(studentInfo.getArea());
            tv_school.setText(studentInfo.getSchoolName());
            tv_schoolId.setText(studentInfo.getStudentNum());
            tv_schoolno.setText(studentInfo.getStudentCode());
            tv_name.setText(studentInfo.getStudentName());

            tv_section.setText(studentInfo.getXd());

            // With Flag 0 the class name is taken from the "classinfo" file and key. A missing or
            // empty value leaves tv_class untouched rather than blanking it.
            if (Constant.Flag == 0) {
                sharedPre = getSharedPreferences("classinfo", Context.MODE_PRIVATE);
                String classinfo = sharedPre.getString("classinfo", "");
                if (!CommonUtils.isEmpty(classinfo)) {
                    tv_class.setText(classinfo);
                }
            } else {
                // On this path tv_class is written only by showComplete, from the list the
                // presenter hands back.
                presenter.loadingData();
            }
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }


    @Override
    public void onClick(View view) {
        // Registered only as the toolbar navigation listener, so any click it receives closes the
        // screen.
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
        classinfoBeen.clear();
        // Unchecked cast. Because of erasure, elements of another type are accepted here and only
        // fail with ClassCastException at get(i) below.
        classinfoBeen.addAll((Collection<? extends ClassinfoBean.ClassInfoBean>) models);
        if (classinfoBeen != null) {
            // Names are joined with no separator, e.g. "A" and "B" give "AB". An empty list sets
            // empty text.
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < classinfoBeen.size(); i++) {
                sb.append(classinfoBeen.get(i).getClassName());
            }
            tv_class.setText(sb.toString());
        }
    }

    @Override
    public void showCompleteInfo(StudentInfo movieModel) {

    }

    @Override
    public void showMsgSuccess(String msg) {

    }

    @Override
    public void showMsgFail(String errMsg) {

    }

    @Override
    public void exitLogin() {
        // Runs the helper's preference removal before leaving, then tells the user why they are
        // being signed out.
        SharedPreferencesUtil.removeSharedPreference(this);

        Toast.makeText(this, "您的账号在另一台设备上登录", Toast.LENGTH_SHORT).show();
        // 回到登录页面
        Intent intent = new Intent(PollCardActivity.this, LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK discards the existing back stack, so Back from the
        // login screen cannot return here. finish() also closes this instance.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
