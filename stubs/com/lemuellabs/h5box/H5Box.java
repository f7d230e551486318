/* Stand-in for the H5Box game-box helper, which no package registry serves: only its constructor is called. */
package com.lemuellabs.h5box;

import android.app.Activity;

import com.tencent.smtt.sdk.WebView;

public class H5Box {
    public H5Box(Activity activity, WebView webView) {
    }
}
