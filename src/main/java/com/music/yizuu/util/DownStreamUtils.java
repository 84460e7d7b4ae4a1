/*
 * Starts audio or video downloads for a stream: downloadVideo fetches StreamInfo off the main
 * thread, then startDownload picks a default stream for the requested type, removes files left by
 * an earlier download of the same title and format through saveStream, and hands the stream to
 * DownloadHelper while posting "DOWN_POINT" on RxBus. The one shared instance keeps the latest
 * stream lists in fields that each entry point overwrites, plus the Disposable of the pending
 * fetch. getDownloadedFilePath and hasDownloadRecord report whether a download exists on disk or
 * in the database.
 */
package com.music.yizuu.util;

import android.content.Context;
import android.os.Environment;

import androidx.annotation.NonNull;

import com.jaltelor.jaltelor.base.App;
import com.music.yizuu.data.bean.wwbtech_DownVideoBean;
import com.music.yizuu.newplayer.helper.StreamListHelper;
import com.shapps.mintubeapp.utils.RxBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.billing.DatabaseProvider;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.schabi.newpipe.extractor.MediaFormat;
import org.schabi.newpipe.extractor.stream.AudioStream;
import org.schabi.newpipe.extractor.stream.StreamInfo;
import org.schabi.newpipe.extractor.stream.VideoStream;
import com.jaltelor.jaltelor.util.DataPointReporter;

public class DownStreamUtils {
    public static final String TAG = "DownStreamUtils";
    /**
     * Rebuilt by startDownload on every call; after filtering it holds only streams that carry
     * audio, with no video-only entries.
     */
    private ArrayList<VideoStream> videoStreams;
    /**
     * Overwritten by startDownload, hasDownloadRecord and downloadAudioOnly, so its contents
     * reflect whichever of them ran last.
     */
    private ArrayList<AudioStream> audioStreams;
    /**
     * Declared volatile so the double-checked lock in getInstance sees a fully built object.
     */
    private static volatile DownStreamUtils instance = null;
    /**
     * Subscription of the latest downloadVideo fetch, cancelled by dispose() or by the next
     * downloadVideo call.
     */
    private Disposable disposable;

    private DownStreamUtils() {

    }

    /**
     * Chooses the audio or video stream by isAudio and clears old files named with that stream's
     * format suffix; it also returns false when the chosen stream is null, so callers then go on
     * to start the download.
     */
    private boolean saveStream(Context context, boolean isAudio, AudioStream selectedAudioStream,
                               VideoStream selectedVideoStream, String fileName, String youtubeId) {
        if (isAudio) {
            if (selectedAudioStream != null) {
                return deleteDownloadedFile(context, "" + fileName, youtubeId,
                        MediaFormat.getSuffixById(selectedAudioStream.mediaFormat.id), true);
            }
        } else {
            if (selectedVideoStream != null) {
                return deleteDownloadedFile(context, "" + fileName, youtubeId,
                        MediaFormat.getSuffixById(selectedVideoStream.mediaFormat.id), false);
            }
        }

        return false;
    }

    // Removes the files of an earlier download; always returns false, so the caller downloads again.
    private boolean deleteDownloadedFile(Context context, String fileName, String youtubId, String format, boolean flag) {
        String fullName = fileName + "." + format;
        // Strips \ / : * ? " $ < > | # % so the title can be used as a file name and as a folder
        // name.
        Pattern pattern = Pattern.compile("[\\\\/:\\*\\?\\\"\\$<>\\|\\#\\%]");
        Matcher matcher = pattern.matcher(fullName);
        String str = matcher.replaceAll("");
        Matcher matcher2 = pattern.matcher(fileName);
        String t = matcher2.replaceAll("");
        // Example: title "a/b" with format "m4a" and a real id gives the file "ab.m4a" inside
        // "/ab_M4A_" + string 461 + "/"; a null id or "0" uses string 607 instead, and a null
        // format puts "MP4" in the folder name.
        String subTitle = youtubId != null && !youtubId.equals("0") ?
                "/" + t + "_" + (format != null ? format.toUpperCase() : "MP4") + "_" + LanguageManager.getInstance().getStringById(461) + "/" :
                "/" + t + "_" + (format != null ? format.toUpperCase() : "MP4") + "_" + LanguageManager.getInstance().getStringById(607) + "/";
        // The path is resolved against the public external storage root, under the folder from
        // StorageUtils.getDownloadPath.
        File directory = Environment.getExternalStoragePublicDirectory(StorageUtils.getDownloadPath(context) + subTitle);
        File downloadFile = new File(directory, str);
        // The same name plus StorageUtils.getPlayTempName() marks an unfinished download; the
        // third name adds a further suffix that marks the extracting step.
        File downloadingFile = new File(directory, str + StorageUtils.getPlayTempName());
        File extractingFile = new File(directory, str + StorageUtils.getPlayTempName() + ".oppodownload");

        boolean exists = downloadFile.exists() || downloadingFile.exists();
        // If any of the three files is present, the final and temp files are deleted; the
        // extracting file is left in place.
        if (exists || extractingFile.exists()) {
            downloadFile.delete();
            downloadingFile.delete();
        }

        return false;
    }

    /**
     * Double-checked lock that synchronizes on DownloadHelper.class rather than on this class.
     */
    public static DownStreamUtils getInstance() {
        if (instance == null) {
            synchronized (DownloadHelper.class) {
                if (instance == null) {
                    instance = new DownStreamUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Returns true when any stored wwbtech_DownVideoBean has the given youtubeId; title and suffix
     * play no part in the check.
     */
    public boolean hasDownloadRecord(String youtubeId, String title, String suffix) {
        boolean flag = false;
        // Side effect only: this leaves audioStreams holding one placeholder MP3 stream, and the
        // result does not depend on it.
        audioStreams = new ArrayList<>();
        List<AudioStream> tt = new ArrayList<>();
        AudioStream videoOnlyStream = new AudioStream(youtubeId, MediaFormat.MP3, 0);
        videoOnlyStream.format = 3;
        tt.add(videoOnlyStream);
        audioStreams.addAll(tt);
        for (int i = 0; i < audioStreams.size(); i++) {
            if (audioStreams.get(i).format != 3) {
                audioStreams.remove(i);
                i--;
            }
        }

        // Reads every saved row and scans them in order, stopping at the first match.
        ArrayList<wwbtech_DownVideoBean> bDownVideoBeanList =
                DatabaseProvider.getInstance().query(wwbtech_DownVideoBean.class);

        for (int i = 0; i < bDownVideoBeanList.size(); i++) {
            if (bDownVideoBeanList.get(i).getYoutubeId().equals(youtubeId)) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    /**
     * Builds the same sanitized file name and folder as deleteDownloadedFile, so both methods must
     * change together.
     */
    public String getDownloadedFilePath(Context context, String fileName, String youtubId, String format) {
        String fullName = fileName + "." + format;
        Pattern pattern = Pattern.compile("[\\\\/:\\*\\?\\\"\\$<>\\|\\#\\%]");
        Matcher matcher = pattern.matcher(fullName);
        String str = matcher.replaceAll("");
        Matcher matcher2 = pattern.matcher(fileName);
        String t = matcher2.replaceAll("");
        String subTitle = youtubId != null && !youtubId.equals("0") ?
                "/" + t + "_" + (format != null ? format.toUpperCase() : "MP4") + "_" + LanguageManager.getInstance().getStringById(461) + "/" :
                "/" + t + "_" + (format != null ? format.toUpperCase() : "MP4") + "_" + LanguageManager.getInstance().getStringById(607) + "/";
        File directory = Environment.getExternalStoragePublicDirectory(StorageUtils.getDownloadPath(context) + subTitle);
        File downloadFile = new File(directory, str);
        File downloadingFile = new File(directory, str + StorageUtils.getPlayTempName());
        File extractingFile = new File(directory, str + StorageUtils.getPlayTempName() + ".oppodownload");

        boolean aFlag = downloadFile.exists();
        boolean bFlag = downloadFile.exists() || downloadingFile.exists();
        // Returns the final file's path even when only the temp or extracting file exists, so that
        // path may not yet hold a finished file; returns null when none of the three exists.
        if (aFlag || bFlag || extractingFile.exists()) {
            return downloadFile.getAbsolutePath();
        } else {
            return null;
        }
    }

    /**
     * Cancels an in-flight downloadVideo fetch, so its startDownload never runs.
     */
    public void dispose() {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * The type value selects the output: 0 is MP3 audio with a video fallback, 1 is M4A audio, 2
     * is the default video, and 3 or 4 is the default video as MPEG-4; any other value rebuilds
     * the stream lists and does nothing else.
     */
    public void startDownload(final StreamInfo streamInfo, final String title, final int type) {
        // Unless there is exactly one muxed stream, the list comes from StreamListHelper's sorted
        // merge of the normal and video-only streams.
        if (streamInfo.getVideoStreams() == null || streamInfo.getVideoStreams().size() != 1) {
            videoStreams = new ArrayList<>(StreamListHelper.getSortedVideoStreams(App.getInstance().getApplicationContext(), streamInfo.getVideoStreams(),
                    streamInfo.getVideoOnlyStreams(), false));
        } else {
            videoStreams = new ArrayList<>(streamInfo.getVideoStreams());
        }
        audioStreams = new ArrayList<>();
        if (streamInfo.getAudioStreams() != null) {
            audioStreams.addAll(streamInfo.getAudioStreams());
        }
        if (videoStreams != null) {
            // Removing at i and stepping back keeps the following element from being skipped;
            // afterwards only streams with audio remain.
            for (int i = 0; i < videoStreams.size(); i++) {
                if (videoStreams.get(i).isVideoOnly) {
                    videoStreams.remove(i);
                    i--;
                }
            }
        }
        // Any fromType other than 2 is passed to DownloadHelper as 1.
        int fromType = streamInfo.fromType == 2 ? 2 : 1;
        if (type == 0) {
            // Only the list size is checked here; the stream actually used is StreamListHelper's
            // default, and a null default ends the call with no message.
            if (audioStreams != null && audioStreams.size() > 0) {
                AudioStream stream = StreamListHelper.getDefaultAudioStream(streamInfo);
                if (stream != null) {
                    // The chosen stream is marked MP3 before the file check, so the old file
                    // searched for ends in the MP3 suffix.
                    stream.format = 5;
                    stream.mediaFormat = MediaFormat.MP3;
                    if (!saveStream(AppContextHolder.getContext(), true, stream, null, title, streamInfo.id)) {
                        DownloadHelper.getInstance(AppContextHolder.getContext()).downloadAudio(AppContextHolder.getContext(), "" + title, streamInfo.id, stream, fromType);
                        RxBus.getInstance().post("DOWN_POINT");
                    }
                }
            } else {
                // With no audio streams, this falls back to the default video stream, saved as
                // MPEG-4 and passed to DownloadHelper with type 4.
                if (videoStreams != null && videoStreams.size() > 0) {
                    VideoStream videoStream = StreamListHelper.getDefaultVideoStream(streamInfo);
                    if (videoStream != null) {
                        videoStream.mediaFormat = MediaFormat.MPEG_4;
                        if (!saveStream(AppContextHolder.getContext(), false, null, videoStream, title, streamInfo.id)) {
                            DownloadHelper.getInstance(AppContextHolder.getContext()).downloadVideo(AppContextHolder.getContext(), "" + title, streamInfo.id, StreamListHelper.getDefaultVideoStream(streamInfo), 4, fromType);
                            RxBus.getInstance().post("DOWN_POINT");
                        }
                        return;
                    }
                }
                // Reached when there is no video stream either or its default is null: the error
                // is reported and string 39 is shown as a toast.
                DataPointReporter.reportDownloadError(streamInfo.id, title, "MP3", "1", "-----sortedStreamAudioList==null", 4);
                ToastUtils.showToast(AppContextHolder.getContext(), LanguageManager.getInstance().getStringById(39));
            }
        } else if (type == 1) {
            if (audioStreams != null && audioStreams.size() > 0) {
                AudioStream stream = StreamListHelper.getDefaultAudioStream(streamInfo);
                if (stream != null) {
                    // M4A downloads are tagged with format 3, while MP3 in type 0 uses 5.
                    stream.format = 3;
                    stream.mediaFormat = MediaFormat.M4A;
                    if (!saveStream(AppContextHolder.getContext(), true, stream, null, title, streamInfo.id)) {
                        DownloadHelper.getInstance(AppContextHolder.getContext()).downloadAudio(AppContextHolder.getContext(), "" + title, streamInfo.id, stream, fromType);
                        RxBus.getInstance().post("DOWN_POINT");
                    }
                }
            } else {
                ToastUtils.showToast(AppContextHolder.getContext(), LanguageManager.getInstance().getStringById(39));
                DataPointReporter.reportDownloadError(streamInfo.id, title, "M4A", "1", "-----sortedStreamAudioList==null", 4);
            }
        } else if (type == 2) {
            // Unlike the other types, the default stream is not retagged here, and the error path
            // shows a toast without sending a report.
            if (videoStreams != null && videoStreams.size() > 0) {
                if (!saveStream(AppContextHolder.getContext(), false, null, StreamListHelper.getDefaultVideoStream(streamInfo), title, streamInfo.id)) {
                    DownloadHelper.getInstance(AppContextHolder.getContext()).downloadVideo(AppContextHolder.getContext(), "" + title, streamInfo.id, StreamListHelper.getDefaultVideoStream(streamInfo), type, fromType);
                    RxBus.getInstance().post("DOWN_POINT");
                }
            } else {
                ToastUtils.showToast(AppContextHolder.getContext(), LanguageManager.getInstance().getStringById(39));
            }
        } else if (type == 3 || type == 4) {
            // Both branches select and retag the default stream the same way; the first passes the
            // retagged object, while the second asks StreamListHelper for the default again.
            if (videoStreams != null && videoStreams.size() > 1) {
                VideoStream videoStream = StreamListHelper.getDefaultVideoStream(streamInfo);
                if (videoStream != null) {
                    videoStream.mediaFormat = MediaFormat.MPEG_4;
                    if (!saveStream(AppContextHolder.getContext(), false, null, videoStream, title, streamInfo.id)) {
                        DownloadHelper.getInstance(AppContextHolder.getContext()).downloadVideo(AppContextHolder.getContext(), "" + title, streamInfo.id, videoStream, type, fromType);
                        RxBus.getInstance().post("DOWN_POINT");
                    }
                }
            } else if (videoStreams != null && videoStreams.size() > 0) {
                VideoStream videoStream = StreamListHelper.getDefaultVideoStream(streamInfo);
                if (videoStream != null) {
                    videoStream.mediaFormat = MediaFormat.MPEG_4;
                    if (!saveStream(AppContextHolder.getContext(), false, null, videoStream, title, streamInfo.id)) {
                        DownloadHelper.getInstance(AppContextHolder.getContext()).downloadVideo(AppContextHolder.getContext(), "" + title, streamInfo.id, StreamListHelper.getDefaultVideoStream(streamInfo), type, fromType);
                        RxBus.getInstance().post("DOWN_POINT");
                    }
                }
            } else {
                ToastUtils.showToast(AppContextHolder.getContext(), LanguageManager.getInstance().getStringById(39));
                DataPointReporter.reportDownloadError(streamInfo.id, title, "MP4", "1", "-----sortedStreamAudioList==null", 4);
            }
        }
    }

    /**
     * Downloads podcast audio from a placeholder MP3 stream built from videoId; DownloadHelper
     * receives the title, the page url and the stream's url.
     */
    public void downloadAudioOnly(String videoId, String title, String url, String youtubId) {
        audioStreams = new ArrayList<>();
        List<AudioStream> tt = new ArrayList<>();
        AudioStream videoOnlyStream = new AudioStream(videoId, MediaFormat.MP3, 0);
        videoOnlyStream.format = 3;
        tt.add(videoOnlyStream);
        audioStreams.addAll(tt);
        // The placeholder has format 3, so the filter keeps it and the list holds exactly one
        // stream.
        for (int i = 0; i < audioStreams.size(); i++) {
            if (audioStreams.get(i).format != 3) {
                audioStreams.remove(i);
                i--;
            }
        }

        if (audioStreams != null && audioStreams.size() > 0) {
            AudioStream stream = audioStreams.get(0);
            stream.format = 3;
            // Old files are looked up by title and youtubId, and youtubId chooses between strings
            // 461 and 607 in the folder name.
            if (!saveStream(AppContextHolder.getContext(), true, stream, null, title, youtubId)) {
                DownloadHelper.getInstance(AppContextHolder.getContext()).downloadPodcastAudio(AppContextHolder.getContext(), "" + title, url, stream.url, stream);
                RxBus.getInstance().post("DOWN_POINT");
            }
        } else {
            ToastUtils.showToast(AppContextHolder.getContext(), LanguageManager.getInstance().getStringById(39));
        }
    }

    /**
     * Fetches StreamInfo for a YouTube id on an I/O thread, then calls startDownload with it on
     * the main thread.
     */
    public void downloadVideo(String videoId, final String title, final int type) {
        // Dropping the previous subscription means only the most recently requested video reaches
        // startDownload.
        if (disposable != null) {
            disposable.dispose();
        }
        // Service id 0 with isFromPlayQueue true skips the cached StreamInfo and evicts it, so the
        // extractor always fetches fresh data.
        disposable = ExtractorRxUtils.getStreamInfo(0, "https://www.youtube.com/watch?v=" + videoId, true)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<StreamInfo>() {
                    @Override
                    public void accept(@NonNull StreamInfo streamInfo) throws Exception {
                        startDownload(streamInfo, title, type);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // On failure the message is only logged and shown as a toast, and no
                        // download starts.
                        AppLogger.debug("dlj=", throwable.getMessage());
                        ToastUtils.showToast(AppContextHolder.getContext(), "" + throwable.getMessage());
                    }
                });
    }
}
