/* Stand-in for the vivo ad SDK, which no package registry serves: not the real SDK. */
package com.vivo.mobilead.splash;

import android.app.Activity;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.unified.base.StandInAd;

public class VivoSplashAd extends StandInAd {
    private final SplashAdListener listener;

    public VivoSplashAd(Activity activity, SplashAdListener listener, SplashAdParams params) {
        super(activity);
        this.listener = listener;
    }

    public void loadAd() {
        load(() -> {
            listener.onADPresent();
            post(listener::onADDismissed);
        }, () -> listener.onNoAD(new AdError(noNetworkError().toString())));
    }
}
