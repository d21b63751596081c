/*
 * Checks the login screen. signIn fills account and password on a fresh LoginActivity and taps
 * login. Each test then reads the latest toast, whether the activity finished and started
 * MainActivity, and the token kept in the saveAccountAndPwd preferences.
 */
package com.example.wanhuhou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.example.wanhuhou.activity.LoginActivity;
import com.example.wanhuhou.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class SignInTest extends AppTest {

    private LoginActivity signIn(String account, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_account)).setText(account);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        activity.findViewById(R.id.bt_login).performClick();
        return activity;
    }

    private String storedToken() {
        // An empty string is the default, so a missing token and an empty one both read as "".
        return context().getSharedPreferences("saveAccountAndPwd", Context.MODE_PRIVATE).getString("token", "");
    }

    @Test
    public void seededMerchantSignsInAndReachesTheMainScreen() throws Exception {
        final LoginActivity activity = signIn("13800000000", "123456");
        // The activity finishes only once sign-in succeeds, so this waits for the server's reply.
        waitUntil(() -> activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // 32 characters, the length of the token the backend issues.
        assertEquals(32, storedToken().length());
    }

    @Test
    public void refusedOrEmptySignInShowsToastAndStoresNoToken() throws Exception {
        final LoginActivity activity = signIn("13800000000", "wrong");
        waitUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", storedToken());
        // A refused login keeps the user on the login screen.
        assertFalse(activity.isFinishing());

        signIn("", "123456");
        // Checked without waiting: an empty account is refused in the app, before any request.
        assertEquals("请输入账号和密码", ShadowToast.getTextOfLatestToast());
        assertTrue(storedToken().isEmpty());
    }
}
