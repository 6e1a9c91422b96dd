/*
 * Checks the settings screen, the double-back exit and the network error toasts of the main
 * screen, each test starting from AppRun.launch.
 */
package com.draromex.education;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import com.beldetec.jieyandaka.R;
import com.draromex.education.activity.SettingActivity;
import com.draromex.education.activity.main.MainActivity;
import com.draromex.education.activity.other.TextActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import config.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void settingsShowVersionAndConfigAndGoBack() throws Exception {
        MainActivity main = AppRun.launch();
        main.findViewById(R.id.iv_setting).performClick();
        SettingActivity setting = AppRun.next(main);

        assertEquals("版本：1.0", HomeTest.text(setting, R.id.tv_version));
        assertEquals("公司：" + AppConfig.company, HomeTest.text(setting, R.id.tv_company));
        assertEquals("QQ：" + AppConfig.qq, HomeTest.text(setting, R.id.tv_qq));
        assertEquals("备案号：" + AppConfig.icp, HomeTest.text(setting, R.id.tv_icp));

        // Clicks every ImageButton child of the toolbar, the kind of view that holds its
        // navigation button, which should finish the settings activity.
        Toolbar toolbar = setting.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(setting.isFinishing());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() throws Exception {
        MainActivity main = AppRun.launch();
        // The first back only warns; the second, sent at once and so well within two seconds, is
        // expected to finish the activity.
        main.onBackPressed();
        assertEquals("再一次则退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void articlesAndArticleToastWhenTheServerIsDown() throws Exception {
        MainActivity main = AppRun.launch();
        main.findViewById(R.id.er).performClick();
        // No server is started in this test, so the article request fails and the test waits for
        // the error toast.
        AppRun.idleUntil(() -> "网络连接错误，请重试！".equals(ShadowToast.getTextOfLatestToast()));

        // Cleared so the wait below can't be met by the toast left from the article list.
        ShadowToast.reset();
        AppRun.start(new Intent(main, TextActivity.class).putExtra("id", "101"));
        AppRun.idleUntil(() -> "网络连接错误，请重试！".equals(ShadowToast.getTextOfLatestToast()));
    }
}
