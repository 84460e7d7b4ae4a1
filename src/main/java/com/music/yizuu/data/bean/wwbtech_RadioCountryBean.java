/*
 * Response listing countries, each with an icon, a country code and a country name, beside status
 * and message.
 */
package com.music.yizuu.data.bean;

import java.io.Serializable;
import java.util.List;

public class wwbtech_RadioCountryBean implements Serializable {

    public int status;
    public String msg;
    public List<RadioCountryBean1> data;

    public class RadioCountryBean1 implements Serializable {

        public String icon;
        public String country_code;
        public String country_name;
    }
}
