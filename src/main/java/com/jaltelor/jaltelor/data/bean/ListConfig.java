package com.jaltelor.jaltelor.data.bean;

/**
 * The first page of the movie feature feed, sent inside the home tabs' default set.
 */
public class ListConfig extends ChoicesBean {
}
