/*
 * Webview message whose data carries a single URL string.
 */
package com.prinodex.user.respons;

public class Webviewpeople {

	public String code;
	public String iosClassName;
	public String androidClassName;
	public Data data;

	public class Data {
		public String Url;

	}

}
