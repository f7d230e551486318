/*
 * Shows a full-screen consent dialog that can only be left through its two buttons. Confirm writes
 * yssm=true to the "person" preferences, dismisses the dialog and calls authCallback with true.
 * Refuse dismisses it and ends the process with System.exit. splashActivity reads the same key to
 * decide whether to show this dialog on launch.
 */
package com.example.carson_ho.webview_demo;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.hfwl.klwj.vivo.R;

public class Yssm extends Dialog{

    interface authCallback{
        void callback(boolean flag);
    }

    private authCallback authCallback;
    String TAG="adsdk-open-";
    SharedPreferences person;
    public Yssm(Context context, authCallback authCallback){
        super(context, R.style.App_Dialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mContext = context;
        this.setContentView(R.layout.dialog_yssm);
        // Uses the same preferences file that splashActivity checks, so a confirmed choice skips
        // this dialog on later launches.
        person = mContext.getSharedPreferences("person",Context.MODE_PRIVATE);
        this.authCallback=authCallback;
        initView();
    }

    private Context mContext;

    public  void initView(){
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        View confirm = findViewById(R.id.confirm);
        View refuse = findViewById(R.id.refuse);
        refuse.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
                // The process ends here, so the callback never runs on refusal.
                System.exit(0);
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor edit = person.edit();
                edit.putBoolean("yssm", true);
                // commit writes synchronously, so the flag is stored before the callback starts
                // loading the ad.
                edit.commit();
                dismiss();
                authCallback.callback(true);
            }
        });


    }
    @Override
    public void show() {
        super.show();
        Window mWindow = getWindow();
        WindowManager.LayoutParams params = mWindow.getAttributes();

        //设置对话框宽高
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;

        mWindow.setAttributes(params);
    }
}
