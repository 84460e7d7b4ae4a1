/*
 * Shows movie and TV download entries in a RecyclerView and turns taps into download actions.
 * setData supplies the shared list of beans, and every bind and click reads that list by position.
 * bindItem picks the finished or in-progress layout by checking for status 8. Taps first change
 * the bean's status or type and redraw the row, then call DownloadMovieFileService (through an
 * Intent carrying a FileMovieInfo snapshot), MovieDownloadManager2 or TvDownloadManager. Deletion
 * goes through the more dialog, which removes the entry from the list, its database row and its
 * files on disk.
 */
package com.music.yizuu.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.litesuits.orm.db.assit.WhereBuilder;
import com.litesuits.orm.db.model.ConflictAlgorithm;
import com.music.yizuu.data.bean.wwbtech_DownMovieTVBean;
import com.music.yizuu.data.bean.wwbtech_RadioTalkInfoBean;
import com.music.yizuu.downservice.movieservice.DownloadMovieFileService;
import com.music.yizuu.downservice.movieservice.FileMovieInfo;
import com.music.yizuu.downservice.movieservice.MovieDownloadManager2;
import com.music.yizuu.downservice.movieservice.TvDownloadManager;
import com.music.yizuu.ui.dialogs.wwtech_MovieMoreDialog;
import com.music.yizuu.util.AppContextHolder;
import com.music.yizuu.util.FileUtil;
import com.music.yizuu.util.ImageLoader;
import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.Navigator;
import com.music.yizuu.util.StringFormatter;
import com.jaltelor.jaltelor.R;

import app.billing.DatabaseProvider;
import app.store.FileUtils;
import com.jaltelor.jaltelor.core.utils.ThreadUtil;

import java.io.File;
import java.util.List;
import com.jaltelor.jaltelor.util.DataPointReporter;

public class wwtech_MoviesTVSeriesProgressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set by setData and read on every bind and click, so it must be set before getItemCount is
     * first called; the adapter changes and removes these bean objects in place.
     */
    private List<wwbtech_DownMovieTVBean> beanList;
    /**
     * May be null when passed to the constructor, in which case onCreateViewHolder takes the
     * parent's context; every service Intent, dialog and player launch uses this field.
     */
    private Context context;
    /**
     * Created on the first onCreateViewHolder from the context above and reused for every row.
     */
    private LayoutInflater inflater;

    /**
     * Looks up the row's views once and wires its click handlers, which find the bean when clicked
     * rather than keeping the one seen at bind time.
     */
    private class ProgressViewHolder extends RecyclerView.ViewHolder {

        private final View rootView;
        RelativeLayout itemLayout;
        TextView titleText;
        ImageView thumbnail;
        ImageView iconView;
        TextView statusText;
        TextView speedText;
        TextView percentText;
        ProgressBar progressBar;
        TextView sizeText;
        LinearLayout actionLayout;
        wwtech_MovieMyDownloadAdapter adapter;


        public ProgressViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.dJPp);
            titleText = view.findViewById(R.id.tt_video_ad_covers);
            iconView = view.findViewById(R.id.dHQc);
            statusText = view.findViewById(com.jaltelor.jaltelor.R.id.search_go_btn);
            speedText = view.findViewById(R.id.square);
            percentText = view.findViewById(R.id.tt_pangle_ad_content_layout);
            progressBar = view.findViewById(R.id.dCGY);
            sizeText = view.findViewById(R.id.tt_video_reward_container);
            itemLayout = view.findViewById(R.id.dhMr);
            actionLayout = view.findViewById(R.id.dbvr);
            rootView = view;

            setClickListeners();
        }

        private void setClickListeners() {
            // A tap on itemLayout opens the more dialog; because this child has its own listener
            // it takes the click, so the root handler below only sees taps outside it.
            itemLayout.setOnClickListener(v -> {
                // getLayoutPosition is read when the click happens, so the bean matches the row as
                // it is currently laid out.
                int position = getLayoutPosition();
                wwbtech_DownMovieTVBean bean = beanList.get(position);
                showMoreDialog(bean, position);
            });

            rootView.setOnClickListener(v -> {
                int position = getLayoutPosition();
                wwbtech_DownMovieTVBean bean = beanList.get(position);

                // Status 8 is the state bindItem draws as finished, so such rows open the player;
                // any other status goes to the download actions in onItemClick.
                if (bean.getDownStatus() == 8) {
                    openMovie(bean);
                } else {
                    onItemClick(bean, position);
                }
            });
        }
    }

    /**
     * Rebinds a row from scratch: it hides the icon, status and speed views and lets the state
     * method show only what applies, so a recycled row keeps nothing from its previous bean.
     */
    private void bindItem(ProgressViewHolder holder, int position) {
        wwbtech_DownMovieTVBean bean = beanList.get(position);
        // When TvDownloadManager splits the title into exactly four parts, the fourth part
        // overwrites bean.title on the bean itself, so later binds, the dialog and the player all
        // get the shortened title.
        List<String> list = TvDownloadManager.getInstance().splitUrls(bean.title);
        if (list.size() == 4) {
            bean.title = list.get(3);
        }
        holder.titleText.setText(bean.title);
        ImageLoader.loadImageWithPlaceholder(AppContextHolder.getContext(), holder.thumbnail, bean.downPosterUrl, R.mipmap.z12collection_count);
        holder.iconView.setVisibility(View.GONE);
        holder.statusText.setVisibility(View.GONE);
        holder.speedText.setVisibility(View.GONE);

        if (bean.getDownStatus() == 8) {
            showCompletedState(bean, holder);
        } else {
            showDownloadingState(bean, holder);
        }
    }

    private void onItemClick(wwbtech_DownMovieTVBean bean, int position) {
        // Checks run in this order, so a type 3 item with status 16, 1 or 500 skips this branch
        // and is handled by its status below. For type 3 with any other status, the file at
        // getAddress decides: if it is absent the download is toggled, and if it is present the
        // item becomes type 6 with status 8 and is written to the database with Replace.
        if (bean.type == 3 && bean.getDownStatus() != 16 && bean.getDownStatus() != 1 && bean.getDownStatus() != 500) {
            if (!new File(bean.getAddress()).exists()) {
                toggleStop(bean, position);
            } else {
                bean.type = 6;
                bean.setDownStatus(8);
                DatabaseProvider.getDatabase().update(bean, ConflictAlgorithm.Replace);
                // The payload 0 is never read, since only the two-argument onBindViewHolder is
                // overridden, so the row is fully rebound.
                notifyItemChanged(position, 0);
            }
        } else if (bean.type == 5) {
            // Type 5 becomes type 1 before queueing, so the row redraws under the active-type
            // branch of showDownloadingState at once.
            bean.type = 1;
            notifyItemChanged(position, 0);
            TvDownloadManager.getInstance().queueDownload(context, bean);
        } else if (bean.getDownStatus() == 16) {
            restartDownload(bean, position);
        } else if (bean.getDownStatus() == 1) {
            stopDownload(bean, position);
        } else if (bean.getDownStatus() == 500) {
            restartDownload(bean, position);
        } else if (bean.type == 6) {
            // Type 6 only sets status 8 in memory and redraws; unlike the type 3 branch, it writes
            // nothing to the database.
            bean.setDownStatus(8);
            notifyItemChanged(position, 0);
        }
    }

    /**
     * Copies status, name, URL, TV id and path into a new FileMovieInfo. Callers take this
     * snapshot before changing bean.downStatus, so the service receives the status the item had
     * when it was tapped.
     */
    private FileMovieInfo toFileMovieInfo(wwbtech_DownMovieTVBean bean) {
        FileMovieInfo movieInfo = new FileMovieInfo();
        movieInfo.status = bean.downStatus;
        movieInfo.name = bean.fileName;
        movieInfo.url = bean.downUrl;
        movieInfo.movieId = bean.getTvId();
        movieInfo.path = bean.path;
        return movieInfo;
    }

    /**
     * Picks a unit by byte count and formats the number with the localized string 350. For 2048
     * the KB branch gives 2048 / 1024 = 2, and because that division is on longs, 1536 also gives
     * 1 KB; 5242880 reaches the MB branch as 5242880 / 1024 / 1024 = 5.0.
     */
    private String formatSize(long size) {
        String sizeStr;

        if (size < 1024) {
            sizeStr = StringFormatter.format(LanguageManager.getInstance().getStringById(350), ((float) size) / 1) + "B";
        } else if (1024 < size && size < 1048576) {
            sizeStr = StringFormatter.format(LanguageManager.getInstance().getStringById(350), (float) (size / 1024)) + "KB";
        } else {
            sizeStr = StringFormatter.format(LanguageManager.getInstance().getStringById(350), ((float) size / 1024) / 1024) + "MB";
        }
        return sizeStr;
    }

    private void sendServiceAction(String action, FileMovieInfo FileInfo) {
        Intent intent = new Intent(context, DownloadMovieFileService.class);
        intent.putExtra("FileMovieInfo", FileInfo);
        intent.setAction(action);
        // From API 26 the service must be started with startForegroundService, which requires it
        // to call startForeground shortly after starting.
        if (Build.VERSION.SDK_INT >= 26) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * Deletes the database row and files on a background thread and, without waiting for that
     * work, sends DELETE to the download service from the calling thread.
     */
    private void deleteDownload(wwbtech_DownMovieTVBean bean) {
        ThreadUtil.runInBackground(new Runnable() {
            @Override
            public void run() {
                // Removes every row whose id equals this bean's id.
                DatabaseProvider.getDatabase().delete(new WhereBuilder(wwbtech_DownMovieTVBean.class, " id =? ", new String[]{"" + bean.id}));
                try {
                    // The whole parent directory of the .octmp temporary file is deleted, and the
                    // same is done below for the finished file's directory, so anything else
                    // stored beside them is removed too.
                    String path = bean.getAddress() + ".octmp";
                    File file = new File(path);
                    if (file.exists()) {
                        String parent = file.getParent();
                        FileUtil.deleteDirectory(parent);
                    }

                    String path2 = bean.getAddress();
                    File ocfile = new File(path2);
                    if (ocfile.exists()) {
                        String parent = ocfile.getParent();
                        FileUtil.deleteDirectory(parent);
                    }

                    // Folders named from the list title and title with _TS and _MP4 suffixes under
                    // Downloads/MyMovies are removed recursively when present.
                    String folderPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_DOWNLOADS + "/MyMovies/" + bean.listTitle + "/" + bean.getTitle() + "_TS";
                    File mfolder = new File(folderPath);
                    if (mfolder.exists()) {
                        FileUtil.deleteRecursive(mfolder.getPath());
                    }

                    String folderPath2 = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_DOWNLOADS + "/MyMovies/" + bean.listTitle + "/" + bean.getTitle() + "_MP4";
                    File folder2 = new File(folderPath2);
                    if (folder2.exists()) {
                        FileUtil.deleteRecursive(folder2.getPath());
                    }
                } catch (Exception ignored) {

                }
            }
        });

        FileMovieInfo FileInfo = toFileMovieInfo(bean);
        Intent Vintent = new Intent(context, DownloadMovieFileService.class);
        Vintent.setAction("DELETE");
        Vintent.putExtra("FileMovieInfo", FileInfo);

        if (Build.VERSION.SDK_INT >= 26) {
            context.startForegroundService(Vintent);
        } else {
            context.startService(Vintent);
        }
    }

    /**
     * Shows the row as status 1 at once, then hands the snapshot to MovieDownloadManager2. Success
     * and failure both set the snapshot to 300, send STOP_OR_START and redraw the row, so the
     * service gets the same request either way.
     */
    private void restartDownload(wwbtech_DownMovieTVBean bean, final int position) {
        FileMovieInfo movieInfo = toFileMovieInfo(bean);
        bean.downStatus = 1;
        notifyItemChanged(position, 0);
        MovieDownloadManager2.getInstance().startDownload(movieInfo, true, new MovieDownloadManager2.DownloadCallback() {
            @Override
            public void onSuccess(FileMovieInfo FileInfo) {
                movieInfo.status = 300;
                sendServiceAction("STOP_OR_START", movieInfo);
                notifyItemChanged(position, 0);
            }

            @Override
            public void onFailure(FileMovieInfo FileInfo) {
                movieInfo.status = 300;
                sendServiceAction("STOP_OR_START", movieInfo);
                notifyItemChanged(position, 0);
            }
        });
    }

    /**
     * Flips between 300 and 1 based on the snapshot's status, reporting event 5 when setting 300
     * and event 6 when setting 1. The snapshot sent to the service still holds the status from
     * before the flip.
     */
    private void toggleStop(wwbtech_DownMovieTVBean bean, int position) {
        FileMovieInfo movieInfo = toFileMovieInfo(bean);
        if (movieInfo.status != 300) {
            DataPointReporter.sendEvent(5, 1);
            bean.downStatus = 300;
        } else {
            bean.downStatus = 1;
            DataPointReporter.sendEvent(6, 1);
        }

        sendServiceAction("STOP_OR_START", movieInfo);
        notifyItemChanged(position, 0);
    }

    /**
     * Unlike toggleStop, this always sets 300, reports no event, and sends a snapshot holding the
     * previous status.
     */
    private void stopDownload(wwbtech_DownMovieTVBean bean, int position) {
        FileMovieInfo movieInfo = toFileMovieInfo(bean);
        bean.downStatus = 300;
        sendServiceAction("STOP_OR_START", movieInfo);
        notifyItemChanged(position, 0);
    }

    /**
     * The item-pick callback does nothing; delete removes the row at the position captured when
     * the dialog was opened.
     */
    private void showMoreDialog(wwbtech_DownMovieTVBean bean, int position) {
        wwtech_MovieMoreDialog dialog = new wwtech_MovieMoreDialog(context, bean.getTvId(), bean.title, 0, 0);
        dialog.setListener(new wwtech_MovieMoreDialog.MovieMoreListener() {
            @Override
            public void onItemPicked(wwbtech_RadioTalkInfoBean info) {
            }

            @Override
            public void onDelete() {
                // The entry is removed and the whole list redrawn before the background delete
                // starts, so the row disappears even if removing the files fails.
                beanList.remove(position);
                notifyDataSetChanged();
                deleteDownload(bean);
            }
        });
        dialog.show();
    }

    /**
     * Hides the action area and progress bar and shows the size of the file at getAddress, read
     * from disk at bind time.
     */
    private void showCompletedState(wwbtech_DownMovieTVBean bean, ProgressViewHolder holder) {
        // 完成状态
        holder.actionLayout.setVisibility(View.GONE);
        holder.progressBar.setVisibility(View.GONE);
        holder.sizeText.setVisibility(View.VISIBLE);
        String formattedSize = FileUtils.formatFileSize(new File(bean.getAddress()));
        holder.sizeText.setText(formattedSize);
    }

    /**
     * Shows the action area and progress bar, then picks speed, pause or error text by type and
     * status; types outside 1 to 5 get only the progress bar.
     */
    private void showDownloadingState(wwbtech_DownMovieTVBean bean, ProgressViewHolder holder) {
        holder.actionLayout.setVisibility(View.VISIBLE);
        holder.progressBar.setVisibility(View.VISIBLE);
        // The percent text is set for every row but stays hidden unless an active status with
        // bytes already downloaded makes it visible below.
        holder.percentText.setVisibility(View.GONE);

        // 计算下载百分比
        long downloaded = bean.getLoadingLength();
        long totalSize = bean.getTotalSize();
        // Math.abs turns negative results positive. When both lengths are 0 the division gives
        // NaN, which fails the >= 100 test and lands in the 0% branch; nonzero bytes over a total
        // of 0 give Infinity and show 100%.
        double percentage = Math.abs((double) downloaded / (double) totalSize * 100);

        // 格式化百分比文本
        if (percentage >= 100) {
            holder.percentText.setText(StringFormatter.format(LanguageManager.getInstance().getStringById(277), "100%", "100%"));
        } else {
            if (totalSize != 0 && totalSize >= 0) {
                holder.percentText.setText(StringFormatter.format(LanguageManager.getInstance().getStringById(277), StringFormatter.format("%.1f", percentage) + "%", "100%"));
            } else {
                holder.percentText.setText(StringFormatter.format(LanguageManager.getInstance().getStringById(277), "0%", "100%"));
            }
        }

        // The bar uses the bean's own progress value, not the percentage computed above.
        holder.progressBar.setProgress(bean.getProgress());

        // 处理不同下载状态
        switch (bean.type) {
            case 1:
            case 2:
            case 3: {
                // Statuses 0, 1 and 2 show the speed line: a per-second rate once bytes have
                // arrived, otherwise string 18.
                if (bean.getDownStatus() == 2 || bean.getDownStatus() == 1 || bean.getDownStatus() == 0) {
                    holder.speedText.setVisibility(View.VISIBLE);
                    if (downloaded > 0) {
                        holder.percentText.setVisibility(View.VISIBLE);
                        long speed = bean.getSpeed();
                        holder.speedText.setText(formatSize(speed) + "/s");
                    } else {
                        holder.speedText.setText(LanguageManager.getInstance().getStringById(18));
                    }
                    return;
                }

                // Statuses 300 and 500 show the icon together with string 313.
                if (bean.getDownStatus() == 300 || bean.getDownStatus() == 500) {
                    holder.iconView.setVisibility(View.VISIBLE);
                    holder.statusText.setVisibility(View.VISIBLE);
                    holder.statusText.setText(LanguageManager.getInstance().getStringById(313));
                    return;
                }

                if (bean.getDownStatus() == 16 || bean.getDownStatus() == 700) {
                    if (!TextUtils.isEmpty(bean.error_Analytical_Info)) {
                        // Error info containing the system's out-of-space message shows string
                        // 445; any other error info, or none, shows string 557.
                        if (bean.error_Analytical_Info.contains("No space left on device")) {
                            holder.statusText.setVisibility(View.VISIBLE);
                            holder.statusText.setText(LanguageManager.getInstance().getStringById(445));
                        } else {
                            holder.statusText.setVisibility(View.VISIBLE);
                            holder.statusText.setText(LanguageManager.getInstance().getStringById(557));
                        }
                    } else {
                        holder.statusText.setVisibility(View.VISIBLE);
                        holder.statusText.setText(LanguageManager.getInstance().getStringById(557));
                    }
                }
                return;
            }
            // Types 4 and 5 show string 557 whatever their status.
            case 4:
            case 5: {
                holder.statusText.setVisibility(View.VISIBLE);
                holder.statusText.setText(LanguageManager.getInstance().getStringById(557));
            }
        }
    }

    /**
     * Passes the titles and poster plus the ids that TvDownloadManager derives from the stored
     * list id and TV id.
     */
    private void openMovie(wwbtech_DownMovieTVBean bean) {
        Navigator.openMoviePlayer(context, bean.listTitle, bean.title, bean.downPosterUrl, bean.getStringSpare1(),
                TvDownloadManager.getInstance().getListId(bean.getList_id()),
                TvDownloadManager.getInstance().getMovieId(bean.getTvId()),
                TvDownloadManager.getInstance().getSeasonId(bean.getList_id()), 0, null, "");
    }

    public wwtech_MoviesTVSeriesProgressAdapter(Context context) {
        this.context = context;
    }

    /**
     * Finds every row whose TV id equals the incoming bean's, copies the data into the existing
     * object with setData, and redraws each match. Duplicates are all updated, and the list keeps
     * its own instances.
     */
    public void updateItem(wwbtech_DownMovieTVBean bean) {
        for (int i = 0; i < beanList.size(); i++) {
            wwbtech_DownMovieTVBean bean2 = beanList.get(i);
            if (bean2.getTvId().equals(bean.getTvId())) {
                bean2.setData(bean);
                notifyItemChanged(i);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Reads beanList directly, so setData must already have been called.
        return beanList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever creates ProgressViewHolder, so this check passes for every
        // row.
        if (holder instanceof ProgressViewHolder) {
            bindItem((ProgressViewHolder) holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }

        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }

        View view = inflater.inflate(com.jaltelor.jaltelor.R.layout.messenger_button_send_white_round, parent, false);
        return new ProgressViewHolder(view);
    }

    /**
     * Replaces the list reference without notifying, so the caller must trigger a refresh; the
     * adapter later changes and removes entries in this same list.
     */
    public void setData(List<wwbtech_DownMovieTVBean> beans) {
        this.beanList = beans;
    }
}
