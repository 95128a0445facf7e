/*
 * Plain data holder with three string fields and a list of strings, and no logic.
 */
package com.quavifen.d1bus.blocbloc.fragment.found.news.bean;

import java.util.List;

public class FoundBannerBean {

    public String clktracker;
    public String clk;
    public String mainimage;
    public List<String> imptracker;
}
