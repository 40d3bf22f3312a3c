/*
 * Registration screen. The submit listener checks a trimmed user name and password. When both
 * pass, register() shows a progress dialog and posts the trimmed values through CookieHttpUtil.
 * RegisterResponseHandler then stores a new User as the application session and closes the dialog.
 * Errors during checking appear as dialog messages, not toasts. The helper listeners and the
 * response handler reach the fields directly, so those fields must stay package-private and be set
 * in onCreate.
 */
package tv.dayday.app.activity.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ab.http.RequestParams;
import com.ab.util.AbStrUtil;
import com.ab.view.titlebar.AbTitleBar;

import tv.dayday.app.R;
import tv.dayday.app.activity.TTKTVAbActivity;
import tv.dayday.app.global.MyApplication;
import tv.dayday.app.utils.CookieHttpUtil;
import tv.dayday.app.utils.DialogUtil;

public class RegisterActivity extends TTKTVAbActivity {
    /**
     * Package-private so RegisterResponseHandler can set myApplication.session and use dialogUtil.
     */
    MyApplication myApplication;
    DialogUtil dialogUtil;

    /**
     * RegisterResponseHandler reads these fields back when the reply arrives, so they must still
     * hold the values that were sent.
     */
    EditText userNameEdit = null;
    ImageButton clearNameButton;
    EditText passwordEdit = null;
    ImageButton clearPwdButton;


    private AbTitleBar titleBar = null;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置布局内容
        this.setAbContentView(R.layout.register);
        // The application is cast to MyApplication so the handler can assign its session field.
        myApplication = (MyApplication)abApplication;

        dialogUtil = new DialogUtil(this);
        this.initTitleBar();


        //初始化控件
        userNameEdit=(EditText)findViewById(R.id.userName);
        passwordEdit=(EditText)findViewById(R.id.userPwd);
        clearNameButton = (ImageButton)findViewById(R.id.clearName);
        clearPwdButton = (ImageButton)findViewById(R.id.clearPwd);

        //监听服务声明按钮
        Button agreementBtn=(Button)findViewById(R.id.agreementBtn);
        // The agreement button listener gets the activity; its target is not set here.
        agreementBtn.setOnClickListener(new RegisterAgreementClickListener(this));
        //监听注册按钮
        Button registerBtn= (Button) findViewById(R.id.registerBtn);
        registerBtn.setOnClickListener(new RegisterSubmitListener());
        //监听关闭按钮
        titleBar.getLogoView().setOnClickListener(new RegisterCloseClickListener(this));

        // Watchers are attached after the fields and clear buttons are looked up, since they
        // toggle those buttons.
        userNameEdit.addTextChangedListener(new RegisterNameWatcher(this));
        passwordEdit.addTextChangedListener(new RegisterPasswordWatcher(this));

        //清除数据按钮监听
        this.clearNameButton.setOnClickListener(new RegisterNameClearClickListener(this));
        this.clearPwdButton.setOnClickListener(new RegisterPasswordClearClickListener(this));

        //初始化
        initListeners();

    }

    /**
     * The same title bar layout as the other screens in this package, with the register title.
     */
    private void initTitleBar(){

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,0);
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.height = (int)this.getResources().getDimension(R.dimen.slidingmenu_offset)*5/6;
        layoutParams.width = (int)this.getResources().getDimension(R.dimen.slidingmenu_offset)*5/6;

        titleBar = this.getTitleBar();
        titleBar.setTitleText(R.string.register);
        titleBar.getTitleTextButton().setTextColor(this.getResources().getColor(R.color.black_dark));
        titleBar.setLogo(R.drawable.button_selector_back);


        titleBar.getLeftView().setLayoutParams(layoutParams);

        titleBar.setTitleLayoutBackground(R.color.yellow);

        ImageView searchImageView = new ImageView(this);
        LinearLayout.LayoutParams layoutParamsRight = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParamsRight.gravity = Gravity.CENTER_VERTICAL;
        searchImageView.setBackgroundResource(R.drawable.icon_search);
        searchImageView.setVisibility(View.INVISIBLE);
        titleBar.addRightView(searchImageView, layoutParamsRight);
        titleBar.getRightView().setLayoutParams(layoutParams);

    }


    private void initListeners()
    {

    }

    private void register()
    {
        // RegisterResponseHandler.onFinish dismisses this dialog; no other code here closes it.
        dialogUtil.showProgressDialog();

        final RequestParams params = new RequestParams();
        // The fields are read again here and trimmed, as validation checked them.
        params.put("username", userNameEdit.getText().toString().trim());
        params.put("password", passwordEdit.getText().toString().trim());
        // The client type is sent as the fixed string "2".
        params.put("osType", "2");

        // The handler gets the activity, so it can read the fields and set the session when the
        // reply arrives.
        CookieHttpUtil.post(this, "https://api.tvapp.example/live/f/user/registerByClient", params, new RegisterResponseHandler(this));
    }

    public class RegisterSubmitListener implements View.OnClickListener{

        public void onClick(View v) {
            // Trimming here matches the trimming in register() and in the handler, so the values
            // checked are the values sent and stored.
            String userName=userNameEdit.getText().toString().trim();
            String password=passwordEdit.getText().toString().trim();
            // Name checks stop at the first failure, in order: empty, letters and digits only,
            // strLength below 3, above 20. Each failure shows a dialog message and refocuses the
            // name field.
            if (TextUtils.isEmpty(userName)){
                dialogUtil.showMessageRes(R.string.error_name);
                userNameEdit.setFocusable(true);
                userNameEdit.requestFocus();
                return;
            }else if(!AbStrUtil.isNumberLetter(userName)){
                dialogUtil.showMessageRes(R.string.error_name_expr);
                userNameEdit.setFocusable(true);
                userNameEdit.requestFocus();
                return;
            }else if(AbStrUtil.strLength(userName)<3){
                dialogUtil.showMessageRes(R.string.error_name_length1);
                userNameEdit.setFocusable(true);
                userNameEdit.requestFocus();
                return;
            }else if(AbStrUtil.strLength(userName)>20){
                dialogUtil.showMessageRes(R.string.error_name_length2);
                userNameEdit.setFocusable(true);
                userNameEdit.requestFocus();
                return;
            }
            // The password is checked only after the name passes: empty, strLength below 6, then
            // above 20.
            if (TextUtils.isEmpty(password)){
                dialogUtil.showMessageRes(R.string.error_pwd);
                passwordEdit.setFocusable(true);
                passwordEdit.requestFocus();
                return;
            }else if(AbStrUtil.strLength(password)<6){
                dialogUtil.showMessageRes(R.string.error_pwd_length1);
                passwordEdit.setFocusable(true);
                passwordEdit.requestFocus();
                return;
            }else if(AbStrUtil.strLength(password)>20){
                dialogUtil.showMessageRes(R.string.error_pwd_length2);
                passwordEdit.setFocusable(true);
                passwordEdit.requestFocus();
                return;
            }
            // register() runs only when all of the checks above have passed.
            register();

        }
    }
}
