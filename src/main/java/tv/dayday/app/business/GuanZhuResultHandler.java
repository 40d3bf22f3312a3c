/*
 * Reports the outcome of a follow or unfollow request with a toast and, on success, flips the
 * channel's follow flag and the action bar icon.
 */
package tv.dayday.app.business;

import android.widget.Toast;

import org.json.JSONObject;

import tv.dayday.app.model2.MediaItem;

class GuanZhuResultHandler implements GuanZhuBusiness.GuanZhuHandler {
	private final StringBuffer msg;
	private final boolean followed;

	final GuanZhuClickHandler owner;
	
	GuanZhuResultHandler(GuanZhuClickHandler clickHandler,StringBuffer msg, boolean followed) {
		this.owner = clickHandler;
		this.msg = msg ;
		this.followed = followed;
	}
	
	@Override
	public void onSuccess(JSONObject json) throws Exception {
		// Completes the text begun by the click handler, for example "删除关注" becomes "删除关注成功".
		msg.append("成功");
		Toast.makeText(owner.owner.context,msg.toString(), Toast.LENGTH_SHORT).show();
		// PD items keep their follow state in the enabled flag and TV items in the selected flag,
		// as bindViews reads them; the new value is the opposite of the state at click time.
		if(owner.owner.channel.getType() == MediaItem.MediaType.PD.getValue()){
			owner.owner.channel.getFlags().setEnabled(!followed);
			owner.owner.actionBar.setFollowIcon(owner.owner.channel.getFlags().getEnabled());
		}else if(owner.owner.channel.getType() == MediaItem.MediaType.TV.getValue()){
			owner.owner.channel.getFlags().setSelected(!followed);
			owner.owner.actionBar.setFollowIcon(owner.owner.channel.getFlags().getSelected());
		}
		
	}

	@Override
	public void onFinish() {
	}

	@Override
	public void onFailure(Throwable e) {
		
		msg.append("失败");
		Toast.makeText(owner.owner.context,msg.toString(), Toast.LENGTH_SHORT).show();
	}
}
