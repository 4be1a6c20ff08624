/*
 * Helpers that bring the making tests from Home to a product's making screen. make launches Home
 * and signs in a new user through LoginRepo, then taps "+" and walks the product list to a
 * category and SKU. It feeds the intro's and the photo picker's results back to the product screen
 * by hand, and returns the intent the product screen starts next. photos writes real JPEG files
 * for the picker's result, and db runs Room reads on a worker thread.
 */
package com.jalvatro.app.ui.product;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.arch.lifecycle.LiveData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import com.google.gson.Gson;
import com.jalvatro.app.di.NetModule;
import com.jalvatro.app.ui.home.HomeActivity;
import com.jalvatro.app.ui.login.LoginRepo;
import com.jalvatro.app.R;
import com.jalvatro.sdk.data.model.CleenUser;
import com.jalvatro.sdk.data.net.req.ApiRegisterReq;
import com.jalvatro.sdk.job.task.State;
import com.jalvatro.sdk.job.task.TaskLiveData;
import com.jalvatro.start.Start;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import org.robolectric.RuntimeEnvironment;

/** What the making jobs share: a signed-in user, photos on the device, the template data, the way from Home "+" to a making screen. */
public class Making {
    /**
     * Counts registrations in this JVM, so each signIn gets a new phone number.
     */
    private static int users;

    /** Registers a user at the server and signs in, as LoginRepo and CleenAccountManager (startLogin's callback) do. */
    public static void signIn(HomeActivity home) {
        NetModule net = new NetModule();
        LoginRepo repo = new LoginRepo(net.tbApi(net.retrofit(new Gson(), net.okhttpClient())));
        // E.g. the third call gives "1390000" + "0003" = 13900000003; past 9999 the number grows a
        // digit.
        String phone = "1390000" + String.format("%04d", ++users);
        // Waited for, so the server has issued a code before register asks for it.
        result(repo.sendSmsVerifyCode(phone));
        home.cleenAm.login((CleenUser) result(repo.register(new ApiRegisterReq(phone, "secret1", Start.server.smsCode(phone)))));
        // Posting the signed-in user on the current-user LiveData lets Home's observers see the
        // change.
        home.cleenAm.getCurrentUser().postValue(home.cleenAm.getLoginUser());
    }

    /**
     * Observes the task forever and stores its result in a one-slot array the lambda can write to;
     * an Error state fails the test from inside the observer.
     */
    private static Object result(LiveData<? extends TaskLiveData.Result<?>> task) {
        Object[] out = new Object[1];
        task.observeForever(r -> {
            if (r.getState() == State.Error) throw new AssertionError(r.getError());
            if (r.getState() == State.Success) out[0] = r.getResult();
        });
        // Waits until a Success result has arrived, then returns whatever is in the slot.
        Start.await(() -> out[0] != null);
        return out[0];
    }

    /** A database read off the main thread, as Room wants. */
    public static <T> T db(Callable<T> read) {
        try {
            // A fresh single-thread executor per call; get blocks until the read finishes and
            // rethrows its failure wrapped, which is wrapped again here.
            return Executors.newSingleThreadExecutor().submit(read).get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Small JPEG photos in the app's files dir, as the picker hands back. */
    public static ArrayList<String> photos(int count) throws Exception {
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // 64 by 48 pixels; the red channel steps 40 per photo modulo 256, e.g. 0, 40, 80, then
            // 24 for the eighth, so neighbouring photos differ.
            Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
            new Canvas(bitmap).drawColor(Color.rgb(40 * i % 256, 120, 200));
            // nanoTime keeps file names apart across calls.
            File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo" + System.nanoTime() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            paths.add(file.getPath());
        }
        return paths;
    }

    /** Home "+" -> products: the category, then the SKU, its intro, the picker's result; returns the screen the product list starts. */
    public static Intent make(String category, String sku, ArrayList<String> photos) {
        HomeActivity home = (HomeActivity) Start.launch();
        // Start.initialize must succeed before signing in; otherwise the test stops with the
        // message below.
        if (!Start.initialize(home)) throw new AssertionError("OpenCV is not loaded after Jalvatro.init");
        signIn(home);
        Start.tap(home.findViewById(R.id.vCreateNewThing));
        ProductActivity products = Start.start(shadowOf(home).getNextStartedActivity());
        tap(products, category, sku);
        Activity intro = Start.start(shadowOf(products).getNextStartedActivity());
        Start.tap(intro.findViewById(R.id.vStart));
        // The intro was started for a result; its result code is delivered to the product screen
        // as if the intro had finished.
        shadowOf(products).receiveResult(shadowOf(products).getNextStartedActivityForResult().intent, shadowOf(intro).getResultCode(), null);
        // The picker intent, answered with RESULT_OK and the photos under "SELECTED_PHOTOS".
        Intent picker = shadowOf(products).getNextStartedActivity();
        shadowOf(products).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", photos));
        // Returned without starting it, so the caller can check the making screen's intent.
        return shadowOf(products).getNextStartedActivity();
    }

    /** Clicks the category's row, then the SKU's (again while the served products come in and the list goes back to the categories), scrolling the list as a user does. */
    private static void tap(Activity activity, String category, String sku) {
        RecyclerView list = activity.findViewById(R.id.vProductList);
        int[] at = {0};
        // Each poll taps the category while its row is shown, or else scrolls one position
        // further, until the SKU's row is attached; positions wrap with the item count, e.g. with
        // 5 items: 0, 1, 2, 3, 4, 0.
        Start.await(() -> {
            if (row(list, category) != null) Start.tap(row(list, category));
            else if (row(list, sku) == null && list.getAdapter().getItemCount() > 0) list.scrollToPosition(at[0]++ % list.getAdapter().getItemCount());
            return row(list, sku) != null;
        });
        // If the wait timed out, the failure lists the texts on screen.
        if (row(list, sku) == null) throw new AssertionError(sku + " not in " + Start.visibleTexts(activity));
        Start.tap(row(list, sku));
        Start.await(() -> true);
    }

    /**
     * Only attached rows are searched, matching vProductName's text exactly; null when none
     * matches.
     */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.vProductName);
            if (name != null && text.equals(name.getText().toString())) return list.getChildAt(i);
        }
        return null;
    }
}
