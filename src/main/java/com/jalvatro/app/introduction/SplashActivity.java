/*
 * Shows a splash screen for about two seconds in all, counting the time onCreate spends
 * initialising the SDK and setting logos. Every resume requests the product list, and
 * scheduleLaunch posts the launch runnable after whatever delay remains.
 */
package com.jalvatro.app.introduction;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.Window;

import com.jalvatro.app.App;
import com.jalvatro.app.R;
import com.jalvatro.sdk.JalvatroSDK;

public class SplashActivity extends AppCompatActivity {

    private Handler handler;
    /**
     * Remaining display time in milliseconds; onCreate subtracts init time, so 500 ms of init
     * leaves 1500 and 2500 ms leaves 0.
     */
    private long splashDelay = 2000;

    public SplashActivity(){
        handler = new Handler();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, so this call precedes
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        long beginInitTime = System.currentTimeMillis();
        JalvatroSDK.initialize("", this);
        configureLogo();
        long initDelay = System.currentTimeMillis() - beginInitTime;

        if (initDelay >= splashDelay) {
            splashDelay = 0;
        } else {
            splashDelay -= initDelay;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is swallowed so the splash cannot be dismissed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        requestProducts();
    }

    private void configureLogo() {
        JalvatroSDK.setAppLogo("file:///android_asset/logo_display.png","file:///android_asset/logo_print.png");
    }

    private void requestProducts() {
        App.getInstance().getService().retrieveProducts(new ProductsRequestCallback(this)).showLoading(false).start(this);
    }

    final void scheduleLaunch() {
        handler.postDelayed(new SplashLaunchRunnable(this), splashDelay);
    }

}
