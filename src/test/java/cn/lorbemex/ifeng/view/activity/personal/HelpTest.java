/*
 * Checks the help screen: each of its sixteen rows must start the web page screen with a "weburl"
 * extra whose page, fetched over the network, contains the matching title. The guide row and the
 * toolbar menu's feedback entry are checked afterwards. ROWS and TITLES are parallel arrays, so
 * entry i of one belongs to entry i of the other and both must change together.
 */
package cn.lorbemex.ifeng.view.activity.personal;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.net.URL;
import java.util.Scanner;

import cn.lorbemex.ifeng.AppTest;
import cn.lorbemex.ifeng.R;
import cn.lorbemex.ifeng.view.activity.personal.help.FeekbackActivity;
import cn.lorbemex.ifeng.view.activity.personal.help.HelpGuideActivity;
import cn.lorbemex.ifeng.view.activity.personal.help.HelpWebViewActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HelpTest extends AppTest {

    private static final int[] ROWS = {R.id.rl_11, R.id.rl_12, R.id.rl_13, R.id.rl_14, R.id.rl_15, R.id.rl_16, R.id.rl_17,
            R.id.rl_18, R.id.rl_21, R.id.rl_22, R.id.rl_23, R.id.rl_31, R.id.rl_32, R.id.rl_33, R.id.rl_34, R.id.rl_41};
    private static final String[] TITLES = {"用户权益", "登录方法", "账号绑定", "关闭退出", "注册方法", "加入班级", "修改密码",
            "切换学生", "考试提示", "收集错题", "查看错题", "错题库", "查看目录", "删除错题", "导出错题", "查看学情"};

    private static Intent tap(HelpActivity help, int id) throws Exception {
        // Idling first lets the previous click finish before this one, so every tap registers.
        ShadowLooper.idleMainLooper();
        help.findViewById(id).performClick();
        return nextStarted(help);
    }

    @Test
    public void eachRowOpensItsPageTheGuideItsScreenAndTheMenuFeedback() throws Exception {
        HelpActivity help = drawer(passwordLogin("zhangsan01", "abc123"), R.id.nav_help);
        for (int i = 0; i < ROWS.length; i++) {
            Intent page = tap(help, ROWS[i]);
            assertEquals(HelpWebViewActivity.class.getName(), page.getComponent().getClassName());
            String url = page.getStringExtra("weburl");
            // The "\\A" delimiter makes the Scanner return the whole stream as one token, so
            // contains searches the full page; the url is the failure message.
            assertTrue(url, new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A").next().contains(TITLES[i]));
            // One row is enough to check that the screen loads the passed url into its WebView
            // unchanged.
            if (ROWS[i] == R.id.rl_16) {
                HelpWebViewActivity shown = launch(page);
                assertEquals(url, shadowOf((WebView) shown.findViewById(R.id.webView)).getLastLoadedUrl());
            }
        }
        assertEquals(HelpGuideActivity.class.getName(), tap(help, R.id.rl_guide).getComponent().getClassName());
        // The guide is launched from a fresh intent just to check that it starts.
        launch(new Intent(help, HelpGuideActivity.class));
        // clickMenuItem on the help activity's shadow fires the action_down item, which must start
        // the feedback screen.
        shadowOf(help).clickMenuItem(R.id.action_down);
        assertEquals(FeekbackActivity.class.getName(), nextStarted(help).getComponent().getClassName());
    }
}
