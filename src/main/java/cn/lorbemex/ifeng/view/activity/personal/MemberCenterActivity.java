/*
 * Shows membership plans and a horizontal strip of subjects, both filled by MemberCenterPresenter
 * callbacks, and turns a plan choice into a payment screen. initView sets up two RecyclerViews and
 * starts two loads: loadingData fills goodslist through showComplete, and loadMenuVipData fills
 * taocaolist through showMenVipList. Tapping a plan stores its id, price, months, name and type in
 * fields. Rows 0 and 1 then open a dialog listing goodslist to pick a subject, while other rows
 * order at once. Both paths call loadOrderData, and showOrderInfo opens OnlinePayActivity with the
 * order code and date plus the stored plan fields.
 */
package cn.lorbemex.ifeng.view.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lorbemex.ifeng.R;
import cn.lorbemex.ifeng.adapter.MemberCenterSubjectAdapter;
import cn.lorbemex.ifeng.adapter.MemberSubjectBuyAdapter;
import cn.lorbemex.ifeng.adapter.MemberSubjectGridAdapter;
import cn.lorbemex.ifeng.assistview.MyRecyclerView;
import cn.lorbemex.ifeng.base.BaseActivity;
import cn.lorbemex.ifeng.model.OrderRecord;
import cn.lorbemex.ifeng.model.StudentInfo;
import cn.lorbemex.ifeng.model.StudentVipCenter;
import cn.lorbemex.ifeng.model.StudentVipMenu;
import cn.lorbemex.ifeng.presenter.MemberCenterPresenter;
import cn.lorbemex.ifeng.util.SharedPreferencesUtil;
import cn.lorbemex.ifeng.view.activity.login.LoginActivity;
import cn.lorbemex.ifeng.view.iview.IMemberCenterView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import me.drakeet.materialdialog.MaterialDialog;

/**
 * The two onItemClick overloads differ by parameters: the one-argument version reads a subject
 * from goodslist, and the two-argument version reads a plan from the list it is given.
 */
public class MemberCenterActivity extends BaseActivity<IMemberCenterView, MemberCenterPresenter> implements IMemberCenterView, View.OnClickListener, Toolbar.OnMenuItemClickListener, MemberSubjectBuyAdapter.IOnItemClickListener, MemberCenterSubjectAdapter.IOnItemClickListener {


    @BindView(R.id.rl_payset)
    RelativeLayout rl_payset;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Three adapters share two lists: gridAdapter and memberSubjectBuyAdapter both read goodslist,
     * and worksAdapter reads taocaolist.
     */
    MemberSubjectGridAdapter gridAdapter;
    MemberSubjectBuyAdapter memberSubjectBuyAdapter;
    MemberCenterSubjectAdapter worksAdapter;
    @BindView(R.id.rv_type)
    MyRecyclerView rv_type;
    @BindView(R.id.grid)
    MyRecyclerView gridView;

    /**
     * A new dialog is built on each initSubjectDialog call, and onItemClick(int) dismisses the
     * latest one, so this field is null until the first subject dialog opens.
     */
    private MaterialDialog mMaterialDialog;
    /**
     * The same list instance backs both the grid and the dialog adapter, so it must be changed in
     * place rather than replaced.
     */
    ArrayList<StudentVipCenter.StudentVipBean> goodslist = new ArrayList<>();

    ArrayList<String> Bblist = new ArrayList<>();
    ArrayList<StudentVipMenu.ListBean> taocaolist = new ArrayList<>();

    /**
     * These fields hold the chosen plan between the plan tap and the later showOrderInfo
     * callback; they are overwritten on each new plan tap.
     */
    private int goodId;
    private int subjectId;
    private String subjectName;
    private int money;
    private int months;
    private String typeName;
    /**
     * Holds the plan type; showOrderInfo adds the subject name to the payment intent only when it
     * equals 1.
     */
    private int typeSubjcet;


    @Override
    protected MemberCenterPresenter initPresenter() {
        return new MemberCenterPresenter();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_membercenter;
    }

    @Override
    protected void initView() {
        toolbar.setTitle("会员中心");
        setSupportActionBar(toolbar);
        toolbar.setBackgroundColor(getIntent().getIntExtra("color", getResources().getColor(R.color.colorMovie)));
        toolbar.setNavigationIcon(R.drawable.ic_back_white_24dp);
        toolbar.setNavigationOnClickListener(this);
        toolbar.setOnMenuItemClickListener(this);

        // HORIZONTAL makes the subject strip scroll sideways. Nested scrolling is turned off on
        // both lists so each lays out inside its parent instead of taking nested scroll events.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);

        gridView.setNestedScrollingEnabled(false);
        gridView.setLayoutManager(mLayoutManager);
        gridView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL));
        gridAdapter = new MemberSubjectGridAdapter(this, goodslist);
        gridView.setAdapter(gridAdapter);

        rv_type.setLayoutManager(new LinearLayoutManager(this));
        rv_type.setNestedScrollingEnabled(false);
        rv_type.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        worksAdapter = new MemberCenterSubjectAdapter(taocaolist);
        rv_type.setAdapter(worksAdapter);
        worksAdapter.setOnItemClickListener(this);
        // This adapter is created here but only attached to a view inside the subject dialog. Its
        // click listener is set now so picks work the first time the dialog opens.
        memberSubjectBuyAdapter = new MemberSubjectBuyAdapter(goodslist);
        memberSubjectBuyAdapter.setOnItemClickListener(this);


        // Both requests start together; their callbacks fill different lists, so the order in
        // which they arrive does not matter.
        presenter.loadingData();
        presenter.loadMenuVipData();
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }


    @OnClick({R.id.rl_payset})
    public void onViewClicked(View view) {
        switch (view.getId()) {


            case R.id.rl_payset:

                break;
        }
    }

    /**
     * Builds a fresh dialog on every call, with a cancel button that only dismisses it. The
     * recycler is bound after show() to the shared memberSubjectBuyAdapter, so it lists whatever
     * goodslist holds at that moment.
     */
    private void initSubjectDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_membersubjectbuy, null);
        mMaterialDialog = new MaterialDialog(this)
                .setContentView(view)
                .setNegativeButton(R.string.cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMaterialDialog.dismiss();
                    }
                });
        mMaterialDialog.show();

        MyRecyclerView recyclerView = (MyRecyclerView) view.findViewById(R.id.recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(memberSubjectBuyAdapter);
    }

    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_order_record, menu);
        return true;
    }

    /**
     * Any toolbar menu item opens OrderRecordActivity, because the item is not inspected.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        Intent intent = new Intent(this, OrderRecordActivity.class);
        startActivity(intent);
        return true;
    }


    /**
     * Pairs the picked subject with the goodId stored by the earlier plan tap. For example, after
     * tapping a plan with id 7 and then a subject with id 3, loadOrderData receives "7", "3" and
     * the subject name.
     */
    @Override
    public void onItemClick(int position) {
        subjectName = goodslist.get(position).getSubject();
        subjectId = goodslist.get(position).getSubjectId();
        presenter.loadOrderData("" + goodId, "" + subjectId, subjectName);
        // Closing the dialog here means one tap both chooses and confirms the subject.
        mMaterialDialog.dismiss();
    }

    /**
     * The plan fields are stored now because showOrderInfo, which runs later, reads money, months,
     * typeName and typeSubjcet from these fields and not from the order result.
     */
    @Override
    public void onItemClick(int position, List<StudentVipMenu.ListBean> listBeen) {
        goodId = listBeen.get(position).getId();
        money = listBeen.get(position).getMoney();
        months = listBeen.get(position).getMonths();
        typeName = listBeen.get(position).getName();
        typeSubjcet = listBeen.get(position).getType();

        // Rows 0 and 1 ask for a subject before an order is requested; any other row orders
        // without a subject.
        if (position == 0) {
            initSubjectDialog();
        } else if (position == 1) {
            initSubjectDialog();
        } else {
            // Rows beyond the first two send an empty subject id and name; for example, tapping
            // row 2 for a plan with id 9 calls loadOrderData("9", "", "").
            presenter.loadOrderData("" + goodId, "", "");
        }
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showError() {
        // A failure in either load shows the same toast.
        Toast.makeText(this, getText(R.string.error_tips), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showComplete(ArrayList<?> models) {
        // The unchecked cast assumes the presenter delivers StudentVipBean items. Each call
        // appends to the existing entries, and only the grid is notified; the dialog adapter reads
        // the list when it is next bound.
        goodslist.addAll((Collection<? extends StudentVipCenter.StudentVipBean>) models);
        gridAdapter.notifyDataSetChanged();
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
        // Removes the saved preferences, shows a toast, then opens LoginActivity in a new task.
        // CLEAR_TASK drops every activity beneath it, so back cannot return here.
        SharedPreferencesUtil.removeSharedPreference(this);
        Toast.makeText(this, "您的账号在另一台设备上登录", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void showMenVipList(ArrayList<?> models) {
        // Appends plans to taocaolist, the list worksAdapter shows; the unchecked cast assumes
        // StudentVipMenu.ListBean items.
        taocaolist.addAll((Collection<? extends StudentVipMenu.ListBean>) models);
        worksAdapter.notifyDataSetChanged();
    }

    @Override
    public void showOrderInfo(OrderRecord record) {
        // Combines the order code and date from the result with the plan fields stored at the last
        // plan tap.
        Intent intent = new Intent(this, OnlinePayActivity.class);
        intent.putExtra("ordercode", record.getOrderCode());
        intent.putExtra("ordertime", record.getOrderDate());
        intent.putExtra("ordermoney", money);
        intent.putExtra("ordermonth", months);
        intent.putExtra("ordername", typeName);
        // Only type 1 plans carry a subject; for any other type the ordersubject extra is left out
        // entirely.
        if (typeSubjcet == 1) {
            intent.putExtra("ordersubject", subjectName);
        }
        startActivity(intent);

    }


}
