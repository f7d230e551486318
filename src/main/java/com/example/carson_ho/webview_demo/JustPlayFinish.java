/*
 * Notice dialog that cannot be cancelled. Its close button ends the whole process with
 * System.exit(0). The constructor sets the jpf layout and wires the button, and show resizes the
 * window to wrap its content once it is visible.
 */
package com.example.carson_ho.webview_demo;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.hfwl.klwj.vivo.R;

public class JustPlayFinish extends Dialog {
    private Context mContext;
    private authCallback authCallback;
    private boolean authResult = false;

    public JustPlayFinish(Context context, authCallback authCallback){
        super(context, R.style.App_Dialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.mContext = context;
        setContentView(R.layout.jpf);
        initView();
    }

    private void initView (){
        setCanceledOnTouchOutside(false);
        // With both cancel paths turned off, the close button is the only way out of this dialog.
        setCancelable(false);
        View closeBtn = findViewById(R.id.auth_close_btn);

closeBtn.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        // The process ends right away, without finishing activities or running their lifecycle
        // callbacks.
        System.exit(0);
    }
});
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
}
    interface authCallback{
        void callback(boolean result);
    }

    @Override
    public void show(){
        super.show();
        Window mWindow = JustPlayFinish.this.getWindow();
        WindowManager.LayoutParams params = mWindow.getAttributes();
        mWindow.setFeatureInt(Window.FEATURE_NO_TITLE, R.layout.oneandhalf);
        // Both dimensions wrap the content, so the layout decides the dialog's size.
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mWindow.setAttributes(params);
    }
}
