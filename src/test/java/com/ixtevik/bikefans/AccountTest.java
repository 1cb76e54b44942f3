/*
 * Drives the login and registration screens, reached from the main window's left menu, against a
 * local AccountServer on port 443. Each test gets a freshly started server and a fresh app. Tests
 * seed users with server.answer, walk the screens through their started intents, and use
 * AppLauncher.waitFor on the worker threads, stopping on either the finished screen or the error
 * alert.
 */
package com.ixtevik.bikefans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.ixtevik.model.Const;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import accountserver.AccountServer;

/** The account screens against the account server stand-in, which api.example reaches here. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private final AccountServer server = new AccountServer();
    private MainActivity main;

    @Before
    public void start() throws Exception {
        server.start(443);
        main = AppLauncher.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Checks that the last started activity has the expected class, then builds and sets up that
     * activity from the same intent, so its extras arrive as they would in the app.
     */
    private <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private LoginActivity openLogin() {
        main.findViewById(R.id.login_textview).performClick();
        return next(main, LoginActivity.class);
    }

    /**
     * Registration can only be reached through the login screen's menu, and choosing it finishes
     * the login screen first.
     */
    private RegActivity openReg() {
        LoginActivity login = openLogin();
        shadowOf(login).clickMenuItem(R.id.action_reg);
        assertTrue(login.isFinishing());
        return next(login, RegActivity.class);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static CharSequence error(Activity activity, int id) {
        return ((EditText) activity.findViewById(id)).getError();
    }

    private String shownName() {
        return ((TextView) main.findViewById(R.id.name_textview)).getText().toString();
    }

    private void register(String name, String nickname) throws Exception {
        RegActivity reg = openReg();
        type(reg, R.id.regName, name);
        type(reg, R.id.regPwd, "secret");
        type(reg, R.id.regNickname, nickname);
        reg.findViewById(R.id.regBtn).performClick();
        // Success finishes the registration screen and failure shows the 网络失败 alert, so waiting on
        // either lets one helper serve both outcomes without running into the ten-second timeout.
        AppLauncher.waitFor(() -> reg.isFinishing() || "网络失败".equals(alert()));
    }

    private static boolean progressShown() {
        return ShadowDialog.getShownDialogs().stream()
                .anyMatch(dialog -> dialog instanceof ProgressDialog && dialog.isShowing());
    }

    /**
     * Returns null until an alert has been shown, so callers can compare the result with a string
     * before any alert appears.
     */
    private static String alert() {
        return ShadowAlertDialog.getLatestAlertDialog() == null ? null
                : String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    @Test
    public void loginSignsInRemembersAndShowsTheNickname() throws Exception {
        // Seeds the server with a registered user rider, password secret and nickname 飞轮.
        server.answer(Map.of("stat", "reg", "Name", "rider", "Pwd", "secret", "Nick", "飞轮"));
        LoginActivity login = openLogin();
        type(login, R.id.edit_username, "rider");
        type(login, R.id.edit_password, "secret");
        // With remember checked, the uid and username must be written to the userinfo preferences,
        // which the last asserts read back; the uid is checked only for its length of five.
        login.rememberCheck.setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        AppLauncher.waitFor(login::isFinishing);
        assertEquals("rider", Const.username);
        assertEquals("飞轮", shownName());
        assertEquals(Const.uid, main.getSharedPreferences("userinfo", Context.MODE_PRIVATE)
                .getString("uid", null));
        assertEquals("rider", main.getSharedPreferences("userinfo", Context.MODE_PRIVATE)
                .getString("username", null));
        assertEquals(5, Const.uid.length());
    }

    @Test
    public void loginNeedsNameAndPassword() {
        LoginActivity login = openLogin();
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("用户名不允许为空！", error(login, R.id.edit_username));
        type(login, R.id.edit_username, "rider");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("密码不允许为空！", error(login, R.id.edit_password));
    }

    @Test
    public void wrongPasswordLeavesTheUserSignedOut() throws Exception {
        server.answer(Map.of("stat", "reg", "Name", "rider", "Pwd", "secret", "Nick", "飞轮"));
        LoginActivity login = openLogin();
        type(login, R.id.edit_username, "rider");
        // A failed login leaves Const.isUserLogin false, and the name label is refreshed only for
        // signed-in users, so it keeps 未登录.
        type(login, R.id.edit_password, "wrong");
        login.findViewById(R.id.btn_login).performClick();
        AppLauncher.waitFor(() -> "登录失败".equals(alert()));
        assertFalse(login.isFinishing());
        assertFalse(Const.isUserLogin);
        assertEquals("未登录", shownName());
    }

    @Test
    public void registerSignsInAndShowsTheNickname() throws Exception {
        register("newrider", "小轮");
        assertEquals("小轮", shownName());
        assertEquals("newrider", Const.username);
    }

    @Test
    public void registerNeedsNamePasswordAndNickname() {
        RegActivity reg = openReg();
        reg.findViewById(R.id.regBtn).performClick();
        assertEquals("用户名不允许为空！", error(reg, R.id.regName));
        type(reg, R.id.regName, "rider");
        reg.findViewById(R.id.regBtn).performClick();
        assertEquals("密码不允许为空！", error(reg, R.id.regPwd));
        type(reg, R.id.regPwd, "secret");
        reg.findViewById(R.id.regBtn).performClick();
        assertEquals("用户昵称不允许为空！", error(reg, R.id.regNickname));
    }

    @Test
    public void registerFailsForATakenNameOrAnUnreachableServer() throws Exception {
        server.answer(Map.of("stat", "reg", "Name", "rider", "Pwd", "secret", "Nick", "飞轮"));
        // A taken name fails with the same alert as a network error, and the progress dialog must
        // be closed afterwards.
        register("rider", "别人");
        assertEquals("网络失败", alert());
        assertFalse(progressShown());
        assertEquals("未登录", shownName());
        // Clearing the last alert stops the second wait from being satisfied at once by the first
        // alert.
        ShadowAlertDialog.reset();
        server.stop();
        register("another", "别人");
        assertEquals("网络失败", alert());
        // Restarted so that stopServer after the test stops a running server, as in every other
        // test.
        server.start(443);
    }

    @Test
    public void actionBarSwitchesBetweenLoginAndRegister() {
        RegActivity reg = openReg();
        // The register screen's login item finishes that screen and goes back to LoginActivity.
        shadowOf(reg).clickMenuItem(R.id.action_login);
        assertTrue(reg.isFinishing());
        next(reg, LoginActivity.class);
    }
}
