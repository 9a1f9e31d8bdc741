package cn.lorbemex.ifeng.view.activity.login;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.lorbemex.ifeng.R;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class LoginEmptyTest {

    @Test
    public void loginWithEmptyLoginNumberSaysSo() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.btn_login).performClick();
        assertEquals("登录号不为空", ShadowToast.getTextOfLatestToast());
    }
}
