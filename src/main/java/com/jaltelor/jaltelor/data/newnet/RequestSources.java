/*
 * Builds one Retrofit client on first use and keeps it in a static field. Both public methods go
 * through api(), add their fixed fields and DataSource.common, and return a Flowable. The request
 * is only sent when that Flowable is subscribed, for example by an ApiCallback2.
 */
package com.jaltelor.jaltelor.data.newnet;

import com.jaltelor.jaltelor.core.app.config.AppConfig;
import com.jaltelor.jaltelor.data.DataSource;
import com.jaltelor.jaltelor.data.NetApi;
import com.jaltelor.jaltelor.data.bean.InviteResponse;
import com.jaltelor.jaltelor.data.bean.RegIdResponse;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The requests of the API server that answer as a Flowable: saving the push id with a play list
 * song, and the share texts. Both send DataSource's common device fields.
 */
public class RequestSources {

    interface Api {
        @FormUrlEncoded
        @POST("/save_regid_playlistid/")
        Flowable<RegIdResponse> saveRagidAndPlaylist(@Field("sync_flag") int sync_flag,
                                                     @Field("sync_content") String sync_content,
                                                     @Field("reg_id") String reg_id,
                                                     @Field("pl_name") String pl_name,
                                                     @Field("pl_id") String pl_id,
                                                     @Field("song_id") String song_id,
                                                     @Field("app_id") String app_id,
                                                     @Field("ytb_id") String ytb_id,
                                                     @FieldMap Map<String, String> map);

        @FormUrlEncoded
        @POST("/take_part_info/")
        Flowable<InviteResponse> getShareInterface(@Field("share_desc") String share_desc,
                                                   @Field("resolution_e") String resolution_e,
                                                   @FieldMap Map<String, String> map);
    }

    /**
     * Built lazily by api() and then reused by every request.
     */
    private static Api api;

    /**
     * synchronized, so two threads calling at once cannot both see null and build two clients.
     * NetApi.serverBaseUrl is read only on the first call, so a later change to it is not picked
     * up. Only the connect timeout is raised, to 15 s; the other timeouts keep OkHttp's defaults.
     */
    private static synchronized Api api() {
        if (api == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .build();
            api = new Retrofit.Builder()
                    .baseUrl(NetApi.serverBaseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(Api.class);
        }
        return api;
    }

    /**
     * Saves the push id with one play list song; group is the sync flag and no sync content is
     * sent ("{}").
     */
    public static Flowable<RegIdResponse> saveRagidAndPlaylist(int group, String regId, String plName, String plId,
                                                               String songId, String youtubeId) {
        // AppConfig.appId + "" sends the id as a String, so 12 goes out as "12".
        return api().saveRagidAndPlaylist(group, "{}", regId, plName, plId, songId,
                AppConfig.appId + "", youtubeId, DataSource.common);
    }

    /**
     * The share texts and links for the given share channel.
     */
    public static Flowable<InviteResponse> getShareInterface(String channel, String downResolution) {
        // channel goes out as share_desc and downResolution as resolution_e.
        return api().getShareInterface(channel, downResolution, DataSource.common);
    }
}
