/*
 * Callback through which CheckVersionCode hands over a server response announcing a newer version.
 */
package com.quavifen.d1bus.blocbloc.utils.version;

import com.brilafen.entity.version.UpDateAppRespons;

public interface VersionInterface {
    void codeFinish(UpDateAppRespons respons);
}
