/*
 * Takes downloads from a picked stream, or from a known title and URL, through to a running
 * download and a stored record. The interactive path runs fetchAndChooseFormat, then
 * showDownloadTypeDialog, FormatSelectListener and WifiCheckSubscriber, and ends in
 * downloadStream. The other public methods are called directly with a resolved stream or URL. Each
 * of these builds a cleaned file name and a per-title folder, hands a FileInfo or FileMovieInfo to
 * DownloadFileService or DownloadMovieFileService, and writes a row through LiteOrm. Across calls
 * the only shared state is the singleton, its DownloadManager and its single progress dialog.
 */
package com.music.yizuu.util;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.appcompat.app.AlertDialog;

import com.litesuits.orm.db.DataBase;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.model.ConflictAlgorithm;
import com.jaltelor.jaltelor.base.App;
import com.music.yizuu.data.bean.wwbtech_DownMovieBean;
import com.music.yizuu.data.bean.wwbtech_DownMovieTVBean;
import com.music.yizuu.data.bean.wwbtech_DownVideoBean;
import com.music.yizuu.downservice.DownloadFileService;
import com.music.yizuu.downservice.FileInfo;
import com.music.yizuu.downservice.movieservice.DownloadMovieFileService;
import com.music.yizuu.downservice.movieservice.FileMovieInfo;
import com.music.yizuu.util.core.StreamFetcher;
import com.music.yizuu.util.core.entity.StreamEntry;
import com.shapps.mintubeapp.utils.RxBus;
import com.jaltelor.jaltelor.R;

import app.billing.MusicRepository;
import app.billing.DatabaseProvider;
import com.jaltelor.jaltelor.core.utils.ThreadUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.schabi.newpipe.extractor.MediaFormat;
import org.schabi.newpipe.extractor.stream.AudioStream;
import org.schabi.newpipe.extractor.stream.VideoStream;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import com.jaltelor.jaltelor.util.DataPointReporter;

/**
 * Entry point for every download kind here: system DownloadManager streams, audio, podcasts,
 * movies and TV episodes. Each path strips unsafe characters from the title, and each except
 * downloadStream creates a folder under external storage, starts a download service, saves a
 * database row and posts "REFRESH_MYLOCAL" on RxBus.
 */
public class DownloadHelper {
    /**
     * Volatile so that the double-checked locking in getInstance gives other threads a fully built
     * helper.
     */
    private static volatile DownloadHelper instance;
    /**
     * Held from the first getInstance call; the download methods use the context passed to each of
     * them instead.
     */
    private Context context;
    /**
     * The one progress dialog used by showProgress, dismissProgress and WifiCheckSubscriber;
     * showProgress replaces it when a different context asks for one.
     */
    private ProgressDialog progressDialog;

    /**
     * System DownloadManager taken in the constructor; only downloadStream and logDownloadStatus
     * use it.
     */
    DownloadManager downloadManager;

    private DownloadHelper(Context context) {
        this.context = context;
        this.downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    public static boolean isDownloadBlocked() {
        return false;
    }

    /**
     * The lock is taken only while no instance exists. Whatever context is passed first is kept
     * for as long as the singleton exists, and contexts passed on later calls are ignored.
     */
    public static  DownloadHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (DownloadHelper.class) {
                if (instance == null) {
                    instance = new DownloadHelper(context);
                }
            }
        }
        return instance;
    }
    /**
     * True when either the DOWNLOAD_MODE preference or the PRIORITY_SWITCH_STATUS value is true;
     * both default to false. The SpUtil value is cast to Boolean, so a non-Boolean stored under
     * that key would throw ClassCastException here.
     */
    public static boolean isDownloadMode(Context context) {
        return PrefUtil.getBoolean(context, "DOWNLOAD_MODE", false) ||   (Boolean) SpUtil.get(context,"PRIORITY_SWITCH_STATUS",Boolean.FALSE);
    }
    /**
     * Enqueues the URL with the system DownloadManager as "<title>.<format>" in the app's external
     * Movies folder. Unsafe characters are removed from the name, and no database row or
     * TASK_POINT update is made.
     */
    public void downloadStream(Context context, StreamEntry streamEntry, String url) {
        // Example: title "A/B: live?" with format "mp4" becomes "AB live.mp4". The character class
        // removes \ / : * ? " $ < > | # % and keeps dots and spaces.
        String name = streamEntry.title + "." + streamEntry.format;
        name = name.replaceAll("[\\\\/:\\*\\?\\\"\\$<>\\|\\#\\%]", "");

        Uri downloadUri = Uri.parse(url);
        // 创建下载请求
        DownloadManager.Request request = new DownloadManager.Request(downloadUri);

        // 下载进行中及完成后都在通知栏显示
        request.setNotificationVisibility(
                DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

        // 保存到应用外部存储的 Movies 目录
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_MOVIES, name);

        // 获取下载任务的唯一ID
        long downloadId = downloadManager.enqueue(request);

        // 延时输出下载状态日志
        ThreadUtil.postDelayed(new Runnable() {
            @Override
            public void run() {
                logDownloadStatus(downloadId);
            }
        },5100L);
    }
    /**
     * Reads the single row for this download id and logs its source URI, local file name, total
     * size and bytes so far. When the cursor is null or has no row, nothing is logged.
     */
    private void logDownloadStatus(long downloadId) {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        Cursor cursor = downloadManager.query(query);
        if (cursor != null && cursor.moveToFirst()) {
            int statusIndex = cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME);
            int uriIndex = cursor.getColumnIndex(DownloadManager.COLUMN_URI);
            String filename = cursor.getString(statusIndex);
            String uriString = cursor.getString(uriIndex);
            int fileLenIndex = cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
            int progressIndex = cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
            Logger.log("from "+uriString+ " 下载到本地 "+filename+" 文件总大小:"+cursor.getInt(fileLenIndex)+" 已经下载:" +cursor.getInt(progressIndex));
            cursor.close();

        }
    }
    /**
     * The task goes in the "fileInfo" extra with action ACTION_NEW_TASK. From API 26 on,
     * startForegroundService is used because background service starts are restricted there.
     */
    private static void startDownloadService(Context context,FileInfo fileInfo){
        Intent intent=new Intent(context, DownloadFileService.class);
        intent.putExtra("fileInfo",fileInfo);
        intent.setAction("ACTION_NEW_TASK");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }
    /**
     * Movie and TV counterpart of startDownloadService; the extra key here is "FileMovieInfo", not
     * "fileInfo".
     */
    private static void startMovieDownloadService(Context context, FileMovieInfo fileMovieInfo){
        Intent intent=new Intent(context, DownloadMovieFileService.class);
        intent.putExtra("FileMovieInfo",fileMovieInfo);
        intent.setAction("ACTION_NEW_TASK");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }



    /**
     * saveMovieFile passes the row it read from the database, so the id already on the bean picks
     * the row that update replaces.
     */
    private void saveMovieBean(wwbtech_DownMovieBean exist){
        DataBase dbMovie= DatabaseProvider.getDatabase();
        dbMovie.update(exist, ConflictAlgorithm.Replace);
    }

    /**
     * downloadTvEpisode passes the row it queried by tv_id, so the id on the bean picks the row
     * that is updated.
     */
    private void saveMovieTvBean(wwbtech_DownMovieTVBean exist){
        DataBase dbMovie= DatabaseProvider.getDatabase();
        dbMovie.update(exist, ConflictAlgorithm.Replace);
    }
    /**
     * Reuses the id and error_Analytical_Info of a stored row with the same YouTube id, so a
     * repeated download replaces that row instead of adding one. This scans the whole table and
     * skips stored rows without a YouTube id.
     */
    private void saveVideoBean(wwbtech_DownVideoBean exist){
        DataBase dbDown= DatabaseProvider.getDatabase();
        // Loads every stored video row and compares YouTube ids exactly. Callers may add the file
        // suffix to the id, so for example "abcm4a" and "abcmp4" stay separate rows.
        ArrayList<wwbtech_DownVideoBean> temps= dbDown.query(wwbtech_DownVideoBean.class);
        for (int k=0;k<temps.size();k++){
            wwbtech_DownVideoBean item=temps.get(k);
            if (item.getYoutubeId()!=null && item.getYoutubeId().equals(exist.getYoutubeId())){
                exist.id=item.id;
                exist.error_Analytical_Info=item.error_Analytical_Info;
                break;
            }
        }
        // After a match, the copied id makes Replace overwrite the older row and keep its
        // error_Analytical_Info. Without a match, the bean is inserted with the id it was built
        // with.
        dbDown.insert(exist,ConflictAlgorithm.Replace);
    }

    /**
     * Non-free form of downloadAudioStream; taskPoint is passed through unchanged.
     */
    public void downloadAudio(Context context,String realTitle, String youtubeId, AudioStream stream,int taskPoint){
        downloadAudioStream(context,realTitle,youtubeId,stream,false,taskPoint);
    }
    // 下载音频并写入本地下载记录
    public void downloadAudioStream(Context context, String realTitle, String youtubeId, AudioStream audioStream,boolean isfree,int taskPoint) {
       try {
            // Titles longer than 70 characters are cut to their first 50, while a 60-character
            // title is kept whole. A null title throws here, and the catch below reports it.
            if (realTitle.length()>70){
                realTitle = realTitle.substring(0,50);
            }
            String url = audioStream.url;
            // The extension comes from the stream's media format. For example "Song?" with suffix
            // "m4a" gives "Song?.m4a", which is cleaned to "Song.m4a" next.
            String name = realTitle + "." + MediaFormat.getSuffixById(audioStream.mediaFormat.id);

           Pattern p = Pattern.compile("[\\\\/:\\*\\?\\\"\\$<>\\|\\#\\%]");
           Matcher m = p.matcher(name);
           name = m.replaceAll("");

           // The title is cleaned separately because it names the folder and not the file.
           Pattern p2 = Pattern.compile("[\\\\/:\\*\\?\\\"\\$<>\\|\\#\\%]");
           Matcher m2 = p2.matcher(realTitle);
           realTitle = m2.replaceAll("");
           // The folder type label stays "MP4" unless the format has a suffix, which is then
           // upper-cased, for example "M4A".
           String type = "MP4";
            if (MediaFormat.getSuffixById(audioStream.mediaFormat.id)!=null){
                type = MediaFormat.getSuffixById(audioStream.mediaFormat.id).toUpperCase();
            }
            wwbtech_DownVideoBean downVideoBean = new wwbtech_DownVideoBean();
            if (youtubeId!=null) {
                // The stored id gets the suffix appended, so "abc" with "m4a" is stored as
                // "abcm4a". With a null youtubeId no id is set, and saveVideoBean cannot match an
                // older row.
                downVideoBean.setYoutubeId(youtubeId + MediaFormat.getSuffixById(audioStream.mediaFormat.id));
                downVideoBean.setFileName(name);
            }else {
                downVideoBean.setFileName(name);
            }
            downVideoBean.setAudio(true);
            if (MediaFormat.getSuffixById(audioStream.mediaFormat.id)!=null){
                downVideoBean.setVideoType(MediaFormat.getSuffixById(audioStream.mediaFormat.id));
            }
            downVideoBean.setDownUrl(""+url);
            downVideoBean.setIsfree(isfree);
            downVideoBean.setVideofrom(0);
            downVideoBean.type = 3;
            // The folder is "/<title>_<TYPE>_<label>/", and the localized label is chosen by
            // isAudio, which is true here; for example "/Song_M4A_<label>/".
            String strPath = "/"+realTitle+"_"+type+"_"+(downVideoBean.isAudio()?LanguageManager.getInstance().getStringById(461):LanguageManager.getInstance().getStringById(138))+"/";
            // When external storage is not mounted, the folder, the service start and the address
            // are all skipped, but the row is still saved and TASK_POINT still rises.
            if (StorageUtils.isExternalStorageMounted()){
                strPath=StorageUtils.getMusicDownloadPath(context)+strPath;
                // The full path is the external storage root, then the music download path, then
                // the per-title folder.
                File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+ strPath);
                ensureDirectory(file.getAbsolutePath());
                // mkdirs can fail without throwing, so existence is checked again. On failure the
                // error is reported and the method returns before saving or counting anything.
                if (!file.exists()){
                    DataPointReporter.reportDownloadError(""+youtubeId,"文件不存在，创建失败", FileUtil.getLong(App.getInstance(),0L), 1,"",0);
                    return;
                }

                FileInfo fileInfo= new FileInfo();
                fileInfo.url = url;
                fileInfo.path = file.getAbsolutePath();
                // The service writes the file as "<youtubeId>=ytb<name>", for example
                // "abc=ytbSong.m4a". String concatenation turns a null youtubeId into the text
                // "null".
                fileInfo.name = youtubeId+"=ytb"+name;
                fileInfo.youtubeId = downVideoBean.getYoutubeId();
                fileInfo.isAudio = downVideoBean.isAudio();
                fileInfo.videoType = downVideoBean.getVideoType();
                startDownloadService(context,fileInfo);
                // The stored address is the folder plus the service's file name, so it points to
                // where the service is told to write.
                downVideoBean.setAddress(fileInfo.path+"/"+fileInfo.name);
            }
            saveVideoBean(downVideoBean);
           RxBus.getInstance().post("REFRESH_MYLOCAL");
           // TASK_POINT rises by one for each download that reaches this point, including those
           // saved while storage is not mounted.
           int point=PrefUtil.getInt(AppContextHolder.getContext(),"TASK_POINT",0);
           point++;
           PrefUtil.putInt(AppContextHolder.getContext(),"TASK_POINT",point);
        }catch (Exception e){
           // Every exception, such as a null stream, is reported with its message and shown as a
           // toast; nothing is rethrown to the caller.
           DataPointReporter.reportDownloadError(""+youtubeId,"音频文件创建："+e.getMessage(), FileUtil.getLong(App.getInstance(),0L), 1,"",0);
           ToastUtils.showToast(AppContextHolder.getContext(),e.getMessage());
       }
    }

    /**
     * Creates the directory and any missing parents. The result of mkdirs is not returned, so
     * callers check exists() afterwards.
     */
    private void ensureDirectory(String path) {
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
    }
    // 获取可下载的资源列表，并弹出类型选择框
    public void fetchAndChooseFormat(Activity activity, String videoUrl) {
        // A null or finishing activity does nothing, so no dialog is opened on a closing window.
        if (activity!=null && !activity.isFinishing()) {
            showProgress(activity);
            // onNext replaces the progress dialog with the format list, while onError only closes
            // the progress dialog and shows no message.
            StreamFetcher.fetchStreams(videoUrl, new Subscriber<List<StreamEntry>>() {
                @Override
                public void onNext(List<StreamEntry> entries) {
                    dismissProgress();
                    showDownloadTypeDialog(activity, entries);
                }
                @Override
                public void onCompleted() {
                    dismissProgress();
                }

                @Override
                public void onError(Throwable e) {
                    dismissProgress();
                }
            });
        }
    }

    // 电影下载
    public void saveMovieFile(Context context,String realTitle,String movieId, String format, String url) {
        try {
            String type = "MP4";
            Pattern p = Pattern.compile("[\\\\/:\\*\\?\\\"\\$<>\\|\\#\\%]");
            Matcher m = p.matcher(realTitle);
            String cleanTitle = m.replaceAll("");

            Pattern p2 = Pattern.compile("[\\\\/:\\*\\?\\\"\\$<>\\|\\#\\%]");
            Matcher m2 = p2.matcher(realTitle);
            String realTitle2 = m2.replaceAll("");
            String name = cleanTitle + "." + format;
            String movieName = cleanTitle + "." + format;
            if (format!=null){
                type = format.toUpperCase();
            }

            // The movie row must already exist and is found by movie_id. When nothing matches,
            // get(0) throws and the catch turns the exception into a toast.
            wwbtech_DownMovieBean db = DatabaseProvider.getDatabase().query(QueryBuilder.create(wwbtech_DownMovieBean.class).whereIn("movie_id", movieId)).get(0);
            // The stored file name is the raw title, while the folder and the service's file name
            // use the cleaned one.
            db.setFileName(realTitle);
            if (movieId!=null) {
                db.setMovie_id(movieId);
            }
            if (format!=null){
                db.setVideoType(format);
            }
            db.setDownUrl(""+url);
            // type 3 and videoFormat 1 are always written; type may change to 6 further down.
            db.type = 3;
            db.videoFormat = 1;
            // The folder is "/<cleaned title>_<FORMAT>/" under the movies download path, for
            // example "/Film_MP4/" for format "mp4".
            String strPath = "/"+realTitle2+"_"+type+"/";
            if (StorageUtils.isExternalStorageMounted()){
                strPath=StorageUtils.getMyMoviesDownloadPath(context)+strPath;

                File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + strPath);
                ensureDirectory(file.getAbsolutePath());
                if (!file.exists()) {
                    return;
                }

                FileMovieInfo fileMovieInfo = new FileMovieInfo();
                fileMovieInfo.url = url;
                fileMovieInfo.path = file.getAbsolutePath();
                // The service file name is "<movie_id>_Movie_<title>.<format>", for example
                // "42_Movie_Film.mp4".
                fileMovieInfo.name = db.getMovie_id() + "_Movie_" + movieName;
                fileMovieInfo.posterUrl = db.downPosterUrl;
                fileMovieInfo.movieId = db.getMovie_id();
                fileMovieInfo.isAudio = false;
                fileMovieInfo.videoType = db.getVideoType();
                fileMovieInfo.type = 3;
                fileMovieInfo.videoFrom = 0;
                db.setAddress(fileMovieInfo.path + "/" + fileMovieInfo.name);
                db.path = fileMovieInfo.path;
                // A row whose stored videofrom is not 0 gets type 6 and down status 8 and starts
                // no service. Only videofrom 0 starts DownloadMovieFileService.
                if (db.videofrom != 0){
                    db.type = 6;
                    db.setDownStatus(8);
                }else {
                    startMovieDownloadService(context, fileMovieInfo);
                }
            }
            // The row is saved even when storage is not mounted. If the folder cannot be made, the
            // method has already returned and nothing is saved.
            saveMovieBean(db);
            RxBus.getInstance().post("REFRESH_MYLOCAL");
        }catch (Exception e){
            ToastUtils.showToast(AppContextHolder.getContext(),e.getMessage());
        }
    }


    /**
     * Podcast form of downloadAudioStream. The title is not shortened, the row is marked free with
     * videofrom 2, and it is saved through MusicRepository instead of saveVideoBean.
     */
    public void downloadPodcastAudio(Context context, String realTitle, String youtubeId, String channel_id, AudioStream stream) {
        try {
            String url = stream.url;
            String name = realTitle + "." + MediaFormat.getSuffixById(stream.mediaFormat.id);
            Pattern p = Pattern.compile("[\\\\/:\\*\\?\\\"\\$<>\\|\\#\\%]");
            Matcher m = p.matcher(name);
            name = m.replaceAll("");
            Pattern p2 = Pattern.compile("[\\\\/:\\*\\?\\\"\\$<>\\|\\#\\%]");
            Matcher m2 = p2.matcher(realTitle);
            realTitle = m2.replaceAll("");
            String type = "MP4";
            if (MediaFormat.getSuffixById(stream.mediaFormat.id)!=null){
                type = MediaFormat.getSuffixById(stream.mediaFormat.id).toUpperCase();
            }
            wwbtech_DownVideoBean downVideoBean = new wwbtech_DownVideoBean();
            downVideoBean.setFileName(name);
            // With a channel id, the cleaned file name doubles as the YouTube id, for example
            // "Episode.m4a". Without a channel id no id is set.
            if (channel_id!=null){
                downVideoBean.setYoutubeId(name);
            }
            downVideoBean.setAudio(true);
            if (MediaFormat.getSuffixById(stream.mediaFormat.id)!=null){
                downVideoBean.setVideoType(MediaFormat.getSuffixById(stream.mediaFormat.id));
            }
            downVideoBean.setDownUrl(""+url);
            downVideoBean.setIsfree(true);
            downVideoBean.setVideofrom(2);
            downVideoBean.setType(3);
            // The folder label is a different localized string, so a podcast folder has a
            // different name from an audio folder with the same title and type.
            String strPath = "/"+realTitle+"_"+type+"_"+LanguageManager.getInstance().getStringById(607)+"/";
            if (StorageUtils.isExternalStorageMounted()){
                strPath=StorageUtils.getMusicDownloadPath(context)+strPath;

                File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() +strPath);
                ensureDirectory(file.getAbsolutePath());
                if (!file.exists()){
                    // Errors on this path are reported under the channel id, not a YouTube id.
                    DataPointReporter.reportDownloadError(channel_id,"播客文件不存在，创建失败", FileUtil.getLong(App.getInstance(),0L), 1,"",0);
                    return;
                }
                FileInfo fileInfo= new FileInfo();
                fileInfo.url = url;
                fileInfo.path = file.getAbsolutePath();
                // The service file name is the cleaned name with no id prefix.
                fileInfo.name = name;
                fileInfo.youtubeId = downVideoBean.getYoutubeId();
                fileInfo.isAudio = downVideoBean.isAudio();
                fileInfo.videoType = downVideoBean.getVideoType();
                startDownloadService(context,fileInfo);
                downVideoBean.setAddress(fileInfo.path+"/"+fileInfo.name);
            }
            // The save runs on the io scheduler, so REFRESH_MYLOCAL and DOWN_POINT are posted
            // without waiting for it to finish.
            MusicRepository.getInstance().saveDownVideo(downVideoBean)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe();
            RxBus.getInstance().post("REFRESH_MYLOCAL");
            int point = PrefUtil.getInt(AppContextHolder.getContext(), "TASK_POINT", 0);
            point++;
            PrefUtil.putInt(AppContextHolder.getContext(), "TASK_POINT", point);
            ToastUtils.showToast(AppContextHolder.getContext(), LanguageManager.getInstance().getStringById(126));

           //  成功通知界面更改数据
            RxBus.getInstance().post("DOWN_POINT");

        }catch (Exception e){
            DataPointReporter.reportDownloadError(""+channel_id,"播客文件创建："+e.getMessage(), FileUtil.getLong(App.getInstance(),0L), 1,"",0);
            ToastUtils.showToast(AppContextHolder.getContext(),e.getMessage());
        }
    }
    /**
     * The TV row must already exist and is found by tv_id. An empty result makes get(0) throw, and
     * the catch at the end turns that into a toast.
     */
    public void downloadTvEpisode(Context context, String realTitle, String tvId,String format, String url) {
        try {
            DataBase db = DatabaseProvider.getDatabase();
            db.query(QueryBuilder.create(wwbtech_DownMovieBean.class).whereIn("tv_id", tvId));
            ArrayList<wwbtech_DownMovieTVBean> downMovieTVBeans = db.query(QueryBuilder.create(wwbtech_DownMovieTVBean.class).whereIn("tv_id", tvId));
            wwbtech_DownMovieTVBean downMovieTVBean = downMovieTVBeans.get(0);
            String type = "MP4";
            Pattern p = Pattern.compile("[\\\\/:\\*\\?\\\"\\$<>\\|\\#\\%]");
            Matcher m = p.matcher(realTitle);
            String cleanTitle = m.replaceAll("");
            Pattern p2 = Pattern.compile("[\\\\/:\\*\\?\\\"\\$<>\\|\\#\\%]");
            Matcher m2 = p2.matcher(downMovieTVBean.listTitle);
            // The series title is cleaned and written back onto the row, so the saved listTitle
            // loses the removed characters as well.
            downMovieTVBean.listTitle = m2.replaceAll("");
            Pattern p3 = Pattern.compile("[\\\\/:\\*\\?\\\"\\$<>\\|\\#\\%]");
            Matcher m3 = p3.matcher(realTitle);
            String realTitle2 = m3.replaceAll("");
            String name = cleanTitle + "." + format;
            if (format!=null){
                type = format.toUpperCase();
            }
            // As for movies, the stored file name keeps the raw episode title.
            downMovieTVBean.setFileName(realTitle);
            if (tvId!=null) {
                downMovieTVBean.setTvId(tvId);
            }
            if (format!=null){
                downMovieTVBean.setVideoType(format);
            }
            downMovieTVBean.setDownUrl(""+url);
            downMovieTVBean.type = 3;
            downMovieTVBean.videoFormat = 1;

            String strPath = "/"+realTitle2+"_"+type+"/";
            if (StorageUtils.isExternalStorageMounted()){
                // The folder is "<tv series path>/<series title>/<episode title>_<FORMAT>/", which
                // groups episodes under their series.
                strPath=StorageUtils.getMyTvSeriesDownloadPath(context)+"/"+downMovieTVBean.listTitle+strPath;

                File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + strPath);
                ensureDirectory(file.getAbsolutePath());
                if (!file.exists()){
                    return;
                }

                FileMovieInfo fileMovieInfo= new FileMovieInfo();
                fileMovieInfo.url = url;
                fileMovieInfo.path = file.getAbsolutePath();
                // The parts are joined with "&&", for example list id 7, tv id 42, series "Show"
                // and file "Ep1.mp4" give "7&&42&&Show&&Ep1.mp4".
                fileMovieInfo.name = downMovieTVBean.getList_id()+"&&"+downMovieTVBean.getTvId()+"&&"+downMovieTVBean.listTitle+"&&"+name;
                fileMovieInfo.movieId = downMovieTVBean.getTvId();
                fileMovieInfo.isAudio = false;
                fileMovieInfo.videoType = downMovieTVBean.getVideoType();
                fileMovieInfo.type = 3;
                // videoFrom is 1 here and 0 for movies. Unlike saveMovieFile, this method always
                // starts the service when the folder exists.
                fileMovieInfo.videoFrom = 1;
                downMovieTVBean.setAddress(fileMovieInfo.path+"/"+fileMovieInfo.name);
                downMovieTVBean.path = fileMovieInfo.path;
                startMovieDownloadService(context,fileMovieInfo);
            }
            saveMovieTvBean(downMovieTVBean);
            RxBus.getInstance().post("REFRESH_MYLOCAL");
        }catch (Exception e){
            ToastUtils.showToast(AppContextHolder.getContext(),e.getMessage());
        }
    }
    /**
     * Same as downloadVideo(Context, StreamEntry, String).
     */
    public void downloadEntry(Context context, StreamEntry streamEntry, String url) {
        downloadVideo(context, streamEntry, url);
    }

    /**
     * There is no try/catch here, so exceptions reach the caller. The title is not shortened,
     * TASK_POINT is not raised, and a success toast is shown at the end.
     */
    public void downloadVideo(Context context, StreamEntry streamEntry, String url) {
        String name = streamEntry.title + "." + streamEntry.format;
        Pattern p = Pattern.compile("[\\\\/:\\*\\?\\\"\\$<>\\|\\#\\%]");
        Matcher m = p.matcher(name);
        name = m.replaceAll("");
        Pattern p2 = Pattern.compile("[\\\\/:\\*\\?\\\"\\$<>\\|\\#\\%]");
        Matcher m2 = p2.matcher(streamEntry.title);
        String realTitle = m2.replaceAll("");
        String type = "MP4";
        if (streamEntry.format!=null){
            type = streamEntry.format.toUpperCase();
        }
        wwbtech_DownVideoBean downVideoBean = new wwbtech_DownVideoBean();
        downVideoBean.setFileName(name);
        if (streamEntry.videoId!=null){
            // videoId is stored without a suffix, so saveVideoBean only matches rows saved under
            // the plain id.
            downVideoBean.setYoutubeId(streamEntry.videoId.toString());
        }

        if (streamEntry.format!=null){
            // videoType is stored upper-cased here, while the stream-based methods store the
            // suffix as MediaFormat returns it.
            downVideoBean.setVideoType(streamEntry.format.toUpperCase());
        }
        downVideoBean.setDownUrl(""+url);
        downVideoBean.setAudio(false);
        // isAudio was just set to false, so the folder always gets the video label.
        String strPath = "/"+realTitle+"_"+type+"_"+(downVideoBean.isAudio()?LanguageManager.getInstance().getStringById(461):LanguageManager.getInstance().getStringById(138))+"/";
        if (StorageUtils.isExternalStorageMounted()){
            strPath=StorageUtils.getMusicDownloadPath(context)+strPath;
            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + strPath);
            ensureDirectory(file.getAbsolutePath());
            if (!file.exists()){
                DataPointReporter.reportDownloadError(""+streamEntry.videoId.toString(),"视频文件不存在，创建失败", FileUtil.getLong(App.getInstance(),0L), 1,"",0);
                return;
            }

            FileInfo fileInfo= new FileInfo();
            fileInfo.url = url;
            fileInfo.path = file.getAbsolutePath();
            fileInfo.name = name;
            fileInfo.youtubeId = downVideoBean.getYoutubeId();
            fileInfo.isAudio = downVideoBean.isAudio();
            fileInfo.videoType = downVideoBean.getVideoType();
            startDownloadService(context,fileInfo);
            downVideoBean.setAddress(fileInfo.path+"/"+fileInfo.name);
        }
        saveVideoBean(downVideoBean);
        RxBus.getInstance().post("REFRESH_MYLOCAL");
        ToastUtils.showToast(AppContextHolder.getContext(),LanguageManager.getInstance().getStringById(126));
    }

    /**
     * One dialog is reused while the same activity asks for it; another context gets a new one. Back
     * cancels it, a touch outside does not, and cancelling triggers nothing.
     */
    protected void showProgress(Context context) {
        // The owner activity is compared with the given context by identity. A non-Activity
        // context never becomes the owner, so it gets a new dialog every time.
        if (progressDialog == null || progressDialog.getOwnerActivity() != context) {
            // The dialog is indeterminate and cancelable, and its title and message are fixed
            // English text.
            progressDialog = ProgressDialog.show(context,
                    "Loading...", "Please wait...", true, true);
            if (context instanceof Activity) {
                progressDialog.setOwnerActivity((Activity) context);
            }
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {

                }
            });
        } else {
            progressDialog.show();
        }
    }

    /**
     * Only dismisses; the dialog object is kept so that showProgress can show it again for the
     * same activity.
     */
    final void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }



    /**
     * Non-free form of downloadVideoWithFormat; videoFormat and taskPoint are passed through.
     */
    public void downloadVideo(Context context, String realTitle, String youtubeId, VideoStream videoStream, int videoFormat, int taskPoint) {
        downloadVideoWithFormat(context,realTitle,youtubeId,videoStream,false,videoFormat,taskPoint);
    }
    /**
     * @param videoFormat 4为mp3
     */
    public void downloadVideoWithFormat(Context context, String realTitle, String youtubeId, VideoStream videoStream,boolean isFree, int videoFormat, int taskPoint) {
       try {
           // The same shortening as in downloadAudioStream: over 70 characters keeps the first 50.
           if (realTitle.length()>70){
               realTitle = realTitle.substring(0,50);
           }
           String url = videoStream.url;
           String type = "MP4";
           Pattern p = Pattern.compile("[\\\\/:\\*\\?\\\"\\$<>\\|\\#\\%]");
           Matcher m = p.matcher(realTitle);
           realTitle = m.replaceAll("");


           Pattern p2 = Pattern.compile("[\\\\/:\\*\\?\\\"\\$<>\\|\\#\\%]");
           Matcher m2 = p2.matcher(realTitle);
           realTitle = m2.replaceAll("");

           // name always keeps the stream's own suffix, while name2 is the record's file name and
           // ends in the MP3 suffix when videoFormat is 4.
           String name = realTitle + "." + MediaFormat.getSuffixById(videoStream.mediaFormat.id);
           String name2 = "";
           // With 4, the folder type label and the stored YouTube id take the MP3 suffix. isAudio
           // then becomes true, so the folder also gets the audio label.
           if (videoFormat==4){
               name2 = realTitle + "." + MediaFormat.getSuffixById(MediaFormat.MP3.id);
               type = MediaFormat.getSuffixById(MediaFormat.MP3.id).toUpperCase();

           }else {
                name2 = realTitle + "." + MediaFormat.getSuffixById(videoStream.mediaFormat.id);
               if (MediaFormat.getSuffixById(videoStream.mediaFormat.id)!=null){
                   type = MediaFormat.getSuffixById(videoStream.mediaFormat.id).toUpperCase();
               }
           }
           wwbtech_DownVideoBean downVideoBean = new wwbtech_DownVideoBean();
           downVideoBean.setFileName(name2);
           if (videoFormat == 4){
               if (youtubeId!=null){
                   downVideoBean.setYoutubeId(youtubeId+MediaFormat.getSuffixById(MediaFormat.MP3.id));
               }
           }else {
               if (youtubeId!=null){
                   downVideoBean.setYoutubeId(youtubeId+MediaFormat.getSuffixById(videoStream.mediaFormat.id));
               }
           }
           downVideoBean.setAudio(videoFormat==4 ? true : false);
           // videoType comes from the stream's format even when videoFormat is 4.
           if (MediaFormat.getSuffixById(videoStream.mediaFormat.id)!=null){
               downVideoBean.setVideoType(MediaFormat.getSuffixById(videoStream.mediaFormat.id));
           }
           downVideoBean.setDownUrl(""+url);
           downVideoBean.type = 3;
           downVideoBean.videoFormat = videoFormat;
           String strPath = "/"+realTitle+"_"+type+"_"+(downVideoBean.isAudio()?LanguageManager.getInstance().getStringById(461):LanguageManager.getInstance().getStringById(138))+"/";
           if (StorageUtils.isExternalStorageMounted()){
               strPath=StorageUtils.getMusicDownloadPath(context)+strPath;
               File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + strPath);
               ensureDirectory(file.getAbsolutePath());

               if (!file.exists()){
                   DataPointReporter.reportDownloadError(""+youtubeId,"视频文件不存在，创建失败", FileUtil.getLong(App.getInstance(),0L), 1,"",0);
                   return;
               }

               FileInfo fileInfo= new FileInfo();
               fileInfo.url = url;
               fileInfo.path = file.getAbsolutePath();
               // With 4 the service writes under the stream's suffix while the record's name ends
               // in mp3. For example, with stream suffix "mp4" the file on disk is
               // "abc=ytbSong.mp4" and the stored file name is "Song.mp3".
               if (videoFormat==4){
                   fileInfo.name = youtubeId+"=ytb"+name;
               }else {
                   fileInfo.name = youtubeId+"=ytb"+name2;
               }

               fileInfo.youtubeId = downVideoBean.getYoutubeId();
               fileInfo.isAudio = downVideoBean.isAudio();
               fileInfo.videoType = downVideoBean.getVideoType();
               // videoFormat also reaches the service as fileInfo.type.
               fileInfo.type = videoFormat;
               startDownloadService(context,fileInfo);
               downVideoBean.setAddress(fileInfo.path+"/"+fileInfo.name);
           }
           // These two values are set after the storage block and only affect the saved row, not
           // the FileInfo.
           downVideoBean.setIsfree(isFree);
           downVideoBean.setVideofrom(0);
           saveVideoBean(downVideoBean);
           RxBus.getInstance().post("REFRESH_MYLOCAL");
           int point=PrefUtil.getInt(AppContextHolder.getContext(),"TASK_POINT",0);
           point++;
           PrefUtil.putInt(AppContextHolder.getContext(),"TASK_POINT",point);
       }catch (Exception e){
           DataPointReporter.reportDownloadError(""+youtubeId,"视频文件创建："+e.getMessage(), FileUtil.getLong(App.getInstance(),0L), 1,"",0);
           ToastUtils.showToast(AppContextHolder.getContext(),e.getMessage());
       }
    }

    /**
     * Free download from a video stream. The title is not shortened, the YouTube id is stored
     * without a suffix, videofrom is 1, and a success toast follows.
     */
    public void downloadVideoStream(Context context, String realTitle, String youtubeId, VideoStream videoStream) {
       try {
           String url = videoStream.url;
           String name = realTitle + "." + MediaFormat.getSuffixById(videoStream.mediaFormat.id);
           Pattern p = Pattern.compile("[\\\\/:\\*\\?\\\"\\$<>\\|\\#\\%]");
           Matcher m = p.matcher(name);
           name = m.replaceAll("");
           Pattern p2 = Pattern.compile("[\\\\/:\\*\\?\\\"\\$<>\\|\\#\\%]");
           Matcher m2 = p2.matcher(realTitle);
           realTitle = m2.replaceAll("");

           String type = "MP4";
           if (MediaFormat.getSuffixById(videoStream.mediaFormat.id)!=null){
               type = MediaFormat.getSuffixById(videoStream.mediaFormat.id).toUpperCase();
           }
           wwbtech_DownVideoBean downVideoBean = new wwbtech_DownVideoBean();
           downVideoBean.setFileName(name);
           if (youtubeId!=null) {
               // Without the suffix that the other stream methods add, saveVideoBean only replaces
               // a row stored under the plain id.
               downVideoBean.setYoutubeId(youtubeId);
           }
           downVideoBean.setAudio(false);
           if (MediaFormat.getSuffixById(videoStream.mediaFormat.id)!=null){
               downVideoBean.setVideoType(MediaFormat.getSuffixById(videoStream.mediaFormat.id));
           }
           downVideoBean.setDownUrl(""+url);


           String strPath = "/"+realTitle+"_"+type+"_"+(downVideoBean.isAudio()?LanguageManager.getInstance().getStringById(461):LanguageManager.getInstance().getStringById(138))+"/";
           if (StorageUtils.isExternalStorageMounted()){
               strPath=StorageUtils.getMusicDownloadPath(context)+strPath;
               File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + strPath);
               ensureDirectory(file.getAbsolutePath());
               if (!file.exists()){
                   DataPointReporter.reportDownloadError(""+youtubeId,"视频文件不存在，创建失败", FileUtil.getLong(App.getInstance(),0L), 1,"",0);
                   return;
               }

               FileInfo fileInfo= new FileInfo();
               fileInfo.url = url;
               fileInfo.path = file.getAbsolutePath();

               fileInfo.name = youtubeId+"=ytb"+name;
               fileInfo.youtubeId = downVideoBean.getYoutubeId();
               fileInfo.isAudio = downVideoBean.isAudio();
               fileInfo.videoType = downVideoBean.getVideoType();
               startDownloadService(context,fileInfo);
               downVideoBean.setAddress(fileInfo.path+"/"+fileInfo.name);

           }
           downVideoBean.setIsfree(true);
           downVideoBean.setVideofrom(1);
           saveVideoBean(downVideoBean);
           RxBus.getInstance().post("REFRESH_MYLOCAL");
           int point=PrefUtil.getInt(AppContextHolder.getContext(),"TASK_POINT",0);
           point++;
           PrefUtil.putInt(AppContextHolder.getContext(),"TASK_POINT",point);
           ToastUtils.showToast(AppContextHolder.getContext(),LanguageManager.getInstance().getStringById(126));
       }catch (Exception e){
           DataPointReporter.reportDownloadError(""+youtubeId,"视频文件创建："+e.getMessage(), FileUtil.getLong(App.getInstance(),0L), 1,"",0);
           ToastUtils.showToast(AppContextHolder.getContext(),e.getMessage());
       }
    }
    /**
     * Labels are added in list order, so the tapped index that FormatSelectListener receives is
     * also the index into streamEntries. A null or empty list opens no dialog.
     */
    public void showDownloadTypeDialog(Context context,List<StreamEntry> streamEntries) {
        // 构建对话框
        // 创建一个包含视频下载类型文字的列表
        if (streamEntries!=null && streamEntries.size()>0){
            List<String> list = new ArrayList<>();
            for (int k=0;k<streamEntries.size();k++){
                list.add(streamEntries.get(k).getLabel());
            }
            String[] strings = new String[list.size()];
            list.toArray(strings);
            new  AlertDialog.Builder(context).setTitle("选择下载类型")
                    .setIcon(R.mipmap.p8unleashed_setting)
                    .setItems(strings, new FormatSelectListener(this,streamEntries,context))
                    .setNegativeButton("取消",new DialogInterface.OnClickListener(){
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).create().show();
        }

    }
}
