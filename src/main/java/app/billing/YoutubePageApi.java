/*
 * Declares two Retrofit calls that fetch mobile YouTube search results as raw text: the first page
 * by keyword, and later pages by continuation token and itct.
 */
package app.billing;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface YoutubePageApi {
    /**
     * 获取到第一个ajaxData
     *
     * @param keyword 关键字
     */
    @GET("https://m.youtube.com/results?ajax=1&lact=-1&layout=mobile&sm=12&tsp=1&utcoffset=480")
    Call<String> getDataFromYoutubePage1(@Query("q") String keyword);

    /**
     * 获取除第一个ajaxData的其他Data
     *
     * @param ctoken token
     * @param itct   itct
     */
    @GET("https://m.youtube.com/results?action_continuation=1&ajax=1&layout=mobile&tsp=1&utcoffset=480")
    Call<String> getDataFromYoutubePageN(@Query("ctoken") String ctoken, @Query("itct") String itct);
}
