/*
 * Extends AllRespons with one picture url string.
 */
package com.brilafen.entity.me;

import com.brilafen.entity.AllRespons;

public class PersonPicRespons extends AllRespons {

    public String picUrl;

}
