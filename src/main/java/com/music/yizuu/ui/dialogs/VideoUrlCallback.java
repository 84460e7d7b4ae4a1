/*
 * Handles the reply to the link lookup started by wwtech_PassionDialog.downloadVideo. It pulls
 * quoted videoUrl values out of the returned text and keeps the https links that contain "phncdn".
 * For the second such link it asks for permission through a QualityCallback, which then starts the
 * download. Every path ends by reporting loading false to the dialog's listener, and a failure or
 * an empty body also dismisses the dialog.
 */
package com.music.yizuu.ui.dialogs;

import android.app.Activity;
import android.text.TextUtils;

import com.music.yizuu.data.event.TimedCallback;
import com.music.yizuu.util.AppLogger;
import com.music.yizuu.util.PermissionUtils;
import com.music.yizuu.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.schabi.newpipe.extractor.MediaFormat;
import org.schabi.newpipe.extractor.stream.VideoStream;

import retrofit2.Call;
import retrofit2.Response;

class VideoUrlCallback extends TimedCallback<String> {
    final wwtech_PassionDialog dialog;
    /**
     * Holds the video link passed from wwtech_PassionDialog.downloadVideo; its last 15 characters
     * become the download suffix.
     */
    final String time;
    final String name;


    VideoUrlCallback(wwtech_PassionDialog passionDialog, String time, String name) {
        this.dialog = passionDialog;

        this.time = time;
        this.name = name;
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        super.onFailure(call, t);
        ToastUtils.showToast(dialog.context, t.getMessage() + "");
        dialog.dismiss();
        if (dialog.listener != null) dialog.listener.onLoadingChanged(false);
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        super.onResponse(call, response);
        String body = response.body();
        if (body == null) {
            dialog.dismiss();
            if (dialog.listener != null) dialog.listener.onLoadingChanged(false);
            return;
        }
        String url = body.toString().trim();
        Pattern pattern = Pattern.compile(dialog.videoUrlPattern); // 正则表达式匹配的规则
        Matcher matcher = pattern.matcher(url); // 要匹配的字符串
        List<String> list = new ArrayList<String>(3);
        while (matcher.find()) {
            String str = matcher.group();// 匹配到的子串
            if (!TextUtils.isEmpty(str)) {
                str = str.replace("\"videoUrl\":\"", "").replace("\"", "").replace("\\", "");
                if (str.startsWith("https") && str.contains("phncdn")) {
                    AppLogger.debug("===dlj===", str);
                    list.add(str);
                }
            }
        }


        // Only the second accepted link (index 1) is used, so with fewer than two matches nothing
        // downloads and the dialog stays open.
        if (list.size() > 1) {
            VideoStream videoStream;
            videoStream = new VideoStream(list.get(1), MediaFormat.MP3, "");

            if (time != null && time.length() > 15) {
                // For a 20-character value this is substring(5, 20), the last 15 characters;
                // values of 15 characters or fewer skip the download.
                String suffix = time.substring(time.length() - 15, time.length());

                PermissionUtils.requestPermission((Activity) dialog.context, 2, new QualityCallback(this, suffix, videoStream));
                dialog.dismiss();
            }
        }


        if (dialog.listener != null) dialog.listener.onLoadingChanged(false);
    }
}
