/*
 * Serializable holder for a data list whose entries each carry a cover and title string.
 */
package com.jaltelor.jaltelor.ui.x.bean;

import java.io.Serializable;
import java.util.List;

public class ImageFilterBean implements Serializable {

    public List<ImageFilterBean1> data;

    public class ImageFilterBean1 implements Serializable{

        public String cover;
        public String title;
    }
}
