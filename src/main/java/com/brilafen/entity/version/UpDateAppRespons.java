package com.brilafen.entity.version;

import com.brilafen.entity.AllRespons;

/** Reply of version/getVersionInfo: the newest version and where to get it. */
public class UpDateAppRespons extends AllRespons {
    public VersionBean version;

    public static class VersionBean {
        public String Version;
        public String DownloadUrl;
        public boolean IsForceUpdate;
    }
}
