/* Stand-in for the vivo ad SDK, which no package registry serves: not the real SDK. */
package com.vivo.mobilead.unified.nativead;

import android.app.Activity;
import android.view.View;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;

public class UnifiedVivoNativeExpressAd extends StandInAd {
    private final UnifiedVivoNativeExpressAdListener listener;

    public UnifiedVivoNativeExpressAd(Activity activity, AdParams params, UnifiedVivoNativeExpressAdListener listener) {
        super(activity);
        this.listener = listener;
    }

    public void loadAd() {
        load(() -> {
            View content = placeholder(activity);
            VivoNativeExpressView view = new VivoNativeExpressView(activity, content);
            closeOnTap(content, view, () -> listener.onAdClose(view));
            listener.onAdReady(view);
        }, () -> listener.onAdFailed(noNetworkError()));
    }
}
