/*
 * Login screen. It checks a user name and password in the submit listener and hands valid input to
 * LoginBusiness. goSinaWeiBo and goQQ start third-party sign-in through LoginBusiness with
 * different callbacks. Text watchers and clear buttons manage the two fields. The helper listener
 * classes get the activity and use its package-private and public fields, so onCreate must look
 * those fields up before attaching them.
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

import com.ab.db.storage.AbSqliteStorage;
import com.ab.util.AbStrUtil;
import com.ab.view.titlebar.AbTitleBar;

import tv.dayday.app.R;
import tv.dayday.app.activity.TTKTVAbActivity;
import tv.dayday.app.business.LoginBusiness;
import tv.dayday.app.dao.UserDao;
import tv.dayday.app.global.MyApplication;
import tv.dayday.app.utils.DialogUtil;

public class LoginActivity extends TTKTVAbActivity{

    private MyApplication myApplication;

    EditText userNameEdit = null;
    EditText passwordEdit = null;
    ImageButton clearNameButton;
    ImageButton clearPwdButton;

    private String userName = null;
    private String password = null;

    private Button loginButton=null;

    private AbTitleBar titleBar = null;

    /**
     * Public, together with userStore, so code outside this class can reach the database storage
     * and the user DAO.
     */
    public AbSqliteStorage storage = null;
    public UserDao userStore = null;
    DialogUtil dialogUtil = null;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置布局内容
        this.setAbContentView(R.layout.login);
        // Created right after the layout is set, before any listener that might use it is
        // attached.
        dialogUtil = new DialogUtil(LoginActivity.this);
        //载入本类在AbApplication的对象
        myApplication = (MyApplication)abApplication;

        //获取数据库实例
        storage = AbSqliteStorage.getInstance(this);
        userStore = new UserDao(this);

        this.initTitleBar();

        userNameEdit=(EditText)findViewById(R.id.userName);
        passwordEdit=(EditText)findViewById(R.id.userPwd);
        clearNameButton = (ImageButton)findViewById(R.id.clearName);
        clearPwdButton = (ImageButton)findViewById(R.id.clearPwd);

        loginButton=(Button)findViewById(R.id.loginBtn);
        // The register button is read into a final local because only its listener needs it.
        final Button register=(Button)findViewById(R.id.registerBtn);

        //监听登录按钮
        loginButton.setOnClickListener(new LoginSubmitListener());
        //监听找回密码
        Button findPwdBtn=(Button)findViewById(R.id.pwdBtn);
        findPwdBtn.setOnClickListener(new LoginUnsupportedClickListener(this));
        //监听关闭按钮
        titleBar.getLogoView().setOnClickListener(new LoginCloseClickListener(this));
        //监听注册按钮
        register.setOnClickListener(new LoginRegisterClickListener(this));

        //初始化监听
        initListeners();

        // Watchers are attached after the fields and clear buttons are looked up, since they
        // change the buttons' visibility.
        userNameEdit.addTextChangedListener(new LoginNameWatcher(this));
        passwordEdit.addTextChangedListener(new LoginPasswordWatcher(this));

        //清除数据按钮监听
        clearNameButton.setOnClickListener(new LoginNameClearClickListener(this));
        clearPwdButton.setOnClickListener(new LoginPasswordClearClickListener(this));
    }

    /**
     * The same title bar setup as the other screens in this package, with the login title.
     */
    private void initTitleBar(){

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,0);
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.height = (int)this.getResources().getDimension(R.dimen.slidingmenu_offset)*5/6;
        layoutParams.width = (int)this.getResources().getDimension(R.dimen.slidingmenu_offset)*5/6;

        titleBar = this.getTitleBar();
        titleBar.setTitleText(R.string.login);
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

    /**
     * Reads the raw field text again, untrimmed, and passes name and password to a new
     * LoginBusiness. That object does the actual request and handles the result.
     */
    private void login()
    {
        LoginBusiness loginBusiness = new LoginBusiness(LoginActivity.this);
        loginBusiness.loginByUsername(this.userNameEdit.getText().toString(), this.passwordEdit.getText().toString());
    }

    /**
     * Starts Sina Weibo sign-in. The View argument is not used. Unlike goQQ, the callback passed
     * is LoginCallbackWithDialog.
     */
    public void goSinaWeiBo(View view)
    {
        LoginBusiness loginBusiness = new LoginBusiness(LoginActivity.this, new LoginCallbackWithDialog(this));

        loginBusiness.goSinaWeiBo();
    }


    public void goQQ(View view)
    {
        // QQ sign-in uses the plain LoginCallback.
        LoginBusiness loginBusiness = new LoginBusiness(LoginActivity.this, new LoginCallback(this));
        loginBusiness.goQQ();
    }

    public class LoginSubmitListener implements View.OnClickListener {

        public void onClick(View v) {

            // The listener acts only on clicks from loginButton; any other view it is attached to
            // does nothing.
            if(v == loginButton)
            {

                // Unlike the find-password and register screens, these values are not trimmed, so
                // spaces are checked and sent as typed.
                userName=userNameEdit.getText().toString();
                password = passwordEdit.getText().toString();
                // Name checks in order: empty, letters and digits only, strLength below 3, then
                // above 20. The first failure shows a toast, refocuses the name field and stops.
                if (TextUtils.isEmpty(userName)){
                    showToast(R.string.error_name);
                    userNameEdit.setFocusable(true);
                    userNameEdit.requestFocus();
                    return;
                }else if(!AbStrUtil.isNumberLetter(userName)){
                    showToast(R.string.error_name_expr);
                    userNameEdit.setFocusable(true);
                    userNameEdit.requestFocus();
                    return;
                }else if(AbStrUtil.strLength(userName)<3){
                    showToast(R.string.error_name_length1);
                    userNameEdit.setFocusable(true);
                    userNameEdit.requestFocus();
                    return;
                }else if(AbStrUtil.strLength(userName)>20){
                    showToast(R.string.error_name_length2);
                    userNameEdit.setFocusable(true);
                    userNameEdit.requestFocus();
                    return;
                }
                // Password checks run only after the name passes: empty, then strLength below 6,
                // then above 20.
                if (TextUtils.isEmpty(password)){
                    showToast(R.string.error_pwd);
                    passwordEdit.setFocusable(true);
                    passwordEdit.requestFocus();
                    return;
                }else if(AbStrUtil.strLength(password)<6){
                    showToast(R.string.error_pwd_length1);
                    passwordEdit.setFocusable(true);
                    passwordEdit.requestFocus();
                    return;
                }else if(AbStrUtil.strLength(password)>20){
                    showToast(R.string.error_pwd_length2);
                    passwordEdit.setFocusable(true);
                    passwordEdit.requestFocus();
                    return;
                }
                // login() is reached only when every check above has passed.
                login();
            }
        }
    }
}
