package com.quavifen.d1bus.blocbloc.wxapi;

/**
 * EventBus event posted by WXPayEntryActivity when a WeChat payment succeeded.
 */
public class ReturnPayResult {
    public String result;

    public ReturnPayResult(String result) {
        this.result = result;
    }
}
