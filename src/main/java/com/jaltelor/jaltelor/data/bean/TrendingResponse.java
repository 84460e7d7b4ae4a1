package com.jaltelor.jaltelor.data.bean;

/**
 * Trending searches; the same data as DiscoveryResponse.
 */
public class TrendingResponse extends DiscoveryResponse {
}
