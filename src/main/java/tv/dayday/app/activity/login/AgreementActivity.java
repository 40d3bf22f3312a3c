/*
 * Shows the service agreement screen. onCreate sets the agreement layout, keeps the application
 * object and builds the title bar. The title bar has a back logo on the left and an invisible
 * search icon on the right. Both sides get the same fixed size, so the left and right areas match.
 */
package tv.dayday.app.activity.login;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ab.view.titlebar.AbTitleBar;

import tv.dayday.app.R;
import tv.dayday.app.activity.TTKTVAbActivity;
import tv.dayday.app.global.MyApplication;

public class AgreementActivity extends TTKTVAbActivity {

    private MyApplication                  myApplication      ;
    private AbTitleBar titleBar = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setAbContentView must run before initTitleBar, which reads the title bar that the base
        // activity provides.
        this.setAbContentView(R.layout.agreement);

        //载入本类在AbApplication的对象
        myApplication = (MyApplication)abApplication;
        //初始化
        initTitleBar();



    }

    /**
     * 初始化标题栏控件
     */
    private void initTitleBar(){

        // Weight 0 keeps the side views at their fixed size instead of stretching into the title's
        // space.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,0);
        layoutParams.gravity = Gravity.CENTER;
        // Left and right title views share one size: five sixths of slidingmenu_offset. The cast
        // truncates the pixel size before the multiply.
        layoutParams.height = (int)this.getResources().getDimension(R.dimen.slidingmenu_offset)*5/6;
        layoutParams.width = (int)this.getResources().getDimension(R.dimen.slidingmenu_offset)*5/6;

        titleBar = this.getTitleBar();
        titleBar.setTitleText(R.string.agreement);
        titleBar.getTitleTextButton().setTextColor(this.getResources().getColor(R.color.black_dark));
        // The back-button selector is used as the logo on the left side.
        titleBar.setLogo(R.drawable.button_selector_back);


        titleBar.getLeftView().setLayoutParams(layoutParams);

        titleBar.setTitleLayoutBackground(R.color.yellow);

        // The search icon is added but made INVISIBLE, so it takes up layout space without showing
        // or drawing.
        ImageView searchImageView = new ImageView(this);
        LinearLayout.LayoutParams layoutParamsRight = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParamsRight.gravity = Gravity.CENTER_VERTICAL;
        searchImageView.setBackgroundResource(R.drawable.icon_search);
        searchImageView.setVisibility(View.INVISIBLE);
        titleBar.addRightView(searchImageView, layoutParamsRight);
        // The right view gets the same params as the left, so both ends of the bar have the same
        // width and height.
        titleBar.getRightView().setLayoutParams(layoutParams);

    }
}
