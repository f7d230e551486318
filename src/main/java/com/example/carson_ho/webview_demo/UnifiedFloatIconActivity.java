/*
 * Loads a vivo floating icon ad, shows it as soon as it is ready, and mirrors its state into the
 * static iconFlag fields of MainActivity and MainActivityWebkit. initAdParams must run before
 * loadAd. Showing the icon clears both flags and a failed load sets them. A close clears them and
 * starts a two-minute timer that sets them again, and this object's own iconFlag keeps a second
 * timer from starting while one is pending. The screen size and density are captured in the
 * constructor and exposed through getters.
 */
package com.example.carson_ho.webview_demo;

import android.app.Activity;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.util.Log;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAd;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAdListener;

public class UnifiedFloatIconActivity {

    private static final String TAG = "adsdk-open-";
    private UnifiedVivoFloatIconAd vivoFloatIconAd;
    /**
     * True when no close cooldown is running; onAdClose sets it to false and the delayed task
     * restores it.
     */
    public boolean iconFlag=true;
    private Activity activity;
    private AdParams adParams;
    private int ScreenWidth = 1280;
    private int ScreenHeight = 720;

    private float ScreenDensity = 1.0f;


    public UnifiedFloatIconActivity(Activity activity) {
        this.activity = activity;

        // Replaces the 1280x720 defaults with the display's real pixel width and height, and
        // stores its density.
        final DisplayMetrics dpm= this.activity.getResources().getDisplayMetrics();
        ScreenDensity = dpm.density;
        setScreenSize(dpm.widthPixels,dpm.heightPixels);
    }


    public void setScreenSize(int ScreenWidth,int ScreenHeight){

        this.ScreenWidth = ScreenWidth;
        this.ScreenHeight = ScreenHeight;
    }

    // step1:初始化参数
    protected void initAdParams() {
        String posId = "YOUR_FLOAT_ICON_POSITION_ID";
        adParams = new AdParams.Builder(posId).build();
    }

    // step2:load广告
    protected void loadAd() {

        vivoFloatIconAd = new UnifiedVivoFloatIconAd(activity, adParams, floatIconAdListener);

        vivoFloatIconAd.loadAd();
    }
    protected void showAd() {
       // The null check means a showAd call before loadAd does nothing.
       if (vivoFloatIconAd != null) {
            vivoFloatIconAd.showAd(activity);
        }
    }

    private UnifiedVivoFloatIconAdListener floatIconAdListener = new UnifiedVivoFloatIconAdListener() {
        @Override
        public void onAdShow() {
            Log.d(TAG, "onAdShow");
            MainActivity.iconFlag = false;
            MainActivityWebkit.iconFlag=false;
        }

        @Override
        public void onAdFailed(@NonNull VivoAdError vivoAdError) {
            Log.d(TAG, "onAdFailed: " + vivoAdError.toString());
            MainActivity.iconFlag = true;
            MainActivityWebkit.iconFlag=true;
        }

        @Override
        public void onAdReady() {
            Log.d(TAG, "onAdReady");

            /**
             * 开发者展示接口
             */
            showAd();

        }

        @Override
        public void onAdClick() {
            Log.d(TAG, "onAdClick");
        }

        @Override
        public void onAdClose() {
            Log.d(TAG, "onAdClose");
            // 关闭后清除标志，两分钟后恢复
            if (iconFlag) {
                MainActivity.iconFlag = false;
                MainActivityWebkit.iconFlag = false;
                iconFlag = false;
                // A Handler built with no argument binds to the calling thread's Looper, so this
                // close callback has to arrive on a thread that has one, such as the main thread.
                // The Runnable then runs there after 120000 ms.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MainActivity.iconFlag = true;
                        MainActivityWebkit.iconFlag = true;
                        iconFlag = true;
                    }
                }, 120 * 1000);
            }
        }
    };
    public int getScreenWidth(){
        return this.ScreenWidth;
    }
    public int getScreenHeight(){
        return this.ScreenHeight;
    }


}
