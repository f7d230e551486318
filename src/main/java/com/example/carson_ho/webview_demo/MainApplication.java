/*
 * Application entry point. It initialises the vivo union SDK and the vivo ad SDK, and it decides
 * when x5Load becomes true. On API 23 and above, x5Load is set at once. Below API 23, X5
 * initialisation starts, and x5Load becomes true only when onViewInitFinished reports true. A
 * false result starts initX5Environment again with the same callback, so it keeps retrying until
 * it succeeds. FirstActivity's waiting thread polls x5Load.
 */
package com.example.carson_ho.webview_demo;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.util.Log;

import com.tencent.smtt.sdk.QbSdk;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.util.VOpenLog;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class MainApplication extends Application {
        public static Application application;
        public static Context context;
        public static Activity activity;
        /**
         * volatile because FirstActivity reads this flag from a background thread while the main
         * thread or an X5 callback sets it.
         */
        public static volatile boolean x5Load = false;
        QbSdk.PreInitCallback pc;
        @Override
    public void onCreate() {
       super.onCreate();
            application =this;
            context = this;
            VivoUnionSDK.initSdk(this, "YOUR_VIVO_APP_ID", false);
        VivoAdManager.getInstance().init(this, "YOUR_VIVO_MEDIA_ID", new VInitCallback() {
            @Override
            public void suceess() {
                VOpenLog.d("SDKInit", "suceess");
            }

            @Override
            public void failed(@NonNull VivoAdError adError) {
                VOpenLog.e("SDKInit", "failed: " + adError.toString());
            }
        });
VOpenLog.setEnableLog(true);

            // The callback is kept in a field so that loadX5 can pass the same instance to every
            // retry.
            pc = new QbSdk.PreInitCallback() {
                @Override
                public void onViewInitFinished(boolean b) {
                    Log.d("app", " onViewInitFinished is " + b);
                    loadX5(b);
                }

                @Override
                public void onCoreInitFinished() {
                }
            };

            if (Build.VERSION.SDK_INT>=23) {
                x5Load=true;
            } else {
                loadX5(false);
            }

    }
    /**
     * true marks X5 as ready. false starts initialisation again, which leads back here through
     * onViewInitFinished.
     */
    public void loadX5(boolean b){
        if (b) {
            x5Load = true;
            Log.d("ryw1", "+++++++++++ load true");
        } else {
            Log.d("ryw1", "+++++++++++ load false");
            QbSdk.initX5Environment(getApplicationContext(),pc);
        }
    }



}
