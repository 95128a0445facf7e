/*
 * Webview message with a code, per-platform class names and an action string.
 */
package com.prinodex.user.respons;

public class WebviewRespons {
	
	 public String code;
	  public String iosClassName;
	  public String androidClassName;
	  public String action;
}
