/*
 * Webview message with a code, per-platform class names, and a bus line's name and ID.
 */
package com.prinodex.user.respons;

public class WebviewCompanyLineDetailsRepons {
	public String androidClassName;
	public String iosClassName;
	public String code;
	public Data data;

	public class Data {
		public String BusLineName;
		public int BusLineID;

	}

}
