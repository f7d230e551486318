/* Stand-in for the H5Box game-box helper, which no package registry serves: only its constructor is called. */
package com.lemuellabs.h5box;

import android.app.Activity;
import android.webkit.WebView;

public class H5BoxWebkit {
    public H5BoxWebkit(Activity activity, WebView webView) {
    }
}
