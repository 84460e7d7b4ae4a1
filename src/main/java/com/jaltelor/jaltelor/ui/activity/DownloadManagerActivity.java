/*
 * Shows the user's downloads, favorites, subscriptions and trailers in one sectioned RecyclerView,
 * along with a bar for external storage use. On each resume it binds to DownloadMovieFileService
 * and hands its Handler to the service through a Messenger. It then starts all download tasks and
 * reloads the list. The reload first runs a one-time IdCodec scan, tracked in preferences. When
 * the scan succeeds it sends the same action the refresh receiver listens for, which leads back
 * into refreshDownloadList. From there the store is queried on a background thread and the
 * sections are rebuilt on the main thread. Service messages then patch items in section 0 in
 * place, but only while the activity is visible.
 */
package com.jaltelor.jaltelor.ui.activity;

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
import com.jaltelor.jaltelor.R;
import com.jaltelor.jaltelor.base.App;
import com.jaltelor.jaltelor.base.BaseActivity;
import app.analytics.Analytics;
import com.jaltelor.jaltelor.core.app.config.AppConfig;
import com.jaltelor.jaltelor.animation.AnimationHelper;
import com.jaltelor.jaltelor.core.local.LocalMovieStore;
import com.jaltelor.jaltelor.core.json.JsonUtil;
import com.music.yizuu.util.Logger;
import com.jaltelor.jaltelor.core.utils.ThreadUtil;
import com.music.yizuu.util.ToastUtils;
import com.jaltelor.jaltelor.data.bean.DownloadItem;
import com.jaltelor.jaltelor.data.bean.FavoriteItem;
import com.jaltelor.jaltelor.data.bean.SubscribeItem;
import com.jaltelor.jaltelor.data.bean.FavoriteUpdateResponse;
import com.jaltelor.jaltelor.data.bean.DownloadInfo;
import com.jaltelor.jaltelor.data.bean.DownloadSection;
import app.billing.DatabaseProvider;
import com.music.yizuu.downservice.movieservice.DownloadMovieFileService;
import com.music.yizuu.downservice.movieservice.FileMovieInfo;
import com.music.yizuu.downservice.movieservice.DownMovieManager;
import com.music.yizuu.downservice.movieservice.TvDownloadManager;
import com.jaltelor.jaltelor.ui.adapter.DownloadSectionAdapter;
import com.jaltelor.jaltelor.util.DataPointReporter;
import com.jaltelor.jaltelor.util.IdCodec;
import com.jaltelor.jaltelor.util.LocaleStrings;
import com.jaltelor.jaltelor.util.PrefsHelper;
import com.jaltelor.jaltelor.util.ResourceUtil;
import com.music.yizuu.util.StringFormatter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.api.request.MusicApi;
import app.api.request.ResultCallback;

public class DownloadManagerActivity extends BaseActivity {
    @BindView(R.id.dcQx)
    ImageView iv_back;
    @BindView(R.id.dEzi)
    TextView toolbar_title;
    @BindView(R.id.dGkR)
    ImageView iv_icon_play;

    @BindView(R.id.ddXd)
    RecyclerView rcyv;
    @BindView(R.id.dexB)
    Button btnRetry;
    @BindView(R.id.dbOQ)
    TextView tv_used;
    @BindView(R.id.djhU)
    TextView tv_available;
    @BindView(R.id.dbAc)
    TextView tv_nodata;
    @BindView(R.id.dkhR)
    TextView tv_used_title;
    @BindView(R.id.dhvv)
    TextView tv_available_title;
    @BindView(R.id.dgbV)
    ProgressBar down_progress;
    /**
     * The field initializer runs at construction, so context is always this activity; it is used
     * for preferences, binding and service intents.
     */
    private Context context = this;
    /**
     * The adapter holds this same list. After refreshList, index 0 is always the download section
     * and index 1 the favorites, and the update methods rely on that. Until the first refreshList
     * it is empty, which is why they check for size 0.
     */
    private List<DownloadSection> sections = new ArrayList<>();
    private DownloadSectionAdapter listAdapter;

    /**
     * Action names registered with Analytics for refreshReceiver in onCreate; onRefreshBroadcast
     * acts only on this one.
     */
    private String[] refreshActions = new String[]{
            "DownloadMovies_Refresh"
    };

    /**
     * Logs each action and hands it to onRefreshBroadcast.
     */
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.e("[cfwzx] 收到本地广播: " + intent.getAction());
            onRefreshBroadcast(context, intent);
        }
    };
    /**
     * Per-instance guard read and written inside synchronized startScanning and its catch block;
     * it does not survive a new activity instance.
     */
    private boolean isScanning = false;
    /**
     * Created in onCreate before any bind, because onServiceConnected wraps it in a Messenger;
     * cleared in onDestroy.
     */
    private Handler handler;

    @Override
    protected int getLayoutResId() {
        return R.layout.n9attributed_backward;
    }

    @Override
    protected String getToolbarSubtitle() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws if the same subscriber is registered twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Analytics.register(refreshActions, refreshReceiver);

        // The no-argument Handler constructor uses the current thread's looper; since onCreate
        // runs on the main thread, every service message is handled on the UI thread.
        handler = new MessageHandler();
        initViews();
    }

    @Override
    protected void onDestroy() {
        Analytics.unregister(refreshReceiver);
        EventBus.getDefault().unregister(this);
        // Drops pending service messages so none reach views after destroy; only after that is the
        // reference nulled.
        handler.removeCallbacksAndMessages(null);
        handler = null;
        super.onDestroy();
    }
    /**
     * True only between onResume and onPause. The item update methods ignore service messages
     * while it is false, and the list is reloaded on the next resume anyway.
     */
    boolean isVisible;

    @Override
    protected void onPause() {
        super.onPause();
        isVisible = false;
        // Pairs with bindDownloadService in onResume, so the service only holds this Handler while
        // the screen is in the foreground.
        unbindDownloadService();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isVisible = true;
        // The order is bind, then start the tasks, then reload, so that messages about the started
        // tasks can reach the handler once the connection is up.
        bindDownloadService();
        startAllTasks();
        onResumeExtra();
        // 每次都刷新一下
        refreshDownloadList();
    }

    private void onResumeExtra() {

    }


    /**
     * Holds the result of bindService. unbindService throws for a connection that was never bound,
     * so unbind checks this first.
     */
    private boolean isBound = false;
    private Messenger serviceMessenger;

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            serviceMessenger = new Messenger(service);
            // 注册handler到service
            Messenger localMsgr = new Messenger(handler);
            Message msg = new Message();
            msg.what = 2;
            msg.replyTo = localMsgr;
            try {
                serviceMessenger.send(msg);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    /**
     * Routes service replies by code. Code 16 carries progress, 17 a new task, and 6, 7, 8 and 18
     * a status change, each with a FileMovieInfo in obj. Codes -2, -1 and 5 reload the whole list.
     * Code 1793 sets every item to status 300, and 769 sets every item to status 1.
     */
    private class MessageHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 16:
                    updateItemProgress((FileMovieInfo) msg.obj);
                    break;

                case 17:
                    onTaskCreated((FileMovieInfo) msg.obj);
                    break;

                case 6:
                    updateItemStatus((FileMovieInfo) msg.obj);
                    break;

                case 8:
                case 18:
                    updateItemStatus((FileMovieInfo) msg.obj);
                    break;

                case 7:
                    FileMovieInfo o = (FileMovieInfo) msg.obj;
                    updateItemStatus(o);
                    break;
                case -2:
                case -1:
                    refreshDownloadList();
                    break;
                case 5:
                    refreshDownloadList();
                    break;
                case 1793:
                    updateAllItemsStatus(300);
                    break;
                case 769:
                    updateAllItemsStatus(1);
                    break;

                default:
                    break;
            }
        }
    }

    private void bindDownloadService() {
        //bind service
        Intent intent = new Intent(context, DownloadMovieFileService.class);
        // BIND_AUTO_CREATE creates the service if it is not yet running. A false result leaves
        // isBound false, so onPause skips unbinding.
        isBound = context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * A new task is merged into the existing row in the same way as a progress update; no row is
     * added.
     */
    private void onTaskCreated(FileMovieInfo fileMovieInfo) {

        updateDownloadItem(fileMovieInfo);


    }


    private void unbindDownloadService() {

        if (isBound) {
            context.unbindService(serviceConnection);
            isBound = false;
        }
    }


    /**
     * This runs a three-step state machine kept in preferences. On the first call ever,
     * LOCAL_OR_SQLITEmovie defaults to true; it is cleared and a scan starts. After that, a scan
     * starts while the Scaning flag is unset. If a scan was started but Finish is unset,
     * startScanning is called again, which starts a scan only if none runs in this instance. The
     * store is queried only once Finish is set.
     */
    private void refreshDownloadList() {
        // The default of true means the very first call on a fresh install goes straight to a
        // scan.
        if (PrefsHelper.getBoolean(context, "LOCAL_OR_SQLITEmovie", true)) {
            PrefsHelper.putBoolean(context, "LOCAL_OR_SQLITEmovie", false);
            startScanning();
            return;
        } else {
            boolean statusScaning = PrefsHelper.getBoolean(context, "DOWNLOAD_SaoMiaoKU_Scaning", false);
            if (!statusScaning) {
                startScanning();
                return;
            } else {
                boolean statusScanfinish = PrefsHelper.getBoolean(context, "DOWNLOAD_SaoMiaoKU_Finish", false);
                if (!statusScanfinish) {
                    startScanning();
                    return;
                } else {
                    // Storage figures are refreshed before the list, on the main thread.
                    updateStorageInfo();
                    // The store query runs off the main thread. prepareDownloads and refreshList
                    // run back on the main thread because they touch the adapter and views.
                    ThreadUtil.runOnBackground(new Runnable() {
                        @Override
                        public void run() {

                            // Query local downloads
                            final List<DownloadItem> downloadData = LocalMovieStore.queryDownloads();


                            ThreadUtil.runOnMain(new Runnable() {
                                @Override
                                public void run() {

                                    LocalMovieStore.prepareDownloads(downloadData);

                                    // Set data to list adapter
                                    refreshList(downloadData);
                                }
                            });
                        }
                    });

                }
            }
        }


    }

    /**
     * The play icon is hidden. The title is one of two localized strings, chosen by the feature
     * flag. The adapter is bound to the shared sections list, which stays empty until refreshList
     * fills it.
     */
    private void initViews() {
        AnimationHelper.stopAnimation(iv_icon_play);
        iv_icon_play.setVisibility(View.GONE);


        if (AppConfig.getInstance().isFeatureEnabled())
            toolbar_title.setText(LocaleStrings.getInstance().get(9));
        else
            toolbar_title.setText(LocaleStrings.getInstance().get(124));

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                // The back click is reported after onBackPressed has been called.
                DataPointReporter.reportKidType(1, 0);
            }
        });

        //初始化Rcyv
        //1.创建LayoutManager的对象
        rcyv.setLayoutManager(new LinearLayoutManager(this));
        //2.创建Adapter对象
        listAdapter = new DownloadSectionAdapter(this);
        //3.给Ada设置数据
        listAdapter.setData(sections);
        //4.给rcy设置Adapter
        rcyv.setAdapter(listAdapter);
        updateStorageInfo();
    }


    /**
     * Rebuilds the sections in a fixed order: downloads (type 0), favorites (1), subscriptions
     * (4), trailers (3) and a trailing empty section (type 2). The update methods depend on this
     * order, since they use index 0 and this method uses index 1. downloadData is dereferenced
     * without a null check, so it must not be null.
     */
    private void refreshList(List<DownloadItem> downloadData) {

        // Closes any dialog opened by onRefreshBroadcast or startScanning once the data has
        // arrived.
        dismissLoadingDialog();

        // Put many list header to one list
        sections.clear();

        // Section 1: download list
        DownloadSection localSection = new DownloadSection();
        localSection.type = 0;
        localSection.downloadData = downloadData;
        sections.add(localSection);

        // Section 2: favorite list
        ArrayList<FavoriteItem> favoriteData = DownMovieManager.getInstance().getFavorites();
        DownloadSection favoriteSection = new DownloadSection();
        favoriteSection.type = 1;
        favoriteSection.favoriteData = favoriteData;
        sections.add(favoriteSection);

        // Section DYG: Subscribe list
        ArrayList<SubscribeItem> subscribeData = DownMovieManager.getInstance().getSubscriptions();
        DownloadSection subscribeSection = new DownloadSection();
        subscribeSection.type = 4;
        subscribeSection.subscribeData = subscribeData;
        sections.add(subscribeSection);

        // Section 3: trailer list
        ArrayList<DownloadInfo> trailerData = DownMovieManager.getInstance().getTrailers();
        DownloadSection trailerSection = new DownloadSection();
        trailerSection.type = 3;
        trailerSection.trailerData = trailerData;
        sections.add(trailerSection);

        // Add a physically empty item
        DownloadSection emptySection = new DownloadSection();
        emptySection.type = 2;
        sections.add(emptySection);

        // The empty view appears only when all four lists are non-null and empty. A null
        // favorites, trailers or subscriptions list counts as not empty and keeps the RecyclerView
        // shown.
        if (downloadData.size() == 0
                && (favoriteData != null && favoriteData.size() == 0)
                && (trailerData != null && trailerData.size() == 0)
                && (subscribeData != null && subscribeData.size() == 0)) {
            tv_nodata.setVisibility(View.VISIBLE);
            rcyv.setVisibility(View.GONE);
        } else {
            tv_nodata.setVisibility(View.GONE);
            rcyv.setVisibility(View.VISIBLE);
        }
        listAdapter.setData(sections);

        listAdapter.notifyDataSetChanged();

        // Report datapoint
        DataPointReporter.reportCoinEvent(downloadData.size(), favoriteData == null ? 0 : favoriteData.size());


        // This is the same list object as favoriteData, read back by section position.
        List<FavoriteItem> favoriteData1 = sections.get(1).favoriteData;

        // Builds a comma-separated list of ttids for favorites whose videofrom is non-zero,
        // keeping the trailing comma; two such favorites give "a,b,". With none, the string is
        // empty and postIds is still called.
        StringBuilder ids = new StringBuilder();
        if (favoriteData1 != null && favoriteData1.size() > 0) {
            for (FavoriteItem favoriteItem : favoriteData1) {
                if (favoriteItem.videofrom != 0) {
                    ids.append(TvDownloadManager.getInstance().getTtid(favoriteItem.movieId));
                    ids.append(",");
                }
            }
        }
        // On success, each qualifying favorite is matched to a response entry by ttid and takes
        // its new_flag and ss_eps. Only the first matching entry is used. The list is redrawn even
        // when the response has no data.
        MusicApi.postIds(ids.toString(), new ResultCallback() {
            @Override
            public void onFailure(int statusCode, String body) {

            }

            @Override
            public void onSuccess(int statusCode, String body) {

                Log.d("postIds", "onSuccess: " + body);
                FavoriteUpdateResponse response = JsonUtil.fromJson(body, FavoriteUpdateResponse.class);
                if (response != null && response.getData() != null && response.getData().size() > 0) {
                    List<FavoriteUpdateResponse.DataBean> data = response.getData();
                    if (favoriteData1 != null && favoriteData1.size() > 0) {
                        for (FavoriteItem favoriteItem : favoriteData1) {
                            if (favoriteItem.videofrom != 0) {
                                for (FavoriteUpdateResponse.DataBean dataBean : data) {
                                    if (TextUtils.equals(dataBean.getTtid(), TvDownloadManager.getInstance().getTtid(favoriteItem.movieId))) {
                                        favoriteItem.setNew_flag(dataBean.getNew_flag());
                                        favoriteItem.setSs_eps(dataBean.getSs_eps());
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
                listAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * The loading dialog opened here is closed by refreshList, or by the scan callbacks if the
     * call starts a scan instead.
     */
    private void onRefreshBroadcast(Context context, Intent intent) {
        String action = intent.getAction();
        if ("DownloadMovies_Refresh".equals(action)) {
            showLoadingDialog(0);
            refreshDownloadList();
            ToastUtils.show(ResourceUtil.getString(R.string.refresh_success));
        }
    }

    /**
     * Only one scan runs per activity instance. The synchronized method and isScanning guard calls
     * from the handler and broadcast paths. The Scaning preference is set before the work starts.
     * Until Finish is set, refreshDownloadList calls here again, so a new instance rescans.
     * isScanning goes back to false only when the scan throws, and then the Scaning preference is
     * cleared. After a successful start, later calls here do nothing.
     */
    private synchronized void startScanning() {
        if (!isScanning) {
            PrefsHelper.putBoolean(context, "DOWNLOAD_SaoMiaoKU_Scaning", true);
            isScanning = true;
            // Kept in loadingDialog so the scan callback can dismiss this exact dialog.
            loadingDialog = showLoadingDialog(0);
            ThreadUtil.runOnBackground(new Runnable() {
                @Override
                public void run() {
                    try {

                        // The scan runs on a background thread. onSuccess sets the Finish flag and
                        // then sends the refresh action, which comes back through refreshReceiver
                        // so that refreshDownloadList can now query the store.
                        IdCodec.getInstance().scan(context, new IdCodec.ScanCallback() {
                            @Override
                            public void onSuccess() {
                                if (loadingDialog != null && loadingDialog.isShowing())
                                    loadingDialog.dismiss();
                                PrefsHelper.putBoolean(context, "DOWNLOAD_SaoMiaoKU_Finish", true);
                                Analytics.send("DownloadMovies_Refresh");

                            }
                        });

                    } catch (Exception e) {
                        Logger.e("scan failed: " + e);
                        PrefsHelper.putBoolean(context, "DOWNLOAD_SaoMiaoKU_Scaning", false);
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
     * Scans section 0 for every item whose movie id equals the message's movieId and copies only
     * the status; duplicate ids are all updated. Null input, a hidden screen or sections that are
     * not built yet are ignored.
     */
    private void updateItemStatus(FileMovieInfo fileMovieInfo) {
        if (fileMovieInfo == null) {
            return;
        }

        if (!isVisible || sections.size() == 0) {
            return;
        }

        List<DownloadItem> downloadItems = sections.get(0).downloadData;

        for (int i = 0; i < downloadItems.size(); i++) {
            DownloadItem item = downloadItems.get(i);
            if (item != null && item.getMovie_id() != null && item.getMovie_id().equals(fileMovieInfo.movieId)) {
                item.setDownStatus(fileMovieInfo.status);
                listAdapter.updateItem(0, item);
            }
        }

    }

    /**
     * Like updateItemStatus, but it also forces type 3 and copies sizes, progress and speed. Items
     * already at status 300, 500 or 18 keep their status, so a late progress message does not
     * change it. Only the progress part of the row is redrawn.
     */
    private void updateItemProgress(FileMovieInfo fileMovieInfo) {

        if (fileMovieInfo == null || sections.size() == 0) {
            return;
        }

        if (!isVisible) {
            return;
        }

        List<DownloadItem> downloadItems = sections.get(0).downloadData;
        for (int i = 0; i < downloadItems.size(); i++) {
            DownloadItem item = downloadItems.get(i);
            if (item != null && item.getMovie_id() != null && item.getMovie_id().equals(fileMovieInfo.movieId)) {

                // Update progress
                item.setType(3);
                //防止状态错误
                if (!(item.getDownStatus() == 300 || item.getDownStatus() == 500 || item.getDownStatus() == 18)) {
                    item.setDownStatus(fileMovieInfo.status);
                }
                item.setTotalSize(fileMovieInfo.totalSize);
                item.setLoadingLength(fileMovieInfo.loadingLength);
                item.setProgress(fileMovieInfo.progress);
                item.setSpeed(fileMovieInfo.speed);

                listAdapter.updateItemProgress(0, item);
            }
        }
    }


    /**
     * Items at status 8 and items of type 6 or 2 are skipped. Types 1 and 7 swap and are saved
     * with Replace: 1 becomes 7 when status is 300, and 7 becomes 1 otherwise. Type 5 is left as
     * it is. Every other item becomes type 3 and takes the status, except that for a status other
     * than 300 an item at status 2 keeps it. For example, with status 1, a type-0 item at status 4
     * ends as type 3 with status 1, while one at status 2 stays at 2.
     */
    private void updateAllItemsStatus(int status) {
        if (!isVisible || sections.size() == 0) {
            return;
        }

        // 刷新下载等待完成的状态，只刷新下载相关的
        // 下载列表只有0
        List<DownloadItem> downloadItems = sections.get(0).downloadData;
        for (DownloadItem item : downloadItems) {
            if (item.getDownStatus() == 8) continue;
            if (item.type == 6 || item.type == 2) {
                continue;
            }

            if (item.type == 1 || item.type == 7 || item.type == 5) {
                if (item.type == 1) {
                    if (status == 300) {

                        item.type = 7;
                        DatabaseProvider.getInstance().update(item, ConflictAlgorithm.Replace);

                    }
                } else if (item.type == 7) {
                    if (status != 300) {
                        item.type = 1;
                        DatabaseProvider.getInstance().update(item, ConflictAlgorithm.Replace);

                    }
                }
            } else {

                item.setType(3);
                if (status == 300) {
                    item.setDownStatus(status);
                } else {
                    if (item.getDownStatus() != 2) {
                        item.setDownStatus(status);
                    }

                }
            }
        }

        // After the whole list is redrawn, both managers resync their state.
        listAdapter.notifyDataSetChanged();
        if (context != null) {
            DownMovieManager.getInstance().syncStatus();
            TvDownloadManager.getInstance().syncStatus();
        }

    }

    /**
     * The same merge as updateItemProgress, including the status guard, but it redraws the whole
     * row through updateItem.
     */
    private void updateDownloadItem(FileMovieInfo fileMovieInfo) {

        if (fileMovieInfo == null) {
            return;
        }

        if (!isVisible || sections.size() == 0) {
            return;
        }

        List<DownloadItem> downloadItems = sections.get(0).downloadData;

        for (int i = 0; i < downloadItems.size(); i++) {
            DownloadItem item = downloadItems.get(i);
            if (item != null && item.getMovie_id() != null && item.getMovie_id().equals(fileMovieInfo.movieId)) {
                item.setType(3);
                //防止状态错误
                if (!(item.getDownStatus() == 300 || item.getDownStatus() == 500 || item.getDownStatus() == 18)) {
                    item.setDownStatus(fileMovieInfo.status);
                }
                item.setTotalSize(fileMovieInfo.totalSize);
                item.setLoadingLength(fileMovieInfo.loadingLength);
                item.setProgress(fileMovieInfo.progress);
                item.setSpeed(fileMovieInfo.speed);
                listAdapter.updateItem(0, item);
            }
        }
    }


    /**
     * Both storage captions use localized strings looked up by index.
     */
    @Override
    protected void refreshLabels() {
        tv_used_title.setText(LocaleStrings.getInstance().get(502));
        tv_available_title.setText(LocaleStrings.getInstance().get(414));

    }

    /**
     * 更新存储信息
     */
    public void updateStorageInfo() {
        // Nothing is shown unless external storage is mounted.
        String sdcard = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(sdcard)) {

            File external = Environment.getExternalStorageDirectory();//获取外部存储目录即 SDCard
            String path = external.getPath();//获取路径
            StatFs stat = new StatFs(path);//获取 stat 对象
            // StatFs returns int counts; storing them in long makes the product a long, so large
            // volumes do not overflow int. For example, 4096-byte blocks × 16,777,216 blocks /
            // 1024³ gives 64.00 GB total. With 2,621,440 blocks available that is 10.00 GB free
            // and 54.00 GB used.
            long blockSize = stat.getBlockSize();//获取 block 的 SIZE
            long blockCount = stat.getBlockCount();//外部存储的所有 block 数量
            long availableCount = stat.getAvailableBlocks();
            float total = blockCount * blockSize / 1024f / 1024f / 1024f;
            float available = availableCount * blockSize / 1024f / 1024f / 1024f;
            float used = total - available;
            // At 0.1 GB free or less the bar switches to the other drawable.
            final boolean b = available <= 0.1;
            try {

                if (b) {
                    down_progress.setProgressDrawable(App.getAppContext().getResources().getDrawable(R.drawable.h3meta_rest));

                } else {
                    down_progress.setProgressDrawable(App.getAppContext().getResources().getDrawable(R.drawable.r24should_minimum));
                }

                // Used share as a whole percent, truncated: 54 / 64 × 100 = 84.375 gives 84.
                int progress = (int) ((used / total) * 100);

                down_progress.setProgress(progress);

                StringFormatter.format("%.2f", total);

                String strUsed = StringFormatter.format("%.2f", used);
                String strAvailable = StringFormatter.format("%.2f", available);
                // With two decimals and two leading spaces, as in "  54.00GB".
                tv_used.setText("  " + strUsed + "GB");
                tv_available.setText("  " + strAvailable + "GB");

            } catch (Exception e) {

            }
        }
    }


    /**
     * 控制下载
     */
    @Subscribe
    public void onEvent(String startdownchat) {
        Logger.e("onEvent: " + startdownchat);
        ThreadUtil.runOnBackground(new Runnable() {
            @Override
            public void run() {
                DownMovieManager.getInstance().handleEvent();
                ThreadUtil.runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoadingDialog();
                    }
                });
            }
        });

    }

    //开始全部下载任务
    public void startAllTasks() {
        // Sends action ALL_START with a downloadType extra. From API 26 a background start must
        // use startForegroundService, and Android then requires the service to call
        // startForeground soon afterwards.
        Intent startIntent = new Intent(this, DownloadMovieFileService.class);
        startIntent.setAction("ALL_START");
        startIntent.putExtra("downloadType", "ALL_STOP");
        if (Build.VERSION.SDK_INT >= 26) {
            startForegroundService(startIntent);
        } else {
            startService(startIntent);
        }

    }

    /**
     * Passes the FileMovieInfo as an extra, which this putExtra overload allows only because the
     * type is Parcelable or Serializable. The same API 26 rule as in startAllTasks applies.
     */
    public void toggleTask(FileMovieInfo fileMovieInfo) {
        Intent stopIntent = new Intent(this, DownloadMovieFileService.class);
        stopIntent.setAction("ACTION_STOP_OR_START_TRY");
        stopIntent.putExtra("FileMovieInfo", fileMovieInfo);
        if (Build.VERSION.SDK_INT >= 26) {
            startForegroundService(stopIntent);
        } else {

            startService(stopIntent);
        }


    }

}
