package com.ab.global;

/**
 * Stand-in for the com.ab framework's AbResult: a task result, a code (0 means success) and a
 * message.
 */
public class AbResult {

	private int resultCode = 0;
	private String resultMsg;

	public int getResultCode() {
		return resultCode;
	}

	public String getResultMsg() {
		return resultMsg;
	}

	public void setResultMsg(String resultMsg) {
		this.resultMsg = resultMsg;
	}
}
