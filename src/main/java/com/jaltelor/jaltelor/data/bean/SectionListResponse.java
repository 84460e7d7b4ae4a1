package com.jaltelor.jaltelor.data.bean;

/**
 * A tab's feature feed; the same data as ChoicesBean.
 */
public class SectionListResponse extends ChoicesBean {
}
