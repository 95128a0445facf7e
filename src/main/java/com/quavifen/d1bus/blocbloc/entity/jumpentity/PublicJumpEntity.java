/*
 * Holds the simplest jump payload: code, action, Android class name and position, all strings,
 * with no data part.
 */
package com.quavifen.d1bus.blocbloc.entity.jumpentity;

public class PublicJumpEntity {

    /**
     * code : 0
     * action:""
     * androidClassName : UpGateActivity
     * position : 1
     */

    public String code;
    public String action;
    public String androidClassName;
    public String position;
}
