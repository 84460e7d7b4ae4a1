package com.jaltelor.jaltelor.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One section of the "my movies" screen: type 0 downloads, 1 favorites, 3 trailers, 4
 * subscriptions.
 */
public class DownloadSection implements Serializable {

    public int type;
    public List<DownloadItem> downloadData;
    public List<FavoriteItem> favoriteData;
    public List<SubscribeItem> subscribeData;
    public List<DownloadInfo> trailerData;
}
