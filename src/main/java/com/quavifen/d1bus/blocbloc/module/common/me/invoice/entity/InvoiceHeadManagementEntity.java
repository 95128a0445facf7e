/*
 * Holds a paged reply that lists invoice header records. nStart, nLength and total describe the
 * page, and dataList carries one DataListBean per header.
 */
package com.quavifen.d1bus.blocbloc.module.common.me.invoice.entity;

import java.util.List;

public class InvoiceHeadManagementEntity {

    public int status;
    public String d1_social_bus_uuid_api;
    public String serverLocTime;
    public String is_show_forum;
    public String is_show_new_year;
    public String resource;
    public String result;
    public int nStart;
    public int nLength;
    public int total;
    public List<DataListBean> dataList;

    public static class DataListBean {

        public int ID;
        public int headType;
        public String headName;
        public String ein;
        public String bankName;
        public String bankAccount;
        public String companyAddress;
        public String companyPhone;
        public String invoiceRemark;
        public String memberEmail;
        public int createID;
        public String createtime;
        /**
         * isdefault is an int rather than a boolean, so callers compare it with a number.
         */
        public int isdefault;
        /**
         * This is the only field with a getter and setter, and both read and write this same
         * public field.
         */
        public boolean isSelected;

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }
}
