/*
 * Holds a single public name string, with no other state or behaviour.
 */
package com.brilafen.entity.recycleviewitem;

public class NameBean  {
    public String name;
}
