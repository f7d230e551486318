/*
 * Launch screen that holds the vivo splash ad back until consent is given. onCreate reads yssm
 * from the "person" preferences. If it is true, the screen builds the params and loads the splash
 * ad at once; otherwise it shows Yssm and loads the ad from that dialog's confirm callback. Both
 * the ad being dismissed and no ad arriving start FirstActivity and finish this one, so both
 * outcomes lead to the same next screen.
 */
package com.example.carson_ho.webview_demo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;
import com.vivo.mobilead.util.VADLog;

public class splashActivity extends Activity {
    /**
     * Static fields set in onCreate; the Yssm callback uses the static activity when it builds the
     * ad.
     */
    public static Activity activity;
    public static Context context;
    static String TAG="adsdk-open-";
    /**
     * onADDismissed and onNoAD share the same navigation, so a failed fetch still moves the user
     * on.
     */
    private SplashAdListener splashAdListener = new SplashAdListener() {
        public void onADDismissed() {
            VADLog.d(TAG,"onADDismissed");
            Intent intent= new Intent(splashActivity.this, FirstActivity.class);
            startActivity(intent);
            splashActivity.this.finish();

        }

        public void onNoAD(AdError error) {
            VADLog.d(TAG,"onNoAD:" + error.getErrorMsg());
            Intent intent= new Intent(splashActivity.this,FirstActivity.class);
            startActivity(intent);
            splashActivity.this.finish();

        }

        public void onADPresent() {
            VADLog.d(TAG,"onADPresent");
        }

        public void onADClicked() {
            VADLog.d(TAG,"onADClicked");
        }
    };
    /**
     * Shared static params, rebuilt on each initProtraitParams call, which must run before
     * VivoSplashAd is constructed.
     */
    static SplashAdParams adParams;
    SharedPreferences person;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = this;
        context = this;
        person = context.getSharedPreferences("person",MODE_PRIVATE);
        boolean yssm = person.getBoolean("yssm", false);
        new MainApplication();
        if (yssm){
                    // 设置开屏广告参数
                    initProtraitParams();
                    VivoSplashAd vivoSplashAd = new VivoSplashAd(this, splashAdListener, adParams);
                    vivoSplashAd.loadAd();
        }else {
                    new Yssm(this, new Yssm.authCallback() {

                        @Override
                        public void callback(boolean result) {
                            // 开始请求广告
                            initProtraitParams();
                            // Reached only after consent, because Yssm calls back only from its
                            // confirm button; refusing exits the process instead.
                            VivoSplashAd vivoSplashAd = new VivoSplashAd(activity, splashAdListener, adParams);
                            vivoSplashAd.loadAd();
                            Log.d(TAG, "回调回调回调回调回调回调回调回调回调回调回调"+result);
                        }
                    }).show();
                }
    }
    /**
     * Static so the anonymous Yssm callback can call it; each call builds a fresh SplashAdParams.
     */
    public static void initProtraitParams() {
        Log.d(TAG, "初始化开屏广告");
        VADLog.d(TAG, "初始化开屏广告");
        // 设置开屏广告标识id
        String splashId = "YOUR_SPLASH_POSITION_ID";
        SplashAdParams.Builder builder = new SplashAdParams.Builder(splashId);

        // Gives the splash ad fetch 3000 milliseconds.
        builder.setFetchTimeout(3000);
        builder.setAppTitle("广告联盟");
        builder.setAppDesc("带给您收入");
        String backUrl = "vivobrowser://browser.vivo.com?i=12";
        String btnName = "test";
        builder.setBackUrlInfo(new BackUrlInfo(backUrl, btnName));
        builder.setSplashOrientation(2);
        adParams = builder.build();
    }

}
