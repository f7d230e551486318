/*
 * Loads a vivo banner ad into a frame pinned to the top centre of the given activity, and shows it
 * once the SDK reports it ready if isBanner is set. initAdParams must run before loadAd, because
 * loadAd passes adParams to the ad constructor. The listener stores the returned view in adView
 * and calls showAd, which refills flContainer. A close from the SDK or a CloseBanner call empties
 * the container, but the ad object stays until the next loadAd destroys it.
 */
package com.example.carson_ho.webview_demo;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedBannerActivity {

    private static final String TAG = "adsdk-open-";
    private int timeNum = 20;
    private boolean isCanShowBanner = false;
    public boolean isBanner=false;

    private Activity activity;
    private UnifiedVivoBannerAd vivoBannerAd;
    private View adView;
    private FrameLayout flContainer;

    public UnifiedBannerActivity(Activity activity) {
        this.activity = activity;
    }

    public void setCanShowBanner(boolean canShowBanner) {
        isCanShowBanner = canShowBanner;
    }

    public boolean isCanShowBanner() {
        return isCanShowBanner;
    }

    private AdParams adParams;

    public void initAdParams() {
        String posId = "YOUR_BANNER_POSITION_ID";
        AdParams.Builder builder = new AdParams.Builder(posId);
        // Asks the SDK to refresh the banner every 30 seconds.
        builder.setRefreshIntervalSeconds(30);
        adParams = builder.build();
    }

    // 加载广告
    public void loadAd() {
        FrameLayout.LayoutParams banner_params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT);
        flContainer = new FrameLayout(activity);
        flContainer.bringToFront();
        banner_params.topMargin = 0;
        banner_params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        // Each call adds a new container to the content view, and the field keeps only the latest
        // one, so showAd and CloseBanner act on that one while earlier containers stay in the
        // layout.
        activity.addContentView(flContainer, banner_params);

        // The previous banner ad is destroyed before a new one replaces it in the field.
        if (vivoBannerAd != null) {
            vivoBannerAd.destroy();
        }
        vivoBannerAd = new UnifiedVivoBannerAd(activity, adParams, bannerAdListener);
        vivoBannerAd.loadAd();
    }

    // 展示广告
    public void showAd() {
        Log.e(TAG, "loadad: banner展示        "+isBanner);
        // Clearing first means a repeated ready event cannot stack two ad views. showAd
        // dereferences flContainer, so loadAd must have run before it.
        flContainer.removeAllViews();
        // With isBanner false the container is left empty: the ad is loaded but hidden until
        // setIsBanner(true) and another showAd call.
        if (adView != null && isBanner) {
            flContainer.addView(adView);
        }
    }
    public void CloseBanner(){
        if (flContainer != null) {
            flContainer.removeAllViews();
        }
    }
    public void setIsBanner(boolean isBanner){
        this.isBanner=isBanner;
    }
    public UnifiedVivoBannerAdListener bannerAdListener = new UnifiedVivoBannerAdListener() {

        @Override
        public void onAdShow() {
            Log.d(TAG, "onAdShow");
        }

        @Override
        public void onAdFailed(@NonNull VivoAdError vivoAdError) {
            Log.d(TAG, "onAdFailed" + vivoAdError);
            Log.e(TAG, "loadad: "+vivoAdError.toString());
        }

        @Override
        public void onAdReady(@NonNull View view) {
            Log.d(TAG, "onAdReady");
            // Keeping the view lets a later showAd call add it back after CloseBanner has cleared
            // the container.
            adView = view;
            showAd();
        }

        @Override
        public void onAdClick() {
            Log.d(TAG, "onAdClick");
        }

        @Override
        public void onAdClose() {
            Log.d(TAG, "onAdClose");
            CloseBanner();
        }
    };

}
