/*
 * Pairs two text blocks, title and info, each described by the TITLE type with its text, size and
 * color as strings.
 */
package com.brilafen.entity;

public class QrqodeDateGsonEntity {
	public TITLE title;
	public TITLE info;

	public static class TITLE {
		public String info;
		public String size;
		public String color;
	}
}
