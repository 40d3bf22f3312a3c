package tv.dayday.app.chat;

/**
 * Data for one chat row. incoming picks the row layout in ChatMessageAdapter; the adapter shows
 * imageRes and never reads avatarUrl.
 */
public class ChatItem {
	private String userName;
	private int imageRes;
	private String content;
	private boolean incoming;
	private String avatarUrl;

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public int getImageRes() {
		return imageRes;
	}

	public void setImageRes(int imageRes) {
		this.imageRes = imageRes;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public boolean isIncoming() {
		return incoming;
	}

	public void setIncoming(boolean incoming) {
		this.incoming = incoming;
	}

	public String getAvatarUrl() {
		return avatarUrl;
	}

	public void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
	}

}
