/*
 * Public-field holder for the bind reply: status, result text, further strings and a nested member
 * record of account details.
 */
package com.prinodex.user.me.login;

public class LoginOtherBindRespons {
	public int status;
	public String result;
	public String d1_social_bus_uuid_api;
	public String resource;
	public MyMember member;
	
	/**
	 * Non-static inner class, so a MyMember can only be created through an enclosing
	 * LoginOtherBindRespons instance.
	 */
	public class MyMember{
		public int ID;
		public String Uid;
		public String CheckCode;
		public String Name;
		public String LoginName;
		public String Mobile;
		public String Address;
		public String Balance;
		public String Birthday;
	}
	
}
