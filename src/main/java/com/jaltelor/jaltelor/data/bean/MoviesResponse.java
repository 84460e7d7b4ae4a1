package com.jaltelor.jaltelor.data.bean;

/**
 * The movie feed types under the name this screen uses; the types themselves stand in MovieListBean.
 */
public class MoviesResponse extends MovieListBean {
}
