/*
 * Models a person profile with phone, name, email, region code, avatar and group uid, plus a
 * nested persona of character, generation, gender, a tag list and a province, city and country
 * location. All nested types are static.
 */
package com.prinodex.user.respons;

import java.util.List;

public class BrushthefaceRespons {

    public PersonaBean persona;
    public String phone;
    public String name;
    public String group_uid;
    public String email;
    public String regioncode;
    public String avatar;

    public static class PersonaBean {

        public String character;
        public String generation;
        public LocationBean location;
        public String gender;
        public List<String> tags;

        public static class LocationBean {

            public String province;
            public String city;
            public String country;
        }
    }
}
