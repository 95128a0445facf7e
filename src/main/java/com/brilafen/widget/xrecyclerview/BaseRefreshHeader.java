/*
 * Contract for a pull-to-refresh header: integer state codes from normal (0) through
 * release-to-refresh and refreshing to done (3), plus callbacks for drag movement, release and
 * completion.
 */
package com.brilafen.widget.xrecyclerview;

interface BaseRefreshHeader {

    /**
     * 正常状态
     */
    int STATE_NORMAL = 0;

    /**
     * 可刷新状态
     */
    int STATE_RELEASE_TO_REFRESH = 1;
    /**
     * 正在刷新
     **/
    int STATE_REFRESHING = 2;
    /**
     * 完成状态
     */
    int STATE_DONE = 3;

    boolean releaseAction();

    void onMove(float delta);

    void refreshComplete();
}
