/*
 * Holds a login reply: status text plus one MyMember, an inner class whose instances need an
 * enclosing response, with Balance kept as a string and ID as an int.
 */
package com.brilafen.entity.otherlogin;

public class OtherLoginCodeRespons {

    public int status;
    public String resource;
    public String result;
    public MyMember member;
    public String d1_social_bus_uuid_api;

    public class MyMember {
        public String Mobile;
        public String CheckCode;
        public String Balance;
        public String LoginName;
        public String Birthday;
        public String Name;
        public String Uid;
        public String Address;
        public int ID;

    }
}
