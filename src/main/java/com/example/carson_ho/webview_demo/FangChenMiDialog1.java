/*
 * Full-screen real-name dialog that cannot be closed with the back key or an outside touch. Its
 * confirm button checks that both fields are filled and that the ID matches the 15- or 18-digit
 * pattern, then stores shiMing and growUp in the "person" preferences. Adults only get a toast.
 * For a minor, shiming and showXuzhi run on MainActivityWebkit or MainActivity, picked by the
 * stored banben flag. A valid ID reports true to the callback and dismisses the dialog. The static
 * helpers read and update the same preferences, so other screens can check the result.
 */
package com.example.carson_ho.webview_demo;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import com.hfwl.klwj.vivo.R;

import java.util.Calendar;

public class FangChenMiDialog1 extends Dialog {
    private Context mContext;
    private authCallback authCallback;
    private boolean authResult = false;
    /**
     * These activities are created with new, not started by the system; shiming and showXuzhi
     * show their notices on this dialog's own screen, set as the classes' context before the call.
     */
    MainActivity mainActivity =new MainActivity();
    MainActivityWebkit mainActivityWebkit = new MainActivityWebkit();
    /**
     * Process-wide flags that start true; setCheckOnc and setCheckJP can only clear them, so they
     * return to true only when the process restarts.
     */
    static boolean checkOnc=true;
    static boolean checkJP = true;
    public FangChenMiDialog1(Context context, authCallback authCallback){
        super(context, R.style.App_Dialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.mContext = context;
        this.authCallback = authCallback;
        // The layout must be set before initView, because initView looks up the button and both
        // fields with findViewById.
        setContentView(R.layout.dialog_auth_heng_1);
        initView();
    }

    private void initView (){
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        SharedPreferences preferences =mContext.getSharedPreferences("person", Context.MODE_PRIVATE);
        // banben is read once, when the dialog is built; the click handler keeps using this value
        // even if the preference changes later.
        final boolean banben = preferences.getBoolean("banben",false);
        View authConfirmBtn = findViewById(R.id.auth_confirm_btn);
        final EditText idCardEdit = findViewById(R.id.auth_idcard_edit);
        final EditText nameEdit = findViewById(R.id.auth_name_edit);

        authConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("ryw","点击");
                Editable idCardEditable = idCardEdit.getText();
                Editable nameEditable = nameEdit.getText();
                // If either field is empty, only a toast is shown and the dialog stays open. A
                // field holding only spaces still counts as filled.
                if (idCardEditable.toString().length() > 0 && nameEditable.toString().length() > 0){
                    boolean result = isIDCard(idCardEditable.toString());
                    if (result){
                        // isGrowUp runs only after isIDCard has accepted the string, so its fixed
                        // substring positions always fit a 15- or 18-character value.
                        boolean growUp= isGrowUp(idCardEditable.toString());
                        SharedPreferences preferences =mContext.getSharedPreferences("person", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor=preferences.edit();
                        editor.putBoolean("shiMing",true);
                        editor.putBoolean("growUp",growUp);
                        // commit writes before returning, so a screen polling shiMing, such as the
                        // gate, can read the new value once the click finishes.
                        editor.commit();
                        if(growUp){
                            Log.e("ryw","已经成年");
                            Toast.makeText(mContext, "实名认证成功", Toast.LENGTH_SHORT).show();

                        }else {
                        MainActivity.context = MainActivityWebkit.context = mContext;
                        if(banben){
                            mainActivityWebkit.shiming(true,growUp);
                            mainActivityWebkit.showXuzhi();
                        }
                        else{
                        mainActivity.shiming(true,growUp);
                        mainActivity.showXuzhi();}
                            Log.e("ryw","没有成年");
                            Toast.makeText(mContext, "实名认证完成，系统判断您为未成年", Toast.LENGTH_SHORT).show();}

                        // authResult is set to true only on this path, so the callback never
                        // receives false from this dialog.
                        authResult = true;
                        if (authCallback != null) {
                            authCallback.callback(authResult);
                        }
                        // The dialog is dismissed only after a valid ID; an invalid number leaves
                        // it open with a toast.
                        dismiss();
                    }
                    else{
                        Toast.makeText(mContext, "身份证号码无效", Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Toast.makeText(mContext, "请填写以上信息", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    public static  void setCheckJP(){
        checkJP=false;
    }
    public static boolean getCheckJP(){
      return   checkJP;
    }
    public static void setCheckOnc(){
        checkOnc =false;
    }
    public static boolean checkShiMing( Context context){
        SharedPreferences pref = context.getSharedPreferences("person", Context.MODE_PRIVATE);
        boolean shiMing= pref.getBoolean("shiMing",false);
        return shiMing;
    }
    /**
     * Returns the stored flat value, false by default; when it is true, the same value is written
     * back, so the stored value does not change.
     */
    public static boolean checkFlat(Context context){
        SharedPreferences pref = context.getSharedPreferences("person", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=pref.edit();
        boolean flat= pref.getBoolean("flat",false);
        if(flat){
            editor.putBoolean("flat",true);
            editor.commit();
        }
        return  flat;
    }
    /**
     * Returns the stored value, true when it was never written, and stores false on every call.
     * After the first call in a fresh store, later calls return false unless something else writes
     * true.
     */
    public static boolean fos(Context context){
        SharedPreferences pref = context.getSharedPreferences("person", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=pref.edit();
        boolean fos= pref.getBoolean("fos",true);
        editor.putBoolean("fos",false);
        editor.commit();
        return  fos;
    }
    public static boolean checkGrowUp(Context context){
        SharedPreferences pref = context.getSharedPreferences("person", Context.MODE_PRIVATE);
        boolean growUp= pref.getBoolean("growUp",false);
        return  growUp;
    }

    /**
     * A 15-digit number counts as adult without any date check. For 18 digits, characters 6 up to
     * length minus 4 give the eight-character yyyyMMdd birthday.
     */
    private boolean isGrowUp(String IDCard){
        if (IDCard.length()==15){
            return true;
        }
        // 如果要判断是否成年需要从身份证号中提取出生日期，身份证第7位标志了用户的年龄
        String birthday = IDCard.substring(6, IDCard.length() - 4);
        // 定义一个日期
        Calendar cal = Calendar.getInstance();
        // The regex guarantees digits at positions 6 to 13 for any accepted 18-character value, so
        // these parseInt calls cannot fail. The month is reduced by 1 because Calendar months
        // count from 0, so a month of 03 becomes 2.
        cal.set(Integer.parseInt(birthday.substring(0,4)) + 18,
                Integer.parseInt(birthday.substring(4,6)) - 1,
                Integer.parseInt(birthday.substring(6)), 23 ,59); // 前两个参数中年月日需要格式化，因为月是从0开始这里需要-1

        long now = System.currentTimeMillis();
        long birth = cal.getTimeInMillis();
        // The compared moment is 23:59 on the 18th birthday. A user reaching 18 today still counts
        // as a minor until that minute.
        boolean growUp = now - birth >= 0;
        Log.e("ryw","成年：" + growUp);
        return  growUp;
    }
    /**
     * Both forms return eight characters as yyyyMMdd. A 15-digit number carries only six birthday
     * digits, so "19" is prefixed.
     */
    public String getBirthday(String IDCard) {
        if (IDCard.length() == 15) {
            return "19"+ IDCard.substring(6,12);
        } else {
            return IDCard.substring(6,14);
        }
    }
    private boolean isIDCard(String IDCard) {
        if (null != IDCard) {
// 正则表达式
            String IDCardRegex = "(^\\d{15}$)|(^\\d{18}$)|(^\\d{17}(\\d|X|x|Y|y)$)";
            return IDCard.matches(IDCardRegex);
        }
        return false;
    }

    interface authCallback{
        void callback(boolean result);
    }

    @Override
    public void show(){
        // The window size is changed after super.show, so the dialog fills the whole screen in
        // both directions.
        super.show();
        Window mWindow = FangChenMiDialog1.this.getWindow();
        WindowManager.LayoutParams params = mWindow.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        mWindow.setAttributes(params);
    }
}
