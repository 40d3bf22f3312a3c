/*
 * Handles the follow button for TV channels: it reads the current followed flag, then asks
 * GuanZhuBusiness to remove or add the follow by channel name.
 */
package tv.dayday.app.business;

import android.view.View;

import tv.dayday.app.model2.MediaItem;

class GuanZhuClickHandler implements GuanZhuBusiness.OnGuanZhuClickListener {

	final PlayBusiness owner;

	GuanZhuClickHandler(PlayBusiness playBusiness) {
		this.owner = playBusiness;
	}

	@Override
	public void onClick(View btn) {
		// Only TV items react; clicks on any other type do nothing.
		if (owner.channel.getType() == MediaItem.MediaType.TV.getValue()) {
			boolean followed = owner.channel.getFlags().getSelected();
			StringBuffer msg = new StringBuffer();
			// The message buffer is shared with the callback, which appends the outcome to the
			// action text chosen below.
			GuanZhuResultHandler callback = new GuanZhuResultHandler(this,msg,followed);
			GuanZhuBusiness biz = new GuanZhuBusiness();
			if (followed) {
				msg.append("删除关注");
				biz.cancelByTvShow(owner.context, owner.channel.getName(), callback);
			} else {
				msg.append("添加关注");
				biz.addByTvShow(owner.context, owner.channel.getName(), callback);
			}
		}

	}

}
