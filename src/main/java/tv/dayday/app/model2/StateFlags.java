/*
 * Serializable selected and enabled booleans, both false until set, which subclasses such as Label
 * and TvShow inherit to carry UI state.
 */
package tv.dayday.app.model2;

import java.io.Serializable;

public class StateFlags implements Serializable {
	private static final long serialVersionUID = 1L;

	private boolean selected = false;
	private boolean enabled = false;

	public boolean getSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public boolean getEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

}
