/*
 * Loads a vivo native express ad and, once it is ready, puts its view in a FrameLayout centred on
 * the screen, using the screen size and density read in the constructor. initAdParams must run
 * before loadAD. loadAD creates the container that the ready callback fills and adds to the
 * activity. A failed load reports false through authCallback, a close empties the container, and
 * the media listener tracks video play state in isPlaying.
 */
package com.example.carson_ho.webview_demo;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

public class UnifiedNativeExpressActivity {

    interface authCallback{
        void callback(boolean flag);
    }

    /**
     * Gets false when a load fails; no path in this class passes true.
     */
    private authCallback authCallback;
    private static final String TAG = "adsdk-open-";
    private int ScreenWidth = 1280;
    private int ScreenHeight = 720;
    /**
     * Sizes in dp used only to compute the centring margins; mWidth matches the 360 given to
     * setNativeExpressWidth.
     */
    private int mWidth = 360;
    private int mHeight = 300;
    private float ScreenDensity = 1.0f;
    private boolean autoWidth;
    private boolean autoHeight;
    private int videoPolicy;
    private FrameLayout container;
    private boolean isPlaying = false;
    private boolean containerError = false;
    private UnifiedVivoNativeExpressAd nativeExpressAd;
    private VivoNativeExpressView nativeExpressView;
    private AdParams adParams;
    private String positionId = "YOUR_NATIVE_EXPRESS_POSITION_ID";
    private Activity activity;
    private Context context;

    public UnifiedNativeExpressActivity(Activity activity, Context context,authCallback authCallback) {
        this.activity = activity;
        this.context = context;
        this.authCallback = authCallback;
        // Pixel dimensions and density from the display metrics drive the centring math in
        // onAdReady.
        final DisplayMetrics dpm = this.activity.getResources().getDisplayMetrics();
        ScreenDensity = dpm.density;
        Log.e(TAG, "ScreenDensity:" +ScreenDensity );
        setScreenSize(dpm.widthPixels, dpm.heightPixels);
    }

    public void setScreenSize(int ScreenWidth, int ScreenHeight) {
        Log.e(TAG, "ScreenWidth:" + ScreenWidth +" "+"ScreenHeight:"+ScreenHeight );
        this.ScreenWidth = ScreenWidth;
        this.ScreenHeight = ScreenHeight;
    }

    protected void initAdParams() {
        AdParams.Builder builder = new AdParams.Builder(positionId);
        // videoPolicy is not assigned in this class, so the builder gets the int default 0.
        builder.setVideoPolicy(videoPolicy);
        builder.setNativeExpressWidth(360);
        adParams = builder.build();
    }

    public void loadAD() {
        // The old container's views are cleared before a new container is created; the old
        // FrameLayout itself is not removed from the activity.
        if (container != null) {
            container.removeAllViews();
        }
        container = new FrameLayout(activity);

        // Each call builds a new ad object bound to expressListener.
        nativeExpressAd = new UnifiedVivoNativeExpressAd(activity, adParams, expressListener);

        nativeExpressAd.loadAd();
    }

    private UnifiedVivoNativeExpressAdListener expressListener = new UnifiedVivoNativeExpressAdListener() {

        @Override
        public void onAdReady(VivoNativeExpressView view) {
            Log.i(TAG, "onAdReady................");

            if (view != null) {
                nativeExpressView = view;
                nativeExpressView.setMediaListener(mediaListener);
                // Uses the container created by loadAD, so loadAD must have run before this
                // callback fires.
                container.removeAllViews();
                container.addView(view);
                FrameLayout.LayoutParams banner_params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT);
                container.bringToFront();
                // 居中显示
                banner_params.topMargin = getScreenHeight()/2 - (int)(mHeight*ScreenDensity/2.0);
                banner_params.leftMargin = getScreenWidth()/2 - (int)(mWidth*ScreenDensity/2.0);

                activity.addContentView(container, banner_params);
            } else {
                Log.i(TAG, "onAdReady................但是为空");
            }
        }

        @Override
        public void onAdFailed(VivoAdError error) {
            Log.i(TAG, "onAdFailed................" + error.toString());
            // This is the only place the class reports back through authCallback.
            authCallback.callback(false);
        }

        @Override
        public void onAdClick(VivoNativeExpressView view) {
            Log.i(TAG, "onAdClick................");

        }

        @Override
        public void onAdShow(VivoNativeExpressView view) {
            Log.i(TAG, "onAdShow................");

        }

        @Override
        public void onAdClose(VivoNativeExpressView view) {
            Log.i(TAG, "onAdClose................");
            // Empties the container, but the FrameLayout stays attached to the activity.
            container.removeAllViews();

        }
    };

    private MediaListener mediaListener = new MediaListener() {

        @Override
        public void onVideoStart() {
            Log.i(TAG, "onVideoStart................");

        }

        @Override
        public void onVideoPause() {
            Log.i(TAG, "onVideoPause................");
            // isPlaying follows only the pause and play events; start, completion and error leave
            // it unchanged.
            isPlaying = false;
        }

        @Override
        public void onVideoPlay() {
            Log.i(TAG, "onVideoPlay................");
            isPlaying = true;
        }

        @Override
        public void onVideoError(VivoAdError error) {
            Log.i(TAG, "onVideoError:" + error.getCode() + "  " + error.toString());

        }

        @Override
        public void onVideoCompletion() {

            Log.i(TAG, "onVideoCompletion................");

        }

        @Override
        public void onVideoCached() {

            Log.i(TAG, "onVideoCached................");
        }
    };

    /**
     * Returns the parsed value, or 0 after printing the stack trace when parsing throws (for
     * example for null or "abc"). "12" gives 12.
     */
    private int parseInt(String intstr) {
        try {
            return Integer.parseInt(intstr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
    public int getScreenWidth(){
        return this.ScreenWidth;
    }
    public int getScreenHeight(){
        return this.ScreenHeight;
    }
}
