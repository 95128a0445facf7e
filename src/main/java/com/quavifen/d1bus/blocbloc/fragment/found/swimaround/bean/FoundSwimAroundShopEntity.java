/*
 * Holds a commodity list response of total, status and datalist, with one DatalistBean per
 * commodity carrying its name, type, prices, counts, end date fields and coupon flag. DatalistBean
 * has the same fields as FoundSwimAroundDetailEntity.CommodityBean except exampleUrlList. It is
 * neither that type nor Serializable, so turning a list item into the detail form needs a
 * field-by-field copy.
 */
package com.quavifen.d1bus.blocbloc.fragment.found.swimaround.bean;

import java.util.List;

//商产实体
public class FoundSwimAroundShopEntity {

    public String is_show_new_year;
    public String d1_social_bus_uuid_api;
    public String serverLocTime;
    public String result;
    public int total;
    public String is_show_forum;
    public int status;
    public List<DatalistBean> datalist;
    public String resource;

    public static class DatalistBean {

        public String endDateStr;
        public String endDate;
        public String fullReductionRule;
        public String exampleUrl;
        public String uniqueCode;
        public int comTypeId;
        public int createId;
        public int comShort;
        public int ID;
        public int isShowConfig;
        public int isLogistics;
        public int updateId;
        public String createName;
        public String comType;
        public double realcomMoney;
        public String updateName;
        public String createtime;
        public int plateType;
        public String updatetime;
        public String comName;
        public int comStatus;
        public String detailsUrl;
        public int comNum;
        public int groupNumber;
        public int virtualGroupNumber;
        public int enrollment;
        public double comMoney;
        public String comDetails;
        public String comRemark;
        public int isUseCoupon;
    }
}
