/*
 * Hosts an HTML5 game bundled in the app's assets inside a full-screen WebView and connects it to
 * native code through a JavaScript object registered as "android". Page calls arrive off the UI
 * thread and are passed to it to load banner, float-icon, native-express, interstitial and
 * reward-video ads. Results go back to the page by evaluating SDK.* functions, mostly through
 * main-thread Handlers after a 300 ms delay. Fields such as daoju, isCallback and isLoadGame carry
 * state between callbacks, and the class also holds minor-protection timers and dialogs, back-key
 * exit, volume-key handling and network probes.
 */
package com.example.carson_ho.webview_demo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lemuellabs.h5box.H5Box;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class MainActivity extends Activity {

    WebView mWebview;
    WebSettings mWebSettings;
    public Activity activity;
    /**
     * Static, so it keeps the most recently created activity reachable; shiming, showTiShi and
     * showXuzhi build their dialogs from it.
     */
    public static Context context;
    /**
     * Static flag read by showIcon at the moment its UI-thread task runs; while false, page
     * requests for the float icon are ignored.
     */
    public static boolean iconFlag = true;

    TextView tishi;
    ViewGroup vg;
    public UnifiedBannerActivity bannerAd;
    public UnifiedFloatIconActivity iconAd;
    public UnifiedNativeExpressActivity nativeExpressActivity;
    AudioMngHelper audio;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both references are set before anything else because the ad helpers built below and
        // every later callback read them.
        activity =this;
        context=this;
        // All three AdParams are built here, before any load method can be reached from the page,
        // since rewardAdShow, loadBanner and loadVideoAd pass them straight to the SDK.
        initAdParams();
        initAdParamsb();
        initAdParamsc();
        bannerAd=new UnifiedBannerActivity(activity);
        bannerAd.initAdParams();
        iconAd=new UnifiedFloatIconActivity(activity);
        iconAd.initAdParams();
        // The helper's callback chains into loadVideoAd, so an interstitial load always follows
        // this helper's result, whatever bResult is.
        nativeExpressActivity=new UnifiedNativeExpressActivity(activity, context, new UnifiedNativeExpressActivity.authCallback() {
            @Override
            public void callback(boolean bResult) {
                Log.d(TAG, "回调回调回调回调回调回调回调回调回调回调回调1111"+bResult);
                loadVideoAd();
            }

        });
        nativeExpressActivity.initAdParams();
        mWebview  = new WebView(this);
        mWebview.getSettings().setJavaScriptEnabled(true);


        mWebview.getSettings().setAllowUniversalAccessFromFileURLs(true);
        //开启 DOM storage API 功能
        mWebview.getSettings().setDomStorageEnabled(true);
        //开启application Cache功能
        mWebview.getSettings().setAppCacheEnabled(true);
        mWebview.setFocusableInTouchMode(true);
        mWebview.setFocusable(true);
        String cacheDirPath = getApplication().getCacheDir().getAbsolutePath();
    /*
         设置缓存配置
         LOAD_CACHE_ONLY:不使用网络，只读取本地缓存数据
         LOAD_DEFAULT：根据cache-control决定是否从网络上取数据。
         LOAD_NO_CACHE:不使用缓存，只从网络获取数据.
         LOAD_CACHE_ELSE_NETWORK，只要本地有，无论是否过期，或者no-cache，都使用缓存中的数据。
         */

        getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
//设置  Application Caches 缓存目录
        mWebview.getSettings().setAppCachePath(cacheDirPath);
        mWebview.getSettings().setDatabaseEnabled(true);
        mWebview.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // Only the last setCacheMode call takes effect, so cached responses are used even when
        // stale and the network is used only on a miss.
        mWebview.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        mWebview.getSettings().setAllowFileAccess(true);
        mWebSettings = mWebview.getSettings();
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);  // 优先使用单列显示



        // The start page is assets/web/index.html, loaded through the android_asset scheme.
        mWebview.loadUrl("file:///android_asset/web/index.html");

        setContentView(mWebview);

        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        // The page calls these methods on a WebView background thread, so every method that
        // touches views or ads posts its work to the UI thread first.
        mWebview.addJavascriptInterface(new Object(){

            // Parallel arrays of nine entries each, with index 0 empty, so an item id and its
            // price share the same index.
            public String []payname={"","10000金币","60600金币","306000金币","701000金币","1330000金币","3450000金币","特惠礼包","周卡"};
            public int []paycount={0,100,600,3000,6800,12800,32800,100,1000};

            @JavascriptInterface
            public void exitGame(){
                System.out.println("JS调Java退出");
            }

            @JavascriptInterface
            public void videoAD(int ID){
                System.out.println("JS调Java视频广告"+ID);
                activity.runOnUiThread(new Runnable(){
                    public void run(){
                        rewardAdShow();
                    }
                });
            }

            @JavascriptInterface
            public void showAD(int ID){

                System.out.println("JS调Java插屏广告"+ID);
                activity.runOnUiThread(new Runnable(){
                    public void run(){
                        nativeExpressActivity.loadAD();
                    }
                }
                );
            }

            @JavascriptInterface
            public void showIcon(int ID){

                System.out.println("JS调Java原生icon广告"+ID);
                activity.runOnUiThread(new Runnable(){
                    public void run(){
                        // The flag is checked inside the task, so its value when the task runs
                        // decides, not its value when the page called.
                        if(iconFlag) iconAd.loadAd();
                    }
                }
                );
            }

            @JavascriptInterface
            public void showChaPing(int ID){

            }

            @JavascriptInterface
            public void quitgame(){
                // finish only schedules teardown and System.exit ends the process at once, so the
                // WebView cleanup in onDestroy cannot be relied on to run.
                activity.finish();
                System.exit(0);
            }

            @JavascriptInterface
            public void showVideo(int ID){
                // Reports SDK.AdSuccess to the page after 300 ms without loading any ad; handlerjj
                // runs on the main looper, so no runOnUiThread is needed.
                handlerjj.sendEmptyMessageDelayed(1,300);
            }

            @JavascriptInterface
            public void CloseBannerAD(int ID){

            }

            @JavascriptInterface
            public void BannerADTop(){

            }

            @JavascriptInterface
            public void closebanner(){
                Log.d("qygad","关闭");
                activity.runOnUiThread(new Runnable(){
                    public void run(){
                        bannerAd.setIsBanner(false);
                        bannerAd.CloseBanner();
                    }
                }
                );
            }

            @JavascriptInterface
            public void showBanner(int ID){
                System.out.println("JS调Java的Banner广告"+ID);
                activity.runOnUiThread(new Runnable(){
                    public void run(){
                        // Closing first means any banner already showing is removed before the
                        // flag is set and a new one is requested.
                        bannerAd.CloseBanner();
                        bannerAd.setIsBanner(true);
                        bannerAd.loadAd();
                    }
                }
                );
            }

            @JavascriptInterface
            public boolean showGGBtn(int Type){
                System.out.println("JS调Java按钮判断了");
                // Returns true for every Type value.
                return true;
            }

            @JavascriptInterface
            public void tongji(String Type){
                System.out.println("JS调Java的统计====="+">"+Type);
            }

            @JavascriptInterface
            public void onBegin(String missionId) {
                Log.d("qygad", "onBegin" + missionId);
            }

            @JavascriptInterface
            public void onCompleted(String missionId) {
                Log.d("qygad", "onCompleted" + missionId);
            }

            @JavascriptInterface
            public void onFailed(String missionId, String cause) {
                Log.d("qygad", "onFailed" + missionId+ "cause"+cause);
            }


            @JavascriptInterface
            public void GameStart(){
                Log.d("qygad", "进入游戏");
                Log.d("qygad", "uid =="+loginUID);
                runOnUiThread(new Runnable(){
                    @Override

                    public void run(){
                    }
                });
                isLoadGame = true;
                loginCallBack();
            }

            @JavascriptInterface
            public void pay(int id){

                System.out.println("JS调Java支付"+id);

                Log.d("qygad", "支付id"+id);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mWebview.evaluateJavascript("SDK.PaySuccess("+id+");", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String s) {

                            }
                        });
                        SDKDemoUtils.hideBottomUIMenu(activity);
                    }
                });
            }
        }, "android");

        mWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                System.out.println("标题在这里");
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Both branches print the same text, so 100% is logged once and any value above
                // 100 is not logged.
                if (newProgress < 100) {
                    String progress = newProgress+"%";
                    System.out.println("加载进度"+progress);
                } else if (newProgress == 100) {
                    String progress = newProgress+"%";
                    System.out.println("加载进度"+progress);
                }
            }
        });

        // Replaces the client set above, so from here on only page start and finish are logged and
        // URL loading follows the default behaviour.
        mWebview .setWebViewClient(new WebViewClient(){
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                System.out.println("开始加载了");
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                System.out.println("结束加载了");
            }
        });
        new H5Box(activity, mWebview);
        audio=new AudioMngHelper(this);
    }





    String TAG = "adsdk-open-";
    /**
     * One-shot guard: once loginCallBack has sent SDK.LoginFinish it stays true for the life of
     * the activity.
     */
    public boolean isCallback = false;
    public String loginUID= "";
    /**
     * Set by the page's GameStart call; loginCallBack sends nothing until it is true.
     */
    public boolean isLoadGame = false;

    private AdParams adParams;
    private AdParams adParamsb;
    private AdParams adParamsf;
    private AdParams imageAdParams;
    private View adView;
    private UnifiedVivoBannerAd vivoBannerAd;
    private FrameLayout flContainer;
    /**
     * Banner parameters with a 30-second refresh interval, used by loadBanner.
     */
    protected void initAdParamsb() {
        AdParams.Builder builder = new AdParams.Builder("YOUR_BANNER_POS_ID");
        builder.setRefreshIntervalSeconds(30);
        adParamsb = builder.build();
    }

    /**
     * The previous SDK banner is destroyed before it is replaced, so at most one
     * UnifiedVivoBannerAd is live; a ready banner reaches the screen through onAdReady and showB.
     */
    protected void loadBanner() {

        if (vivoBannerAd != null) {
            vivoBannerAd.destroy();
        }
        vivoBannerAd = new UnifiedVivoBannerAd(this, adParamsb, bannerAdListener);
        vivoBannerAd.loadAd();
    }

    private UnifiedVivoBannerAdListener bannerAdListener = new UnifiedVivoBannerAdListener() {

        @Override
        public void onAdShow() {
            Log.d(TAG, "onAdShow");
        }

        @Override
        public void onAdFailed(@NonNull VivoAdError vivoAdError) {
            Log.d(TAG, "onAdFailed" + vivoAdError.toString());
        }

        @Override
        public void onAdReady(@NonNull View adView) {
            Log.d(TAG, "onAdReady");
            // The view is stored in the field first because showB reads adView rather than taking
            // it as an argument.
            MainActivity.this.adView = adView;
            showB();
        }

        @Override
        public void onAdClick() {
            Log.d(TAG, "onAdClick");
        }

        @Override
        public void onAdClose() {
            Log.d(TAG, "onAdClose");
        }
    };

    /**
     * Each call creates a new FrameLayout and adds it on top of the content view, bottom-centred
     * with a 35-pixel bottom margin, so two calls leave two containers on screen.
     */
    public void showB(){

        FrameLayout.LayoutParams banner_params =
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        flContainer= new FrameLayout(activity);
        flContainer.bringToFront();
        flContainer.addView(adView);
        banner_params.bottomMargin=35;
        banner_params.gravity=Gravity.BOTTOM | Gravity.CENTER;
        activity.addContentView(flContainer, banner_params);
    }
    /**
     * Set by onRewardVerify and consumed by onAdClose, so the page hears of success only after the
     * SDK has verified the reward.
     */
    private boolean daoju=false;
    private UnifiedVivoRewardVideoAd vivoRewardVideoAd;
    private String RewardID="YOUR_REWARD_POS_ID";
    /**
     * Reward-video parameters with a back URL and button label; the orientation value is passed to
     * the SDK as is.
     */
    protected void initAdParams() {
        String posId = RewardID;
        AdParams.Builder builder = new AdParams.Builder(posId);
        String backUrl = "vivobrowser://browser.vivo.com";
        String btnName = "testabcdteststststststtsst";
        BackUrlInfo backUrlInfo = new BackUrlInfo(backUrl,btnName);
        builder.setBackUrlInfo(backUrlInfo);
        builder.setSplashOrientation(2);
        adParams = builder.build();
    }

    /**
     * 加载激励视频
     */
    protected void rewardAdShow() {
        Log.d(TAG,"准备加载激励视频");
        vivoRewardVideoAd = new UnifiedVivoRewardVideoAd(this, adParams, rewardVideoAdListener);
        vivoRewardVideoAd.setMediaListener(mediaListener);
        vivoRewardVideoAd.loadAd();
    }

    /**
     * Any message sets the text of the tishi view, so that field must be assigned before a message
     * is sent.
     */
    Handler handlertishi = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            tishi.setText("网络不给力，请检查网络后重试");
        }
    };
    /**
     * Created during field initialisation on the main thread, so it is bound to the main looper
     * and evaluateJavascript runs on the UI thread; the message's what value is not read.
     */
    public Handler handlerjj = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mWebview.evaluateJavascript("SDK.AdSuccess();", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {

                }
            });
        }
    };
    /**
     * Same pattern as handlerjj, but calls SDK.AdFail; posted by the reward listener when loading
     * fails.
     */
    public Handler handlerjj1 = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mWebview.evaluateJavascript("SDK.AdFail();", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {

                }
            });
        }
    };
    /**
     * Same pattern again, calling SDK.ReSetFlag on any message.
     */
    public Handler handlerjj2 = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mWebview.evaluateJavascript("SDK.ReSetFlag();", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {

                }
            });
        }
    };
    public Handler handlerinit = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

        }
    };


    private MediaListener mediaListener = new MediaListener() {

        @Override
        public void onVideoStart() {
            Log.d(TAG, "onVideoStart");
        }

        @Override
        public void onVideoPause() {
            Log.d(TAG, "onVideoPause");
        }

        @Override
        public void onVideoPlay() {
            Log.d(TAG, "onVideoPlay");
        }

        @Override
        public void onVideoError(VivoAdError error) {
            Log.d(TAG, "onVideoError: " + error.toString());
        }

        @Override
        public void onVideoCompletion() {
            Log.d(TAG, "onVideoCompletion");
        }

        @Override
        public void onVideoCached() {
            Log.d(TAG, "onVideoCached");
        }
    };
    /**
     * Flow: rewardAdShow loads, onAdReady shows at once, onRewardVerify marks the reward,
     * onAdClose reports it; a load failure goes to onAdFailed instead.
     */
    private UnifiedVivoRewardVideoAdListener rewardVideoAdListener = new UnifiedVivoRewardVideoAdListener() {

        @Override
        public void onAdReady() {
            Log.d(TAG, "onAdReady");
            vivoRewardVideoAd.showAd(activity);
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.d(TAG, "onAdFailed: " + vivoAdError.toString());
            // The page is told of the failure 300 ms later through handlerjj1.
            handlerjj1.sendEmptyMessageDelayed(1,300);
        }

        @Override
        public void onAdClick() {
            Log.d(TAG, "onAdClick");
        }

        @Override
        public void onAdShow() {
            Log.d(TAG, "onAdShow");
        }

        @Override
        public void onAdClose() {
            Log.d(TAG, "激励视频onAdClose");
            // Closing without a verified reward sends nothing to the page; the flag is cleared so
            // the next video starts unrewarded.
            if(daoju ){
                handlerjj.sendEmptyMessageDelayed(1,300);
                daoju=false;
            }
        }

        @Override
        public void onRewardVerify() {
            Log.d(TAG, "onRewardVerify");
            daoju=true;
        }
    };

    private UnifiedVivoFloatIconAd vivoFloatIconAd;

    private AdParams videoAdParams;
    private UnifiedVivoInterstitialAd vivoInterstitialAd;

    private String InterstitialID="YOUR_INTERSTITIAL_POS_ID";
    /**
     * Interstitial parameters with the same back URL and label as the reward video.
     */
    protected void initAdParamsc() {
        String videoPosId = InterstitialID;

        AdParams.Builder videoBuilder = new AdParams.Builder(videoPosId);
        String backUrl = "vivobrowser://browser.vivo.com";
        String btnName = "testabcdteststststststtsst";
        BackUrlInfo backUrlInfo = new BackUrlInfo(backUrl,btnName);
        videoBuilder.setBackUrlInfo(backUrlInfo);
        videoAdParams = videoBuilder.build();
    }

    private UnifiedVivoInterstitialAdListener interstitialAdListener = new UnifiedVivoInterstitialAdListener() {

        @Override
        public void onAdReady(boolean isVideoOrPic) {
            Log.d(TAG, "onAdReady");
            // A ready interstitial is shown immediately.
            showVideoAd();
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.d(TAG, "onAdFailed: " + vivoAdError.toString());

        }

        @Override
        public void onAdClick() {
            Log.d(TAG, "onAdClick");
        }

        @Override
        public void onAdShow() {
            Log.d(TAG, "onAdShow");
        }

        @Override
        public void onAdClose() {
            Log.d(TAG, "onAdClose");
        }
    };

    /**
     * Each call makes a new interstitial object; it is shown later from
     * interstitialAdListener.onAdReady.
     */
    private void loadVideoAd() {
        vivoInterstitialAd = new UnifiedVivoInterstitialAd(this, videoAdParams, interstitialAdListener);
        vivoInterstitialAd.setMediaListener(mediaListenerc);
        vivoInterstitialAd.loadVideoAd();
    }

    private void showVideoAd() {
        // The null check covers a call made before any load has created the object.
        if (vivoInterstitialAd != null) {
            vivoInterstitialAd.showVideoAd(this);
        }
    }

    private MediaListener mediaListenerc = new MediaListener() {

        @Override
        public void onVideoStart() {
            Log.d(TAG, "onVideoStart");
        }

        @Override
        public void onVideoPause() {
            Log.d(TAG, "onVideoPause");
        }

        @Override
        public void onVideoPlay() {
            Log.d(TAG, "onVideoPlay");
        }

        @Override
        public void onVideoError(VivoAdError error) {
            Log.d(TAG, "onVideoError: " + error.toString());
        }

        @Override
        public void onVideoCompletion() {
            Log.d(TAG, "onVideoCompletion");
        }

        @Override
        public void onVideoCached() {
            Log.d(TAG, "onVideoCached");
        }
    };

    /**
     * Acts only when isshiming is true and ischengnian is false; in every other case it returns
     * without effect. It either shows the lock dialog for a day already used, or schedules a timed
     * notice and records today's date when that notice fires.
     */
    public void shiming(boolean isshiming,boolean ischengnian) {

                if(isshiming&&!ischengnian) {
                    Log.d("qygad", "已实名未成年");
                    final SharedPreferences person = context.getSharedPreferences("person", Context.MODE_PRIVATE);
                    final SharedPreferences.Editor edit = person.edit();
                    final SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
                    // The default "1111" never equals a dd-MM-yyyy string, so a first run always
                    // takes the else branch.
                    String datetext=person.getString("date","1111");
                    Calendar cal = Calendar.getInstance();
                    int h = cal.get(Calendar.HOUR_OF_DAY);
                    int m = cal.get(Calendar.MINUTE);
                    // Minutes since midnight; for example 21:30 gives 21*60+30 = 1290.
                    final int s = h*60 +m;
                    // A stored date equal to today means today's time limit has already been
                    // reached, so the lock dialog is shown instead of starting a timer.
                    if(datetext.equals(formatter.format(cal.getTime()))){
                        Log.e("gzzz", "今日防沉迷触发");
                        new cantplay(context, new cantplay.authCallback(){
                            public void callback(boolean b){}
                        }).show();
                    }else{
                        Log.e("gzzz", "今日防沉迷不触发");
                        // The bounds are exclusive, so 08:01 (481) through 21:59 (1319) pass
                        // quietly while 08:00 (480), 22:00 (1320) or 23:15 (1395) show notice type
                        // 1.
                        if (s < 1320 && s > 480) {
                            System.out.println("在范围外");
                        } else {
                            System.out.println("在范围内");
                            showTiShi(1);
                        }

                        SimpleDateFormat f=new SimpleDateFormat("yyyyMMdd");
                        // The lookup runs synchronously on the calling thread, and a result of "2"
                        // selects the longer limit, which the code logs as a holiday.
                        String res = HolidayUtil.request(f.format(new Date()));
                        if("2".equals(res)){
                            // A Handler built with no looper binds to the calling thread's looper,
                            // so shiming must be called on a thread that has one, such as the main
                            // thread.
                            Handler h1 = new Handler();
                            h1.postDelayed(new Runnable() {

                                public void run() {
                                    // The date written comes from cal, captured when shiming ran,
                                    // so a timer that fires after midnight still records the start
                                    // day; commit writes synchronously.
                                    edit.putString("date", formatter.format(cal.getTime()));
                                    edit.commit();
                                    showTiShi(3);
                                }
                            }, 3*1000*60*60);
                            System.out.println("===========2节假日");
                        }else{
                            System.out.println("===========非节假日");
                            Handler h1 = new Handler();
                            h1.postDelayed(new Runnable() {

                                public void run() {
                                    edit.putString("date", formatter.format(cal.getTime()));
                                    edit.commit();
                                    showTiShi(2);
                                }
                            }, 3*1000*60*30);
                        }
                    }
                }
            }

    /**
     * Shows notice type 4 one hour (3,600,000 ms) after the call; nothing cancels it, and each
     * extra call schedules another notice.
     */
    public void shiwan() {
        System.out.println("用户触发试玩");
        Handler h1 = new Handler();
        h1.postDelayed(new Runnable() {

            public void run() {
                showTiShi(4);
            }
        }, 1*1000*60*60);
    }
    /**
     * Posts a runnable with an empty body to the UI thread.
     */
    private void login(){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }




    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Type 1 is the night-time notice from shiming, 2 and 3 are its 1.5-hour and 3-hour limits,
     * and 4 is the end of the shiwan period; any other value shows nothing.
     */
    public void showTiShi(int type){
        switch (type) {
            case 1:
                fron22_8 eight = new fron22_8(context, new fron22_8.authCallback() {
                    @Override
                    public void callback(boolean bResult) {
                    }
                });
                eight.show();
                break;
            case 2:
                Oneandhalf half = new Oneandhalf(context,new Oneandhalf.authCallback(){
                    @Override
                    public void callback(boolean bResult) {
                    }
                });
                half.show();
                break;
            case 3:
                Three three = new Three(context, new Three.authCallback() {
                    @Override
                    public void callback(boolean bResult) {
                    }
                });
                three.show();
                break;
            case 4:
                JustPlayFinish finish = new JustPlayFinish(context,new JustPlayFinish.authCallback() {
                    @Override
                    public void callback(boolean bResult) {

                    }
                });
                finish.show();
                break;
            default:
                break;
        }
    }


    public void showXuzhi(){
        Log.e("gzzz", "展示需知界面");
        Xuzhi protectionDialog = new Xuzhi(context, new Xuzhi.authCallback(){
            @Override
            public void callback(boolean bResult) {

            }
        });
        protectionDialog.show();
    }
    /**
     * Cannot be dismissed by back or an outside touch; confirming ends the whole process.
     */
    public void tishi(String a){
        new AlertDialog.Builder(MainActivity.this).setCancelable(false).setTitle("您已触发未成年防沉迷机制").setMessage(a).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                System.exit(0);
            }
        }).show();
    }
    /**
     * Same dialog, but confirming calls FangChenMiDialog.setCheckOnc and leaves the app running.
     */
    public void tishi1(String a){
        new AlertDialog.Builder(MainActivity.this).setCancelable(false).setTitle("您已触发未成年防沉迷机制").setMessage(a).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                FangChenMiDialog.setCheckOnc();
                dialog.dismiss();
            }
        }).show();
    }
    @Override//键盘事件
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        System.out.println("-------------onKeyDown--------keyCode"+keyCode);
        if(keyCode== KeyEvent.KEYCODE_BACK){
            Log.d(TAG,"用户点击返回按钮");


        // Back opens the SDK's exit dialog; confirming finishes the activity and ends the process,
        // cancelling does nothing, and the key is not consumed because execution falls through to
        // return false.
        VivoUnionSDK.exit(activity, new VivoExitCallback() {
                @Override
                public void onExitCancel() {

                }

                @Override
                public void onExitConfirm() {
                        finish();
                                System.exit(0);
                }
            });
        }

        if(keyCode==KeyEvent.KEYCODE_VOLUME_DOWN){
            // Volume keys are consumed by returning true, so only the helper's own volume change
            // applies.
            audio.setVoice100(audio.subVoice100());
            return true;
        }
        if(keyCode==KeyEvent.KEYCODE_VOLUME_UP){
            audio.setVoice100(audio.addVoice100());
            return true;
        }

        // Other keys return false without calling super.onKeyDown.
        return false;
    }


    @Override
    protected void onPause() {
        // The WebView is paused before the activity's own pause; onResume reverses this and also
        // calls resumeTimers, which resumes JavaScript timers for all WebViews in the process.
        mWebview.onPause();
        super.onPause();
        // Called after both pause and resume so the navigation bar stays hidden when the activity
        // returns.
        SDKDemoUtils.hideBottomUIMenu(activity);
    }

    @Override
    protected void onResume() {
        mWebview.onResume();
        mWebview.resumeTimers();
        super.onResume();
        SDKDemoUtils.hideBottomUIMenu(activity);
    }

    @Override
    protected void onDestroy() {
        if (mWebview != null) {
            // A blank page is loaded and history cleared before the view is detached and
            // destroyed; the cast requires the WebView to still have a ViewGroup parent, and the
            // field is nulled so this block runs only once.
            mWebview.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebview.clearHistory();
            ((ViewGroup) mWebview.getParent()).removeView(mWebview);
            mWebview.destroy();
            mWebview= null;
        }

        super.onDestroy();

        // The float-icon ad is released only if the field holds an instance.
        if (vivoFloatIconAd != null) {
            vivoFloatIconAd.destroy();
        }

    }

    /**
     * True only when an active network exists, reports connected and is in the CONNECTED state; no
     * ConnectivityManager or no active network gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (null != cm) {
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (null != info && info.isConnected()) {
                if (info.getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Runs the system ping against a fixed external host and blocks the calling thread until the
     * process exits, so it should not run on the UI thread.
     */
    public static final boolean ping() {

        String result = null;
        Process p = null;
        try {
            String ip = "www.baidu.com";// ping 的地址，可以换成任何一种可靠的外网
            // -c 3 sends three packets and -w 100 stops ping after at most 100 seconds.
            p = Runtime.getRuntime().exec("ping -c 3 -w 100 " + ip);// ping网址3次
            // 读取ping的内容，可不加。
            InputStream input = p.getInputStream();
            BufferedReader in = new BufferedReader(new InputStreamReader(input));
            StringBuffer stringBuffer = new StringBuffer();
            String content = "";
            while ((content = in.readLine()) != null) {
                stringBuffer.append(content);
            }
            System.out.println("------ping-----result content : "+ stringBuffer.toString());
            // ping的状态
            int status = p.waitFor();
            // ping exits with 0 when at least one reply arrived; the result string is only logged,
            // and the finally block still runs on the true return.
            if (status == 0) {
                result = "success";
                return true;
            } else {
                result = "failed";
            }
        } catch (IOException e) {
            result = "IOException";
        } catch (InterruptedException e) {
            result = "InterruptedException";
        } finally {
            // destroy also closes the process's streams, which the reader wraps.
            if (p != null) p.destroy();
            System.out.println("------result-----result =  "+ result);
        }
        return false;
    }

/**
 * Returns the device's ANDROID_ID secure setting, not an IMEI.
 */
public static String getIMEI(Context context) {
    return android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
}
    public void tanchuan(){


    }
    /**
     * Refreshes loginUID and then sends SDK.LoginFinish at most once, and only after GameStart has
     * set isLoadGame. The uid is placed between double quotes without escaping.
     */
    public void loginCallBack(){
        loginUID = getIMEI(activity);
        Log.d("qygad",loginUID);
        Log.d("qygad","loadgame"+isLoadGame+"   loginuid = "+loginUID+"   isCallback =="+isCallback);
        if(!isLoadGame){
            return;
        }
        if(loginUID==""){
            return;
        }
        if(isCallback){
            return;
        }
        // Set before the UI task is posted, so a second call returns early even if the first
        // script has not run yet.
        isCallback = true;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                mWebview.evaluateJavascript("SDK.LoginFinish(\""+loginUID+"\");" ,new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {

                    }
                });
            }
        });
    }

}
