package com.jalvatro.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.accounts.IAccountAuthenticator;
import android.accounts.IAccountAuthenticatorResponse;
import android.accounts.OperationCanceledException;
import android.app.Activity;
import android.app.Service;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import com.jalvatro.app.ui.login.LoginActivity;
import com.jalvatro.start.Start;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAccountManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Register, log out, log in, forgot password, from Home, through Android's AccountManager and the app's authenticator. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AccountTest.AccountService.class)
public class AccountTest {
    private static int users;
    private final AccountManager am = AccountManager.get(RuntimeEnvironment.getApplication());
    private final String phone = String.format("139%08d", (System.currentTimeMillis() / 10 + users++) % 100000000);
    private Activity home;

    @BeforeClass public static void serve() throws Exception { Start.serve(); }

    @Before public void launch() { home = Start.launch(); }

    @Test public void newUserRegistersAndIsSignedIn() {
        register("secret123");
        assertTrue(am.peekAuthToken(am.getAccountsByType("com.jalvatro.app")[0], "Jalvatro") != null);
    }

    @Test public void logsOutInSettings() {
        register("secret123");
        logout();
    }

    @Test public void logsInWithPhoneAndPassword() {
        register("secret123");
        logout();
        signIn(openLogin(), "secret123");
    }

    @Test public void forgotPasswordSetsANewOneToLogInWith() {
        register("secret123");
        logout();
        LoginActivity login = openLogin();
        login.findViewById(R.id.textForgetPassword).performClick();
        Start.idle();
        View form = login.getSupportFragmentManager().findFragmentByTag("change password").getView();
        fill(form, R.id.tilPhone, phone);
        fill(form, R.id.tilVerifyCode, smsCode(form), R.id.tilNewPassword, "newsecret1", R.id.tilRepeatPassword, "newsecret1");
        form.findViewById(R.id.btnSetPassword).performClick();
        assertTrue(Start.await(() -> login.getString(R.string.toast_change_password_success).equals(ShadowToast.getTextOfLatestToast())));
        login.onBackPressed();
        signIn(login, "newsecret1");
    }

    @Test public void wrongPasswordAndEmptyFieldsShowTheirMessages() {
        register("secret123");
        logout();
        LoginActivity login = openLogin();
        fill(login.getWindow().getDecorView(), R.id.tilPhone, phone, R.id.tilPassword, "wrongpass");
        login.findViewById(R.id.btnLogin).performClick();
        assertTrue(Start.await(() -> "网络错误".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(0, am.getAccountsByType("com.jalvatro.app").length);
        login.findViewById(R.id.textForgetPassword).performClick();
        Start.idle();
        View form = login.getSupportFragmentManager().findFragmentByTag("change password").getView();
        form.findViewById(R.id.btnSendCode).performClick();
        assertEquals(login.getString(R.string.error_input_phone), ((TextInputLayout) form.findViewById(R.id.tilPhone)).getError());
        fill(form, R.id.tilPhone, phone);
        form.findViewById(R.id.btnSetPassword).performClick();
        assertEquals(login.getString(R.string.error_empty_new_password), ((TextInputLayout) form.findViewById(R.id.tilNewPassword)).getError());
    }

    /** Me tab, "log in", "register" on the login screen, SMS code, register. */
    private void register(String password) {
        home.findViewById(R.id.vUserButton).performClick();
        Start.idle();
        home.findViewById(R.id.vLogin).performClick();
        LoginActivity login = Start.start(shadowOf(home).getNextStartedActivity());
        login.findViewById(R.id.textRegister).performClick();
        Activity register = Start.start(shadowOf(login).getNextStartedActivity());
        View form = register.getWindow().getDecorView();
        fill(form, R.id.tilPhone, phone);
        fill(form, R.id.tilVerifyCode, smsCode(form), R.id.tilPassword, password);
        register.findViewById(R.id.btnRegister).performClick();
        assertTrue(Start.await(register::isFinishing));
    }

    private void logout() {
        shadowOf(home).clickMenuItem(R.id.menuSettings);
        Activity settings = Start.start(shadowOf(home).getNextStartedActivity());
        settings.findViewById(R.id.vLogout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Start.await(() -> settings.isFinishing() && am.getAccountsByType("com.jalvatro.app").length == 0));
    }

    /** The "+" button asks a signed-out user to log in. */
    private LoginActivity openLogin() {
        home.findViewById(R.id.vCreateNewThing).performClick();
        return Start.start(shadowOf(home).getNextStartedActivity());
    }

    private void signIn(LoginActivity login, String password) {
        fill(login.getWindow().getDecorView(), R.id.tilPhone, phone, R.id.tilPassword, password);
        login.findViewById(R.id.btnLogin).performClick();
        assertTrue(Start.await(login::isFinishing));
        assertEquals(phone, am.getAccountsByType("com.jalvatro.app")[0].name);
        assertTrue(Start.await(() -> Start.visibleTexts(home).contains(phone)));
    }

    /** "Send code" on the form, then the code the server texted. */
    private String smsCode(View form) {
        form.findViewById(R.id.btnSendCode).performClick();
        assertTrue(Start.await(() -> Start.server.smsCode(phone) != null));
        return Start.server.smsCode(phone);
    }

    private static void fill(View form, Object... idsAndTexts) {
        for (int i = 0; i < idsAndTexts.length; i += 2)
            ((TextInputLayout) form.findViewById((Integer) idsAndTexts[i])).getEditText().setText((String) idsAndTexts[i + 1]);
    }

    /** Android's account service for addAccount (Robolectric's answers by itself): binds the authenticator the
     *  manifest declares, starts the screen it returns from the caller's activity, completes the caller's future. */
    @Implements(AccountManager.class)
    public static class AccountService extends ShadowAccountManager {
        @Implementation
        protected AccountManagerFuture<Bundle> addAccount(String type, String tokenType, String[] features, Bundle options,
                Activity activity, AccountManagerCallback<Bundle> callback, Handler handler) {
            CompletableFuture<Bundle> result = new CompletableFuture<>();
            AccountManagerFuture<Bundle> future = new AccountManagerFuture<Bundle>() {
                public boolean cancel(boolean interrupt) { return result.cancel(interrupt); }
                public boolean isCancelled() { return result.isCancelled(); }
                public boolean isDone() { return result.isDone(); }
                public Bundle getResult(long timeout, TimeUnit unit) throws OperationCanceledException { return getResult(); }
                public Bundle getResult() throws OperationCanceledException {
                    try { return result.get(); } catch (Exception e) { throw new OperationCanceledException(e); } }
            };
            Runnable answer = () -> { if (callback != null) (handler != null ? handler : new Handler(Looper.getMainLooper())).post(() -> callback.run(future)); };
            IAccountAuthenticatorResponse response = new IAccountAuthenticatorResponse.Stub() {
                public void onResult(Bundle bundle) {
                    Intent intent = bundle.getParcelable(AccountManager.KEY_INTENT);
                    if (intent != null && activity != null) activity.startActivity(intent);
                    else if (result.complete(bundle)) answer.run();
                }
                public void onRequestContinued() {}
                public void onError(int code, String message) {
                    if (result.completeExceptionally(new OperationCanceledException(message))) answer.run();
                }
            };
            Intent bind = new Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT).setPackage(RuntimeEnvironment.getApplication().getPackageName());
            Bundle in = new Bundle();
            if (options != null) in.putAll(options);
            in.putString(AccountManager.KEY_ANDROID_PACKAGE_NAME, bind.getPackage());
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCOUNT_MANAGER);
            try {
                String name = RuntimeEnvironment.getApplication().getPackageManager().queryIntentServices(bind, 0).get(0).serviceInfo.name;
                Service service = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), bind).create().get();
                IAccountAuthenticator.Stub.asInterface(service.onBind(bind)).addAccount(response, type, tokenType, features, in);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            return future;
        }
    }
}
