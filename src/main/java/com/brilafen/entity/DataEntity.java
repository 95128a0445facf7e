/*
 * Holds one Date string with bean accessors; toString prints it as {Date='…'}.
 */
package com.brilafen.entity;

public class DataEntity {

	public String Date ;

	public String getDate()
	{
		return Date ;
	}

	public void setDate(String date)
	{
		Date = date ;
	}

	@Override
	public String toString() {
		return "{" +
				"Date='" + Date + '\'' +
				'}';
	}
}
