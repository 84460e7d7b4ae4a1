/*
 * Shows the downloads that belong to one list id, taken from TvDownloadManager, in a RecyclerView,
 * and keeps their progress and status current from messages sent by DownloadMovieFileService.
 * While the screen is resumed it binds to the service, registers a Messenger over ProgressHandler
 * with a what 2 message, and asks the service to start all downloads. ProgressHandler routes each
 * message code to a full reload, a per-item update or a bulk status change. All of these paths
 * edit the shared items list and return early while the resumed flag is false. onCreate must build
 * the adapter in initViews14 before loadItems uses it.
 */
package com.music.yizuu.ui.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.litesuits.orm.db.model.ConflictAlgorithm;
import com.music.yizuu.base.BaseActivity;
import com.music.yizuu.data.bean.wwbtech_DownMovieTVBean;
import com.music.yizuu.downservice.movieservice.DownloadMovieFileService;
import com.music.yizuu.downservice.movieservice.FileMovieInfo;
import com.music.yizuu.downservice.movieservice.TvDownloadManager;
import com.music.yizuu.ui.adapter.wwtech_MoviesTVSeriesProgressAdapter;
import com.jaltelor.jaltelor.R;

import app.billing.DatabaseProvider;
import app.store.FileUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import com.jaltelor.jaltelor.util.DataPointReporter;

public class wwtech_MovieTvSeriesProgressActivity extends BaseActivity {
    @BindView(R.id.dGBe)
    ImageView iv_back;
    @BindView(R.id.exo_track_selection_view)
    TextView toolbar_title;
    @BindView(R.id.dHky)
    ImageView iv_icon_play;
    @BindView(R.id.dgXX)
    RecyclerView rcyv;
    private wwtech_MoviesTVSeriesProgressAdapter adapter;
    /**
     * Read from the "list_Id" extra in onCreate; it is the key loadItems passes to
     * getDownloadsByListId.
     */
    private String listId;
    private int sortOrder;
    private String listTitle;
    private String posterUrl;
    /**
     * A ProgressHandler created in onCreate; the Messenger built in onServiceConnected wraps it,
     * and onDestroy clears its queue and sets it to null.
     */
    private Handler handler;
    private Context context = this;
    /**
     * The list handed to the adapter through setData; loadItems refills it in place rather than
     * replacing it.
     */
    private List<wwbtech_DownMovieTVBean> items = new ArrayList<>();
    /**
     * Holds the bindService result so unbindDownloadService only calls unbindService when a
     * binding was made.
     */
    private boolean serviceBound = false;
    private Messenger serviceMessenger;
    /**
     * True between onResume and onPause; every update path returns early while it is false, so
     * updates arriving while paused are dropped.
     */
    boolean resumed;
    private String seriesName;
    private String movieTitle;
    private String url720Pattern = "\"Picasaweb 720p\",\"u\":\"(.{30,1000}?)\"";
    private String url360Pattern = "\"Picasaweb 360p\",\"u\":\"(.{30,1000}?)\"";
    private String url1080Pattern = "\"Picasaweb 1080p\",\"u\":\"(.{30,1000}?)\"";

    private int source;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listId = getIntent().getStringExtra("list_Id");
        listTitle = getIntent().getStringExtra("title");

        // Must exist before onResume binds the service, because onServiceConnected wraps this
        // handler in a Messenger.
        handler = new ProgressHandler();
        TvDownloadManager.getInstance().refreshDownloads();
        // Creates the adapter that loadItems notifies, so it has to run first.
        initViews14();
        loadItems();
    }

    private void bindDownloadService() {
        Intent intent = new Intent(context, DownloadMovieFileService.class);
        // BIND_AUTO_CREATE starts the service if it is not already running; a false result leaves
        // serviceBound false and nothing to unbind later.
        serviceBound = context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            serviceMessenger = new Messenger(service);
            // Messages the service sends to this Messenger are delivered to
            // ProgressHandler.handleMessage on the thread that created the handler.
            Messenger messenger = new Messenger(handler);

            // Registers this screen's handler as the reply target of the service
            Message msg = new Message();
            msg.what = 2;
            msg.replyTo = messenger;

            try {
                // A RemoteException is only printed; nothing retries the registration, so no
                // replies arrive until the next bind.
                serviceMessenger.send(msg);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            // This is called when the connection with the service has been
            // unexpectedly disconnected -- that is, its process crashed.
        }
    };

    /**
     * Reached by message code 17.
     */
    private void onMovieInfoUpdated(FileMovieInfo info) {
        handleDownloadUpdate(info);
    }

    /**
     * Runs on create and again for handler codes -2, -1 and 5, replacing every item with the
     * manager's current downloads for listId.
     */
    private void loadItems() {
        items.clear();
        List<wwbtech_DownMovieTVBean> downloads = TvDownloadManager.getInstance()
                .getDownloadsByListId(listId);

        items.addAll(downloads);
        adapter.notifyDataSetChanged();

    }

    private void initViews14() {
        FileUtils.updatePlayingIcon(iv_icon_play);
        iv_icon_play.setVisibility(View.GONE);
        toolbar_title.setText(listTitle);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                DataPointReporter.report(1, 0);
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        rcyv.setLayoutManager(manager);
        adapter = new wwtech_MoviesTVSeriesProgressAdapter(this);
        adapter.setData(items);
        ((SimpleItemAnimator) rcyv.getItemAnimator()).setSupportsChangeAnimations(false);
        rcyv.setAdapter(adapter);

    }

    /**
     * onCreate reads the "list_Id" and "title" extras set here.
     */
    public static void launch(Context context, String list_Id, String title, int source) {
        final Intent i = new Intent(context, wwtech_MovieTvSeriesProgressActivity.class);
        i.putExtra("list_Id", list_Id);
        i.putExtra("Source", source);
        i.putExtra("title", title);
        context.startActivity(i);
    }

    /**
     * Every item whose tvId equals info.movieId, not only the first, is marked type 3 and gets the
     * status, sizes, progress and speed copied from info.
     */
    private void updateItemProgress(FileMovieInfo info) {

        if (info == null) {
            return;
        }
        if (!resumed) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            wwbtech_DownMovieTVBean item = items.get(i);
            if (item != null && item.getTvId() != null && item.getTvId().equals(info.movieId)) {
                item.setType(3);
                item.setDownStatus(info.status);
                item.setTotalSize(info.totalSize);
                item.setLoadingLength(info.loadingLength);
                item.setProgress(info.progress);
                item.setSpeed(info.speed);
                adapter.updateItem(item);
            }
        }
    }
    /**
     * Applies the same type 3 copy as updateItemProgress to each matching item.
     */
    private void refreshItem(FileMovieInfo info) {

        if (info == null) {
            return;
        }
        if (!resumed) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            wwbtech_DownMovieTVBean item = items.get(i);
            if (item != null && item.getTvId() != null && item.getTvId().equals(info.movieId)) {
                item.setType(3);
                item.setDownStatus(info.status);
                item.setTotalSize(info.totalSize);
                item.setLoadingLength(info.loadingLength);
                item.setProgress(info.progress);
                item.setSpeed(info.speed);
                adapter.updateItem(item);
            }
        }
    }

    /**
     * Bulk status change for handler codes 769 (status 1) and 1793 (status 300). Items with
     * downStatus 8 or type 6 or 2 are skipped. Type 1 becomes type 7 when status is 300, and type
     * 7 returns to type 1 for any other status, both saved to the database; type 5 is left alone.
     * Any other type becomes 3 and takes the status, except that a non-300 status leaves a
     * downStatus of 2 as it is. Example: an item of type 4 with downStatus 2 and status 1 ends as
     * type 3 with downStatus 2.
     */
    private void updateAllStatus(int status) {
        if (!resumed) {
            return;
        }
        for (wwbtech_DownMovieTVBean item : items) {
            if(item.getDownStatus()!=8&&item.type!=6&&item.type!= 2) {
                if (item.type==1||item.type==7||item.type== 5) {
                    if(item.type==1){
                        if ((300 == status )) {
                            item.type= 7;
                            // ConflictAlgorithm.Replace overwrites the stored row with the item's
                            // current fields.
                            DatabaseProvider.getDatabase().update(item, ConflictAlgorithm.Replace);
                        }
                        continue;
                    }
                    if(item.type==7){
                        if ((300 != status )) {
                        item.type=1;
                        DatabaseProvider.getDatabase().update(item, ConflictAlgorithm.Replace);
                        }
                    }

                } else {
                    item.setType(3);
                    if(300==status){
                    item.setDownStatus(status);}else {
                        if((item.getDownStatus()==2))
                            continue;
                       item.setDownStatus(status);
                    }

                }
            }
        }
        // One full redraw after the loop rather than per item, followed by a refresh of the
        // manager's download list.
        adapter.notifyDataSetChanged();
        if (context != null) {
            TvDownloadManager.getInstance().refreshDownloads();
        }
    }

    /**
     * Codes 6, 7, 8 and 16 all update progress, 17 also asks the service to toggle the download,
     * and unknown codes are ignored. msg.obj is cast to FileMovieInfo for codes 6 to 17, so those
     * messages must carry one.
     */
    private class ProgressHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -2:
                case -1:
                case 5:
                    loadItems();
                    break;
                case 6:
                    updateItemProgress((FileMovieInfo) msg.obj);
                    break;
                case 7:
                    FileMovieInfo fileMovieInfo = (FileMovieInfo) msg.obj;
                    updateItemProgress(fileMovieInfo);
                    break;
                case 8:
                    updateItemProgress((FileMovieInfo) msg.obj);
                    break;
                case 16:
                    updateItemProgress((FileMovieInfo) msg.obj);
                    break;
                case 17:
                    onMovieInfoUpdated((FileMovieInfo) msg.obj);
                    break;
                case 769:
                    updateAllStatus(1);
                    break;
                case 1793:
                    updateAllStatus(300);
                    break;
                default:
                    break;
            }
        }
    }

    private void unbindDownloadService() {
        if (serviceBound) {
            // unbindService throws IllegalArgumentException for a connection that is not bound,
            // which the serviceBound check and reset prevent.
            context.unbindService(serviceConnection);
            serviceBound = false;
        }
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected int getLayoutId() {
        return com.jaltelor.jaltelor.R.layout.browser_actions_context_menu_row;
    }

    @Override
    protected String getPageTitle() {
        return null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared before unbinding so that messages still queued for the handler are ignored by
        // the update methods.
        resumed = false;
        unbindDownloadService();
    }


    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        // Binding and the start-all request repeat on every resume, pairing with the unbind in
        // onPause.
        bindDownloadService();
        startAllDownloads();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Drops queued service messages so none are handled after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        handler = null;
        super.onDestroy();
    }

    /**
     * Marks each matching item type 5 and copies sizes, progress and speed, but keeps the item's
     * old downStatus when info.status is 300. Example: info with status 300 and progress 40
     * updates the progress to 40 while the status shown is unchanged.
     */
    private void handleDownloadUpdate(FileMovieInfo info) {

        if (info == null) {
            return;
        }
        if (!resumed) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            wwbtech_DownMovieTVBean item = items.get(i);
            if (item != null && item.getTvId() != null && item.getTvId().equals(info.movieId)) {
                item.setType(5);
                if (info.status != 300){
                    item.setDownStatus(info.status);
            }
                item.setTotalSize(info.totalSize);
                item.setLoadingLength(info.loadingLength);
                item.setProgress(info.progress);
                item.setSpeed(info.speed);
                adapter.updateItem(item);
            }
        }
        // Sent whenever info is non-null and the screen is resumed, even if no item matched its
        // movieId.
        toggleDownload(info);

    }


    public void startAllDownloads() {
        Intent intent = new Intent(this, DownloadMovieFileService.class);
        intent.setAction("ALL_START");
        intent.putExtra("downloadType", "ALL_STOP");
        // From API 26 a background start must go through startForegroundService, which requires
        // the service to call startForeground soon after it starts.
        if (Build.VERSION.SDK_INT >= 26) {
            this.startForegroundService(intent);
        } else {
            this.startService(intent);
        }
    }

    public void toggleDownload(FileMovieInfo fileMovieInfo) {
        Intent intent = new Intent(this, DownloadMovieFileService.class);
        intent.setAction("ACTION_STOP_OR_START_TRY");
        // putExtra accepts this object only because FileMovieInfo is Serializable or Parcelable.
        intent.putExtra("FileMovieInfo", fileMovieInfo);
        if (Build.VERSION.SDK_INT >= 26) {
            this.startForegroundService(intent);
        } else {
            this.startService(intent);
        }
    }

}
