/*
 * Turns a menu selection into a content switch on the activity. position indexes f.channels
 * directly; callers have already removed header rows. When refresh is false, only the title
 * changes. Otherwise the group type picks the screen, and GuanZhu and ReBo start login instead
 * when there is no session. Any other type does nothing.
 */
package tv.dayday.app;

import tv.dayday.app.model.ChannelGroup;
import tv.dayday.app.model.ChannelGroup.ChannelGroupType;

class MainMenuChangeListener implements MainMenuFragment.OnChangeViewListener {

	final MainMenuFragment f;

	MainMenuChangeListener(MainMenuFragment mainMenuFragment) {
		f = mainMenuFragment;
	}

	@Override
	public void onChangeView(int position, boolean refresh) {
		final ChannelGroup channelGroup = f.channels.get(position);
		if (!refresh) {
			// Title-only path: the current content stays in place, as MainMenuJsonHandler requests
			// when refreshOnLoad is false.
			f.activity.setTitle(channelGroup.getCnName());
			return;
		}
		int groupType = channelGroup.getType();
		if (groupType == ChannelGroupType.ZhuanTi.getValue()) {
			f.activity.showCategoryGroup(channelGroup.getCnName(), channelGroup.getUid());
		} else if (groupType == ChannelGroupType.GuanZhu.getValue()) {
			/* 关注 */
			if (f.app.session != null) {
				f.activity.showSubscriptions(channelGroup.getCnName());
			} else {
				f.doLogin();
			}
		} else if (groupType == ChannelGroupType.ReBo.getValue()) {
			if (f.app.session != null) {
				f.activity.showTvShows(channelGroup.getCnName());
			} else {
				f.doLogin();
			}
		} else if (groupType == ChannelGroupType.PinDao.getValue()) {
			f.activity.showChannelGroup(channelGroup.getCnName(), channelGroup.getUid());
		}
	}
}
