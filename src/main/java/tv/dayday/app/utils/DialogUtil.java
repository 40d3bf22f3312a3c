/*
 * Gives one activity helpers for toasts, one reusable progress dialog, and three reusable
 * custom-view dialogs keyed by id 1 (bottom), 2 (center) and 3 (top). It also builds alert and
 * confirm dialogs and runs a draggable performance monitor overlay. Work queued through
 * messageHandler runs in MessageHandler on the thread that built this object. The custom-view
 * dialogs are configured once, refilled on each showDialog and shown through the activity's
 * managed dialogs; getDialog maps the same ids back, plus id 0 to the progress dialog. The
 * monitor's view, window parameters and timer handler are shared with MonitorRefreshTask and
 * MonitorTouchListener.
 */
package tv.dayday.app.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ab.activity.AbActivity;
import com.ab.global.AbAppData;
import com.ab.view.app.AbMonitorView;
import com.ab.view.listener.AbIocEventListener;
import com.ab.view.titlebar.AbTitleBar;

import java.lang.reflect.Field;

import tv.dayday.app.R;

public class DialogUtil {

    /**
     * Log tag used when showDialog gets an unknown id or getDialog finds no dialog for a known
     * one.
     */
    private String tag = AbActivity.class.getSimpleName();

    private boolean debug = AbAppData.DEBUG;

    // 加载消息
    String loadingMessage = "请稍候...";
    // 底部菜单
    private View bottomView = null;
    // 中间菜单
    private View centerView = null;
    // 顶层菜单
    private View topView = null;
    /************* 对话框组件 **************/
    private Dialog bottomDialog;
    private Dialog centerDialog;
    private Dialog topDialog;
    // 圆形进度条对话框
    public ProgressDialog progressDialog;
    // Margin
    private int margin = 40;
    // 全局APP对象
    public Application application = null;
    // SharedPreferences
    public SharedPreferences preferences = null;
    // 动态的线形布局
    public LinearLayout.LayoutParams titleParams = null;
    public LinearLayout.LayoutParams contentParams = null;
    public LinearLayout.LayoutParams bottomParams = null;
    public LinearLayout.LayoutParams footerParams = null;
    public RelativeLayout rootLayout = null;
    // 标题
    protected AbTitleBar titleBar = null;

    public int state = 1;
    // View的Layout
    public LayoutInflater inflater;
    protected RelativeLayout contentLayout = null;
    // 屏幕的宽高
    public int screenWidth = 320;
    /**
     * These screen sizes keep their defaults unless a caller assigns them; dialog widths are
     * screenWidth minus the margin, 320 - 40 = 280 by default.
     */
    public int screenHeight = 480;
    // 性能浮动框
    AbMonitorView monitorView = null;
    /**
     * Built with the no-argument constructor, so, like messageHandler, it posts to the Looper of
     * the thread that constructs this DialogUtil; MonitorRefreshTask reposts itself on it.
     */
    Handler timerHandler = new Handler();
    private Runnable monitorTask = null;
    /**
     * Set on the first showMonitor and then reused; MonitorTouchListener moves the overlay by
     * changing monitorParams.x and y and handing them back to this window manager.
     */
    WindowManager windowManager = null;
    WindowManager.LayoutParams monitorParams = null;

    /** 使用Handler在UI主线程显示Toast、MessageBox、progressDialog */
    private Handler messageHandler = new MessageHandler(this);
    /**
     * Activity设置方法
     */
    public enum Method {
        /**
         * Selects which listener bindEvent attaches: Click and LongClick need a View, while
         * ItemClick and itemLongClick need an AbsListView.
         */
        Click, LongClick, ItemClick, itemLongClick,
    }

    /**
     * Every dialog, toast, resource lookup and window manager call goes through this activity, and
     * MessageHandler calls removeDialog on it.
     */
    Activity activity;

    public DialogUtil(Activity activity) {
        this.activity = activity;
    }

    /**
     * 显示吐司 showToast
     * 
     * @param text
     */
    public void showToast(String text) {
        // Appending "" turns a null text into the string "null" instead of passing null to the
        // toast.
        Toast.makeText(activity, text + "", Toast.LENGTH_SHORT).show();
    }

    /**
     * 显示吐司 showToast
     * 
     * @param resId
     */
    public void showToastRes(int resId) {
        Toast.makeText(activity,
                "" + activity.getResources().getText(resId),
                Toast.LENGTH_SHORT).show();
    }

    /**
     * 显示吐司 showMessage
     * 
     * @param msgRes
     */
    public void showMessageRes(int msgRes) {
        // The string is resolved here on the calling thread; code 0 then makes MessageHandler show
        // it as a toast on the handler's thread.
        Message msg = messageHandler
                .obtainMessage(0);
        Bundle bundle = new Bundle();
        bundle.putString("Msg", activity.getResources().getString(msgRes));
        msg.setData(bundle);
        messageHandler.sendMessage(msg);
    }

    /**
     * 显示吐司 showMessage
     * 
     * @param msg
     */
    public void showMessage(String msg) {
        Message message = messageHandler
                .obtainMessage(0);
        Bundle bundle = new Bundle();
        bundle.putString("Msg", msg);
        message.setData(bundle);
        messageHandler.sendMessage(message);
    }

    /**
     * 显示加载中的进度条
     */
    public void showProgressDialog() {
        showProgressDialogWithMessage(null);
    }

    /**
     * 显示加载中的进度条，messageHandler机制，请注意！
     */
    public void showProgressDialogWithMessage(String message) {
        // A new dialog is made only when none is showing, so a call while one is visible keeps the
        // earlier message; the field then refers to the newest dialog.
        if (progressDialog == null || !progressDialog.isShowing()) {

            progressDialog = ProgressDialog.show(activity, "",
                    "");
            // The custom layout replaces the default content after show(), so the message goes
            // to its own text view.
            progressDialog.setContentView(R.layout.progress_dialog);
            progressDialog.setProgressStyle(2);
            ((TextView) progressDialog.findViewById(R.id.message)).setText(message);
            // 屏幕背景亮度
            Window window = progressDialog.getWindow();
            WindowManager.LayoutParams wl = window.getAttributes();
            // The dialog window is half transparent, and a dimAmount of 0 leaves the screen behind
            // it undimmed.
            wl.alpha = 0.5f;
            wl.dimAmount = 0.0f;
            wl.gravity = Gravity.CENTER;
            window.setAttributes ( wl );
            window.setGravity(Gravity.CENTER);

            progressDialog.setCanceledOnTouchOutside(false);
            // Back-key presses go to KeyDismissListener, which dismisses the dialog, while outside
            // touches leave it open.
            progressDialog.setOnKeyListener(new KeyDismissListener(this));
        }
    }

    /**
     * 显示自定义View的对话框
     * 
     * @param id
     *            Dialog的ID
     * @param view
     *            View
     */
    public void showDialog(int id, View view) {
        // Ids 1, 2 and 3 share one pattern. The view is stored, and the dialog is created and
        // configured with the matching gravity only on first use. Its content is replaced on every
        // call with width screenWidth - margin, 280 by default, and activity.showDialog(id) asks
        // the activity to show it. Any other id is only logged.
        if (id == 1) {
            bottomView = view;
            if (bottomDialog == null) {
                bottomDialog = new Dialog(activity);
                configureDialog(bottomDialog, margin, Gravity.BOTTOM);
            }
            bottomDialog.setContentView(bottomView,
                    new ViewGroup.LayoutParams(screenWidth - margin,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
            activity.showDialog(id);
        } else if (id == 2) {
            centerView = view;
            if (centerDialog == null) {
                centerDialog = new Dialog(activity);
                configureDialog(centerDialog, margin, Gravity.CENTER);
            }
            centerDialog.setContentView(centerView,
                    new ViewGroup.LayoutParams(screenWidth - margin,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
            activity.showDialog(id);
        } else if (id == 3) {
            topView = view;
            if (topDialog == null) {
                topDialog = new Dialog(activity);
                configureDialog(topDialog, margin, Gravity.TOP);
            }
            topDialog.setContentView(topView,
                    new ViewGroup.LayoutParams(screenWidth - margin,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
            activity.showDialog(id);
        } else {
            Log.i(tag, "Dialog的ID传错了，请参考AbConstant类定义");
        }

    }

    /**
     * 确认对话框，带确认取消事件
     * 
     * @param title
     * @param message
     * @param okListener
     *            void
     */
    public void showConfirmDialog(String title, String message,
            DialogInterface.OnClickListener okListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(message);
        builder.setTitle(title);
        builder.setPositiveButton("确认",
                okListener);
        // The negative button uses CancelClickListener, which only dismisses the dialog.
        builder.setNegativeButton("取消", new CancelClickListener(this));
        builder.create().show();
    }

    /**
     * 显示带VIEW的确认对话框
     * 
     * @param title
     *            显示的title
     * @param view
     *            显示的View
     * @param okListener
     *            void
     */
    public void showConfirmViewDialog(String title, View view,
            DialogInterface.OnClickListener okListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        builder.setTitle(title);
        builder.setView(view); // 自定义的对话框布局
        builder.setPositiveButton("确认",
                okListener);
        // Same as showConfirmDialog, except the body is the caller's view and the negative button
        // uses DismissClickListener, which also only dismisses.
        builder.setNegativeButton("取消", new DismissClickListener(this));
        builder.create().show();
    }

    /**
     * 显示自定义涮涮的对话框
     * 
     * @param title
     * @param message
     *            void
     */
    public void showAlert(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(message);
        builder.setTitle(title);
        // No buttons are set, so the alert closes only by being cancelled, for example with the
        // back key.
        builder.create().show();
    }

    /**
     * 显示带View的涮涮的对话框
     * 
     * @param title
     *            显示的title
     * @param view
     *            显示的View
     */
    public void showViewAlert(String title, View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        builder.setTitle(title);
        builder.setView(view); // 自定义的对话框布局
        builder.create().show();
    }

    /**
     * 设置Dialog的一些常用属性
     * 
     * @param dialog
     * @param dialogMargin
     *            左右margin
     * @param gravity
     *            位置
     */
    private void configureDialog(Dialog dialog, int dialogMargin, int gravity) {
        // 对话框
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 设置位置和宽度
        Window w = dialog.getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        w.setGravity(gravity);

        // The window width is fixed at first configuration, so a later setMargin changes only the
        // content width that showDialog passes, not this width.
        lp.width = screenWidth - dialogMargin;
        lp.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
        // 设置屏幕亮度 0 ~ 1
        lp.screenBrightness = 0.2f;
        // 设置窗口透明度 0 ~ 1
        lp.alpha = 0.8f;
        // 设置窗口周边黑暗程度 0 ~ 1, 0 则无周边黑暗效果。
        lp.dimAmount = 0f;
        w.setAttributes(lp);

        w.setWindowAnimations(android.R.style.Animation_Dialog);
        // Outside touches do not close these dialogs; MessageHandler codes 3, 4 and 5 remove
        // dialogs 1, 2 and 3 from the activity.
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * 根据ID获取对应的Dialog
     */
    protected Dialog getDialog(int id) {

        // Every dialog lookup first takes down the monitor overlay, so opening a managed dialog
        // hides it.
        hideMonitor();

        Dialog dialog = null;

        // A dialog that was never built is only logged and null is returned, as it is for any id
        // outside 0 to 3.
        switch (id) {
        case 0:
            if (progressDialog == null) {
                Log.i(tag, "Dialog方法调用错误,请调用showProgressDialog()!");
            }
            dialog = progressDialog;
            break;
        case 1:
            if (bottomDialog == null) {
                Log.i(tag, "Dialog方法调用错误,请调用showDialog(int id,View view)!");
            }
            dialog = bottomDialog;
            break;
        case 2:
            if (centerDialog == null) {
                Log.i(tag, "Dialog方法调用错误,请调用showDialog(int id,View view)!");
            }
            dialog = centerDialog;
            break;
        case 3:
            if (topDialog == null) {
                Log.i(tag, "Dialog方法调用错误,请调用showDialog(int id,View view)!");
            }
            dialog = topDialog;
            break;
        default:
            break;
        }

        return dialog;
    }

    /**
     * 隐藏加载中的进度条 dismissProgressDialog
     * 
     */
    public void dismissProgressDialog() {
        // Does nothing when no progress dialog exists or it is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }


    public void sendEmptyMessage(int what) {
        // Codes 1 to 5 are queued work for MessageHandler: 1 shows the progress dialog with
        // loadingMessage, 2 hides it, and 3 to 5 remove dialogs 1 to 3.
        messageHandler.sendEmptyMessage(what);
    }


    public AbTitleBar getTitleBar() {
        return titleBar;
    }
    
    /**
     * 显示性能监视器
     */
    public void showMonitor() {
        // The opened flag is a static field on AbAppData rather than on this object, so no overlay
        // is added while any instance has it set.
        if (!AbAppData.mMonitorOpened) {
            if (monitorView == null) {
                windowManager = activity.getWindowManager();
                monitorView = new AbMonitorView(activity);
                monitorParams = new WindowManager.LayoutParams();
                // 设置window type
                monitorParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
                // 设置图片格式，效果为背景透明
                monitorParams.format = PixelFormat.RGBA_8888;
                // TYPE_SYSTEM_ALERT windows need the overlay permission. These flags let touches
                // outside the 60 by 30 overlay, and key input, reach the windows below.
                monitorParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
                // 设置浮动窗口长宽
                monitorParams.width = 60;
                monitorParams.height = 30;
            }
            // The view is added on each opening and removed by hideMonitor, which also clears the
            // flag.
            windowManager.addView(monitorView, monitorParams);

            AbAppData.mMonitorOpened = true;
            // 定时刷新监视器
            monitorTask = new MonitorRefreshTask(this);
            // A fresh refresh task is posted at once on each opening, and it keeps reposting
            // itself until hideMonitor removes it.
            timerHandler.postDelayed(monitorTask, 0);

            monitorView.setOnTouchListener(new MonitorTouchListener(this));
        }
    }

    /**
     * 隐藏性能监视器
     *
     */
    public void hideMonitor() {
        if (AbAppData.mMonitorOpened) {
            if (monitorView != null){
                // Removing the view, clearing the flag and dropping the callbacks together stop
                // both the overlay and its refresh loop.
                windowManager.removeView(monitorView);
            }
            AbAppData.mMonitorOpened = false;
            if (timerHandler != null && monitorTask != null) {
                timerHandler.removeCallbacks(monitorTask);
            }
        }
    }

    public void setMargin(int margin) {
        this.margin = margin;
    }

    public String getLoadingMessage() {
        return loadingMessage;
    }

    public void setLoadingMessage(String loadingMessage) {
        this.loadingMessage = loadingMessage;
    }

    public Dialog getBottomDialog() {
        return bottomDialog;
    }

    public Dialog getCenterDialog() {
        return centerDialog;
    }

    public Dialog getTopDialog() {
        return topDialog;
    }

    private void bindItemSelect(Field field, String select, String noSelect) throws Exception {
        // Reads the field's value from the activity by reflection; field.get throws if the field
        // is not accessible, and a value that is not an AbsListView gets no listener.
        Object obj = field.get(activity);
        if (obj instanceof AbsListView)
        ((AbsListView) obj).setOnItemSelectedListener( new AbIocEventListener(activity).select(select).noSelect(noSelect) );
    }
    
    private void bindEvent(Field field, String methodsName, Method method) throws Exception {
        // A blank method name binds nothing, and the field is not even read.
        if(methodsName == null || methodsName.trim().length() == 0){
            return ;
        }
        Object obj = field.get(activity);
        // A field whose value is not the type the chosen Method needs is left without a listener.
        switch (method) {
        case Click:
            if (obj instanceof View)
                ((View) obj).setOnClickListener( new AbIocEventListener(activity).click(methodsName) );
            break;
        case LongClick:
            if (obj instanceof View)
                    ((View) obj).setOnLongClickListener(new AbIocEventListener(activity).longClick(methodsName));
            break;
        case ItemClick:
            if (obj instanceof AbsListView)
                ((AbsListView) obj).setOnItemClickListener( new AbIocEventListener(activity).itemClick(methodsName) );
            break;
        case itemLongClick:
            if (obj instanceof AbsListView)
                ((AbsListView) obj).setOnItemLongClickListener( new AbIocEventListener(activity).itemLongClick(methodsName) );
        default:
            break;
        }
    }

}
