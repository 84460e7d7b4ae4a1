package com.jaltelor.jaltelor.data.bean;

/**
 * The first page of the TV feature feed, sent inside the TV tabs' default set.
 */
public class DefaultSetBean extends ChoicesBean {
}
