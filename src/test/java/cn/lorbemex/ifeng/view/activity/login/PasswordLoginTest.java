package cn.lorbemex.ifeng.view.activity.login;

import org.junit.Test;

import cn.lorbemex.ifeng.AppTest;
import cn.lorbemex.ifeng.view.activity.MainActivity;

import static org.junit.Assert.assertEquals;

public class PasswordLoginTest extends AppTest {

    @Test
    public void goodCredentialsOpenTheMainScreen() throws Exception {
        MainActivity main = passwordLogin("zhangsan01", "abc123");
        assertEquals("zhangsan01", main.getSharedPreferences("config", 0).getString("username", ""));
    }
}
