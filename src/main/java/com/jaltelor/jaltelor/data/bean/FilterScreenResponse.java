package com.jaltelor.jaltelor.data.bean;

/**
 * The filter choices of a movie or TV grid; the types stand in MovieOrTVScreenBean.
 */
public class FilterScreenResponse extends MovieOrTVScreenBean {
}
