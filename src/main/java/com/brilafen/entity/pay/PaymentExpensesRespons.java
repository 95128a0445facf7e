/*
 * Holds the reply of an expense payment. Its ChargeBean has the same shape as the one in
 * PayRespons but is its own nested type, so a PayRespons.ChargeBean cannot be assigned here. The
 * class lacks payOrderID and adds is_show_forum. Several ChargeBean fields are Object, and four
 * nested classes declare no fields.
 */
package com.brilafen.entity.pay;

import java.util.List;

public class PaymentExpensesRespons {

    public String now;
    public String result;
    public int status;
    public String is_show_new_year;
    public ChargeBean charge;
    public String d1_social_bus_uuid_api;
    public String resource;
    public String is_show_forum;

    public static class ChargeBean {
        public String id;
        public String object;
        public boolean livemode;
        public String channel;
        public String currency;
        public int amount;
        public String body;
        public String clientIp;
        public String subject;
        public String app;
        public ExtraBean extra;

        public String orderNo;
        /**
         * timeExpire and created are int, so values above 2147483647 cannot be held.
         */
        public int timeExpire;
        public Object timePaid;
        public Object timeSettle;
        public Object transactionNo;
        public Object description;
        public Object failureCode;
        public Object failureMsg;
        public int created;
        public CredentialBean credential;
        public boolean paid;
        public boolean refunded;
        public RefundsBean refunds;
        public int amountRefunded;
        public int amountSettle;

        public MetadataBean metadata;

        public static class CredentialBean {

            public static class WxBean {
            }
        }

        public static class ExtraBean {
        }

        public static class RefundsBean {
            public String object;
            public String uRL;
            public boolean hasMore;
            /**
             * data is a List of unknown element type, so only null can be added to it.
             */
            public List<?> data;
        }

        public static class MetadataBean {
        }
    }
}
