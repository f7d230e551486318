/*
 * Shows a full-screen dialog that cannot be cancelled, and offers either a trial session or
 * real-name verification from a name and an ID number. Results go to the "person"
 * SharedPreferences file (keys shiMing and growUp) and to the caller through authCallback. Minors
 * also trigger shiming and showXuzhi on m1 or m2, chosen by the stored "banben" flag. The static
 * flags checkOnc and checkJP are shared by every instance, so ending the trial through setCheckOnc
 * affects later dialogs too. The static helpers read or flip other flags in the same preferences
 * file.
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

public class FangChenMiDialog extends Dialog {

private Context mContext;

private boolean authResult = false;

private authCallback authCallback;

/**
 * This is static, so it lasts across dialog instances. Once setCheckOnc sets it false, the trial
 * button only shows the trial-ended toast and the dialog stays open.
 */
static boolean checkOnc = true;

/**
 * Cleared when a trial starts and read back through getCheckJP.
 */
static boolean checkJP = true;

MainActivity m1 = new MainActivity();

MainActivityWebkit m2 = new MainActivityWebkit();

/**
 * The content view must be set before initView, because initView looks up the buttons and fields
 * in that layout.
 */
public FangChenMiDialog(Context context, authCallback callback){
        super(context, R.style.App_Dialog);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mContext = context;
        authCallback = callback;
        setContentView(R.layout.dialog_auth_heng);

        initView();
        }

private void initView(){

        // Both calls keep the dialog open until one of the two buttons dismisses it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        View closeBtn = findViewById(R.id.auth_justplay_btn);

        SharedPreferences banBenSharedPreferences = mContext.getSharedPreferences("person", Context.MODE_PRIVATE);
        // Read once when the dialog is built; both buttons use m2 when it is true and m1 when it
        // is false.
        boolean banben = banBenSharedPreferences.getBoolean("banben", false);

// 试玩按钮以及逻辑
        closeBtn.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View view){
        if(banben && checkOnc){
        Log.e("ryw", "高版本用户点击一键试玩");
        m2.shiwan();
        }else if(!banben && checkOnc){
        Log.e("ryw", "低版本用户点击一键试玩");
        m1.shiwan();
        }

        // On a trial the callback receives false, because authResult becomes true only after a
        // successful verification.
        if(checkOnc){
        if(authCallback != null){
        authCallback.callback(authResult);
        }
        Toast.makeText(mContext, "试玩模式", Toast.LENGTH_LONG).show();
       setCheckJP();
       dismiss();
        }else{
        Toast.makeText(mContext, "试玩结束，请实名认证！", Toast.LENGTH_LONG).show();

        }

        }
        });



        View confirmBtn = findViewById(R.id.auth_confirm_btn);
final EditText cardIdEt = findViewById(R.id.auth_idcard_edit);
final EditText nameEt = findViewById(R.id.auth_name_edit);

// 实名按钮以及逻辑
        confirmBtn.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View view){

        Log.e("ryw","点击");
        Editable cardIdEditable = cardIdEt.getText();
        Editable nameEditable = nameEt.getText();

        // Both fields must be non-empty before the ID format is checked; otherwise the user is
        // asked to fill them in.
        if(cardIdEditable.toString().length() > 0 && nameEditable.toString().length() > 0){

        boolean isIdCard = isIDCard(cardIdEditable.toString());
        if(isIdCard){

        boolean growUp = isGrowUp(cardIdEditable.toString());

        SharedPreferences person = mContext.getSharedPreferences("person", mContext.MODE_PRIVATE);
        SharedPreferences.Editor editor = person.edit();
        editor.putBoolean("shiMing", true);
        editor.putBoolean("growUp", growUp);
        // commit writes synchronously, so checkShiMing and checkGrowUp see the new values as soon
        // as the dialog closes.
        editor.commit();

        if(growUp){
        Log.e("ryw", "已经成年");
        Toast.makeText(mContext, "实名认证成功",Toast.LENGTH_SHORT).show();
        }else{

        // The static context fields of both activities are pointed at this dialog's context before
        // shiming and showXuzhi run. Adults skip this branch and only get a toast.
        MainActivity.context = MainActivityWebkit.context = mContext;
        if(banben){
        m2.shiming(true, growUp);
        m2.showXuzhi();
        }else{
        m1.shiming(true, growUp);
        m1.showXuzhi();
        }

        Log.e("ryw", "没有成年");
        Toast.makeText(mContext, "实名认证完成，系统判断您为未成年",Toast.LENGTH_SHORT).show();
        }
        authResult = true;
        if(authCallback != null){
        authCallback.callback(authResult);
        }
        dismiss();
        }else{
        Toast.makeText(mContext, "身份证号码无效",Toast.LENGTH_SHORT).show();
        }
        }else{
           Toast.makeText(mContext, "请填写以上信息",Toast.LENGTH_SHORT).show();
        }
        }
        });
        }

        public static void setCheckJP(){
         checkJP = false;
        }
public static boolean getCheckJP(){
       return checkJP;
}
public static void setCheckOnc(){
            checkOnc = false;
        }



public static boolean checkShiMing(Context mContext) {
        SharedPreferences person = mContext.getSharedPreferences("person", mContext.MODE_PRIVATE);
        boolean shiMing = person.getBoolean("shiMing", false);
        return shiMing;
        }



/**
 * Returns true on the first call and stores false, so every later call returns false.
 */
public static boolean checkFlat(Context mContext) {
    SharedPreferences person = mContext.getSharedPreferences("person", mContext.MODE_PRIVATE);
    SharedPreferences.Editor editor = person.edit();
    boolean flat = person.getBoolean("flat", true);
    if(flat){
        editor.putBoolean("flat", false);
        editor.commit();
    }
    return flat;
            }

/**
 * Defaults to true until setfos writes false.
 */
public static boolean fos(Context mContext) {
    SharedPreferences person = mContext.getSharedPreferences("person", mContext.MODE_PRIVATE);
    boolean fos = person.getBoolean("fos", true);
    return fos;
            }
public static void setfos(Context mContext) {
    SharedPreferences person = mContext.getSharedPreferences("person", mContext.MODE_PRIVATE);
    SharedPreferences.Editor editor = person.edit();
    editor.putBoolean("fos", false);
    editor.commit();
}




public static boolean checkGrowUp(Context context) {
        SharedPreferences person = context.getSharedPreferences("person", Context.MODE_PRIVATE);
        boolean growUp = person.getBoolean("growUp", false);
        return growUp;
        }

//验证成年

private boolean isGrowUp(String IDCard) {
        // A 15-digit number always counts as adult. For 18 characters, positions 6 to 13 are read
        // as YYYYMMDD, and a moment is built from year plus 18, month minus 1 and the day at
        // 23:59. For example, month digits 07 become Calendar month 6. The user is adult once the
        // current time reaches that moment.
        if(IDCard.length() == 15){
        return true;
        }
        String birthday = IDCard.substring(6, IDCard.length()-4);
        Calendar calendar = Calendar.getInstance();
        calendar.set(Integer.parseInt(birthday.substring(0, 4)) + 18, Integer.parseInt(birthday
        .substring(4, 6)) - 1, Integer.parseInt(birthday.substring(6)),  23, 59);
        long result = System.currentTimeMillis() - calendar.getTimeInMillis();
        boolean adult = result >= 0;
        Log.e("ryw", "成年：" + adult);
        return adult;
        }

        /**
         * For 15 digits, positions 6 to 11 are prefixed with "19"; otherwise positions 6 to 13 are
         * returned.
         */
        public String getBirthday(String IDCard){
        int result = IDCard.length();
        if(result == 15){
        String birthday = "19" + IDCard.substring(6, 12);
        return birthday;
        }
        return IDCard.substring(6, 14);
        }

private boolean isIDCard(String IDCard) {
        if (IDCard != null) {
        // Accepts exactly 15 digits, exactly 18 digits, or 17 digits followed by X, x, Y or y;
        // anything else, including empty input, fails.
        String IDCardRegex = "(^\\d{15}$)|(^\\d{18}$)|(^\\d{17}(\\d|X|x|Y|y)$)";
        return IDCard.matches(IDCardRegex);
        }
        return false;
        }

@Override
public void show(){
        // The size is changed after super.show(), so the window attributes exist when both
        // dimensions are set to fill the screen.
        super.show();

        Window mWindow = getWindow();
        WindowManager.LayoutParams mLayoutParams = mWindow.getAttributes();
        mLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        mLayoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        mWindow.setAttributes(mLayoutParams);
        }

interface authCallback{
        void callback(boolean result);
        }

        }
