package com.prinodex.user.base;

import java.io.Serializable;

/** Base of the request-parameter beans: each public String field holds the name of a body parameter. */
public class BaseRequest implements Serializable {
}
