/*
 * Handles taps on menu rows. It moves the highlight, stores the tapped list position as the
 * selected index, calls onChangeView with the header-adjusted channel index, and then brings the
 * main content over the sliding menu. Nothing happens at all when no viewChangeListener is set.
 */
package tv.dayday.app;

import android.view.View;
import android.widget.AdapterView;

class MainMenuItemClickListener implements AdapterView.OnItemClickListener {

	final MainMenuFragment f;

	MainMenuItemClickListener(MainMenuFragment mainMenuFragment) {
		f = mainMenuFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> adaptView, View view,
			int position, long id) {
		if (f.viewChangeListener != null) {
			// 点击事件
			
			if (f.adapter.getSelectedIndex() != position
					&& f.adapter.getSelectedIndex() >= f.pullListView
							.getFirstVisiblePosition()
					&& f.adapter.getSelectedIndex() <= f.pullListView
							.getLastVisiblePosition()) {
				
				// getChildAt takes an index among the visible children. With the first visible
				// position at 3 and the old selection at 5, the old row is child 2. Repainting
				// happens only when the old row is on screen.
				View oldSelectedView = adaptView.getChildAt(f.adapter.getSelectedIndex()
						- f.pullListView.getFirstVisiblePosition());
				View newSelectedView = adaptView.getChildAt(position
						- f.pullListView.getFirstVisiblePosition());
				
				
				if(newSelectedView!=null){			
					newSelectedView.setBackgroundResource(R.color.black_dark);
				}
				if(oldSelectedView!=null){			
					oldSelectedView.setBackgroundResource(R.color.transparent);
				}
			}
			// The stored index includes header rows, matching what MainMenuJsonHandler expects
			// when it subtracts the header count.
			f.adapter.setSelectedIndex(position);		

			// With one header, tapping position 3 selects channel 2.
			int stateNum = position
					- f.pullListView.getHeaderViewsCount();
			f.viewChangeListener.onChangeView(stateNum, true);
			
			// 遮盖主页面
			f.activity.getSlidingMenu().showContent();
		}
	}
}
