/*
 * Hosts an HTML5 game from the app's assets in a full-screen WebView and connects it to the vivo
 * ad SDK, an exit dialog, volume keys and timed dialogs for minors. The page calls Java through
 * the object registered as "android". Those calls either hop to the UI thread to load ads or set
 * login state. Java answers by evaluating SDK.* functions in the page. Ad listeners, the Handlers
 * and the static activity/context fields tie these paths together, so onCreate must run before any
 * page call or ad callback arrives.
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
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lemuellabs.h5box.H5BoxWebkit;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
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

public class MainActivityWebkit extends Activity {

    /**
     * Same settings object that onCreate configures through mWebview.getSettings(); assigned
     * partway through onCreate, so it is null before that point.
     */
    WebSettings mWebSettings;
    /**
     * Set to the current instance in onCreate so that anonymous callbacks and the static helpers
     * can reach this activity; a later instance overwrites them.
     */
    public static Context context;
    public static Activity activity;
    //声明mWebView变量；
    WebView mWebview;
    AudioMngHelper audio;
    ViewGroup vg;
    TextView tishi;
    String TAG="adsdk-open-";
    private AdParams adParams;
    private AdParams adParamsb;
    private AdParams adParamsf;
    private AdParams videoAdParams;
    private String RewardID="YOUR_REWARD_POS_ID";
    private UnifiedVivoBannerAd vivoBannerAd;
    private UnifiedVivoInterstitialAd vivoInterstitialAd;
    private UnifiedVivoRewardVideoAd vivoRewardVideoAd;
    private String InterstitialID="YOUR_INTERSTITIAL_POS_ID";
    private View adView;
    private FrameLayout flContainer;
    public UnifiedBannerActivity bannerAd;
    public UnifiedFloatIconActivity iconAd;
    /**
     * Static, so it is shared by every instance; showIcon loads the float-icon ad only while this
     * is true.
     */
    public static boolean iconFlag =true;
    public UnifiedNativeExpressActivity nativeExpressActivity;
    /**
     * The banner's onAdReady keeps the delivered view in adView and then calls showB, so the
     * banner only appears after the SDK reports it ready.
     */
    private UnifiedVivoBannerAdListener bannerAdListener=new UnifiedVivoBannerAdListener() {
        @Override
        public void onAdShow() {
            Log.d(TAG, "onAdShow");
        }
        @Override
        public void onAdFailed(@NonNull com.vivo.mobilead.unified.base.VivoAdError vivoAdError) {
            Log.d(TAG, "onAdFailed"+vivoAdError.toString());
        }
        @Override
        public void onAdReady(@NonNull View view) {
            Log.d(TAG, "onAdReady");
            adView=view;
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
    } ;
    /**
     * Set by onRewardVerify and read in onAdClose, so the page is told of a reward only if the ad
     * was verified before it closed.
     */
    private boolean daoju = false;
    /**
     * Listener for the ad built in rewardAdShow: the ad is shown as soon as it is ready, and a
     * load failure reaches the page as SDK.AdFail() 300 ms later.
     */
    private UnifiedVivoRewardVideoAdListener rewardVideoAdListener=new UnifiedVivoRewardVideoAdListener() {
        @Override
        public void onAdReady(){
            Log.d(TAG, "onAdReady");
            vivoRewardVideoAd.showAd(activity);
        }
        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.d(TAG, "onAdFailed: "+vivoAdError.toString());
            // Goes through handlerjj1 so the JavaScript runs on that Handler's looper, after a 300
            // ms delay.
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
            // A close without a prior onRewardVerify sends nothing to the page; the flag is
            // cleared after sending so the next ad starts from false.
            if (daoju){
                handlerjj.sendEmptyMessageDelayed(1,300);
                daoju = false;
            }
        }
        @Override
        public void onRewardVerify() {
            Log.d(TAG, "onRewardVerify");
            daoju = true;
        }
    } ;
    /**
     * Media listener for the reward video; every callback only logs.
     */
    private MediaListener mediaListener=new MediaListener() {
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
        public void onVideoError(VivoAdError vivoAdError) {
            Log.d(TAG, "onVideoError: "+vivoAdError.toString());
        }
        @Override
        public void onVideoCompletion() {
            Log.d(TAG, "onVideoCompletion");
        }
        @Override
        public void onVideoCached() {
            Log.d(TAG,"onVideoCached");
        }
    };
    /**
     * Separate media listener attached to the interstitial in loadVideoAd; it only logs as well.
     */
    private MediaListener mediaListenerc=new MediaListener() {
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
        public void onVideoError(VivoAdError vivoAdError) {
            Log.d(TAG, "onVideoError: "+vivoAdError.toString());
        }
        @Override
        public void onVideoCompletion() {
            Log.d(TAG, "onVideoCompletion");
        }
        @Override
        public void onVideoCached() {
            Log.d(TAG,"onVideoCached");
        }
    };

    /**
     * Listener for loadVideoAd: once the interstitial is ready, showVideoAd displays it straight
     * away.
     */
    private UnifiedVivoInterstitialAdListener interstitialAdListener=new UnifiedVivoInterstitialAdListener() {
        @Override
        public void onAdReady(boolean hasCache) {
            Log.d(TAG, "onAdReady");
            showVideoAd();
        }
        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.d(TAG, "onAdFailed: "+vivoAdError.toString());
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
    } ;


    /**
     * Each of these Handlers is created with no looper argument, so it binds to the looper of the
     * thread that builds the activity. Work posted from the JavaScript-bridge thread therefore
     * runs on that looper. This one puts a network-problem message in the tishi view.
     */
    Handler handlertishi = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);

            tishi.setText("网络不给力，请检查网络后重试");
        };
    };
    /**
     * Any message posted here makes the page run SDK.AdSuccess(); the message's what value is
     * ignored.
     */
    public Handler handlerjj = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            mWebview.evaluateJavascript("SDK.AdSuccess();",new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {

                }
            });
        };
    };
    /**
     * Any message posted here makes the page run SDK.AdFail().
     */
    public Handler handlerjj1 = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            mWebview.evaluateJavascript("SDK.AdFail();",new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {

                }
            });
        };
    };
    /**
     * Any message posted here makes the page run SDK.ReSetFlag().
     */
    public Handler handlerjj2 = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            mWebview.evaluateJavascript("SDK.ReSetFlag();",new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {

                }
            });
        };
    };

    /**
     * Handles every message by calling only the superclass.
     */
    public Handler handlerinit = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);

        };
    };





    /**
     * Publishes the instance statics first, because the helper ad objects are built with activity.
     * All ad parameters are then prepared before the WebView and its bridge exist, since ad loads
     * are triggered only from the page or from callbacks.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        context = this;
        // Reward, banner and interstitial parameters are built here, so later loads only have to
        // construct the ad objects.
        initAdParams();
        initAdParamsb();
        initAdParamsc();
        bannerAd =new UnifiedBannerActivity(activity);
        bannerAd.initAdParams();

        iconAd =new UnifiedFloatIconActivity(activity);
        iconAd.initAdParams();

        // When the native-express helper reports its result through this callback, an interstitial
        // video load starts, whatever the boolean is.
        nativeExpressActivity =new UnifiedNativeExpressActivity(activity, context,new UnifiedNativeExpressActivity.authCallback(){
            @Override
            public void callback(boolean result) {
                Log.d(TAG,"回调回调回调回调回调回调回调回调回调回调回调1111"+result);
                loadVideoAd();
            }

        });
        nativeExpressActivity.initAdParams();

        // The WebView is created in code rather than from a layout and later becomes the entire
        // content view.
        mWebview = new WebView(this);

        //如果访问的页面中有Javascript，则WebView必须设置支持Javascript

        mWebview.getSettings().setJavaScriptEnabled(true);

        mWebview.getSettings().setAllowUniversalAccessFromFileURLs(true);

        mWebview.getSettings().setDomStorageEnabled(true);

        mWebview.getSettings().setAppCacheEnabled(true);

        mWebview.setFocusableInTouchMode(true);

        mWebview.setFocusable(true);

        String cacheDirPath = getApplication().getCacheDir().getAbsolutePath();

        getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();

        mWebview.getSettings().setAppCachePath(cacheDirPath);

        mWebview.getSettings().setDatabaseEnabled(true);

        mWebview.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

        // Overrides the LOAD_DEFAULT set just above, so cached resources are used whenever
        // present, even when stale.
        mWebview.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        mWebview.getSettings().setAllowFileAccess(true);

        mWebSettings = mWebview.getSettings();

        // 设置排版

        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // 加载本地网页
        mWebview.loadUrl("file:///android_asset/web/index.html");

        // Makes the WebView the activity's root content; showB later adds the banner container on
        // top of it with addContentView.
        setContentView(mWebview);

        mWebview.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view,String url){//重写此方法表明点入网页内部链接仍在当前WebView里跳转，不跳到浏览器那边
                view.loadUrl(url);
                return true;
            }
            @Override

            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }
        });
        // 加入JS调用接口：

        mWebview.addJavascriptInterface(new Object() {
            public String[] payname = { "","10000金币","60600金币","306000金币","701000金币","1330000金币","3450000金币","特惠礼包","周卡" };//计费名称
            public int[] paycount = {0,100,600,3000,6800,12800,32800,100,1000};
            // Methods marked @JavascriptInterface run on a thread owned by the WebView, not the UI
            // thread. That is why the ad calls below are wrapped in runOnUiThread or posted
            // through a Handler.
            @JavascriptInterface
            public void exitGame() {
                System.out.println("JS调Java退出");
            }


            // The id is only logged; every id starts the same reward-video flow, whose result
            // comes back through rewardVideoAdListener.
            @JavascriptInterface
            public void videoAD(int id) {
                System.out.println("JS调Java视频广告"+id);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        rewardAdShow();
                    }
                });

            }


            // Loads through the native-express helper; the id is only logged.
            @JavascriptInterface
            public void showAD(int id) {

                System.out.println("JS调Java插屏广告"+id);

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        nativeExpressActivity.loadAD();
                    }
                });


            }


            @JavascriptInterface
            public void showIcon(int id) {
                System.out.println("JS调Java原生icon广告"+id);

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    // Reads the static iconFlag at run time on the UI thread, not when the page
                    // made the call.
                    if (iconFlag){
                        iconAd.loadAd();
                    }
                    }
                });

            }


            @JavascriptInterface
            public void showChaPing(int id) {

            }


            // Reports SDK.AdSuccess() 300 ms later without showing any ad, through handlerjj.
            @JavascriptInterface
            public void showVideo(int id) {

                handlerjj.sendEmptyMessageDelayed(1,300);


            }


            @JavascriptInterface
            public void CloseBannerAD(int id) {
            }


            // Finishes the activity and then ends the whole process, so onDestroy may not get to
            // run.
            @JavascriptInterface
            public void quitgame() {
                activity.finish();
                System.exit(0);
            }
            // Clears the banner flag before closing, so the helper knows the banner is no longer
            // wanted.
            @JavascriptInterface
            public void closebanner() {
                Log.d("qygad","关闭");
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        bannerAd.setIsBanner(false);
                        bannerAd.CloseBanner();
                    }
                });
            }
            @JavascriptInterface
            public void  BannerADTop() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        SDKDemoUtils.hideBottomUIMenu(activity);
                    }
                });
            }
            @JavascriptInterface
            public void showBanner(int id) {
                System.out.println("JS调Java的Banner广告"+id);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Closes any current banner before setting the flag and loading, so
                        // repeated calls swap the banner instead of adding one.
                        bannerAd.CloseBanner();
                        bannerAd.setIsBanner(true);
                        bannerAd.loadAd();

                    }
                });

            }
            // Returns true for every id.
            @JavascriptInterface
            public boolean showGGBtn(int id) {
                System.out.println("JS调Java按钮判断了");
                return true;
            }
            @JavascriptInterface
            public void tongji(String str) {
                System.out.println("JS调Java的统计=====>" + str);
            }
            // The posted Runnable is empty; the real work is the flag below and loginCallBack,
            // which run on the bridge thread.
            @JavascriptInterface
            public void GameStart() {
                Log.d("qygad","进入游戏");
                Log.i("qygad","vg:"+vg);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });

                // Must be set before loginCallBack, which returns early while isLoadGame is false.
                isLoadGame = true;
                loginCallBack();

            }


            @JavascriptInterface
            public void onBegin(String str) {
                Log.d("qygad","onBegin"+str);
            }

            @JavascriptInterface
            public void onCompleted(String str) {
                Log.d("qygad","onCompleted"+str);
            }

            @JavascriptInterface
            public void onFailed(String str,String str1) {
                Log.d("qygad","onFailed"+str +"cause"+str1);
            }


            // Hands the same numeric id back to the page as SDK.PaySuccess(id). For example,
            // pay(3) evaluates "SDK.PaySuccess(3);". It then hides the system UI bars again.
            @JavascriptInterface
            public void pay(final int id) {
                System.out.println("JS调Java支付" + id);

                Log.d("qygad","支付id"+id);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mWebview.evaluateJavascript("SDK.PaySuccess(" + id + ");",new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {

                            }
                        });
                        SDKDemoUtils.hideBottomUIMenu(activity);
                    }
                });
            }

        },"android");

        // Progress and title callbacks only log; at 100% the vg field is logged as well.
        mWebview.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                System.out.println("标题在这里");

            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress < 100) {
                    String progress = newProgress + "%";
                    System.out.println("加载进度" + progress);

                } else if (newProgress == 100) {
                    String progress = newProgress + "%";
                    System.out.println("加载进度" + progress);
                    Log.i("qygad",""+vg);

                }
            }
        });
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                System.out.println("开始加载了");

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                System.out.println("结束加载了");

            }
        });

        // Wraps the configured WebView and activity in the H5 box helper; the instance is not kept
        // in a field.
        new H5BoxWebkit(activity, mWebview);

        audio = new AudioMngHelper(this);


    }


    /**
     * Banner parameters ask the SDK to refresh the banner every 30 seconds.
     */
    protected void initAdParamsb() {
        String posId = "YOUR_BANNER_POS_ID";
        AdParams.Builder builder = new AdParams.Builder(posId);
        builder.setRefreshIntervalSeconds(30);
        adParamsb = builder.build();
    }

    /**
     * Destroys any previous banner before making a new one, so only one UnifiedVivoBannerAd is
     * kept at a time.
     */
    protected void loadBanner() {
        if (vivoBannerAd != null) {
            vivoBannerAd.destroy();
        }
        vivoBannerAd = new UnifiedVivoBannerAd(this, adParamsb,bannerAdListener);
        vivoBannerAd.loadAd();

    }

    /**
     *将banner加载到flContainer控件中
     */
    public void showB() {
        // Full width, wrap-content height, centred at the bottom with a 35-pixel bottom margin.
        FrameLayout.LayoutParams banner_params =new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // A new container is created and added to the content on each call; the existing
        // containers are not removed here.
        flContainer = new FrameLayout(activity);
        flContainer.bringToFront();
        flContainer.addView(adView);
        banner_params.bottomMargin = 35;
        banner_params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        activity.addContentView(flContainer,banner_params);
    }
    /**
     * 设置广告加载的相关参数
     */
    protected void initAdParams() {
        // Reward-video parameters: a back-URL button plus a splash orientation value of 2 passed
        // to the SDK.
        String posId = RewardID;
        AdParams.Builder builder = new AdParams.Builder(posId);
        String backUrl="vivobrowser://browser.vivo.com";
        String btnName="testabcdteststststststtsst";
        BackUrlInfo backUrlInfo=new BackUrlInfo(backUrl,btnName);
        builder.setBackUrlInfo(backUrlInfo);
        builder.setSplashOrientation(2);
        adParams = builder.build();
    }
    /**
     * Builds a new reward ad on every call and loads it. The shared listener shows it when ready,
     * so each page request starts its own load-and-show cycle.
     */
    protected void rewardAdShow() {
        Log.d(TAG,"准备加载激励视频");
        vivoRewardVideoAd = new UnifiedVivoRewardVideoAd(this,adParams, rewardVideoAdListener);
        vivoRewardVideoAd.setMediaListener(mediaListener);
        vivoRewardVideoAd.loadAd();
    }

    /**
     * Interstitial parameters carry the same back-URL button as the reward parameters, but no
     * orientation.
     */
    protected void initAdParamsc() {
        String posId = InterstitialID;
        AdParams.Builder builder = new AdParams.Builder(posId);
        String backUrl="vivobrowser://browser.vivo.com";
        String btnName="testabcdteststststststtsst";
        BackUrlInfo backUrlInfo=new BackUrlInfo(backUrl,btnName);
        builder.setBackUrlInfo(backUrlInfo);
        videoAdParams = builder.build();
    }
    /**
     * Replaces any previous interstitial object; showVideoAd is reached from the listener's
     * onAdReady once this load completes.
     */
    private  void loadVideoAd(){
        vivoInterstitialAd = new UnifiedVivoInterstitialAd(this, videoAdParams,interstitialAdListener);
        vivoInterstitialAd.setMediaListener(mediaListenerc);
        vivoInterstitialAd.loadVideoAd();
    }

    /**
     * Guards against a call before loadVideoAd has run at least once.
     */
    private void showVideoAd(){
        if (vivoInterstitialAd != null) {
            vivoInterstitialAd.showVideoAd(this);
        }
    }


    /**
     * Runs only when flag is true and chengnianflag is false; every other combination returns
     * without action. The "person" preferences key "date" holds the day (dd-MM-yyyy) on which the
     * daily limit was last reached.
     */
    public void shiming(boolean flag, boolean chengnianflag) {
        if (flag) {
            if (!chengnianflag) {
                Log.d("qygad", "已实名未成年");

                // The editor and formatter are final because the delayed Runnables below use them
                // after this method returns.
                final SharedPreferences person = context.getSharedPreferences("person", context.MODE_PRIVATE);
                final SharedPreferences.Editor edit = person.edit();
                final SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");

                //之前的时间
                String date = person.getString("date", "1111");

                //获取当前时间
                Calendar cal= Calendar.getInstance();
                // Minutes since midnight: 21:30 gives 21*60+30 = 1290.
                int hour= cal.get(Calendar.HOUR_OF_DAY);
                int minute= cal.get(Calendar.MINUTE);
                int minu= hour*60+minute;


                // If today's date already matches the stored one, only the cantplay dialog is
                // shown and no timers are started. The default "1111" never equals a formatted
                // date, so a first run always takes the else branch.
                if (date.equals(formatter.format(cal.getTime()))) {
                    Log.e("gzzz", "今日防沉迷触发");
                    new cantplay(context, new cantplay.authCallback() {
                        @Override
                        public void callback(boolean result) {

                        }
                    }).show();

                } else {
                    Log.e("gzzz", "今日防沉迷不触发");

                    // Both bounds are exclusive: 21:59 (1319) and 08:01 (481) fall inside and show
                    // nothing, while 22:00 (1320) and 08:00 (480) reach showTiShi(1).
                    if ((minu < 22 * 60 && minu > 8 * 60)){//22:00-8:00

                        System.out.println("在范围外");
                    } else {
                        System.out.println("在范围内");
                        showTiShi(1);

                    }


                    SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd");
                    String date_str1 = f.format(new Date());
                    // The date is passed as yyyyMMdd; only a result of exactly "2" takes the
                    // branch logged as a holiday, and any other value, including null, takes the
                    // else branch.
                    String jsonResult = HolidayUtil.request(date_str1);
                    if("2".equals(jsonResult)){
                        // Fires after 3*60*60*1000 = 10,800,000 ms, i.e. 3 hours, then records the
                        // day and shows dialog 3.
                        new Handler().postDelayed(new Runnable(){
                            public void run() {
                                // cal was captured when shiming ran, so the stored date is that
                                // day even if the timer fires after midnight.
                                edit.putString("date", formatter.format(cal.getTime()));
                                edit.commit();
                                showTiShi(3);
                            }
                        }, 3 * 60 * 60 * 1000);
                        System.out.println("===========2节假日");
                    }else {
                        System.out.println("===========非节假日");
                        // Fires after 90*60*1000 = 5,400,000 ms, i.e. 90 minutes, then records the
                        // day and shows dialog 2.
                        new Handler().postDelayed(new Runnable(){
                            public void run() {
                                edit.putString("date", formatter.format(cal.getTime()));
                                edit.commit();
                                showTiShi(2);

                            }
                        }, 90 * 60 * 1000);
                    }

                }

            }

        }

    }


    /**
     * Shows dialog 4 after 60*60*1000 = 3,600,000 ms; nothing in the shown code cancels this
     * delayed post.
     */
    public void shiwan() {
        System.out.println("用户触发试玩");

        new Handler().postDelayed(new Runnable(){
            public void run() {
                showTiShi(4);
            }
        }, 60 * 60 * 1000);
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        System.out.println("-------------onKeyDown--------keyCode"+ keyCode);
        // Back opens the SDK exit dialog. Confirming it finishes the activity and ends the
        // process; cancelling does nothing.
        if(keyCode == KeyEvent.KEYCODE_BACK){

            Log.d(TAG,"用户点击返回按钮");
            //退出游戏
            VivoUnionSDK.exit(activity, new VivoExitCallback() {
                @Override
                public void onExitConfirm() {
                    MainActivityWebkit.this.finish();
                    System.exit(0);

                }
                @Override
                public void onExitCancel() {
                }
            });

        }
        // Volume keys adjust through AudioMngHelper, and returning true consumes the key.
        if(keyCode == KeyEvent.KEYCODE_VOLUME_DOWN){//减

            audio.setVoice100(audio.subVoice100());
            return true;

        }

        if(keyCode == KeyEvent.KEYCODE_VOLUME_UP){//增
            audio.setVoice100(audio.addVoice100());
            return true;
        }


        // Back also reaches this line, so it is reported as not handled.
        return false;
    }

    /**
     * The WebView is paused before the superclass call; both lifecycle methods also hide the
     * system UI bars again.
     */
    @Override
    protected void onPause() {

        mWebview.onPause();
        super.onPause();
        SDKDemoUtils.hideBottomUIMenu(activity);

    }

    @Override
    protected void onResume() {

        mWebview.onResume();
        // resumeTimers applies to every WebView in the process, not only this one.
        mWebview.resumeTimers();
        super.onResume();
        SDKDemoUtils.hideBottomUIMenu(activity);

    }


    //销毁Webview

    @Override
    protected void onDestroy() {

        // Loads empty content and clears history before the WebView is detached from its parent
        // and destroyed. A WebView must be out of the view tree before destroy(). Nulling the
        // field afterwards lets later null checks see that it is gone.
        if (mWebview != null) {
            mWebview.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebview.clearHistory();
            ((ViewGroup) mWebview.getParent()).removeView(mWebview);
            mWebview.destroy();
            mWebview = null;

        }

        super.onDestroy();

    }

    //判断网络是否链接。

    public static boolean isNetworkAvailable(Context context) {

        // Returns true only when a ConnectivityManager exists, an active network is reported,
        // isConnected() is true and its state is CONNECTED; any other case gives false.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (cm != null) {

            NetworkInfo networkInfo = cm.getActiveNetworkInfo();

            if (networkInfo != null && networkInfo.isConnected()) {

                if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {

                    return true;

                }

            }

        }

        return false;

    }


    /**
     * Runs the system ping command with 3 packets and a 100-second deadline. All of its output is
     * read before waitFor, so the process cannot block on a full pipe. Exit status 0 returns true.
     */
    public static final boolean ping() {
        String result = null;
        Process p = null;
        try {
            String ip = "www.baidu.com";// ping 的地址，可以换成任何一种可靠的外网
            p = Runtime.getRuntime().exec("ping -c 3 -w 100 " + ip);// ping网址3次
            // 读取ping的内容，可不加。
            InputStream input = p.getInputStream();
            BufferedReader in = new BufferedReader(new InputStreamReader(input));
            StringBuffer stringBuffer = new StringBuffer();
            String content = "";
            while ((content = in.readLine()) != null) {
                stringBuffer.append(content);
            }
            System.out.println("------ping-----result content : "
                    + stringBuffer.toString());
            // ping的状态
            int status = p.waitFor();
            // Only status 0 returns true; a non-zero status or an IOException or
            // InterruptedException falls through to the final return false.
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
            System.out.println("------result-----result =  " + result);
        }
        return false;
    }


    /**
     * Returns Settings.Secure.ANDROID_ID, not an IMEI; loginCallBack uses it as the login id sent
     * to the page.
     */
    public static String getIMEI(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }


    /**
     * Shared login state: loginUID holds the device id, isCallback records that the page has been
     * notified, and isLoadGame is set by the page's GameStart call.
     */
    public String loginUID = "";
    public boolean isCallback = false;
    public boolean isLoadGame = false;

    /**
     * Sends SDK.LoginFinish only when the game has started, an id is present and no earlier call
     * got through. Setting isCallback before posting means at most one notification per activity
     * instance.
     */
    public void loginCallBack() {
        loginUID = MainActivityWebkit.getIMEI(activity);
        Log.d("qygad", "loadgame" + isLoadGame + "   loginuid = " + loginUID + "   isCallback ==" + isCallback);
        if (!isLoadGame) {
            return;
        }
        if (loginUID==""){
            return;
        }
        if (isCallback) {
            return;
        }
        isCallback= true;


        Log.d("qygad", "callback js login == " + loginUID);

        Log.d("qygad", "SDK.LoginFinish(" + loginUID + ");");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // The id is wrapped in double quotes so the page receives it as a string, e.g.
                // SDK.LoginFinish("abc123").
                mWebview.evaluateJavascript("SDK.LoginFinish(\""+loginUID+"\");",new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });

            }
        });

    }


    /**
     * Cannot be cancelled; pressing the button dismisses it and ends the process.
     */
    public void tishi(String str){
        new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle("您已触发未成年防沉迷机制")
                .setMessage(str)
                .setPositiveButton("确定", new DialogInterface.OnClickListener(){
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss(); // 关闭alertDialog
                        System.exit(0);
                    }
                })
                .show();
    }
    /**
     * Cannot be cancelled; pressing the button calls FangChenMiDialog.setCheckOnc and dismisses
     * it, leaving the app running.
     */
    public void tishi1(String str){
        new AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle("您已触发未成年防沉迷机制")
                .setMessage(str)
                .setPositiveButton("确定", new DialogInterface.OnClickListener(){
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        FangChenMiDialog.setCheckOnc();
                        dialog.dismiss(); // 关闭alertDialog


                    }
                })
                .show();
    }

    public void tanchuan(){


    }

    /**
     * Maps 1 to fron22_8, 2 to Oneandhalf, 3 to Three and 4 to JustPlayFinish. Any other value
     * shows nothing, and the dialogs' result callbacks are ignored.
     */
    public void showTiShi(int ts) {
        switch (ts){

            case 1:
                new fron22_8(context, new fron22_8.authCallback() {
                    @Override
                    public void callback(boolean result) {

                    }
                }).show();
                break;
            case 2:
                new Oneandhalf(context, new Oneandhalf.authCallback() {
                    @Override
                    public void callback(boolean result) {

                    }
                }).show();
                break;
            case 3:
                new Three(context, new Three.authCallback() {
                    @Override
                    public void callback(boolean result) {

                    }
                }).show();
                break;
            case 4:
                new JustPlayFinish(context, new JustPlayFinish.authCallback() {
                    @Override
                    public void callback(boolean result) {

                    }
                }).show();
                break;
        }
    }


    /**
     * Builds the dialog on the static context and ignores its callback result.
     */
    public void showXuzhi(){
        Log.e("gzzz", "展示需知界面");
        new Xuzhi(context, new Xuzhi.authCallback() {
            @Override
            public void callback(boolean result) {


            }
        }).show();
    }


}
