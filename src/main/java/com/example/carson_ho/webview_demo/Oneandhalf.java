/*
 * Notice dialog that cannot be cancelled, showing the oneandhalf layout. Its only action, the
 * close button, ends the process with System.exit(0). The constructor sets the layout and wires
 * the button; show resizes the window to its content after it appears.
 */
package com.example.carson_ho.webview_demo;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.hfwl.klwj.vivo.R;

public class Oneandhalf extends Dialog {
    private Context mContext;
    private authCallback authCallback;
    private boolean authResult = false;

    public Oneandhalf(Context context, authCallback authCallback){
        super(context,R.style.App_Dialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.mContext = context;
        setContentView(R.layout.oneandhalf);
        initView();
    }

    private void initView (){
        setCanceledOnTouchOutside(false);
        // Turning off both outside-touch and back-key cancelling leaves the close button as the
        // only exit.
        setCancelable(false);
        View closeBtn = findViewById(R.id.auth_close_btn);

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Kills the whole process at once; no activity lifecycle callbacks run.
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
        Window mWindow = Oneandhalf.this.getWindow();
        WindowManager.LayoutParams params = mWindow.getAttributes();
        mWindow.setFeatureInt(Window.FEATURE_NO_TITLE, R.layout.oneandhalf);
        // Wrapping both dimensions lets the oneandhalf layout decide the size, instead of the full
        // screen used by the real-name dialog.
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mWindow.setAttributes(params);
    }
}
