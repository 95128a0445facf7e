/*
 * Holds a single public HeadPic string filled from response data.
 */
package com.prinodex.user.ticket.shift.details;

public class RealMapDateJsonRespons {
    public String HeadPic;
}
