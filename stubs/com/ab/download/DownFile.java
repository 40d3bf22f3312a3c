/*
 * Holds one download's details as plain fields, set and read through accessors that do no checks.
 */
package com.ab.download;

/**
 * Stand-in for the com.ab framework's DownFile: what is downloaded and its state.
 */
public class DownFile {

	private String name;
	private String pakageName;
	private String description;
	/** 0 未下载, 1 已下载 */
	private int state;
	private String icon;
	private String downUrl;
	private String suffix;
	private int totalLength;

	public void setName(String name) {
		this.name = name;
	}

	public String getPakageName() {
		return pakageName;
	}

	public void setPakageName(String pakageName) {
		this.pakageName = pakageName;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getDownUrl() {
		return downUrl;
	}

	public void setDownUrl(String downUrl) {
		this.downUrl = downUrl;
	}

	public String getSuffix() {
		return suffix;
	}

	public void setSuffix(String suffix) {
		this.suffix = suffix;
	}

	public int getTotalLength() {
		return totalLength;
	}

	public void setTotalLength(int totalLength) {
		this.totalLength = totalLength;
	}
}
