package com.example.carson_ho.webview_demo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hfwl.klwj.vivo.R;

/**
 * Splash screen that shows each logo for its delay, stores which game screen the API level takes,
 * then opens the anti-addiction gate.
 */
public class FirstActivity extends Activity {
    Context context;
    public static Activity activity;
    ImageView iv;
    int ind;
    long[] delays;//每张图显示的时间
    int[] logos;//要播放的图片
    TextView tishi;
    ViewGroup vg;
    public volatile boolean logosEnd = false;//启动图是否显示完毕
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity =this;
        context = this;
        // logos and delays are matched by index and must have the same length; postDelay reads
        // delays[ind] for each image.
        logos=new int[]{
                R.drawable.jkgg,
        };
        delays=new long[]{
                3000,
        };

        iv=new ImageView(this);
        iv.setBackgroundResource(logos[ind]);
        setContentView(iv);
        SharedPreferences pref = context.getSharedPreferences("person", Context.MODE_PRIVATE);
        final SharedPreferences.Editor edit=pref.edit();
        postDelay();
        // 等待X5加载和启动图结束后再跳转
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Polls every 100 ms until the X5 load and the splash are both done; both flags
                // are set on other threads.
                while (!MainApplication.x5Load || !logosEnd) {
                    try {
                        Thread.sleep(100);
                    } catch (Exception e) {
                        continue;
                    }
                }
                Intent intent;
                // API 23 and above uses the system WebView (banben=true); lower levels use X5.
                // The gate and the real-name dialogs read this flag from the "person" preferences.
                if (Build.VERSION.SDK_INT>=23) {
                    edit.putBoolean("banben",true);
                    edit.commit();
                    Log.d("ryw","高版本==============");
                    intent = new Intent(FirstActivity.this, SecondActivity.class);
                } else {
                    edit.putBoolean("banben",false);
                    Log.d("ryw","use x5 kit" + "低版本6.0以下 来这里 =================");
                    edit.commit();
                    intent = new Intent(FirstActivity.this, SecondActivity.class);
                }
                startActivity(intent);
                finish();
            }
        }).start();

    }
    public void postDelay(){
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // After the last logo, logosEnd releases the waiting thread, which starts the
                // gate and then finishes this activity.
                ind++;
                if(ind>=logos.length){
                    logosEnd = true;
                }else{
                    iv.setBackgroundResource(logos[ind]);
                    postDelay();
                }
            }
        },delays[ind]);
    }


}
