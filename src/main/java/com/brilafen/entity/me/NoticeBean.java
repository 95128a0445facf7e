/*
 * Holds a notice's IDs and content, and is Serializable, which UserClusterList.RecordBean relies
 * on since it holds one.
 */
package com.brilafen.entity.me;

import java.io.Serializable;

public class NoticeBean implements Serializable {

    private static final long serialVersionUID = 4094775014441757019L;

    public int ID;
    public int PowerID;
    public int Gid;
    public String Content;
}
