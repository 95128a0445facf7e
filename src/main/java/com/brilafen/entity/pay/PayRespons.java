/*
 * Holds the reply of a pay step: status and text fields, a payOrderID, and one ChargeBean with
 * amount, channel, currency, paid and refund flags. Several ChargeBean fields are typed Object.
 * ExtraBean, CredentialBean, WxBean and MetadataBean declare no fields, so they carry no data of
 * their own.
 */
package com.brilafen.entity.pay;

import java.util.List;

public class PayRespons {

    public String now;
    public String result;
    public int status;
    public String is_show_new_year;
    public String d1_social_bus_uuid_api;
    public int payOrderID;
    public ChargeBean charge;
    public String resource;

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
        public int timeExpire;
        /**
         * Object-typed fields accept any value, so readers must check the runtime type before
         * casting.
         */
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
             * Wildcard list: elements read as Object, and nothing except null can be added.
             */
            public List<?> data;
        }

        public static class MetadataBean {
        }
    }
}
