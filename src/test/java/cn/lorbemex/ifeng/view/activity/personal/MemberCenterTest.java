/*
 * Covers the member centre opened from the drawer. It lists the user's memberships and three
 * plans, and orders a plan through an optional subject chooser into the pay screen. It also checks
 * the pay countdown and the single-choice payment list, ticket redemption, and order records with
 * refresh. With the server stopped, each screen must show its error toast or tip. openMemberCentre
 * logs in and waits for both lists to load. orderPlan and useTicket drive the shared flows, and
 * row forces a layout so a view holder exists for a position. The server's "orders" array holds
 * two entries at first and gains one per order, which the order-number checks index into.
 */
package cn.lorbemex.ifeng.view.activity.personal;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import cn.lorbemex.ifeng.AppTest;
import cn.lorbemex.ifeng.R;
import cn.lorbemex.ifeng.Servers;
import cn.lorbemex.ifeng.view.activity.MainActivity;
import cn.lorbemex.ifeng.view.activity.personal.help.FeedbackTest;
import cn.iwgang.countdownview.CountdownView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MemberCenterTest extends AppTest {

    @Test
    public void memberCentreShowsMembershipsAndOrdersEveryPlan() throws Exception {
        MemberCenterActivity member = openMemberCentre();
        RecyclerView grid = (RecyclerView) member.findViewById(R.id.grid);
        // The first membership is for mathematics, and the second has 30 days left.
        assertEquals("数学", text(row(grid, 0), R.id.tv_vip_subject));
        assertEquals("剩余：30天", text(row(grid, 1), R.id.tv_vip_time));
        RecyclerView plans = (RecyclerView) member.findViewById(R.id.rv_type);
        assertEquals(3, plans.getAdapter().getItemCount());
        // The second plan costs 150 yuan.
        assertEquals("150元", text(row(plans, 1), R.id.tv_plan_money));

        // Cancelling the subject chooser orders nothing.
        row(plans, 0).performClick();
        ArrayList<View> cancel = new ArrayList<View>();
        // findViewsWithText collects every view under the dialog's decor whose text is "取消", and
        // the first one found is tapped.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(cancel, "取消", View.FIND_VIEWS_WITH_TEXT);
        cancel.get(0).performClick();
        Servers.quiet();
        // No activity started and the orders array still holds its two initial entries, so
        // cancelling the chooser sent no order.
        assertEquals(null, shadowOf(member).getNextStartedActivity());
        assertEquals(2, server.data().getAsJsonArray("orders").size());

        // Plan 1 with subject 1 creates the third order, index 2, and the pay screen must show
        // that order's code and the English six-month plan name.
        OnlinePayActivity pay = orderPlan(member, 1, 1);
        JsonArray orders = server.data().getAsJsonArray("orders");
        assertEquals("订单号：" + orders.get(2).getAsJsonObject().get("orderCode").getAsString(), text(pay, R.id.tv_order));
        assertEquals("单科半年会员英语6个月", text(pay, R.id.tv_order_name));

        // The whole-subject plan asks no subject, and still orders before paying.
        pay = orderPlan(member, 2, -1);
        // This is the fourth order, index 3, showing the whole-subject price of 498 yuan.
        assertEquals("订单号：" + orders.get(3).getAsJsonObject().get("orderCode").getAsString(), text(pay, R.id.tv_order));
        assertEquals("498元", text(pay, R.id.tv_order_pice));
        assertEquals("全科年度会员12个月", text(pay, R.id.tv_order_name));
    }

    @Test
    public void onlinePayCountsDownAndChecksOneMethod() throws Exception {
        // Plan 0 with subject 0 is the one-month mathematics plan at 30 yuan.
        OnlinePayActivity pay = orderPlan(openMemberCentre(), 0, 0);
        assertEquals("30元", text(pay, R.id.tv_order_pice));
        assertEquals("单科月度会员数学1个月", text(pay, R.id.tv_order_name));
        long left = ((CountdownView) pay.findViewById(R.id.cv_countdownViewTest22)).getRemainTime();
        // The pay countdown starts at 30 minutes, so the remaining time must lie in (1,740,000,
        // 1,800,000] milliseconds, which allows for time spent since the screen opened.
        assertTrue(left > 29 * 60 * 1000 && left <= 30 * 60 * 1000);

        ListView methods = (ListView) pay.findViewById(R.id.listview);
        assertEquals("银联", text(methods.getChildAt(2), R.id.tv_pay_title));
        // Tapping row 0 and then row 2, after each tap only the tapped row's checkbox is checked,
        // so the choice is single and moves with the tap.
        for (int tap : new int[]{0, 2}) {
            shadowOf(methods).performItemClick(tap);
            ShadowLooper.idleMainLooper();
            for (int i = 0; i < 3; i++) {
                assertEquals(i == tap, ((CheckBox) methods.getChildAt(i).findViewById(R.id.cb_pay_check)).isChecked());
            }
        }

        // Paying starts PayConfirmActivity, whose own pay button must close it.
        pay.findViewById(R.id.btn_pay).performClick();
        Activity confirm = launch(nextStarted(pay));
        assertTrue(confirm instanceof PayConfirmActivity);
        confirm.findViewById(R.id.btn_pay).performClick();
        // Lets ButterKnife's click debouncer enable clicks again before the next test.
        ShadowLooper.idleMainLooper();
        assertTrue(confirm.isFinishing());
    }

    @Test
    public void knownUnusedTicketShowsOnThePayScreen() throws Exception {
        OnlinePayActivity pay = orderPlan(openMemberCentre(), 0, 1);
        // The request intent is kept so the ticket screen's result can be handed back to the pay
        // screen later.
        pay.findViewById(R.id.rl_ticket).performClick();
        Intent request = nextStarted(pay);
        ExchangeTicketActivity ticket = launch(request);
        View input = ticket.findViewById(R.id.ll_exticket);
        // Tapping the title reveals the code input.
        ticket.findViewById(R.id.checktv_title).performClick();
        assertEquals(View.VISIBLE, input.getVisibility());

        // Codes go in order: unknown, already used, then a valid ten-yuan one; only the last ends
        // the ticket screen.
        useTicket(ticket, "NOSUCH", "优惠券不存在");
        useTicket(ticket, "YH5USED", "该优惠券已被使用");
        useTicket(ticket, "YH10YUAN", "兑换成功，优惠10元");
        assertTrue(ticket.isFinishing());
        // The result is not passed back by itself here, so receiveResult hands the ticket screen's
        // code and intent to the pay screen, which then shows the ten-yuan discount.
        shadowOf(pay).receiveResult(request, shadowOf(ticket).getResultCode(), shadowOf(ticket).getResultIntent());
        assertEquals("10元", text(pay, R.id.tv_ticket));
    }

    @Test
    public void orderRecordsListTheOrdersOrTheTip() throws Exception {
        MemberCenterActivity member = openMemberCentre();
        Toolbar toolbar = (Toolbar) member.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.action_order_record, 0);
        final OrderRecordActivity records = launch(nextStarted(member));
        final RecyclerView list = (RecyclerView) records.findViewById(R.id.rv_gift);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getItemCount() == 2;
            }
        });
        // Row 1 must be the order with this code and row 0 a paid half-year single-subject order,
        // so the list order is part of what is tested.
        assertEquals("订单号：201811010915005678", text(row(list, 1), R.id.tv_record_code));
        assertEquals("单科半年会员", text(row(list, 0), R.id.tv_record_name));
        assertEquals("已支付", text(row(list, 0), R.id.tv_record_state));
        row(list, 1).performClick();
        assertTrue(launch(nextStarted(records)) instanceof OrderDetailActivity);

        // Replacing the orders with an empty array and refreshing must empty the list and show the
        // no-records tip.
        server.data().add("orders", new JsonArray());
        records.onRefresh();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getItemCount() == 0;
            }
        });
        assertEquals("暂无订单记录", text(records, R.id.tv_tip_gift));
    }

    @Test
    public void failedRequestsSaySo() throws Exception {
        MemberCenterActivity member = openMemberCentre();
        // With the server stopped, every request fails, and each screen must show the error_tips
        // string or an empty tip.
        server.stop();
        String error = member.getString(R.string.error_tips);
        row((RecyclerView) member.findViewById(R.id.rv_type), 2).performClick();
        FeedbackTest.waitForToast(error);
        ShadowToast.reset();
        useTicket(launch(new Intent(member, ExchangeTicketActivity.class)), "YH10YUAN", error);
        // The toasts are reset before launching, so both toasts counted next come from the new
        // member centre's two failed loads.
        ShadowToast.reset();
        launch(new Intent(member, MemberCenterActivity.class));
        waitUntil(() -> ShadowToast.shownToastCount() == 2);
        OrderRecordActivity records = launch(new Intent(member, OrderRecordActivity.class));
        // On failure, order records shows "暂无数据" rather than its no-records text.
        waitUntil(() -> text(records, R.id.tv_tip_gift).equals("暂无数据"));
    }

    private MemberCenterActivity openMemberCentre() throws Exception {

        MainActivity main = passwordLogin("zhangsan01", "abc123");

        ((NavigationView) main.findViewById(R.id.navigationview)).getMenu().performIdentifierAction(R.id.nav_member, 0);
        final MemberCenterActivity member = launch(nextStarted(main));
        // Both lists load asynchronously; the grid must hold exactly two memberships and the plan
        // list at least one row before any test goes on.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                RecyclerView grid = (RecyclerView) member.findViewById(R.id.grid), plans = (RecyclerView) member.findViewById(R.id.rv_type);
                return grid.getAdapter().getItemCount() == 2 && plans.getAdapter().getItemCount() > 0;
            }
        });
        return member;
    }

    /** Taps the plan row, then (when subject is not -1) that subject in the chooser; returns the pay screen. */
    private OnlinePayActivity orderPlan(MemberCenterActivity member, int plan, int subject) throws Exception {
        // With a subject given, the plan tap opens a chooser whose recycler_view rows are the
        // subjects, and tapping one starts the pay screen; with -1 the plan tap starts it
        // directly.
        row((RecyclerView) member.findViewById(R.id.rv_type), plan).performClick();
        if (subject >= 0) {
            row((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view), subject).performClick();
        }
        return launch(nextStarted(member));
    }

    private void useTicket(ExchangeTicketActivity ticket, final String code, final String message) throws Exception {
        ((EditText) ticket.findViewById(R.id.et_ticket)).setText(code);
        ticket.findViewById(R.id.btn_used).performClick();
        // Returns only once the exact expected message is the latest toast; callers reset toasts
        // when that message could already be showing from an earlier step.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return message.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    private static View row(RecyclerView list, int position) {
        // The list is measured at an exact width of 1080 and a height of at most 1920, then laid
        // out, so holders exist for the rows that fit; a position beyond them returns no holder
        // and fails here.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(Object where, int id) {
        // Accepts either an activity or a view, since both offer findViewById but share no common
        // type.
        View view = where instanceof Activity ? ((Activity) where).findViewById(id) : ((View) where).findViewById(id);
        return ((TextView) view).getText().toString();
    }
}
