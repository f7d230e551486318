/* Stand-in for the vivo ad SDK, which no package registry serves: not the real SDK. */
package com.vivo.mobilead.unified.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vivo.mobilead.unified.base.callback.MediaListener;

/** What every stand-in ad shares: the network check, callbacks on the main thread, a placeholder view. */
public abstract class StandInAd {
    protected final Activity activity;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean destroyed;

    protected StandInAd(Activity activity) {
        this.activity = activity;
    }

    /** Posts loaded when the device has a connected network, else failed with the error. */
    protected void load(Runnable loaded, Runnable failed) {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm == null ? null : cm.getActiveNetworkInfo();
        post(network != null && network.isConnected() ? loaded : failed);
    }

    protected static VivoAdError noNetworkError() {
        return new VivoAdError(402, "no network");
    }

    /** Runs the callback on the main thread unless the ad was destroyed by then. */
    protected void post(final Runnable callback) {
        mainHandler.post(() -> {
            if (!destroyed) callback.run();
        });
    }

    /** Tells the media listener, if any, that the video played through at once. */
    protected static void playThrough(MediaListener mediaListener) {
        if (mediaListener != null) {
            mediaListener.onVideoStart();
            mediaListener.onVideoCompletion();
        }
    }

    /** A small solid block with the word AD and a cross, for a tap closes the ad. */
    protected static View placeholder(Context context) {
        TextView view = new TextView(context);
        float density = context.getResources().getDisplayMetrics().density;
        view.setText("AD \u00d7");
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0x15, 0x65, 0xC0));
        view.setGravity(Gravity.CENTER);
        view.setMinWidth((int) (240 * density));
        view.setMinHeight((int) (60 * density));
        return view;
    }

    /** A tap on the placeholder takes the ad's view off its parent, then posts closed. */
    protected void closeOnTap(View placeholder, View adView, Runnable closed) {
        placeholder.setOnClickListener(tapped -> {
            if (adView.getParent() != null) ((ViewGroup) adView.getParent()).removeView(adView);
            post(closed);
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
