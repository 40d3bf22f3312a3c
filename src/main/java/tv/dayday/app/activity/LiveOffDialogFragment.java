/*
 * Shows a dialog that holds one image fetched from an address, with a close button that dismisses
 * it. The factory puts the address in the fragment arguments and hands over a downloader. onCreate
 * reads the address back and builds its own downloader if none is set. onCreateView finds the
 * image and close views. onStart then starts the download and sizes the window, so loading begins
 * only after the views exist.
 */
package tv.dayday.app.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ab.bitmap.AbImageDownloader;

import tv.dayday.app.R;
import tv.dayday.app.blureffect.BlurEffectUtil;

public class LiveOffDialogFragment extends TTKTVDialogFragment implements View.OnClickListener{
	private ImageView imageView = null; 
	private AbImageDownloader mAbImageDownloader = null;
	ImageView bigClose = null;
	private String imageUrl = null;
    /**
     * 创建实例
     */
    public static LiveOffDialogFragment getInstance(AbImageDownloader mAbImageDownloader,String imageUrl)
    {
    	LiveOffDialogFragment mdf = new LiveOffDialogFragment();
    	mdf.mAbImageDownloader= mAbImageDownloader;
    	// The address is kept in the arguments, which the system hands back when it makes the
    	// dialog again with the empty constructor.
    	Bundle args = new Bundle();
    	args.putString("imageUrl", imageUrl);
    	mdf.setArguments(args);
        return mdf;
    }

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The style has to be set before the dialog is built, which is why it happens in onCreate;
		// it gives a dialog with no title bar.
		setStyle(STYLE_NO_TITLE, 0); 
		imageUrl = getArguments().getString("imageUrl");
		// A downloader passed to getInstance is lost when the system recreates the fragment, so a
		// fresh one is made from the activity.
		if (mAbImageDownloader == null) {
			mAbImageDownloader = new AbImageDownloader(getActivity());
		}
	}
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.liveoff_dialog, container, false);
        imageView = (ImageView) root.findViewById(R.id.bigIcon);
        bigClose = (ImageView) root.findViewById(R.id.bigClose);
        bigClose.setOnClickListener(this);
        return root;
    }
    
    @Override
    public void onStart() {
    	super.onStart();
    	mAbImageDownloader.display(imageView, imageUrl);
    	// The window takes 90% of the screen width and 75% of its height, with the cast dropping
    	// fractions; a 1080 by 1920 screen gives 972 by 1440.
    	getDialog().getWindow().setLayout((int)(BlurEffectUtil.getScreenWidth(this.getActivity())*0.9), (int)(BlurEffectUtil.getScreenHeight(this.getActivity())*0.75));  
    	// The transparent window background lets only the layout's own drawing show around the
    	// image.
    	getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);  
    }
    
    @Override
    public void onDestroy() {
    	super.onDestroy();
    }

	@Override
	public void onClick(View v) {
		// Identity comparison is enough here because this listener is attached only to bigClose.
		if (v == bigClose) {
			this.dismiss();
		}
	}

}
