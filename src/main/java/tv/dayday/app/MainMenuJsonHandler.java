/*
 * Applies a channel-group reply to the menu. It replaces f.channels in place and either takes the
 * server's selected group or keeps the existing selection, and it notifies onChangeView with
 * refreshOnLoad, which decides between a full content switch and a title update. The adapter is
 * notified after the list and selection are set, and onFinish closes the dialog and pull spinner.
 */
package tv.dayday.app;

import org.json.JSONException;
import org.json.JSONObject;

import tv.dayday.app.model.ChannelGroupSelection;
import tv.dayday.app.protocol.JsonAsyncHttpResponseHandler;

class MainMenuJsonHandler implements JsonAsyncHttpResponseHandler {

	final MainMenuFragment f;
	private final boolean refreshOnLoad;

	MainMenuJsonHandler(MainMenuFragment mainMenuFragment, boolean refreshOnLoad) {
		f = mainMenuFragment;
		this.refreshOnLoad = refreshOnLoad;
	}

	@Override
	public void onSuccess(JSONObject json) throws Exception {
		try {
			
			ChannelGroupSelection selection = ChannelGroupSelection.fromJson(json);
			
			// The list is refilled in place rather than replaced, since the menu adapter and
			// MainMenuChangeListener read the same f.channels.
			f.channels.clear();
			f.channels.addAll(selection.getGroups());

			// Selection is applied whenever there is a group.
			if (f.channels.size() > 0) {
				// A value of -1 means nothing has been selected yet. The server index is stored
				// offset by the header rows. Index 0 with one header stores 1 and reports channel
				// 0.
				if (f.adapter.getSelectedIndex() == -1) {
					f.adapter.setSelectedIndex(selection.getSelectedIndex() + f.pullListView.getHeaderViewsCount());
					f.viewChangeListener.onChangeView(selection.getSelectedIndex(), refreshOnLoad);
				} else {
					// A selection that already exists is kept across reloads, and the channel
					// index is recomputed by removing header rows.
					f.adapter.setSelectedIndex(f.adapter.getSelectedIndex());
					int stateNum = f.adapter.getSelectedIndex()
							- f.pullListView.getHeaderViewsCount();
					f.viewChangeListener.onChangeView(stateNum, refreshOnLoad);
				}

			}

			f.adapter.notifyDataSetChanged();

			if (f.channels == null || f.channels.size() < 1) {
				f.dialogUtil.showToast("没有查到数据");
			}

		} catch (JSONException e) {
			// Only a JSONException is turned into the failure toast; other exceptions leave this
			// method, as its throws clause allows.
			e.printStackTrace();
			onFailure(e);
		}

	}

	@Override
	public void onFailure(Throwable error) {
		f.dialogUtil.showToast("onFailure");

	}

	@Override
	public void onFinish() {
		f.dialogUtil.dismissProgressDialog();
		f.pullListView.stopRefresh();

	}
}
