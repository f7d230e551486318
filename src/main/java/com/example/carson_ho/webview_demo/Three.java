/*
 * Notice dialog that cannot be cancelled, showing the three layout. Its only action, the close
 * button, ends the whole process with System.exit(0). The constructor sets the layout and wires
 * the button; show shrinks the window to its content after the dialog appears.
 */
package com.example.carson_ho.webview_demo;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.hfwl.klwj.vivo.R;

public class Three extends Dialog {
    private Context mContext;
    private authCallback authCallback;
    private boolean authResult = false;

    public Three(Context context, authCallback authCallback){
        super(context, R.style.App_Dialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.mContext = context;
        setContentView(R.layout.three);
        initView();
    }

    private void initView (){
        setCanceledOnTouchOutside(false);
        // With both cancel paths turned off, the user cannot dismiss this notice and has to close
        // the app through the button.
        setCancelable(false);
        View closeBtn = findViewById(R.id.auth_close_btn);

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The process ends immediately, so no activity receives onPause or onDestroy.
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
        Window mWindow = Three.this.getWindow();
        WindowManager.LayoutParams params = mWindow.getAttributes();
        mWindow.setFeatureInt(Window.FEATURE_NO_TITLE, R.layout.oneandhalf);
        // Both dimensions wrap the content, so the three layout sets the dialog's size.
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mWindow.setAttributes(params);
    }
}
