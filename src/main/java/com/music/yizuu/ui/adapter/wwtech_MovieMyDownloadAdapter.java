/*
 * Shows downloaded and still-downloading movies as a grid of three cards per row, each with a
 * poster, a trimmed title and, for unfinished items, a progress and status line. Tapping a cover
 * opens a finished item, or else steps the item through a type and status state machine that
 * pauses, resumes or requeues it through the download managers and the download service. The more
 * button opens a dialog whose delete action removes the row, then clears database rows and files
 * on a worker thread and sends DELETE intents to the service. The adapter owns its list: setData
 * copies into it, getData hands out the same list, and click handlers index it by the holder's
 * layout position at click time.
 */
package com.music.yizuu.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.litesuits.orm.db.assit.WhereBuilder;
import com.litesuits.orm.db.model.ConflictAlgorithm;
import com.music.yizuu.data.bean.wwbtech_DownMovieBean;
import com.music.yizuu.data.bean.wwbtech_DownMovieTVBean;
import com.music.yizuu.data.bean.wwbtech_RadioTalkInfoBean;
import com.music.yizuu.downservice.movieservice.DownMovieManager;
import com.music.yizuu.downservice.movieservice.DownloadMovieFileService;
import com.music.yizuu.downservice.movieservice.FileMovieInfo;
import com.music.yizuu.downservice.movieservice.MovieDownloadManager;
import com.music.yizuu.downservice.movieservice.TvDownloadManager;
import com.music.yizuu.ui.activity.wwtech_MovieTvSeriesProgressActivity;
import com.music.yizuu.ui.dialogs.wwtech_MovieMoreDialog;
import com.music.yizuu.util.AppContextHolder;
import com.music.yizuu.util.FileUtil;
import com.music.yizuu.util.ImageLoader;
import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.Navigator;
import com.music.yizuu.util.ScreenUtil;
import com.music.yizuu.util.StringFormatter;
import com.jaltelor.jaltelor.R;

import app.billing.DatabaseProvider;
import app.store.FileUtils;
import com.jaltelor.jaltelor.core.utils.ThreadUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import com.jaltelor.jaltelor.util.DataPointReporter;

public class wwtech_MovieMyDownloadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    private LayoutInflater inflater;
    /**
     * Read once in the constructor; every view holder sizes its card from this value.
     */
    private final int screenWidth;
    /**
     * Backing list for the grid; setData refills this same list, so a reference obtained from
     * getData keeps tracking it.
     */
    private List<wwbtech_DownMovieBean> movies = new ArrayList<>();


    public wwtech_MovieMyDownloadAdapter(Activity activity) {
        this.activity = activity;
        this.screenWidth = ScreenUtil.getScreenWidth(activity);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is created lazily from the activity on the first holder and then reused for
        // every later holder.
        if (inflater == null) {
            inflater = LayoutInflater.from(activity);
        }
        View itemView =
                inflater.inflate(com.jaltelor.jaltelor.R.layout.messenger_button_send_blue_round, parent, false);
        return new DownloadViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DownloadViewHolder downloadViewHolder = (DownloadViewHolder) holder;
        wwbtech_DownMovieBean movie = movies.get(position);

        // 设置标题
        String title = movie.fileName;
        // Cuts the title at the first ".mp4", or else at the first ".ts", so "Dune.mp4" shows
        // "Dune" and "Show.ts" shows "Show"; a name holding both uses the ".mp4" cut, and a name
        // like "my.tsfile" also becomes "my".
        if (title.contains(".mp4")) {
            title = title.substring(0, title.indexOf(".mp4"));
        } else if (title.contains(".ts")) {
            title = title.substring(0, title.indexOf(".ts"));
        }
        downloadViewHolder.titleText.setText(title);

        // 设置封面图
        File file = new File(movie.getAddress());

        // The thumbnail path is derived from the downloaded file's path; a local thumbnail is
        // preferred, and the remote poster URL is used only when that file is absent, with the
        // same placeholder drawable in both cases.
        String porterpath = FileUtils.getThumbnailPath(file);
        if (new File(porterpath).exists()) {
            ImageLoader.load(AppContextHolder.getContext(), downloadViewHolder.poster, porterpath, R.mipmap.z12collection_count);
        } else {
            ImageLoader.load(AppContextHolder.getContext(), downloadViewHolder.poster, movie.downPosterUrl, R.mipmap.z12collection_count);
        }


        // 设置下载状态和进度
        if (movie.getDownStatus() == 8) {
            // 下载完成状态，隐藏进度布局
            hideProgress(movie, downloadViewHolder);
        } else {
            // Any status other than 8, which this adapter treats as finished, shows the progress
            // row with text and status.
            bindProgress(movie, downloadViewHolder);
        }
    }

    @Override
    public int getItemCount() {
        return movies.size();
    }

    /**
     * Hides the progress row whatever the videofrom value is, so both branches give the same
     * result.
     */
    private void hideProgress(wwbtech_DownMovieBean all, DownloadViewHolder holder) {
        if (all.videofrom == 1) {
            holder.progressLayout.setVisibility(View.GONE);
        } else {
            holder.progressLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the progress text from loaded and total byte counts, then picks a status label from
     * the item's type and download status.
     */
    private void bindProgress(wwbtech_DownMovieBean all, DownloadViewHolder holder) {
        holder.progressLayout.setVisibility(View.VISIBLE);

        long downloadLength = all.getLoadingLength();
        long totalSize = all.getTotalSize();
        // The ratio is computed before any size check: loaded 500 of total 0 gives Infinity, which
        // passes the 100 test below and shows "100%", while 0 of 0 gives NaN, which fails every
        // comparison and falls through to the "0%" branch.
        double progress = (double) downloadLength / (double) totalSize;
        String progressStr = "0%";
        // The absolute value turns a negative ratio positive, so loaded 50 with total -1 gives
        // 5000 and is shown as "100%".
        double progressPercent = Math.abs(progress * 100);
        if (progressPercent >= 100) {
            progressStr = "100%";
            // String 277 is used as a format template taking the current value and the total; the
            // total argument is always "100%".
            holder.progressText.setText(
                    StringFormatter.format(
                            LanguageManager.getInstance().getStringById(277),
                            progressStr, "100%"));
        } else {
            // Reached only when the percentage is under 100 or NaN; a zero or negative total then
            // shows "0%" instead of a computed figure.
            if (totalSize == 0 || totalSize < 0) {
                // 未知进度
                progressStr = "0%";
                holder.progressText.setText(
                        StringFormatter.format(
                                LanguageManager.getInstance().getStringById(277),
                                progressStr, "100%"));
            } else {
                // One decimal place, so 333 of 1000 bytes shows "33.3%" and 750 of 1000 shows
                // "75.0%".
                progressStr = StringFormatter.format("%.1f", progressPercent);
                holder.progressText.setText(
                        StringFormatter.format(
                                LanguageManager.getInstance().getStringById(277),
                                progressStr + "%", "100%"));
            }
        }

        // 设置状态文字
        if (all.type == 1
                || all.type == 2
                || all.type == 3) {
            // For types 1 to 3 the status maps to a label: 2 uses string 18, 0 or 1 uses 481, 300
            // or 500 uses 293, 16 or 700 uses 557; any other status leaves statusText as it was
            // from the holder's last binding.
            if (all.getDownStatus() == 2) {
                holder.statusText.setText(
                        LanguageManager.getInstance().getStringById(18));
            } else if (all.getDownStatus() == 1
                    || all.getDownStatus() == 0) {
                holder.statusText.setText(
                        LanguageManager.getInstance().getStringById(481));
            } else if (all.getDownStatus() == 300
                    || all.getDownStatus() == 500) {
                holder.statusText.setText(
                        LanguageManager.getInstance().getStringById(293));
            } else if (all.getDownStatus() == 16
                    || all.getDownStatus() == 700) {
                holder.statusText.setText(
                        LanguageManager.getInstance()
                                .getStringById(557));
            }
        } else if (all.type == 4 || all.type == 5) {
            // Types 4 and 5 always show string 557, the same label as statuses 16 and 700,
            // whatever their status value.
            holder.statusText.setText(LanguageManager.getInstance().getStringById(557));
        }
    }

    /**
     * Holds the card's views and sizes the cover and item layout when created; its listeners look
     * up the current row at click time instead of keeping a bean.
     */
    private class DownloadViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        RelativeLayout coverLayout;
        ImageView poster;
        TextView titleText;
        AppCompatImageView moreButton;
        LinearLayout progressLayout;
        TextView progressText;
        TextView statusText;
        LinearLayout itemLayout;

        public DownloadViewHolder(View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.dcJE);
            coverLayout = (RelativeLayout) itemView.findViewById(R.id.dgwN);
            poster = (ImageView) itemView.findViewById(R.id.dHlR);
            titleText = (TextView) itemView.findViewById(R.id.tt_titlebar_close);
            moreButton = (AppCompatImageView) itemView.findViewById(R.id.dIHs);
            progressLayout = (LinearLayout) itemView.findViewById(R.id.dbYs);
            progressText = (TextView) itemView.findViewById(R.id.tt_pangle_ad_content_layout);
            statusText = (TextView) itemView.findViewById(R.id.tt_video_traffic_tip_layout);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.dbGh);
            // 每行三列
            int itemWidth = (screenWidth - 64) / 3;

            // 设置封面布局尺寸
            ViewGroup.LayoutParams coverParams = coverLayout.getLayoutParams();
            // Card width is (screenWidth - 64) / 3 and the cover height keeps a 182:268 ratio, so
            // a 1080 px screen gives 338 px wide and 338 * 268 / 182 = 497 px tall; multiplying
            // before dividing keeps integer precision.
            coverParams.width = itemWidth;
            coverParams.height = itemWidth * 268 / 182;
            coverLayout.setLayoutParams(coverParams);

            // 设置 item 宽度（高度可设置为包裹高度）
            ViewGroup.LayoutParams itemParams = itemLayout.getLayoutParams();
            itemParams.width = itemWidth;
            // 高度设为包裹内容
            itemParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            itemLayout.setLayoutParams(itemParams);
            // Listeners are attached once per holder, which is why they resolve the row from the
            // layout position rather than from a bound item.
            bindListeners();
        }

        private void bindListeners() {
            moreButton.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The position is read when the click happens, so a recycled holder
                            // acts on whatever row it currently shows.
                            int position = getLayoutPosition();
                            wwbtech_DownMovieBean movie = movies.get(position);
                            showMoreDialog(movie, position);
                            // The analytics event is sent after the dialog is created, with code 3
                            // for the more button and 1 for this download list.
                            DataPointReporter.report(3, 1);
                        }
                    });

            coverLayout.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int position = getLayoutPosition();
                            wwbtech_DownMovieBean movie = movies.get(position);

                            // Status 8 opens the finished item; every other status goes through
                            // the pause, resume and requeue logic.
                            if (movie.getDownStatus() == 8) {
                                openMovie(movie);
                            } else {
                                toggleDownload(movie, position);
                            }
                        }
                    });
        }
    }

    /**
     * videofrom 0 opens the movie detail screen with fixed arguments 1 and 2 and empty extras; any
     * other value opens the series progress screen for the same id and title.
     */
    private void openMovie(wwbtech_DownMovieBean movie) {
        if (movie.videofrom == 0) {
            Navigator.openMovieDetail(
                    activity,
                    movie.getMovie_id(),
                    movie.title,
                    1,
                    2,
                    "",
                    "");
            DataPointReporter.report(2, 1);
        } else {
            wwtech_MovieTvSeriesProgressActivity.launch(activity, movie.getMovie_id(), movie.title, 0);
        }
    }

    /**
     * Drives the tap state machine from the item's type and download status, changing the bean in
     * memory and, for some branches, in the database before asking the row to redraw.
     */
    private void toggleDownload(wwbtech_DownMovieBean movie, int position) {
        // A type 3 item that is not downloading (1), stopped (16) or in status 500 is checked on
        // disk: an existing file marks it type 6 and status 8 and saves it, while a missing file
        // starts a new download.
        if (movie.type == 3
                && movie.getDownStatus() != 16
                && movie.getDownStatus() != 1
                && movie.getDownStatus() != 500) {
            File f = new File(movie.getAddress());
            if (f.exists()) {
                movie.type = 6;
                movie.setDownStatus(8);
                DatabaseProvider.getDatabase().update(movie, ConflictAlgorithm.Replace);
                notifyItemChanged(position, 0);
            } else {
                startDownload(movie, position);
            }
        } else {
            // Type 5 becomes type 1 and is handed to DownMovieManager; this branch does not write
            // the new type to the database.
            if (movie.type == 5) {
                movie.type = 1;
                notifyItemChanged(position, 0);
                DownMovieManager.getInstance().addTask(movie);
            } else {
                // Statuses 16 and 500 resume the download, and status 1 pauses it.
                if (movie.getDownStatus() == 16) {
                    resumeDownload(movie, position);
                } else if (movie.getDownStatus() == 1) {
                    pauseDownload(movie, position);
                } else if (movie.getDownStatus() == 500) {
                    resumeDownload(movie, position);
                } else {
                    // Type 6 only sets status 8 in memory and redraws, so the row switches to the
                    // finished look without a database write.
                    if (movie.type == 6) {
                        movie.setDownStatus(8);
                        notifyItemChanged(position, 0);
                    } else if (movie.type == 1
                            || movie.type == 7) {
                        // Types 1 and 7 alternate on each tap: 1 becomes 7 and is saved with no
                        // manager call, while 7 becomes 1, is saved, re-added as a task, and then
                        // both the movie and TV managers are started or resumed.
                        if (movie.type == 1) {
                            movie.type = 7;
                            DatabaseProvider.getDatabase().update(movie, ConflictAlgorithm.Replace);
                            notifyItemChanged(position, 0);
                        } else {
                            movie.type = 1;
                            DatabaseProvider.getDatabase().update(movie, ConflictAlgorithm.Replace);
                            DownMovieManager.getInstance().addTask(movie);

                            notifyItemChanged(position, 0);
                            DownMovieManager.getInstance().startTasks();
                            TvDownloadManager.getInstance().resumeTasks();
                        }
                    }
                }
            }
        }
    }

    /**
     * Copies the five fields the download service needs; status is read from the field directly,
     * so it reflects any change made before this call.
     */
    private FileMovieInfo toFileMovieInfo(wwbtech_DownMovieBean movie) {
        FileMovieInfo info = new FileMovieInfo();
        info.status = movie.downStatus;
        info.name = movie.fileName;
        info.url = movie.downUrl;
        info.movieId = movie.getMovie_id();
        info.path = movie.path;
        return info;
    }

    /**
     * Same mapping for a TV episode bean, with the TV id placed in movieId.
     */
    private FileMovieInfo toTvFileMovieInfo(wwbtech_DownMovieTVBean movie) {
        FileMovieInfo info = new FileMovieInfo();
        info.status = movie.downStatus;
        info.name = movie.fileName;
        info.url = movie.downUrl;
        info.movieId = movie.getTvId();
        info.path = movie.path;
        return info;
    }

    /**
     * Starting from Android 8.0 (API 26) the service is started with startForegroundService, which
     * expects the service to call startForeground soon after; older versions use startService.
     */
    private void sendServiceAction(String action, FileMovieInfo info) {
        Intent intent = new Intent(activity, DownloadMovieFileService.class);
        intent.putExtra("FileMovieInfo", info);
        intent.setAction(action);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            activity.startForegroundService(intent);
        } else {
            activity.startService(intent);
        }
    }

    /**
     * Database and file cleanup run on a worker thread through ThreadUtil, while the DELETE intent
     * for the movie itself is sent right away from the calling thread, so the two are not ordered
     * against each other.
     */
    private void deleteDownload(wwbtech_DownMovieBean movie) {
        // 先清理本地已下载文件
        ThreadUtil.execute(
                new Runnable() {
                    @Override
                    public void run() {

                        // Removes this movie's row by id before any file work, so the row is gone
                        // even if file deletion later throws.
                        DatabaseProvider.getDatabase()
                                .delete(
                                        new WhereBuilder(
                                                wwbtech_DownMovieBean.class,
                                                " id =? ",
                                                new String[]{movie.id + ""}));
                        // Any exception stops the remaining deletions for this item and is
                        // swallowed, so partial cleanup is possible.
                        try {
                            // For videofrom 0 the parent folders of the temporary ".octmp" file
                            // and of the final file are deleted, then the two folders named from
                            // the title under the public Downloads folder, for example
                            // MyMovies/Dune_TS and MyMovies/Dune_MP4.
                            if (movie.videofrom == 0) {
                                File downloadFileTmp =
                                        new File(movie.getAddress() + ".octmp");
                                if (downloadFileTmp.exists()) {
                                    FileUtil.deleteDirectory(downloadFileTmp.getParent());
                                }
                                File downloadFile = new File(movie.getAddress());
                                if (downloadFile.exists()) {
                                    FileUtil.deleteDirectory(downloadFile.getParent());
                                }

                                String downloadPath =
                                        Environment.getExternalStorageDirectory()
                                                .getAbsolutePath()
                                                + "/"
                                                + Environment.DIRECTORY_DOWNLOADS
                                                + "/MyMovies/"
                                                + movie.getTitle()
                                                + "_TS";
                                File downloadFileSD =
                                        new File(downloadPath);
                                if (downloadFileSD.exists()) {
                                    FileUtil.deleteRecursively(downloadFileSD.getPath());
                                }
                                String downloadPath2 =
                                        Environment.getExternalStorageDirectory()
                                                .getAbsolutePath()
                                                + "/"
                                                + Environment.DIRECTORY_DOWNLOADS
                                                + "/MyMovies/"
                                                + movie.getTitle()
                                                + "_MP4";
                                File downloadFileSD2 = new File(downloadPath2);
                                if (downloadFileSD2.exists()) {
                                    FileUtil.deleteRecursively(downloadFileSD2.getPath());
                                }

                                System.out.println();
                            } else {
                                // For any other videofrom every episode in the list is fetched by
                                // the movie id, their rows are deleted in one call, and each
                                // episode's folders are removed and a DELETE intent is sent for
                                // it.
                                List<wwbtech_DownMovieTVBean> queryLists =
                                        TvDownloadManager.getInstance()
                                                .getDownloadsByListId(movie.getMovie_id());
                                DatabaseProvider.getDatabase()
                                        .delete(
                                                queryLists);
                                for (int i = 0; i < queryLists.size(); i++) {
                                    wwbtech_DownMovieTVBean bean = queryLists.get(i);
                                    File downloadFile = null;
                                    File downloadFileTmp = null;
                                    {
                                        downloadFileTmp =
                                                new File(bean.getAddress() + ".octmp");
                                        if (downloadFileTmp.exists()) {
                                            FileUtil.deleteDirectory(downloadFileTmp.getParent());
                                        }
                                        downloadFile = new File(bean.getAddress());

                                        if (downloadFile.exists()) {
                                            FileUtil.deleteDirectory(downloadFile.getParent());
                                        }
                                        FileMovieInfo info = toTvFileMovieInfo(bean);
                                        DeleteFile(info);
                                    }
                                }

                                System.out.println();
                            }

                        } catch (Exception e) {
                            // 忽略删除失败
                        }
                    }
                });
        // This DELETE for the movie itself is sent once the worker is scheduled, without waiting
        // for it to finish.
        FileMovieInfo info = toFileMovieInfo(movie);
        DeleteFile(info);
    }

    /**
     * Sends a DELETE request to the download service, started the same way as sendServiceAction.
     */
    private void DeleteFile(FileMovieInfo info) {
        Intent intent2 = new Intent(activity, DownloadMovieFileService.class);
        intent2.setAction("DELETE");
        intent2.putExtra("FileMovieInfo", info);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            activity.startForegroundService(intent2);
        } else {
            activity.startService(intent2);
        }
    }

    /**
     * Sets status 1 before the redraw so the row shows the label for 0 and 1 at once, then queues
     * the bean with MovieDownloadManager.
     */
    private void resumeDownload(wwbtech_DownMovieBean movie, int position) {
        DataPointReporter.report(7, 1);
        FileMovieInfo info = toFileMovieInfo(movie);
        movie.downStatus = 1;
        notifyItemChanged(position, 0);
        MovieDownloadManager.getInstance().enqueue(movie);
    }

    /**
     * A null URL returns with no change; otherwise a status other than 300 becomes 300 and a
     * status of 300 becomes 1, and the service then gets STOP_OR_START with the info built before
     * that change, holding the old status.
     */
    private void startDownload(wwbtech_DownMovieBean movie, int position) {
        FileMovieInfo info = toFileMovieInfo(movie);
        if (info.url == null) return;
        if (info.status != 300) {
            DataPointReporter.report(5, 1);
            movie.setDownStatus(300);
            notifyItemChanged(position, 0);
        } else {
            movie.downStatus = 1;
            DataPointReporter.report(6, 1);
        }
        notifyItemChanged(position, 0);
        sendServiceAction("STOP_OR_START", info);
    }

    /**
     * The info is built before the status becomes 300, so the service receives the previous status
     * with the STOP_OR_START request.
     */
    private void pauseDownload(wwbtech_DownMovieBean movie, int position) {
        FileMovieInfo info = toFileMovieInfo(movie);
        movie.downStatus = 300;
        sendServiceAction("STOP_OR_START", info);
        notifyItemChanged(position, 0);
    }

    /**
     * Opens the options dialog, using fileName as its title when the bean has no title; the delete
     * callback works on the position captured when the dialog opened.
     */
    private void showMoreDialog(wwbtech_DownMovieBean movie, int position) {
        wwtech_MovieMoreDialog moreDialog =
                new wwtech_MovieMoreDialog(
                        activity,
                        movie.getMovie_id(),
                        movie.title == null ? movie.fileName : movie.title,
                        0,
                        0);
        moreDialog.setListener(
                new wwtech_MovieMoreDialog.MovieMoreListener() {
                    @Override
                    public void onItemPicked(wwbtech_RadioTalkInfoBean item) {
                    }

                    @Override
                    public void onDelete() {
                        // 从列表移除
                        movies.remove(position);
                        notifyDataSetChanged();
                        // 从数据库删除
                        deleteDownload(movie);
                        DataPointReporter.report(4, 1);
                    }
                });
        moreDialog.show();
    }

    /**
     * Returns the adapter's own list, so changes a caller makes to it show up in the grid at the
     * next redraw.
     */
    public List<wwbtech_DownMovieBean> getData() {
        return movies;
    }

    /**
     * Copies the given items into the existing list; it does not notify the adapter, so the caller
     * must trigger the redraw.
     */
    public void setData(List<wwbtech_DownMovieBean> data) {
        this.movies.clear();
        this.movies.addAll(data);
    }
}
