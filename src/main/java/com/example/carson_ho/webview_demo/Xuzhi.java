/*
 * Shows an untitled dialog built from the xuzhi layout that cannot be cancelled and whose wired
 * control, auth_close_btn, dismisses it. The constructor accepts an authCallback but neither
 * stores nor calls it, so closing reports nothing back. show sizes the window to wrap its content
 * after the dialog is displayed.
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

public class Xuzhi extends Dialog{

    interface authCallback{
        void callback(boolean flag);
    }

    private authCallback authCallback;
    private boolean authResult = false;
    public Xuzhi(Context context, authCallback authCallback){
        super(context, R.style.App_Dialog);
        // requestWindowFeature has to come before setContentView, which is why it runs first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mContext = context;
        this.setContentView(R.layout.xuzhi);
        initView();
    }

    private Context mContext;

    private void initView(){
        // The back key and taps outside cannot dismiss the dialog; only the close button can.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        View closeBtn = findViewById(R.id.auth_close_btn);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
            }
        });

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void show() {
        // Window attributes are changed after super.show() so they apply to the displayed window.
        super.show();
        Window mWindow = getWindow();
        WindowManager.LayoutParams params = mWindow.getAttributes();

        mWindow.setFeatureInt(Window.FEATURE_NO_TITLE,R.layout.oneandhalf);


        //设置对话框宽高
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        mWindow.setAttributes(params);
    }
}
