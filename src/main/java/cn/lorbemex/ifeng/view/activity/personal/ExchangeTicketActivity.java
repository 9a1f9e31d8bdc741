/*
 * Lets the user type a discount ticket code, hand it to the presenter, and return the result to
 * the calling screen. A checkable title shows or hides the input area, the use button passes the
 * typed code to TicketPresenter, and the ITicketView callbacks show toasts or finish. showTicket
 * stores the ticket in the launching intent and showMsgSuccess returns that same intent, so the
 * ticket is in the result only if showTicket ran first.
 */
package cn.lorbemex.ifeng.view.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import cn.lorbemex.ifeng.R;
import cn.lorbemex.ifeng.base.BaseActivity;
import cn.lorbemex.ifeng.model.StudentInfo;
import cn.lorbemex.ifeng.presenter.TicketPresenter;
import cn.lorbemex.ifeng.view.iview.ITicketView;

import java.util.ArrayList;

public class ExchangeTicketActivity extends BaseActivity<ITicketView, TicketPresenter> implements ITicketView, View.OnClickListener {
    @BindView(R.id.tb_gift)
    Toolbar tbGift;
    @BindView(R.id.checktv_title)
    CheckedTextView checkedTextView;
    @BindView(R.id.ll_exticket)
    LinearLayout ll_exticket;
    @BindView(R.id.btn_used)
    Button btn_used;
    @BindView(R.id.et_ticket)
    EditText et_ticket;

    @Override
    protected TicketPresenter initPresenter() {
        return new TicketPresenter();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_exchange_ticket;
    }

    @Override
    protected void initView() {
        tbGift.setTitle("使用优惠");
        setSupportActionBar(tbGift);
        tbGift.setBackgroundColor(getIntent().getIntExtra("color", getResources().getColor(R.color.colorMovie)));
        tbGift.setNavigationIcon(R.drawable.ic_back_white_24dp);
        tbGift.setNavigationOnClickListener(this);

        // Each click flips the checked state: the ticket input is shown when the title becomes
        // checked and hidden when it becomes unchecked.
        checkedTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean resultCheck = ((CheckedTextView) v).isChecked();
                if (resultCheck) {
                    checkedTextView.setChecked(false);
                    ll_exticket.setVisibility(View.GONE);
                } else {
                    checkedTextView.setChecked(true);
                    ll_exticket.setVisibility(View.VISIBLE);
                }
            }
        });
        btn_used.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text goes to the presenter as typed; there is no check for an empty code
                // here.
                String ticket = et_ticket.getText().toString();
                presenter.loadingData(ticket);
            }
        });

    }

    @Override
    protected void getBundleExtras(Bundle extras) {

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
        // Shows the fixed error_tips string rather than any message from the request.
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
        // 把优惠结果返回给上一个界面
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        Intent intent=getIntent();
        // The caller receives the "ticket" put by showTicket with result code 1; the caller must
        // check for code 1, not RESULT_OK.
        // The launching intent is reused as the result intent, so the caller also gets back its
        // original extras such as "color".
        setResult(1,intent);
        finish();
    }

    @Override
    public void showTicket(String ticket) {
        // Writes into the intent that launched this screen, which showMsgSuccess later passes to
        // setResult.
        getIntent().putExtra("ticket", ticket);
    }

    @Override
    public void showMsgFail(String errMsg) {
        Toast.makeText(this, errMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void exitLogin() {

    }
}
