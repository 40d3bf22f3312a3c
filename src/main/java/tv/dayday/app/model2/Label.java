/*
 * A text label that inherits the selected and enabled flags of StateFlags and adds a live flag,
 * which has a setter but no getter.
 */
package tv.dayday.app.model2;

public class Label extends StateFlags {
	private String text;
	private boolean live;

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setLive(boolean live) {
		this.live = live;
	}
}
