package com.prinodex.user.base;

import java.io.Serializable;

/** Base of the fastjson response beans (public fields named as the server's JSON). */
public class BaseRespons implements Serializable {
}
