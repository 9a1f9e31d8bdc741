/*
 * Shows every subject in a grid and opens a subject's detail screen when one is tapped. The
 * adapter and showComplete share the datas list. initView binds the adapter to that list and then
 * asks the presenter to load. Results come back through showComplete, which appends to the list
 * and refreshes the grid. exitLogin clears the stored login and restarts at LoginActivity in a new
 * task.
 */
package cn.lorbemex.ifeng.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import butterknife.BindView;

import cn.lorbemex.ifeng.R;
import cn.lorbemex.ifeng.adapter.SubjectGridViewAdapter;
import cn.lorbemex.ifeng.base.BaseActivity;
import cn.lorbemex.ifeng.model.StudentInfo;
import cn.lorbemex.ifeng.model.StudyAllSubject;
import cn.lorbemex.ifeng.presenter.StudyAllSubjectPresenter;
import cn.lorbemex.ifeng.util.SharedPreferencesUtil;
import cn.lorbemex.ifeng.view.activity.login.LoginActivity;
import cn.lorbemex.ifeng.view.iview.IStudyAllSubjectView;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 全部学科
 */
public class SubjectGridActivity extends BaseActivity<IStudyAllSubjectView, StudyAllSubjectPresenter> implements IStudyAllSubjectView {

    @BindView(R.id.toolbar)
    Toolbar tbGift;
    private SubjectGridViewAdapter subjectGridViewAdapter;
    /**
     * The adapter holds this same list object. Rows added here appear after notifyDataSetChanged,
     * so assigning a new list would leave the grid showing the old one.
     */
    private ArrayList<StudyAllSubject.DataBean> datas = new ArrayList<>();
    @BindView(R.id.gridview)
    GridView gridView;

    @Override
    protected StudyAllSubjectPresenter initPresenter() {
        return new StudyAllSubjectPresenter();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_subject_grid;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected void initView() {
        tbGift.setTitle("选择学科");
        setSupportActionBar(tbGift);
        // The caller may pass the toolbar colour as the "color" extra. Without it, colorMovie is
        // used.
        tbGift.setBackgroundColor(getIntent().getIntExtra("color", getResources().getColor(R.color.colorMovie)));
        tbGift.setNavigationIcon(R.drawable.ic_back_white_24dp);
        // The adapter must be set before loadingData is called, because showComplete relies on
        // subjectGridViewAdapter being non-null.
        subjectGridViewAdapter = new SubjectGridViewAdapter(this, datas);
        gridView.setAdapter(subjectGridViewAdapter);
        tbGift.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SubjectGridActivity.this.finish();
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(SubjectGridActivity.this, SingleSubjectAllsActivity.class);
                // position indexes datas directly, the same list the adapter draws from, so the
                // tapped cell and the extras refer to the same subject.
                intent.putExtra("subjectIds", datas.get(position).getSubjectId());
                intent.putExtra("subjectName", datas.get(position).getSubjectName());
                startActivity(intent);
            }
        });
        presenter.loadingData();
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
        // The rows are appended rather than replacing the list, so a second delivery adds to the
        // rows already shown. The cast assumes the presenter sends StudyAllSubject.DataBean items.
        datas.addAll((Collection<? extends StudyAllSubject.DataBean>) models);
        subjectGridViewAdapter.notifyDataSetChanged();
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
        SharedPreferencesUtil.removeSharedPreference(this);
        Toast.makeText(this, "您的账号在另一台设备上登录", Toast.LENGTH_SHORT).show();
        Intent i = new Intent(this, LoginActivity.class);
        // CLEAR_TASK together with NEW_TASK empties the current task, so Back from the login
        // screen cannot return to this grid.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
        finish();
    }
}
