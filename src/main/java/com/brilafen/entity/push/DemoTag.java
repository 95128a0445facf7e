/*
 * Empty class with no fields or methods, so instances carry no data.
 */
package com.brilafen.entity.push;

public class DemoTag {
}
