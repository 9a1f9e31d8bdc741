/*
 * Tests the message centre: pages of ten messages, newest first, with more loaded when the list is
 * scrolled to its end, and a "no more" toast once all have arrived. A student with no messages
 * sees the empty tip, and a failed load must stop the refresh spinner. show lays the list out at
 * 480×800 and scrolls it, and that scroll is what triggers loading the next page. title shows a
 * position before reading its holder.
 */
package cn.lorbemex.ifeng.view.activity.personal;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import cn.lorbemex.ifeng.AppTest;
import cn.lorbemex.ifeng.R;
import cn.lorbemex.ifeng.view.activity.MainActivity;
import cn.lorbemex.ifeng.view.activity.personal.help.FeedbackTest;

import static org.junit.Assert.assertEquals;

public class MessageCenterTest extends AppTest {

    private static void waitForCount(final RecyclerView list, final int count) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits for an exact count, so a page that arrives with too many items also keeps
                // the test waiting.
                return list.getAdapter().getItemCount() == count;
            }
        });
    }

    /** Shows the list from this position on; scrolled by dy, as the user's finger would. */
    private static RecyclerView show(RecyclerView list, int position, int dy) {
        int exactly = View.MeasureSpec.EXACTLY;
        // Scrolling to the position before measuring makes the layout start there, so that row
        // gets a holder.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, exactly), View.MeasureSpec.makeMeasureSpec(800, exactly));
        list.layout(0, 0, 480, 800);
        // Dragging by dy after layout is what reaches the end of the list and asks for the next
        // page.
        list.scrollBy(0, dy);
        return list;
    }

    private static String title(RecyclerView list, int position) {
        // Without first showing the list at this position, the holder lookup could find no view
        // for a row outside the laid-out area.
        View item = show(list, position, 0).findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) item.findViewById(R.id.tv_msg_title)).getText().toString();
    }

    @Test
    public void tenAtATimeNewestFirstAndTheTipWhenThereAreNone() throws Exception {
        // From the badge: 13 messages, ten first, the three older ones at the bottom, then no more.
        MainActivity main = passwordLogin("zhangsan01", "abc123");
        ((View) main.findViewById(R.id.badge_dot).getParent()).performClick();
        MessageCenterActivity messages = launch(nextStarted(main));
        RecyclerView list = (RecyclerView) messages.findViewById(R.id.rv_favorite_detail);
        waitForCount(list, 10);
        assertEquals("期末成绩发布", title(list, 0));
        assertEquals("错题本更新", title(list, 9));
        // Scrolling 100000 pixels reaches the bottom and loads the next page: 10 plus the three
        // remaining gives 13.
        show(list, 0, 100000);
        waitForCount(list, 13);
        assertEquals("欢迎使用", title(list, 12));
        assertEquals(View.GONE, messages.findViewById(R.id.tv_tip_favorite_detail).getVisibility());
        // A second scroll to the end finds nothing more, so the toast appears and the count stays
        // at 13.
        show(list, 0, 100000);
        FeedbackTest.waitForToast("已经没有数据了");
        assertEquals(13, list.getAdapter().getItemCount());

        // From the drawer: a student with no messages sees the tip.
        MessageCenterActivity none = drawer(passwordLogin("zhangxiao02", "abc456"), R.id.nav_message);
        final TextView tip = (TextView) none.findViewById(R.id.tv_tip_favorite_detail);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The tip text changes only after the empty reply arrives, so the test polls for
                // it.
                return tip.getText().toString().equals("暂无数据");
            }
        });
    }

    @Test
    public void aFailedLoadStopsTheSpinner() throws Exception {
        server.stop();
        // Launched straight from the application context with the server already stopped, so the
        // very first load fails.
        MessageCenterActivity messages = launch(new Intent(RuntimeEnvironment.getApplication(), MessageCenterActivity.class));
        SwipeRefreshLayout srl = (SwipeRefreshLayout) messages.findViewById(R.id.srl_favorite_detail);
        waitUntil(() -> !srl.isRefreshing());
    }
}
