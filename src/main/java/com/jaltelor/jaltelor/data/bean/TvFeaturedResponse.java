package com.jaltelor.jaltelor.data.bean;

/**
 * The tabs of the TV home page; the same data as FeaturedResponse.
 */
public class TvFeaturedResponse extends FeaturedResponse {
}
