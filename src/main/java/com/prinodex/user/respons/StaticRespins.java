/*
 * Minimal status response holding only a numeric status and a result message.
 */
package com.prinodex.user.respons;

public class StaticRespins {
	/**
	 * {"status":0,"result":"操作成功"}
	 */
	public int status;
	public String result;
}
