/*
 * Replaces AccountManager.addAccount for tests run with this shadow. It finds the app's
 * authenticator service in the manifest, builds it in-process and calls its addAccount with a
 * response object. A response carrying an intent starts that screen from the caller's activity. A
 * later plain result, or an error, completes the future returned to the caller, and the callback,
 * if one was given, is posted once.
 */
package com.jalvatro.start;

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
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAccountManager;

/**
 * Android's account service for addAccount, for the job tests that log in (@Config(shadows = AccountService.class));
 * Robolectric's own answers by itself. Binds the authenticator the manifest declares, starts the screen it returns
 * from the caller's activity, and completes the caller's future when that screen reports.
 */
@Implements(AccountManager.class)
public class AccountService extends ShadowAccountManager {
    @Implementation
    protected AccountManagerFuture<Bundle> addAccount(String type, String tokenType, String[] features, Bundle options,
            Activity activity, AccountManagerCallback<Bundle> callback, Handler handler) {
        CompletableFuture<Bundle> result = new CompletableFuture<>();
        AccountManagerFuture<Bundle> future = new AccountManagerFuture<Bundle>() {
            public boolean cancel(boolean interrupt) { return result.cancel(interrupt); }
            public boolean isCancelled() { return result.isCancelled(); }
            public boolean isDone() { return result.isDone(); }
            // The timeout is ignored: both getResult forms block until the future completes, and a
            // failure or cancellation becomes an OperationCanceledException.
            public Bundle getResult(long timeout, TimeUnit unit) throws OperationCanceledException { return getResult(); }
            public Bundle getResult() throws OperationCanceledException {
                try { return result.get(); } catch (Exception e) { throw new OperationCanceledException(e); } }
        };
        // The callback runs on the caller's handler, or on the main looper when none is given, so
        // it waits until that looper is idled.
        Runnable answer = () -> { if (callback != null) (handler != null ? handler : new Handler(Looper.getMainLooper())).post(() -> callback.run(future)); };
        IAccountAuthenticatorResponse response = new IAccountAuthenticatorResponse.Stub() {
            public void onResult(Bundle bundle) {
                Intent intent = bundle.getParcelable(AccountManager.KEY_INTENT);
                // An intent result leaves the future open until a later result arrives; without a
                // caller activity the bundle itself completes it. complete returns true only the
                // first time, so the callback runs at most once.
                if (intent != null && activity != null) activity.startActivity(intent);
                else if (result.complete(bundle)) answer.run();
            }
            public void onRequestContinued() {}
            public void onError(int code, String message) {
                // Errors complete the future exceptionally, and the once-only rule holds here too.
                if (result.completeExceptionally(new OperationCanceledException(message))) answer.run();
            }
        };
        // The authenticator is looked up by the standard authenticator action, limited to this
        // app's package.
        Intent bind = new Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT).setPackage(RuntimeEnvironment.getApplication().getPackageName());
        Bundle in = new Bundle();
        // The options are copied into a new bundle, so the caller's bundle gains no package-name
        // entry.
        if (options != null) in.putAll(options);
        in.putString(AccountManager.KEY_ANDROID_PACKAGE_NAME, bind.getPackage());
        // Granted so the authenticator's permission check on its caller passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCOUNT_MANAGER);
        try {
            // Takes the first matching service; none found, or any failure below, becomes an
            // IllegalStateException.
            String name = RuntimeEnvironment.getApplication().getPackageManager().queryIntentServices(bind, 0).get(0).serviceInfo.name;
            Service service = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), bind).create().get();
            // The call is direct and in-process, so onResult may already have run when this
            // returns.
            IAccountAuthenticator.Stub.asInterface(service.onBind(bind)).addAccount(response, type, tokenType, features, in);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return future;
    }
}
