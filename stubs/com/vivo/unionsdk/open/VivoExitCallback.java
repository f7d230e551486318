/* Stand-in for the vivo union SDK (sign-in, exit), which no package registry serves: not the real SDK. */
package com.vivo.unionsdk.open;

public interface VivoExitCallback {
    void onExitConfirm();

    void onExitCancel();
}
