package tv.dayday.app.model2;

/**
 * Text holder that inherits selected and enabled state.
 */
public class Label extends StateFlags {
	private String text;

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
}
