/*
 * Shows a dialog from the cantplay layout that cannot be cancelled and whose close button,
 * auth_close_btn, ends the whole process with System.exit(0). The authCallback passed to the
 * constructor is neither stored nor invoked, so no result reaches the caller. show sizes the
 * window to its content once it is visible.
 */
package com.example.carson_ho.webview_demo;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.hfwl.klwj.vivo.R;

public class cantplay extends Dialog {

    interface authCallback {
        void callback(boolean result);
    }

    private cantplay.authCallback authCallback;
    private boolean authResult = false;

    public cantplay(Context context, cantplay.authCallback authCallback) {
        super(context, R.style.App_Dialog);
        // requestWindowFeature has to come before setContentView, so it runs first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mContext = context;
        this.setContentView(R.layout.cantplay);
        initView();
    }

    private Context mContext;

    private void initView() {
        setCanceledOnTouchOutside(false);
        // With back and outside taps disabled, the close button, and the exit it triggers, is the
        // only way out of the dialog.
        setCancelable(false);
        View closeBtn = findViewById(R.id.auth_close_btn);
        closeBtn.setOnClickListener(new View.OnClickListener() {
        public void onClick(View v) {
        System.exit(0);
    }
    });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void show() {
        // Attributes are set after super.show() so the displayed window picks them up.
        super.show();
        Window mWindow = getWindow();
        WindowManager.LayoutParams params = mWindow.getAttributes();
        mWindow.setFeatureInt(Window.FEATURE_NO_TITLE, R.layout.oneandhalf);
        //设置对话框宽高
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        mWindow.setAttributes(params);
    }
}
