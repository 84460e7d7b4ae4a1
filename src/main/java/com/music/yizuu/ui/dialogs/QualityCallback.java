/*
 * Permission callback that, once PermissionUtils reports a result, passes the prepared
 * VideoStream, the name held by the VideoUrlCallback and a file suffix to DownloadHelper, using
 * the context of that callback's dialog.
 */
package com.music.yizuu.ui.dialogs;

import com.jaltelor.jaltelor.base.App;
import com.music.yizuu.util.DownloadHelper;
import com.music.yizuu.util.PermissionUtils;

import org.schabi.newpipe.extractor.stream.VideoStream;

class QualityCallback implements PermissionUtils.PermissionCallback {
    final VideoUrlCallback videoUrlCallback;
    final String suffix;
    final VideoStream stream;

    QualityCallback(VideoUrlCallback videoUrlCallback, String suffix, VideoStream stream  ) {


        this.videoUrlCallback = videoUrlCallback;
        this.suffix = suffix;
        this.stream = stream;
    }

    @Override
    public void onPermissionResult(int permisionrequest) {
        // Starts the download whatever request code is passed in.
        DownloadHelper.getInstance(App.getInstance()).downloadVideoStream(videoUrlCallback.dialog.context, videoUrlCallback.name, suffix, stream);
    }
}
