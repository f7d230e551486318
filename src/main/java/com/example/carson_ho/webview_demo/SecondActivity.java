/*
 * Anti-addiction gate between the splash screen and the game screen. On creation it reads the
 * adult, flat, fos and real-name values from the "person" preferences. Users without real-name see
 * FangChenMiDialog or FangChenMiDialog1, picked by fos. Real-named minors get the night notice and
 * a delayed play-time notice. A background thread then waits for real-name and calls confirm,
 * which opens MainActivityWebkit or MainActivity, picked by banben, unless curfew is set.
 */
package com.example.carson_ho.webview_demo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class SecondActivity extends Activity {
    public static Context context;

    public static Activity activity;
    Handler handler = new Handler();
    // Set for a real-named minor between 22:00 and 8:00; the gate then stays with its notice.
    boolean curfew = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = this;
        context = this;
        boolean chengnian = FangChenMiDialog.checkGrowUp(this);
        boolean flat = FangChenMiDialog.checkFlat(this);
        // fos stays true until activate stores false, so FangChenMiDialog shows until the trial
        // has been used and FangChenMiDialog1 after that.
        boolean fos = FangChenMiDialog.fos(this);
        boolean shiming = FangChenMiDialog.checkShiMing(this);
        if(!shiming){//没有实名
            if (fos) {
                new FangChenMiDialog(this, new FangChenMiDialog.authCallback() {
                    @Override
                    public void callback(boolean result) {
                        // false comes from the trial button; a verified ID is forwarded by pollShiMing.
                        if (!result) activate(null);
                    }
                }).show();
            } else {
                new FangChenMiDialog1(this, new FangChenMiDialog1.authCallback() {
                    @Override
                    public void callback(boolean result) {

                    }
                }).show();
            }

            // When flat is false, FangChenMiDialog's checkOnc is cleared.
            if (!flat) {
                FangChenMiDialog.setCheckOnc();
            }
        }
        if(shiming && !chengnian){//已实名但还没有成年
            Log.d("qygad","已实名未成年");
            Calendar cal = Calendar.getInstance();
            int hour = cal.get(Calendar.HOUR_OF_DAY);
            int minute = cal.get(Calendar.MINUTE);
            // Counts minutes since midnight. 21:59 gives 1319, which is below 1320, so play is
            // allowed. 22:00 gives 1320 and triggers the notice. 8:00 gives 480, which is not
            // greater than 480, so it is still curfew. 8:01 gives 481, so play is allowed.
            int time = hour * 60 + minute;
            if (time < 22 * 60 && time > (8 * 60)) {
                // 在外围外
                System.out.println("在外围外");
            } else {
                // 在外围内
                System.out.println("在外围内");
                tishi("您已触发防沉迷机制 ，当前时间22：00-8：00，关闭游戏休息下吧");
                curfew = true;
                // tishi 设置继续玩无效 只能退出
            }
            SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd");
            // Today's date, formatted as yyyyMMdd, is passed to HolidayUtil. Only an exact "2"
            // selects the 3-hour branch. Any other result, null included, takes the 90-minute
            // branch, because equals is called on the literal.
            String jsonResult = HolidayUtil.request(f.format(new Date()));
            if (("2").equals(jsonResult)) {
                // The timer runs on the main thread's queue, so it can fire after this gate has
                // forwarded and finished; tishi then picks the game screen as the owner.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tishi("您已触发防沉迷机制 ，法定节假日游戏时间限制为3小时，关闭游戏休息下吧");
                    }
                }, 3 * 60 * 60 * 1000);
                System.out.println("===========2节假日");
            } else {
                System.out.println("===========非节假日");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tishi("您已触发防沉迷机制 ，非法定节假日游戏时间限制为1.5小时，关闭游戏休息下吧");
                    }
                }, 90 * 60 * 1000);
            }
        }
        // Polling starts in every case, including for adults and during curfew; confirm decides
        // whether to forward.
        pollShiMing(context);
    }


    /**
     * Polls the preference once a second until real-name is done, then forwards through confirm.
     * The loop ends without forwarding once this gate is destroyed.
     */
    public void pollShiMing(Context context) {
        // The thread reads the preferences through this activity, and it stops polling once
        // isDestroyed reports that the activity is gone.
        final Context gate = this;
        Thread th = new Thread() {
            public void run() {
                while (true) {
                    try {
                        while (true) {
                            boolean shiming = FangChenMiDialog.checkShiMing(gate);

                            if (shiming) break;
                            if (isDestroyed()) return;
                            sleep(1000);
                            Log.e("线程", "1");
                        }
                        Log.e("线程", "2");

                        // Clears any pending interrupt before confirm. An InterruptedException
                        // thrown by sleep is caught by the outer loop, which then starts polling
                        // again.
                        Thread.interrupted();
                        confirm();
                        break;
                    } catch (InterruptedException e) {
                    }
                }

            }
        };
        th.start();
    }

    /**
     * Records the trial through FangChenMiDialog.setfos, then opens the game screen. A missing
     * banben defaults to true, which selects MainActivityWebkit.
     */
    public void activate(View v) {
        FangChenMiDialog.setfos(context);
        SharedPreferences pref = context.getSharedPreferences("person", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        boolean banben = pref.getBoolean("banben", true);
        Intent intentToActivate = new Intent();
        if (banben) intentToActivate.setClass(this, MainActivityWebkit.class);
        else intentToActivate.setClass(this, MainActivity.class);
        startActivity(intentToActivate);
        finish();
    }

    public void confirm() {
        SharedPreferences pref = context.getSharedPreferences("person", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        boolean shiming = FangChenMiDialog.checkShiMing(this);
        // Checks real-name again. While curfew is set, the gate stays open with its notice. A
        // minor outside curfew is still forwarded, and the delayed notices keep running.
        if (shiming && !curfew) {
            boolean banben = pref.getBoolean("banben", true);
            Intent intentToActivate = new Intent();
            if (banben) intentToActivate.setClass(this, MainActivityWebkit.class);
            else intentToActivate.setClass(this, MainActivity.class);
            startActivity(intentToActivate);
            finish();
        }
    }


    /**
     * Blocking notice with no cancel option; confirming it exits the process. Once confirm has
     * forwarded, it shows on the game screen, which sets its static context when created.
     */
    public void tishi(String str) {
        // The owner is this gate until it starts finishing. After that it is the game screen's
        // static context: MainActivityWebkit's if set, otherwise MainActivity's.
        Context owner = !isFinishing() ? this
                : MainActivityWebkit.context != null ? MainActivityWebkit.context : MainActivity.context;
        new AlertDialog.Builder(owner).setCancelable(false).setTitle("您已触发未成年防沉迷机制").setMessage(str).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                System.exit(0);
            }
        }).show();
    }

    /**
     * Unlike tishi, confirming this notice only clears FangChenMiDialog's checkOnc and keeps the
     * process running.
     */
    public void tishi1(String str) {
        new AlertDialog.Builder(this).setCancelable(false).setTitle("您已触发未成年防沉迷机制").setMessage(str).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                FangChenMiDialog.setCheckOnc();
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Needs a gate to have been created first, because activity is assigned only in onCreate; it
     * then ends the process.
     */
    public static void QuiteGame() {
        activity.finish();
        System.exit(0);
    }

}
