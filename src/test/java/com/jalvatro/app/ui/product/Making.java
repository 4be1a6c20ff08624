package com.jalvatro.app.ui.product;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.Room;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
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
import com.jalvatro.sdk.data.room.TemplateDB;
import com.jalvatro.sdk.job.task.State;
import com.jalvatro.sdk.job.task.TaskLiveData;
import com.jalvatro.start.Start;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import org.robolectric.RuntimeEnvironment;

/** What the making jobs share: a signed-in user, photos on the device, the template data, the way from Home "+" to a making screen. */
public class Making {
    private static int users;

    /** Registers a user at the server and signs in, as LoginRepo and CleenAccountManager do. */
    public static void signIn(HomeActivity home) {
        NetModule net = new NetModule();
        LoginRepo repo = new LoginRepo(net.tbApi(net.retrofit(new Gson(), net.okhttpClient())));
        String phone = "1390000" + String.format("%04d", ++users);
        result(repo.sendSmsVerifyCode(phone));
        home.cleenAm.login((CleenUser) result(repo.register(new ApiRegisterReq(phone, "secret1", Start.server.smsCode(phone)))));
    }

    private static Object result(LiveData<? extends TaskLiveData.Result<?>> task) {
        Object[] out = new Object[1];
        task.observeForever(r -> {
            if (r.getState() == State.Error) throw new AssertionError(r.getError());
            if (r.getState() == State.Success) out[0] = r.getResult();
        });
        await(() -> out[0] != null);
        return out[0];
    }

    /** Start.await, with the main looper's clock moving on so that frames (layout of lists) come too. */
    public static boolean await(BooleanSupplier condition) {
        return Start.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }

    /** A database read off the main thread, as Room wants. */
    public static <T> T db(Callable<T> read) {
        try {
            return Executors.newSingleThreadExecutor().submit(read).get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Small JPEG photos in the app's files dir, as the picker hands back. */
    public static ArrayList<String> photos(int count) throws Exception {
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
            new Canvas(bitmap).drawColor(Color.rgb(40 * i % 256, 120, 200));
            File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo" + System.nanoTime() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            paths.add(file.getPath());
        }
        return paths;
    }

    /** The book template (print info of SKU 101, theme, cover, spreads and pages with their slots), as the SDK's template database holds it. */
    public static void templates() {
        TemplateDB db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), TemplateDB.class, "jalvatro_template.db").build();
        SupportSQLiteDatabase sql = db.getOpenHelper().getWritableDatabase();
        sql.execSQL("INSERT OR REPLACE INTO print_infos (id, server_id, name, std_ratio_type, std_width, std_height, std_page_print_width, std_page_print_height, disabled) VALUES (1, 101, 'A4', 1, 1000, 1000, 1000, 1000, 0)");
        sql.execSQL("INSERT OR REPLACE INTO themes (id, name, product_type, std_page_width, std_page_height, need_inside_cover_pages, std_ratio_type, allow_generic_layout, prefer_spread, disabled) VALUES (1, 'plain', 1, 1000, 1000, 0, 1, 1, 1, 0)");
        // id, theme, print info, spread, front page; width x height
        Object[][] layouts = {{1, null, 1, 1, 0}, {2, 1, null, 1, 0}, {3, 1, null, 1, 0}, {4, 1, null, 0, 0}, {5, 1, null, 0, 0}};
        for (Object[] l : layouts) {
            sql.execSQL("INSERT OR REPLACE INTO page_layouts (id, theme_id, std_ratio_type, print_info_id, is_spread, width, height, idx, is_front_page_layout, is_gutter_safe) VALUES (?, ?, 1, ?, ?, ?, 1000, ?, ?, 1)",
                    new Object[]{l[0], l[1], l[2], l[3], (int) l[3] == 1 ? 2000 : 1000, l[0], l[4]});
        }
        // id, layout, center x, center y, size, content type (1 image, 2 text)
        int[][] slots = {{11, 1, 1500, 450, 600, 1}, {12, 1, 1500, 850, 200, 2}, {21, 2, 500, 500, 600, 1}, {22, 2, 1500, 400, 600, 1},
                {23, 2, 1500, 850, 200, 2}, {31, 3, 500, 500, 600, 1}, {32, 3, 1300, 500, 400, 1}, {33, 3, 1700, 500, 300, 1},
                {41, 4, 500, 500, 600, 1}, {51, 5, 300, 500, 300, 1}, {52, 5, 700, 500, 300, 1}};
        for (int[] s : slots) {
            sql.execSQL("INSERT OR REPLACE INTO slots (id, layout_id, z_position, center_x, center_y, width, height, rotation, content_width, content_height, content_offset_x, content_offset_y, content_rotation, content_type, text_font_size) VALUES (?, ?, 0, ?, ?, ?, ?, 0, ?, ?, 0, 0, 0, ?, 0)",
                    new Object[]{s[0], s[1], s[2], s[3], s[4], s[4], s[4], s[4], s[5]});
        }
        db.close();
    }

    /** Home "+" -> products: the category, then the SKU, its intro, the picker's result; returns the screen the product list starts. */
    public static Intent make(String category, String sku, ArrayList<String> photos) {
        HomeActivity home = (HomeActivity) Start.launch();
        signIn(home);
        home.findViewById(R.id.vCreateNewThing).performClick();
        ProductActivity products = Start.start(shadowOf(home).getNextStartedActivity());
        tap(products, category, sku);
        Activity intro = Start.start(shadowOf(products).getNextStartedActivity());
        intro.findViewById(R.id.vStart).performClick();
        shadowOf(products).receiveResult(shadowOf(products).getNextStartedActivityForResult().intent, shadowOf(intro).getResultCode(), null);
        Intent picker = shadowOf(products).getNextStartedActivity();
        shadowOf(products).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", photos));
        return shadowOf(products).getNextStartedActivity();
    }

    /** Clicks the category's row, then the SKU's (again while the served products come in and the list goes back to the categories), scrolling the list as a user does. */
    private static void tap(Activity activity, String category, String sku) {
        RecyclerView list = activity.findViewById(R.id.vProductList);
        int[] at = {0};
        await(() -> {
            if (row(list, category) != null) row(list, category).performClick();
            else if (row(list, sku) == null && list.getAdapter().getItemCount() > 0) list.scrollToPosition(at[0]++ % list.getAdapter().getItemCount());
            return row(list, sku) != null;
        });
        if (row(list, sku) == null) throw new AssertionError(sku + " not in " + Start.visibleTexts(activity));
        row(list, sku).performClick();
        await(() -> true);
    }

    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.vProductName);
            if (name != null && text.equals(name.getText().toString())) return list.getChildAt(i);
        }
        return null;
    }
}
