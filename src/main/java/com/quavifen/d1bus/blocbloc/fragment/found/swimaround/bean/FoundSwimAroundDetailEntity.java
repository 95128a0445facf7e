/*
 * Holds a commodity detail response: the commodity with its prices and example image URLs, an
 * isCreateOrder flag, and compricelist with one CompricelistBean per priced model. All three
 * classes implement Serializable so the response can be written out whole. That also needs the
 * runtime List objects inside it to be serializable, and without serialVersionUID any field change
 * breaks reading older copies.
 */
package com.quavifen.d1bus.blocbloc.fragment.found.swimaround.bean;

import java.io.Serializable;
import java.util.List;

//详情bean
public class FoundSwimAroundDetailEntity implements Serializable {

    public String result;

    public int isCreateOrder;
    public CommodityBean commodity;
    public String resource;
    public String is_show_forum;

    public String is_show_new_year;
    public String d1_social_bus_uuid_api;
    public String serverLocTime;
    public int status;
    /**
     * Each entry has its own comMoney and realcomMoney, kept apart from the commodity's own pair
     * of the same names.
     */
    public List<CompricelistBean> compricelist;

    public static class CommodityBean implements Serializable{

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
        /**
         * Sits alongside the single exampleUrl string; serializing the commodity needs this list's
         * runtime class to be Serializable as well.
         */
        public List<String> exampleUrlList;
    }

    public static class CompricelistBean implements Serializable{

        public int modelsort;
        public String exampleUrl;
        public String modelName;
        public double comMoney;
        public int updateId;
        public int createId;
        public int commodityId;
        public int ID;
        public String updateName;
        public String createtime;
        public String updatetime;
        public String modelRemark;
        public String createName;
        public String modelCode;
        public double realcomMoney;
        public int modelNum;
        public String fullReductionRule;
        public int isUseCoupon;
    }
}
