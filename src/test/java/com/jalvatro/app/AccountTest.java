/*
 * Robolectric tests that drive the app's real screens from Home, tapping views and filling forms,
 * against a server that Start runs once for the class. Results are checked in Android's
 * AccountManager, in toasts and in the texts Home shows. Each test starts from a fresh Home and
 * registers its own phone number, so no test depends on another's account. openLogin needs a
 * signed-out Home, so the tests that register log out before they reach the login screen.
 */
package com.jalvatro.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.DialogInterface;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import com.jalvatro.app.ui.home.HomeActivity;
import com.jalvatro.app.ui.login.LoginActivity;
import com.jalvatro.sdk.data.model.CleenUser;
import com.jalvatro.start.AccountService;
import com.jalvatro.start.Start;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Register, log out, log in, forgot password, from Home, through Android's AccountManager and the app's authenticator. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AccountService.class)
public class AccountTest {
    private static int users;
    /**
     * AccountManager of the Robolectric application; the tests read the app's account from it by
     * type "com.jalvatro.app".
     */
    private final AccountManager am = AccountManager.get(RuntimeEnvironment.getApplication());
    /**
     * JUnit makes one instance per test and the static counter rises with each, so two tests in
     * the same 10 ms still get different numbers; %08d keeps eight digits, so 42 becomes 00000042
     * after the 139.
     */
    private final String phone = String.format("139%08d", (System.currentTimeMillis() / 10 + users++) % 100000000);
    private Activity home;

    /**
     * Start.serve runs once for the whole class, before any Home is launched.
     */
    @BeforeClass public static void serve() throws Exception { Start.serve(); }

    @Before public void launch() { home = Start.launch(); }

    @Test public void newUserRegistersAndIsSignedIn() {
        register("secret123");
        // A cached auth token shows that registering left the user signed in, not only that an
        // account exists.
        assertTrue(am.peekAuthToken(am.getAccountsByType("com.jalvatro.app")[0], "Jalvatro") != null);
    }

    @Test public void logsOutInSettings() {
        register("secret123");
        logout();
    }

    /** The login request's password stays out of the device log. */
    @Test public void logsInWithPhoneAndPassword() {
        register("secret123");
        logout();
        // Clearing the log first means only lines written while signing in are checked.
        ShadowLog.clear();
        signIn(openLogin(), "secret123");
        // String.valueOf guards against a null message, and each failure names the log line that
        // held the password.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) assertFalse(item.toString(), String.valueOf(item.msg).contains("secret123"));
    }

    @Test public void forgotPasswordSetsANewOneToLogInWith() {
        register("secret123");
        logout();
        LoginActivity login = openLogin();
        Start.tap(login.findViewById(R.id.textForgetPassword));
        // Idling lets the tap's work finish, so the change-password fragment and its view exist
        // before they are looked up.
        Start.idle();
        View form = login.getSupportFragmentManager().findFragmentByTag("change password").getView();
        fill(form, R.id.tilPhone, phone);
        // smsCode(form) runs before this fill, after the phone was filled above, because sending a
        // code needs the phone.
        fill(form, R.id.tilVerifyCode, smsCode(form), R.id.tilNewPassword, "newsecret1", R.id.tilRepeatPassword, "newsecret1");
        Start.tap(form.findViewById(R.id.btnSetPassword));
        // The success toast is the signal that the new password was set on the server.
        assertTrue(Start.await(() -> login.getString(R.string.toast_change_password_success).equals(ShadowToast.getTextOfLatestToast())));
        // Back leaves the change-password form and returns to the login form.
        login.onBackPressed();
        signIn(login, "newsecret1");
    }

    /** The server's refusals (a wrong password, a wrong SMS code) show its own message; empty fields the form's. */
    @Test public void wrongPasswordWrongCodeAndEmptyFieldsShowTheirMessages() {
        register("secret123");
        logout();
        LoginActivity login = openLogin();
        fill(login.getWindow().getDecorView(), R.id.tilPhone, phone, R.id.tilPassword, "wrongpass");
        Start.tap(login.findViewById(R.id.btnLogin));
        // The toast carries the server's own text, and no account is added after the refusal.
        assertTrue(Start.await(() -> "wrong cellphone or password".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(0, am.getAccountsByType("com.jalvatro.app").length);
        Start.tap(login.findViewById(R.id.textForgetPassword));
        Start.idle();
        View form = login.getSupportFragmentManager().findFragmentByTag("change password").getView();
        Start.tap(form.findViewById(R.id.btnSendCode));
        // With the phone left empty, "Send code" sets an error on the phone field rather than
        // sending a request.
        assertEquals(login.getString(R.string.error_input_phone), ((TextInputLayout) form.findViewById(R.id.tilPhone)).getError());
        fill(form, R.id.tilPhone, phone);
        Start.tap(form.findViewById(R.id.btnSetPassword));
        assertEquals(login.getString(R.string.error_empty_new_password), ((TextInputLayout) form.findViewById(R.id.tilNewPassword)).getError());
        // "000000" stands for a code the server did not send, and it answers with its own message.
        fill(form, R.id.tilVerifyCode, "000000", R.id.tilNewPassword, "newsecret1", R.id.tilRepeatPassword, "newsecret1");
        Start.tap(form.findViewById(R.id.btnSetPassword));
        assertTrue(Start.await(() -> "wrong SMS code".equals(ShadowToast.getTextOfLatestToast())));
    }

    /** Turning the phone on the login screen recreates it; the login it was opened for still completes. */
    @Test public void signsInAfterTheLoginScreenTurns() {
        register("secret123");
        logout();
        // recreate builds a new LoginActivity in place of the old one, and get returns that new
        // instance to sign in with.
        signIn(controller(openLogin()).recreate().get(), "secret123");
    }

    /** Back on the login screen leaves Home signed out: turned, its Mine tab still shows the Albums/Drafts tabs. */
    @Test public void backOnTheLoginScreenLeavesHomeSignedOut() {
        List<CleenUser> users = new ArrayList<>(); // what Home is told of the user: now, and after the login screen answers
        ((HomeActivity) home).getCleenAm().getCurrentUser().observeForever(users::add);
        // observeForever handed over Home's current user at once, so the list already holds one
        // entry before the login screen opens.
        LoginActivity login = openLogin();
        login.onBackPressed();
        // Runs the rest of the lifecycle that Android would run on a finishing activity, so the
        // login screen's answer reaches Home.
        controller(login).pause().stop().destroy();
        assertTrue(Start.await(() -> users.size() == 2));
        // Home is recreated as if the phone turned, and the test goes on with the new instance.
        home = controller(home).recreate().get();
        Start.tap(home.findViewById(R.id.vUserButton));
        assertTrue(Start.visibleTexts(home).toString(), Start.visibleTexts(home).contains(home.getString(R.string.panel_title_temp_box)));
    }

    /** Me tab, "log in", "register" on the login screen, SMS code, register: back on Home, Mine shows the user. */
    private void register(String password) {
        Start.tap(home.findViewById(R.id.vUserButton));
        Start.idle();
        Start.tap(home.findViewById(R.id.vLogin));
        // Start.start launches the activity from the intent Home just fired and returns it.
        LoginActivity login = Start.start(shadowOf(home).getNextStartedActivity());
        Start.tap(login.findViewById(R.id.textRegister));
        Activity register = Start.start(shadowOf(login).getNextStartedActivity());
        View form = register.getWindow().getDecorView();
        fill(form, R.id.tilPhone, phone);
        fill(form, R.id.tilVerifyCode, smsCode(form), R.id.tilPassword, password);
        Start.tap(register.findViewById(R.id.btnRegister));
        // Both the register and login screens must finish, and Home must show the new phone.
        assertTrue(Start.await(() -> register.isFinishing() && login.isFinishing() && Start.visibleTexts(home).contains(phone)));
    }

    private void logout() {
        shadowOf(home).clickMenuItem(R.id.menuSettings);
        Activity settings = Start.start(shadowOf(home).getNextStartedActivity());
        assertTrue(settings.findViewById(R.id.vLogout).isEnabled());
        Start.tap(settings.findViewById(R.id.vLogout));
        // The confirmation dialog's positive button performs the logout.
        Start.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(Start.await(() -> settings.isFinishing() && am.getAccountsByType("com.jalvatro.app").length == 0));
    }

    /** The "+" button asks a signed-out user to log in. */
    private LoginActivity openLogin() {
        // Only a signed-out Home answers "+" with the login screen, so callers log out first.
        Start.tap(home.findViewById(R.id.vCreateNewThing));
        return Start.start(shadowOf(home).getNextStartedActivity());
    }

    private void signIn(LoginActivity login, String password) {
        fill(login.getWindow().getDecorView(), R.id.tilPhone, phone, R.id.tilPassword, password);
        Start.tap(login.findViewById(R.id.btnLogin));
        // Waits for the login screen to close, then checks that the signed-in account is named by
        // the phone and that Home shows it.
        assertTrue(Start.await(login::isFinishing));
        assertEquals(phone, am.getAccountsByType("com.jalvatro.app")[0].name);
        assertTrue(Start.await(() -> Start.visibleTexts(home).contains(phone)));
    }

    /** What Android does to a screen that finishes or turns, which Robolectric leaves to the activity's controller. */
    private static <T extends Activity> ActivityController<T> controller(T activity) {
        // Reads the controller that Robolectric keeps in the activity's shadow, so tests can drive
        // lifecycle steps on the same instance.
        return ReflectionHelpers.getField(shadowOf(activity), "controller");
    }

    /** "Send code" on the form, then the code the server texted. */
    private String smsCode(View form) {
        Start.tap(form.findViewById(R.id.btnSendCode));
        // The server's code for the phone stays null until it has sent one, so the test waits for
        // it.
        assertTrue(Start.await(() -> Start.server.smsCode(phone) != null));
        return Start.server.smsCode(phone);
    }

    private static void fill(View form, Object... idsAndTexts) {
        // Arguments come in pairs of a TextInputLayout id and the text for its EditText; an odd
        // count runs past the end of the array.
        for (int i = 0; i < idsAndTexts.length; i += 2)
            ((TextInputLayout) form.findViewById((Integer) idsAndTexts[i])).getEditText().setText((String) idsAndTexts[i + 1]);
    }
}
