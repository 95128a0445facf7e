/*
 * Callback with one no-argument method, so the caller signals completion only and passes no input.
 */
package com.quavifen.d1bus.blocbloc.module.common.follow.payview;

/**
 * 监听密码是否全部输入完成。
 * 即实现inputFinish()这个方法，在里面执行验证方法
 */

public interface OnPasswordInputFinish {
    void inputFinish();
}
