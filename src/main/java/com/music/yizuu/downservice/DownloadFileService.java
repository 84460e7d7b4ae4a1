package com.music.yizuu.downservice;

import android.app.DownloadManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.jaltelor.jaltelor.R;
import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.model.ConflictAlgorithm;
import com.music.yizuu.data.bean.wwbtech_DownVideoBean;
import com.music.yizuu.util.YoutubeDownloadManager;
import com.shapps.mintubeapp.utils.RxBus;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import app.billing.DatabaseProvider;
import app.billing.MusicRepository;

/**
 * Downloads the songs and videos DownloadHelper hands it ("fileInfo" extra) into their folders,
 * keeps their wwbtech_DownVideoBean rows up to date and reports each change: as an EventBus
 * Message (arg1 1001, obj a FileInfo) and to every client that bound and sent what 2 with its
 * replyTo. what 16 is progress, 8 waiting/downloading, 5 done, 6 paused, 7 failed, 17 stopped by
 * a network error, -1 deleted, 769 all started and 1793 all stopped.
 * <p>
 * Actions: ACTION_NEW_TASK, STOP_OR_START (a status of 300 resumes, any other pauses),
 * ACTION_STOP_OR_START_TRY (retries a task a network error stopped), ALL_START, NOTWORK (pauses
 * all), DELETE, and ACTION_SHOW_Notification / ACTION_close_Notification for the foreground
 * notification shown while files download.
 */
public class DownloadFileService extends Service implements DownloadTask.Listener {
    /**
     * Tries ACTION_STOP_OR_START_TRY makes for one task before leaving it stopped.
     */
    static final int MAX_RETRIES = 3;
    static final int MSG_DELETED = -1;
    static final int MSG_ALL_STARTED = 769;
    static final int MSG_ALL_STOPPED = 1793;

    protected final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Messenger> clients = new ArrayList<>();
    private final Messenger messenger = new Messenger(new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // what 2 registers the sender's replyTo for status messages
            if (msg.what == 2 && msg.replyTo != null && !clients.contains(msg.replyTo)) {
                clients.add(msg.replyTo);
            }
        }
    });
    protected DownloadQueue queue;
    private boolean showNotification = true;
    private boolean destroyed;

    protected DownloadQueue createQueue() {
        return new DownloadQueue(DownloadQueue.tasks, 3);
    }

    /**
     * The intent extra that carries the file.
     */
    protected String extraKey() {
        return "fileInfo";
    }

    /**
     * arg1 of the EventBus messages.
     */
    protected int eventTag() {
        return 1001;
    }

    protected int notificationId() {
        return 0x6401;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        queue = createQueue();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return messenger.getBinder();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        clients.clear();
        return false;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A service started with startForegroundService must enter the foreground each time.
        startForeground(notificationId(), buildNotification());
        String action = intent == null ? null : intent.getAction();
        FileInfo info = intent == null ? null : (FileInfo) intent.getSerializableExtra(extraKey());
        if (action != null) {
            switch (action) {
                case "ACTION_NEW_TASK":
                    addTask(info);
                    break;
                case "STOP_OR_START":
                    toggleTask(info);
                    break;
                case "ACTION_STOP_OR_START_TRY":
                    retryTask(info);
                    break;
                case "ALL_START":
                    startAll();
                    break;
                case "NOTWORK":
                    stopAll();
                    break;
                case "DELETE":
                    deleteTask(info);
                    break;
                case "ACTION_SHOW_Notification":
                    showNotification = true;
                    break;
                case "ACTION_close_Notification":
                    showNotification = false;
                    break;
            }
        }
        updateForeground();
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        destroyed = true;
        for (DownloadTask task : queue.getTasks()) {
            if (task.isRunning() || task.isWaiting()) {
                task.stop(DownloadTask.STATUS_PAUSED);
            }
        }
        // Rows keep the state; a later start builds the tasks again from them.
        queue.getTasks().clear();
        super.onDestroy();
    }

    /**
     * A new file; one already waiting or downloading under the same key is left as it is.
     */
    private void addTask(FileInfo info) {
        if (info == null || TextUtils.isEmpty(info.url)) {
            return;
        }
        DownloadTask task = queue.find(DownloadTask.keyOf(info));
        if (task != null) {
            if (task.isRunning() || task.isWaiting()) {
                return;
            }
            queue.remove(task);
        }
        task = new DownloadTask(info, this);
        queue.add(task);
        start(task);
    }

    private void start(DownloadTask task) {
        task.queue();
        onTaskChanged(task, DownloadTask.MSG_STATE);
        queue.schedule();
    }

    private void toggleTask(FileInfo info) {
        DownloadTask task = taskFor(info);
        if (task == null) {
            return;
        }
        if (info.status == DownloadTask.STATUS_PAUSED) {
            if (!task.isRunning() && !task.isFinished()) {
                if (!TextUtils.isEmpty(info.url)) {
                    task.getInfo().url = info.url;
                }
                task.retries = 0;
                start(task);
            }
        } else if (!task.isFinished()) {
            task.stop(DownloadTask.STATUS_PAUSED);
        }
    }

    private void retryTask(FileInfo info) {
        DownloadTask task = taskFor(info);
        if (task == null || task.isRunning() || task.isFinished() || task.isWaiting()) {
            return;
        }
        int status = task.getInfo().status;
        if (status == DownloadTask.STATUS_PAUSED || task.retries >= MAX_RETRIES) {
            return;
        }
        task.retries++;
        start(task);
    }

    private void startAll() {
        for (FileInfo info : unfinished()) {
            if (queue.find(DownloadTask.keyOf(info)) == null) {
                queue.add(new DownloadTask(info, this));
            }
        }
        for (DownloadTask task : queue.getTasks()) {
            if (!task.isRunning() && !task.isWaiting() && !task.isFinished()) {
                task.retries = 0;
                task.queue();
            }
        }
        queue.schedule();
        notifyClients(MSG_ALL_STARTED, null);
    }

    private void stopAll() {
        for (DownloadTask task : queue.getTasks()) {
            if (!task.isFinished()) {
                task.stop(DownloadTask.STATUS_PAUSED);
            }
        }
        notifyClients(MSG_ALL_STOPPED, null);
    }

    private void deleteTask(FileInfo info) {
        if (info == null) {
            return;
        }
        DownloadTask task = queue.find(DownloadTask.keyOf(info));
        if (task != null) {
            task.cancel();
            queue.remove(task);
        }
        deleteRecord(info);
        notifyClients(MSG_DELETED, info);
        queue.schedule();
    }

    /**
     * The queued task for this file, or one built again from its stored row.
     */
    private DownloadTask taskFor(FileInfo info) {
        if (info == null) {
            return null;
        }
        DownloadTask task = queue.find(DownloadTask.keyOf(info));
        if (task == null) {
            FileInfo stored = restore(info);
            if (stored == null) {
                return null;
            }
            task = new DownloadTask(stored, this);
            queue.add(task);
        }
        return task;
    }

    /**
     * Splits a stored address into the info's path and name; false when there is none.
     */
    protected static boolean setTarget(FileInfo target, String address, FileInfo given) {
        if (!TextUtils.isEmpty(address) && address.lastIndexOf('/') > 0) {
            target.path = address.substring(0, address.lastIndexOf('/'));
            target.name = address.substring(address.lastIndexOf('/') + 1);
        } else if (!TextUtils.isEmpty(given.path) && !TextUtils.isEmpty(given.name)) {
            target.path = given.path;
            target.name = given.name;
        } else {
            return false;
        }
        return true;
    }

    private List<wwbtech_DownVideoBean> rowsOf(FileInfo info) {
        LiteOrm db = DatabaseProvider.getDatabase();
        if (info.youtubeId != null) {
            return db.query(QueryBuilder.create(wwbtech_DownVideoBean.class).whereEquals("youtube_id", info.youtubeId));
        }
        return db.query(QueryBuilder.create(wwbtech_DownVideoBean.class)
                .whereEquals("address", info.path + "/" + info.name));
    }

    /**
     * The file of a stored row, for commands about a task this service doesn't hold.
     */
    protected FileInfo restore(FileInfo info) {
        if (info.youtubeId == null) {
            return null;
        }
        List<wwbtech_DownVideoBean> rows = rowsOf(info);
        if (rows == null || rows.isEmpty()) {
            return null;
        }
        return toFileInfo(rows.get(0), info);
    }

    private FileInfo toFileInfo(wwbtech_DownVideoBean row, FileInfo given) {
        FileInfo stored = new FileInfo();
        if (!setTarget(stored, row.getAddress(), given)) {
            return null;
        }
        stored.url = !TextUtils.isEmpty(given.url) ? given.url : row.downUrl;
        if (TextUtils.isEmpty(stored.url)) {
            return null;
        }
        stored.youtubeId = row.getYoutubeId();
        stored.isAudio = row.isAudio();
        stored.videoType = row.getVideoType();
        stored.type = row.videoFormat;
        stored.status = row.getDownStatus();
        return stored;
    }

    /**
     * Rows handed to this service (type 3) whose file isn't complete.
     */
    protected List<FileInfo> unfinished() {
        List<FileInfo> list = new ArrayList<>();
        List<wwbtech_DownVideoBean> rows = DatabaseProvider.getDatabase().query(wwbtech_DownVideoBean.class);
        for (wwbtech_DownVideoBean row : rows) {
            if (row.type == 3 && row.getDownStatus() != DownloadTask.STATUS_DONE) {
                FileInfo info = toFileInfo(row, new FileInfo());
                if (info != null) {
                    list.add(info);
                }
            }
        }
        return list;
    }

    /**
     * Writes the new state into the file's row; a finished file's row becomes type 6.
     */
    protected void saveState(FileInfo info, int what, String error) {
        LiteOrm db = DatabaseProvider.getDatabase();
        List<wwbtech_DownVideoBean> rows = rowsOf(info);
        if (rows == null) {
            return;
        }
        for (wwbtech_DownVideoBean row : rows) {
            if (!(info.path + "/" + info.name).equals(row.getAddress())) {
                continue;
            }
            row.setDownStatus(info.status);
            row.setProgress(info.progress);
            row.setByte_downed(info.loadingLength);
            row.setBytes_total(info.totalSize);
            if (what == DownloadTask.MSG_DONE) {
                row.type = 6;
            } else if (what == DownloadTask.MSG_FAILED || what == DownloadTask.MSG_INTERRUPTED) {
                row.error_Analytical_Info = error;
            }
            db.update(row, ConflictAlgorithm.Replace);
        }
    }

    /**
     * Callers delete the rows and files of a song or video themselves.
     */
    protected void deleteRecord(FileInfo info) {
    }

    /**
     * A download ended (done, paused, failed or stopped): the parse queue may start the next one.
     */
    protected void onTaskEnded(FileInfo info, int what) {
        if (what == DownloadTask.MSG_DONE) {
            announce(info);
        }
        YoutubeDownloadManager.getInstance().sendRefresh();
    }

    /**
     * Hands a finished file to the path that ends a system download: the file is added to the
     * DownloadManager as a completed download, whose id becomes the row's downTagId, and
     * MusicRepository.downloadVideo reads it back, stores the row and posts the "download
     * finished" notification, the red point and RX_RED_POINT. It runs here, on the main thread
     * as saveState does, so the row is stored before any later change to it.
     */
    private void announce(FileInfo info) {
        DownloadManager manager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        File file = new File(info.path, info.name);
        String mimeType = URLConnection.guessContentTypeFromName(info.name);
        for (wwbtech_DownVideoBean row : rowsOf(info)) {
            if (!(info.path + "/" + info.name).equals(row.getAddress())) {
                continue;
            }
            row.setDownTagId(manager.addCompletedDownload(row.getFileName(), info.name, true,
                    mimeType != null ? mimeType : "application/octet-stream", file.getAbsolutePath(), file.length(), false));
            MusicRepository.getInstance().downloadVideo(this, row).subscribe(RxBus.defaultSubscriber());
        }
    }

    @Override
    public void onTaskChanged(final DownloadTask task, final int what) {
        final FileInfo snapshot = task.snapshot();
        final String error = task.getError();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (what != DownloadTask.MSG_PROGRESS) {
                    saveState(snapshot, what, error);
                }
                if (destroyed) {
                    return;
                }
                notifyClients(what, snapshot);
                if (what == DownloadTask.MSG_DONE || what == DownloadTask.MSG_PAUSED
                        || what == DownloadTask.MSG_FAILED || what == DownloadTask.MSG_INTERRUPTED) {
                    queue.schedule();
                    onTaskEnded(snapshot, what);
                }
                updateForeground();
            }
        });
    }

    private void notifyClients(int what, FileInfo info) {
        for (Messenger client : new ArrayList<>(clients)) {
            try {
                client.send(Message.obtain(null, what, eventTag(), 0, info));
            } catch (RemoteException e) {
                clients.remove(client);
            }
        }
        Message event = new Message();
        event.what = what;
        event.arg1 = eventTag();
        event.obj = info;
        EventBus.getDefault().post(event);
    }

    private Notification buildNotification() {
        int active = queue == null ? 0 : queue.activeCount();
        Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, getString(R.string.app_name))
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.downloads_running, active))
                .setOngoing(true)
                .setOnlyAlertOnce(true);
        if (launch != null) {
            int flags = Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0;
            builder.setContentIntent(PendingIntent.getActivity(this, 0, launch, flags));
        }
        return builder.build();
    }

    /**
     * The notification stays while files download, unless ACTION_close_Notification hid it.
     */
    private void updateForeground() {
        if (showNotification && queue.activeCount() > 0) {
            startForeground(notificationId(), buildNotification());
        } else {
            stopForeground(true);
        }
    }
}
