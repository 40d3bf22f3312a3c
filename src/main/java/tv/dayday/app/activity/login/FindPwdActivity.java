/*
 * Find-password screen. It collects a user name and an email, checks both in the submit listener
 * and, if they pass, shows a progress dialog and runs a task from the shared AbTaskPool. The text
 * watchers filter each field as the user types and show or hide the clear buttons. The listener
 * classes reach the fields directly through the package-private members, so those fields must be
 * set in onCreate before any listener can fire.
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

import com.ab.global.AbResult;
import com.ab.task.AbTaskItem;
import com.ab.task.AbTaskPool;
import com.ab.util.AbStrUtil;
import com.ab.view.titlebar.AbTitleBar;

import tv.dayday.app.R;
import tv.dayday.app.activity.TTKTVAbActivity;
import tv.dayday.app.global.MyApplication;
import tv.dayday.app.utils.DialogUtil;

public class FindPwdActivity extends TTKTVAbActivity{
    /**
     * Package-private so the task callback and listeners in this package can show and dismiss the
     * progress dialog.
     */
    DialogUtil dialogUtil;
    private MyApplication myApplication;
    /**
     * Package-private because the watcher and clear listener classes edit these fields and their
     * clear buttons directly.
     */
    EditText userNameEdit = null;
    ImageButton clearNameButton;
    EditText emailEdit = null;
    ImageButton clearEmailButton;


    private String userName = null;
    private String email = null;

    AbResult result = null;
    /**
     * Shared task pool instance. Submit runs its AbTaskItem here instead of on the UI thread.
     */
    private AbTaskPool taskPool = null;

    private AbTitleBar titleBar = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setAbContentView(R.layout.find_pwd);


        //载入本类在AbApplication的对象
        myApplication = (MyApplication)abApplication;
        // Created before the listeners are attached, because the submit path calls
        // showProgressDialog on it.
        dialogUtil = new DialogUtil(this);
        this.initTitleBar();

        //从工程池获取一个线程请求
        taskPool = AbTaskPool.getInstance();


        userNameEdit=(EditText)findViewById(R.id.userName);
        emailEdit=(EditText)findViewById(R.id.email);
        clearNameButton = (ImageButton)findViewById(R.id.clearName);
        clearEmailButton = (ImageButton)findViewById(R.id.clearEmail);

        // Each watcher gets the activity. The fields and buttons above must already be looked up,
        // or the watchers would read null fields.
        userNameEdit.addTextChangedListener(new FindPwdNameWatcher(this));
        emailEdit.addTextChangedListener(new FindPwdEmailWatcher(this));

        //清除数据按钮监听
        clearNameButton.setOnClickListener(new ClearNameClickListener(this));
        clearEmailButton.setOnClickListener(new ClearFindPwdInputListener(this));

        Button findPwdBtn=(Button)findViewById(R.id.findPwdBtn);
        // A non-static inner listener, so it uses the activity's fields and taskPool directly.
        findPwdBtn.setOnClickListener(new FindPwdSubmitListener());

    }

    /**
     * 初始化标题栏控件
     */
    private void initTitleBar(){

        // The same title bar setup as the other login screens, with only the title text changed.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,0);
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.height = (int)this.getResources().getDimension(R.dimen.slidingmenu_offset)*5/6;
        layoutParams.width = (int)this.getResources().getDimension(R.dimen.slidingmenu_offset)*5/6;

        titleBar = this.getTitleBar();
        titleBar.setTitleText(R.string.find_pwd);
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

    public class FindPwdSubmitListener implements View.OnClickListener{
        /**
         * Holds the outer activity; the callback below gets the listener itself, not this field.
         */
        final FindPwdActivity activity = FindPwdActivity.this;

        public void onClick(View v) {
            // Both fields are trimmed before checking, so "  abc  " is checked and stored as
            // "abc".
            userName=userNameEdit.getText().toString().trim();
            email=emailEdit.getText().toString().trim();

            // The name checks run in order and stop at the first failure. Empty comes first, then
            // letters and digits only, then strLength at least 3, then at most 20. Each failure
            // shows its own message and moves focus back to the name field.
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
            // The email is required. When it is empty the else branch reports that; when it is
            // present it must also pass isEmail.
            if (!TextUtils.isEmpty(email)){
                if(!AbStrUtil.isEmail(email)){
                    showToast(R.string.error_email_expr);
                    emailEdit.setFocusable(true);
                    emailEdit.requestFocus();
                    return;
                }
            }else{
                showToast(R.string.error_email);
                emailEdit.setFocusable(true);
                emailEdit.requestFocus();
                return;
            }

            // The dialog is shown just before the task starts, after all checks have passed, so a
            // failed check never leaves a dialog open.
            dialogUtil.showProgressDialog();
            final AbTaskItem item = new AbTaskItem();
            // The callback is given this listener, through which it reaches the activity.
            item.callback = new FindPwdTaskCallback(this);

            //在线程中取数据
            taskPool.execute(item);
        }
    }
}
