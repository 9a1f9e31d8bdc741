/*
 * Opens an exam from the study tab into the detail web screen and checks the JavaScript bridge.
 * When the page calls contact.showcontacts(), the screen is expected to load a javascript: URL
 * that calls getdata with the subject id, student id, exam id and stored token. Because
 * Robolectric's WebView runs no script, the test then fetches the served page itself and posts
 * those same arguments to the data endpoint. At the end another page is loaded and the bridge must
 * load nothing for it. The qualifier gives the test screen a height of 1000dp.
 */
package cn.lorbemex.ifeng.view.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import cn.lorbemex.ifeng.AppTest;
import cn.lorbemex.ifeng.Constant;
import cn.lorbemex.ifeng.R;
import cn.lorbemex.ifeng.Servers;

import static cn.lorbemex.ifeng.view.fragment.StudyTabTest.openStudyTab;
import static cn.lorbemex.ifeng.view.fragment.StudyTabTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@Config(qualifiers = "h1000dp")
public class StudyDetailTest extends AppTest {

    /** The page's script calling contact.showcontacts(). */
    static void showcontacts(ShadowWebView web) throws Exception {
        // The bridge is looked up by its JavaScript name and its method is called by reflection;
        // setAccessible lets the call go through even when the bridge's class is not public.
        Object bridge = web.getJavascriptInterface("contact");
        Method method = bridge.getClass().getMethod("showcontacts");
        method.setAccessible(true);
        method.invoke(bridge);
        Servers.idle(50);
    }

    /** What the stand-in answers to a GET (body null) or a JSON POST. */
    static String fetch(URL url, String body) throws Exception {
        HttpURLConnection http = (HttpURLConnection) url.openConnection();
        if (body != null) {
            http.setDoOutput(true);
            http.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        }
        return new Scanner(http.getInputStream(), "UTF-8").useDelimiter("\\A").next();
    }

    @Test
    public void anExamOpensItsDetailPageWhichGetsTheStudentsData() throws Exception {
        MainActivity main = passwordLogin("zhangsan01", "abc123");
        row((RecyclerView) openStudyTab(main).findViewById(R.id.rv_movie), 1).performClick();
        StudyDetailH6Activity detail = launch(nextStarted(main));
        assertEquals("学情详情", ((Toolbar) detail.findViewById(R.id.tb_gift)).getTitle());
        ShadowWebView web = shadowOf((WebView) detail.findViewById(R.id.webView));
        assertEquals(Constant.API_HTML_STUDYDETAIL, web.getLastLoadedUrl());
        String token = main.getSharedPreferences("config", Context.MODE_PRIVATE).getString("token", "");
        showcontacts(web);
        // Worked example: subject 4, student 1001 and exam 305 of the opened row, followed by the
        // token saved at login.
        assertEquals("javascript:getdata('4','1001','305','" + token + "')", web.getLastLoadedUrl());

        // the stand-in's page calls the bridge, defines getdata and posts its arguments for the data
        String page = fetch(new URL(Constant.API_HTML_STUDYDETAIL), null);
        // The served page is checked for the bridge call, the getdata function and the data path,
        // which are the three parts the flow depends on.
        assertTrue(page.contains("contact.showcontacts()") && page.contains("function getdata(") && page.contains("'/getStudyDetailData'"));
        // The body is written as the JavaScript object literal that getdata posts, with unquoted
        // keys and single-quoted values.
        String request = "{subjectId:'4', studentId:'1001', examinationId:'305', token:'" + token + "'}";
        // Resolving the absolute path "/getStudyDetailData" against the page URL keeps the host
        // and replaces the path.
        JsonObject reply = new JsonParser().parse(fetch(new URL(new URL(Constant.API_HTML_STUDYDETAIL), "/getStudyDetailData"), request)).getAsJsonObject();
        assertEquals("S", reply.get("state").getAsString());
        JsonObject data = reply.getAsJsonObject("data");
        // Exam name, subject, score, full score and score level are joined with "|" so one
        // assertion checks all five fields.
        assertEquals("十二月月考 物理|物理|58|100|低分", data.get("name").getAsString() + "|" + data.get("subjectName").getAsString() + "|"
                + data.get("score").getAsString() + "|" + data.get("full_score").getAsString() + "|" + data.get("fd").getAsString());

        // once the view shows another page, the bridge gives that page nothing
        String help = Constant.HELP_HTML_11;
        ((WebView) detail.findViewById(R.id.webView)).loadUrl(help);
        showcontacts(web);
        // The last loaded URL is still the help page, which shows that no javascript: call
        // followed the bridge call.
        assertEquals(help, web.getLastLoadedUrl());
    }
}
