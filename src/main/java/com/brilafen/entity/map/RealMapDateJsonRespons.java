/*
 * Holds a single HeadPic string from a reply.
 */
package com.brilafen.entity.map;

public class RealMapDateJsonRespons {
    public String HeadPic;
}
