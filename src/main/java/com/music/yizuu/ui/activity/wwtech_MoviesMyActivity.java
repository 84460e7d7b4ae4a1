/*
 * Shows the user's downloaded movies with favorites, subscriptions and trailers in one
 * RecyclerView, plus a bar of used and free external storage. On create it registers for EventBus
 * events and the local "DownloadMovies_Refresh" action, then loads the list. Loading either scans
 * local files through YoutubeDownloadManager, whose end sends that action and triggers a reload,
 * or reads DownloadStore and builds the sections in populateList. While resumed it binds
 * DownloadMovieFileService and hands it a Messenger, and the service's replies reach
 * MessageHandler, which updates section 0 items in place. Preference flags keep the scan state
 * across instances, and isResumed gates each download-status update.
 */
package com.music.yizuu.ui.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.litesuits.orm.db.model.ConflictAlgorithm;
import com.jaltelor.jaltelor.base.App;
import com.music.yizuu.base.BaseActivity;
import com.music.yizuu.data.bean.Playlist;
import com.music.yizuu.data.bean.wwbtech_DownMovieBean;
import com.music.yizuu.data.bean.wwbtech_MovieAndFavBean;
import com.music.yizuu.data.bean.wwbtech_MovieFavoriteBean;
import com.music.yizuu.data.bean.wwbtech_MovieSubscribeBean;
import com.music.yizuu.data.bean.wwbtech_MovieTrailerBean;
import com.music.yizuu.downservice.movieservice.DownMovieManager;
import com.music.yizuu.downservice.movieservice.DownloadMovieFileService;
import com.music.yizuu.downservice.movieservice.FileMovieInfo;
import com.music.yizuu.downservice.movieservice.TvDownloadManager;
import com.music.yizuu.ui.adapter.wwtech_MoviesMyAdapter;
import com.music.yizuu.util.AppContextHolder;
import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.PermissionUtils;
import com.music.yizuu.util.PrefUtil;
import com.music.yizuu.util.StringFormatter;
import com.music.yizuu.util.YoutubeDownloadManager;
import com.jaltelor.jaltelor.R;

import app.analytics.Analytics;
import app.build.core.common.ad.config.AdConfig2;
import app.store.FileUtils;
import app.api.request.MusicApi;
import app.api.request.ResultCallback;
import app.download.DownloadStore;
import com.jaltelor.jaltelor.core.json.JsonUtil;
import com.music.yizuu.util.Logger;
import com.jaltelor.jaltelor.core.utils.ThreadUtil;
import com.music.yizuu.util.ToastUtils;
import common.permission.request.listener.PermissionListener;
import app.billing.DatabaseProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.jaltelor.jaltelor.util.DataPointReporter;

public class wwtech_MoviesMyActivity extends BaseActivity {

    /**
     * The view fields are assigned by wwtech_MoviesMyActivity_ViewBinding through
     * findRequiredViewAsType and set back to null by its unbind.
     */
    @BindView(R.id.dGBe)
    ImageView iv_back;

    @BindView(R.id.exo_track_selection_view)
    TextView toolbar_title;

    @BindView(R.id.dHky)
    ImageView iv_icon_play;

    @BindView(R.id.dgXX)
    RecyclerView rcyv;
    @BindView(R.id.chip_group)
    Button btnRetry;

    @BindView(R.id.useLogo)
    TextView tv_used;

    @BindView(R.id.native_media_content_view)
    TextView tv_available;

    @BindView(com.jaltelor.jaltelor.R.id.title_template)
    TextView tv_nodata;

    @BindView(R.id.view_offset_helper)
    TextView tv_used_title;


    @BindView(R.id.native_title_text_view)
    TextView tv_available_title;

    @BindView(R.id.dCGY)
    ProgressBar down_progress;

    private Context context = this;
    /**
     * The adapter holds this same list, so populateList rebuilds it in place. Index 0 is the
     * download section and index 1 is the favorites section, and the update methods below read
     * them by those positions.
     */
    private List<wwbtech_MovieAndFavBean> dataList = new ArrayList<>();
    /**
     * These are the local actions registered in onCreate, and refreshReceiver forwards them to
     * onRefreshBroadcast.
     */
    private String[] actions = {"DownloadMovies_Refresh"};
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.error("[wwtech_DownLoadVideoActivity] 收到本地广播: " + intent.getAction());
            onRefreshBroadcast(context, intent);
        }
    };
    /**
     * This is true only between onResume and onPause; the status-update methods return early while
     * it is false.
     */
    boolean isResumed;

    /**
     * This guards against starting a second scan in this instance, while the
     * "DOWNLOAD_SaoMiaoKU_Scaning" preference records a started scan across instances.
     */
    private boolean isScanning = false;
    private MessageHandler handler;
    private Messenger serviceMessenger;
    /**
     * This holds the result of bindService, so unbindDownloadService only unbinds a binding that
     * was made.
     */
    private boolean isBound = false;
    private wwtech_MoviesMyAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.c19sublimer_settings;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Analytics.register(actions, refreshReceiver);
        // The handler is created here on the main thread, so replies from the service run on the
        // main looper; it must exist before onResume binds the service, because serviceConnection
        // wraps it in a Messenger.
        handler = new MessageHandler();
        setupViews();
        loadLocalMovies();

    }

    @Override
    protected void onDestroy() {
        Analytics.unregister(refreshReceiver);
        EventBus.getDefault().unregister(this);
        // Queued service messages are dropped before the handler is released, so none of them
        // reaches the views after destroy.
        handler.removeCallbacksAndMessages(null);
        handler = null;
        super.onDestroy();
    }


    @Subscribe
    public void onEvent(String bean) {
        Logger.error("onEvent: " + bean);
        ThreadUtil.runOnBackground(new Runnable() {
            @Override
            public void run() {
                DownMovieManager.getInstance().getDownMovieList();
                ThreadUtil.runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoadingDialog();
                    }
                });
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        isResumed = false;
        // The service is bound only while the page is in front and is released on each pause.
        unbindDownloadService();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResumed = true;
        bindDownloadService();
        onResumeLoad();
    }

    @Override
    protected void initViews() {
        tv_used_title.setText(LanguageManager.getInstance().getStringById(502));
        tv_available_title.setText(LanguageManager.getInstance().getStringById(414));
    }

    @Override
    protected String getPageTitle() {
        return null;
    }

    /**
     * BIND_AUTO_CREATE creates the service if it is not running, and serviceConnection receives
     * its binder.
     */
    private void bindDownloadService() {
        Intent intent = new Intent(context, DownloadMovieFileService.class);
        isBound = context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    private void onResumeLoad() {


    }

    private void onRefreshBroadcast(Context context, Intent intent) {
        String action = intent.getAction();
        // The broadcast that ends a scan arrives here; the reload then finds the finish flag set
        // and shows the stored list.
        if ("DownloadMovies_Refresh".equals(action)) {
            showLoadingDialogRes(0);
            loadLocalMovies();
            ToastUtils.show(AppContextHolder.getString(R.string.music_update));
        }
    }


    private void setupViews() {
        FileUtils.updatePlayingIcon(iv_icon_play);
        iv_icon_play.setVisibility(View.GONE);
        // The toolbar text is string 9 when AdConfig2 is enabled and string 124 otherwise.
        if (AdConfig2.getInstance().isEnabled()) {
            toolbar_title.setText(LanguageManager.getInstance().getStringById(9));
        } else {
            toolbar_title.setText(LanguageManager.getInstance().getStringById(124));
        }
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                DataPointReporter.reportBack(1, 0);
            }
        });
        rcyv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new wwtech_MoviesMyAdapter(this);
        // The adapter is given dataList itself and not a copy, which is why populateList clears
        // and refills the same list.
        adapter.setItems(dataList);
        rcyv.setAdapter(adapter);
        updateStorageInfo();

    }

    /**
     * Order of checks: without the permission, request it and then scan unless "LOCAL_OR_SQLITE"
     * is set. With it, the first call (flag defaults to true) clears the flag and scans. Later,
     * scan if no scan has started, or if one started but never finished. Otherwise show the stored
     * list.
     */
    private void loadLocalMovies() {
        // In the no-permission branch the "LOCAL_OR_SQLITEmovie" flag is cleared first, so after
        // the grant the first-run branch below is not taken again.
        if (!PermissionUtils.hasPermission(context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            requestPermissionCode2(new PermissionListener() {
                @Override
                public void onResult(int requestCode) {
                    PrefUtil.put(context, "LOCAL_OR_SQLITEmovie", false);
                    boolean isSDSaoMiaoKU2 = PrefUtil.get(context, "LOCAL_OR_SQLITE", false);
                    if (!isSDSaoMiaoKU2) {
                        scanLocalMovies();
                    }
                }
            });
        } else {
            boolean hasSaveDown = PrefUtil.get(context, "LOCAL_OR_SQLITEmovie", true);
            if (hasSaveDown) {
                PrefUtil.put(context, "LOCAL_OR_SQLITEmovie", false);
                scanLocalMovies();
            } else {
                boolean isSDSaoMiaoKU = PrefUtil.get(context, "DOWNLOAD_SaoMiaoKU_Scaning", false);
                if (!isSDSaoMiaoKU) {
                    scanLocalMovies();
                } else {
                    boolean finish = PrefUtil.get(context, "DOWNLOAD_SaoMiaoKU_Finish", false);
                    // A scan that started but never set the finish flag is started again, unless
                    // one runs in this instance; its end sends the refresh broadcast.
                    if (!finish) {
                        scanLocalMovies();
                        return;
                    }
                    updateStorageInfo();
                    // The stored rows are read on a background thread, and they are saved back and
                    // shown on the main thread, where the views may be touched.
                    ThreadUtil.runOnBackground(new Runnable() {
                        @Override
                        public void run() {
                            List<wwbtech_DownMovieBean> fileMovieInfos = DownloadStore.loadAll();
                            ThreadUtil.runOnMain(new Runnable() {
                                @Override
                                public void run() {
                                    DownloadStore.saveAll(fileMovieInfos);
                                    populateList(fileMovieInfos);
                                }
                            });
                        }
                    });
                }
            }

        }
    }

    /**
     * Sections are added in the fixed order of types 0, 1, 4, 3 and 2: downloads, favorites,
     * subscriptions, trailers, and a type 2 entry that carries no data. The downloads list must
     * not be null, since its size is read directly.
     */
    private void populateList(List<wwbtech_DownMovieBean> myDownloAudioEntities) {

        dismissLoadingDialog();
        dataList.clear();
        wwbtech_MovieAndFavBean wwbtech_movieAndFavBean = new wwbtech_MovieAndFavBean();
        wwbtech_movieAndFavBean.type = 0;
        wwbtech_movieAndFavBean.downloadData = myDownloAudioEntities;
        dataList.add(wwbtech_movieAndFavBean);
        ArrayList<wwbtech_MovieFavoriteBean> favoriteList = DownMovieManager.getInstance().getFavorites();
        wwbtech_MovieAndFavBean wwbtech_movieAndFavBean2 = new wwbtech_MovieAndFavBean();
        wwbtech_movieAndFavBean2.type = 1;
        wwbtech_movieAndFavBean2.favoriteData = favoriteList;
        dataList.add(wwbtech_movieAndFavBean2);
        ArrayList<wwbtech_MovieSubscribeBean> subscribes = DownMovieManager.getInstance().getSubscribes();
        wwbtech_MovieAndFavBean wwbtech_movieAndFavBean22 = new wwbtech_MovieAndFavBean();
        wwbtech_movieAndFavBean22.type = 4;
        wwbtech_movieAndFavBean22.subscribeData = subscribes;
        dataList.add(wwbtech_movieAndFavBean22);


        ArrayList<wwbtech_MovieTrailerBean> trailers = DownMovieManager.getInstance().getTrailers();
        wwbtech_MovieAndFavBean wwbtech_movieAndFavBean3 = new wwbtech_MovieAndFavBean();
        wwbtech_movieAndFavBean3.type = 3;
        wwbtech_movieAndFavBean3.trailerData = trailers;
        dataList.add(wwbtech_movieAndFavBean3);

        wwbtech_MovieAndFavBean wwbtech_movieAndFavBean4 = new wwbtech_MovieAndFavBean();
        wwbtech_movieAndFavBean4.type = 2;
        dataList.add(wwbtech_movieAndFavBean4);
        // The empty message replaces the list only when downloads are empty and the other three
        // lists are non-null and empty; a null favorites, trailers or subscribes list keeps the
        // RecyclerView visible.
        if (myDownloAudioEntities.size() == 0 && favoriteList != null && favoriteList.size() == 0 && trailers != null && trailers.size() == 0 && subscribes != null && subscribes.size() == 0) {
            tv_nodata.setVisibility(View.VISIBLE);
            rcyv.setVisibility(View.GONE);
        } else {
            tv_nodata.setVisibility(View.GONE);
            rcyv.setVisibility(View.VISIBLE);
        }
        adapter.setItems(dataList);
        adapter.notifyDataSetChanged();
        DataPointReporter.reportCounts(myDownloAudioEntities.size(), favoriteList == null ? 0 : favoriteList.size());
        List<wwbtech_MovieFavoriteBean> data = dataList.get(1).favoriteData;
        // This joins the extension-stripped ids of favorites whose videofrom is not 0, each
        // followed by a comma; for ids "a.mp4" and "b" the result would be "a,b," if
        // removeExtension drops ".mp4". With no such favorites an empty string is sent.
        StringBuilder postIds = new StringBuilder();
        if (data != null && data.size() > 0) {
            for (wwbtech_MovieFavoriteBean wwbtech_movieFavoriteBean : data) {
                if (wwbtech_movieFavoriteBean.videofrom != 0) {
                    String removeExtension = TvDownloadManager.getInstance().removeExtension(wwbtech_movieFavoriteBean.movieId);
                    postIds.append(removeExtension).append(",");
                }
            }
        }
        MusicApi.isMyTTUpdate(postIds.toString(), new ResultCallback() {
            @Override
            public void onSuccess(int code, String requestUrl) {
                Log.d("postIds", "onSuccess: " + requestUrl);
                Playlist fromJson1 = JsonUtil.fromJson(requestUrl, Playlist.class);
                // Each qualifying favorite takes new_flag and ss_eps from the first returned item
                // whose movie key equals its stripped id; favorites with no match keep their
                // values.
                if (fromJson1 != null && fromJson1.getItems() != null && fromJson1.getItems().size() > 0) {
                    List<Playlist.PlaylistItem> newPlaylist = fromJson1.getItems();
                    if (data != null && data.size() > 0) {
                        for (wwbtech_MovieFavoriteBean wwbtech_movieFavoriteBean : data) {
                            if (wwbtech_movieFavoriteBean.videofrom != 0) {
                                for (Playlist.PlaylistItem newPlaylistItem : newPlaylist) {
                                    if (TextUtils.equals(newPlaylistItem.getMovieKey(), TvDownloadManager.getInstance().removeExtension(wwbtech_movieFavoriteBean.movieId))) {
                                        wwbtech_movieFavoriteBean.setNew_flag(newPlaylistItem.getNewFlag());
                                        wwbtech_movieFavoriteBean.setSs_eps(newPlaylistItem.getSsEps());
                                        break;

                                    }
                                }
                            }
                        }
                    }
                }
                // The adapter is refreshed even when the reply has no items.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int code, String errmsg) {

            }
        });
    }


    /**
     * This method is synchronized and checks isScanning, so overlapping calls in one instance
     * start a single scan. The "Scaning" preference is set before the work starts, which lets
     * loadLocalMovies later tell a started scan from a finished one.
     */
    private synchronized void scanLocalMovies() {
        if (!isScanning) {
            PrefUtil.put(context, "DOWNLOAD_SaoMiaoKU_Scaning", true);
            isScanning = true;

            scanDialog = showLoadingDialogRes(0);
            ThreadUtil.runOnBackground(new Runnable() {
                @Override
                public void run() {
                    try {
                        YoutubeDownloadManager.getInstance().importLocalMovies(context, new YoutubeDownloadManager.OnSuccessListener2() {
                            @Override
                            public void onSuccess() {
                                if (scanDialog != null && scanDialog.isShowing()) {
                                    scanDialog.dismiss();
                                }
                                // Setting the finish flag before sending the broadcast matters:
                                // the reload it triggers must see the flag and show the stored
                                // list instead of scanning again.
                                PrefUtil.put(context, "DOWNLOAD_SaoMiaoKU_Finish", true);
                                Analytics.send("DownloadMovies_Refresh");
                            }
                        });
                    } catch (Exception e) {
                        Logger.error("importLocalMovies failed: " + e);
                        // On failure both the preference and isScanning are cleared, so the next
                        // load starts a fresh scan.
                        PrefUtil.put(context, "DOWNLOAD_SaoMiaoKU_Scaning", false);
                        isScanning = false;
                        ThreadUtil.runOnMain(new Runnable() {
                            @Override
                            public void run() {
                                dismissLoadingDialog();
                            }
                        });
                    }
                }
            });
        }
    }


    /**
     * Sizes come from the block counts of the external storage root and are shown in GB, computed
     * with three divisions by 1024. The block product is done in long, so large volumes do not
     * overflow int. Example: block size 4096 with 16,777,216 total and 2,621,440 free blocks gives
     * 64 GB total, 10 GB free, 54 GB used and a progress of 84. If the storage is not mounted, the
     * views are left unchanged.
     */
    public void updateStorageInfo() {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSize();
            long totalBlocks = stat.getBlockCount();
            long availableBlocks = stat.getAvailableBlocks();
            float totalGB = totalBlocks * blockSize / 1024f / 1024f / 1024f;
            float availableGB = availableBlocks * blockSize / 1024f / 1024f / 1024f;
            float usedGB = totalGB - availableGB;
            try {
                // At 0.1 GB free or less the bar switches to a different progress drawable.
                if (availableGB <= 0.1) {
                    down_progress.setProgressDrawable(App.getContext().getResources().getDrawable(R.drawable.e9trace_oakland));
                } else {
                    down_progress.setProgressDrawable(App.getContext().getResources().getDrawable(R.drawable.exo_controls_fastforward));
                }
                // The cast truncates the percentage, so 84.375 becomes 84; if totalGB were 0, the
                // NaN would cast to 0.
                int usage = (int) ((usedGB / totalGB) * 100);
                down_progress.setProgress(usage);


                StringFormatter.format("%.2f", totalGB);
                String usedText = "  " + StringFormatter.format("%.2f", usedGB) + "GB";
                String availableText = "  " + StringFormatter.format("%.2f", availableGB) + "GB";

                tv_used.setText(usedText);
                tv_available.setText(availableText);
            } catch (Exception ignored) {

            }

        }
    }


    private ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName className,
                                       IBinder service) {
            // The binder is wrapped so the page can message the service. The what = 2 message
            // carries replyTo, which is how the service gets the handler's Messenger for its
            // replies.
            serviceMessenger = new Messenger(service);
            Messenger messenger = new Messenger(handler);
            Message message = new Message();
            message.what = 2;
            message.replyTo = messenger;
            try {
                serviceMessenger.send(message);
            } catch (RemoteException e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }
    };
    private void unbindDownloadService() {
        if (isBound) {
            context.unbindService(serviceConnection);
            // Resetting the flag makes a second call without a new bind do nothing.
            isBound = false;
        }
    }

    /**
     * The update is skipped if the info is null, the page is not resumed or the list is empty.
     * Each download with the same movie id gets type 3 and the new sizes, progress and speed, but
     * a status of 300 is not copied onto the item. After the loop the info is always sent to the
     * service through toggleDownloadTask, whether or not an item matched.
     */
    private void updateMovieStatus(FileMovieInfo fileMovieInfo) {
        if (fileMovieInfo == null) {
            return;
        }
        if (!isResumed) {
            return;
        }
        if (dataList.size() == 0) {
            return;
        }
        List<wwbtech_DownMovieBean> downloadData = dataList.get(0).downloadData;
        for (int i = 0; i < downloadData.size(); i++) {
            wwbtech_DownMovieBean audioEntity = downloadData.get(i);
            if (audioEntity != null && audioEntity.getMovie_id() != null && audioEntity.getMovie_id().equals(fileMovieInfo.movieId)) {
                audioEntity.setType(3);
                int status = fileMovieInfo.status;
                if (status != 300){
                    audioEntity.setDownStatus(status);
                }
                audioEntity.setTotalSize(fileMovieInfo.totalSize);
                audioEntity.setLoadingLength(fileMovieInfo.loadingLength);
                audioEntity.setProgress(fileMovieInfo.progress);
                audioEntity.setSpeed(fileMovieInfo.speed);
                //更新进度通知适配器
                adapter.updateDownloadData(0, audioEntity);
            }
        }
        toggleDownloadTask(fileMovieInfo);
    }

    private void onMovieInfoAdded(FileMovieInfo fileMovieInfo) {
        updateMovieStatus(fileMovieInfo);
    }

    /**
     * This applies one status to the whole download section, skipping items with download status 8
     * and items of type 6 or 2. Types other than 1, 7 and 5 become type 3 and take the status: 300
     * always, any other value only if the item's status is not 2. Type 1 becomes 7 on 300, and
     * type 7 becomes 1 on any other status; both changes are written to the database with Replace.
     * Type 5 is left alone. For example, message 1793 passes 300 and turns a type 1 item into type
     * 7.
     */
    private void updateAllStatus(int status) {
        if (!isResumed) {
            return;
        }
        if (dataList.size() == 0) {
            return;
        }
        List<wwbtech_DownMovieBean> downloadData = dataList.get(0).downloadData;
        for (wwbtech_DownMovieBean audioEntity : downloadData) {
            if (audioEntity.getDownStatus() != 8) {
                int type = audioEntity.type;
                if (type != 6 && type != 2) {
                    if (type != 1 && type != 7 && type != 5) {
                        //改变状态
                        audioEntity.setType(3);
                        if (300 == status) {
                            audioEntity.setDownStatus(status);
                        } else {
                            if (audioEntity.getDownStatus() != 2) {
                                audioEntity.setDownStatus(status);
                            }
                        }
                        continue;
                    }
                    int type2 = audioEntity.type;
                    if (type2 == 1) {
                        if (300 == status) {
                            audioEntity.type = 7;
                            DatabaseProvider.getInstance().update(audioEntity, ConflictAlgorithm.Replace);
                        }
                    } else if (type2 == 7) {
                        if (300 != status) {
                            audioEntity.type = 1;
                            DatabaseProvider.getInstance().update(audioEntity, ConflictAlgorithm.Replace);
                        }
                    }
                }
            }

        }
        // The whole adapter is refreshed, because many rows may have changed; the managers are
        // then told so that other screens reload.
        adapter.notifyDataSetChanged();
        if (context != null) {
            DownMovieManager.getInstance().notifyDownloadChanged();
            TvDownloadManager.getInstance().refreshDownloads();
        }
    }

    /**
     * This works like updateMovieStatus, except that the status is always copied, including 300,
     * and nothing is sent back to the service.
     */
    private void updateDownloadItem(FileMovieInfo fileInfo) {
        if (fileInfo == null) {
            return;
        }
        if (!isResumed) {
            return;
        }
        if (dataList.size() == 0) {
            return;
        }

        List<wwbtech_DownMovieBean> downloadData = dataList.get(0).downloadData;
        for (int i = 0; i < downloadData.size(); i++) {
            wwbtech_DownMovieBean audioEntity = downloadData.get(i);
            if (audioEntity != null && audioEntity.getMovie_id() != null && audioEntity.getMovie_id().equals(fileInfo.movieId)) {
                audioEntity.setType(3);
                audioEntity.setDownStatus(fileInfo.status);
                audioEntity.setTotalSize(fileInfo.totalSize);
                audioEntity.setLoadingLength(fileInfo.loadingLength);
                audioEntity.setProgress(fileInfo.progress);
                audioEntity.setSpeed(fileInfo.speed);
                //更新进度
                adapter.updateDownloadData(0, audioEntity);
            }
        }
    }

    /**
     * This matches items as updateDownloadItem does but calls the adapter's progress update, which
     * is used for the frequent message 16.
     */
    private void updateDownloadProgress(FileMovieInfo fileInfo) {
        if (fileInfo == null) {
            return;
        }
        if (dataList.size() == 0) {
            return;
        }
        if (!isResumed) {
            return;
        }
        List<wwbtech_DownMovieBean> downloadData = dataList.get(0).downloadData;
        for (int i = 0; i < downloadData.size(); i++) {
            wwbtech_DownMovieBean audioEntity = downloadData.get(i);
            if (audioEntity != null && audioEntity.getMovie_id() != null && audioEntity.getMovie_id().equals(fileInfo.movieId)) {
                audioEntity.setType(3);
                audioEntity.setDownStatus(fileInfo.status);
                audioEntity.setTotalSize(fileInfo.totalSize);
                audioEntity.setLoadingLength(fileInfo.loadingLength);
                audioEntity.setProgress(fileInfo.progress);
                audioEntity.setSpeed(fileInfo.speed);
                //更新进度
                adapter.updateDownloadProgress(0, audioEntity);
            }
        }
    }
    public void startAllDownloads() {
        Intent intent = new Intent(this, DownloadMovieFileService.class);
        intent.setAction("ALL_START");
        intent.putExtra("downloadType", "ALL_STOP");

        // From Android O a started service must be launched with startForegroundService, and the
        // service must then call startForeground promptly or the system stops it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }
    }

    /**
     * The movie info goes to the service as an Intent extra under the "FileMovieInfo" key with the
     * "ACTION_STOP_OR_START_TRY" action.
     */
    public void toggleDownloadTask(FileMovieInfo downloadEntities) {
        Intent intent = new Intent(this, DownloadMovieFileService.class);
        intent.setAction("ACTION_STOP_OR_START_TRY");
        intent.putExtra("FileMovieInfo", downloadEntities);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }
    }

    // Handles status messages sent back by DownloadMovieFileService.
    private class MessageHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // Codes -2, -1 and 5 reload the whole page; 16 updates progress; 6, 7 and 8 update one
            // item; 769 and 1793 apply status 1 or 300 to all items; and 17 runs the per-movie
            // update that also calls the service. Any other code is ignored.
            switch (msg.what) {
                case -2:
                case -1:
                case 5:
                    loadLocalMovies();
                    break;
                case 16:
                    updateDownloadProgress((FileMovieInfo) msg.obj);
                    break;
                case 6:
                case 8:
                    updateDownloadItem((FileMovieInfo) msg.obj);
                    break;

                case 769:
                    updateAllStatus(1);
                    break;
                case 1793:
                    updateAllStatus(300);
                    break;

                case 17:
                    onMovieInfoAdded((FileMovieInfo) msg.obj);
                    break;

                case 7: {
                    FileMovieInfo infoObj = (FileMovieInfo) msg.obj;
                    updateDownloadItem(infoObj);
                }

                break;

            }
        }
    }
}
