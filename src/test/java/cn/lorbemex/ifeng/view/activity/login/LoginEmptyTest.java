package cn.lorbemex.ifeng.view.activity.login;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import cn.lorbemex.ifeng.R;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class LoginEmptyTest {

    @Test
    public void loginWithEmptyLoginNumberSaysSo() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.btn_login).performClick();
        // ButterKnife's click guard (a static flag) is lifted by a posted runnable: run it, or later tests' clicks are lost
        ShadowLooper.idleMainLooper();
        assertEquals("登录号不为空", ShadowToast.getTextOfLatestToast());
    }
}
