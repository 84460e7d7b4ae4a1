/*
 * Builds the app's dialogs: check-box and format pickers that add a song list to stored play lists
 * or queue its downloads, single-line text input dialogs, a two-entry navigation dialog and a
 * two-button message dialog. Each helper builds and shows its dialog in one call, with most labels
 * fetched by number from LanguageManager. Results go back through the small listener interfaces
 * declared at the end. The two custom dialogs share one style, a content view inflated without a
 * parent, and a window width of 293 dp set before show.
 */
package com.music.yizuu.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.music.yizuu.data.bean.wwbtech_DownVideoBean;
import com.music.yizuu.data.bean.wwbtech_PlayList;
import com.music.yizuu.data.bean.wwbtech_SongList;
import com.music.yizuu.ui.adapter.PlaylistCheckAdapter;
import com.jaltelor.jaltelor.R;

import java.util.ArrayList;
import java.util.List;

import app.billing.MusicRepository;
import rx.schedulers.Schedulers;

public class DialogHelper {
    private static View cachedView;

    /**
     * Lists the stored play lists with check boxes (PlaylistCheckAdapter); OK puts the songs at the
     * front of each one ticked and stores it, as the player stores its recently played list. The
     * favourite and recently played lists read here become the ones MusicApi holds, as when the
     * player starts, so the screens that show them show the songs. The favourite list stays out,
     * as AppLocalDataSource leaves it out; the rows are copies, so the recently played one can
     * read its screen's title (text 101) while the stored list keeps its key.
     */
    public static void showSongListPicker(Context context, List<wwbtech_SongList> songList, int position) {
        // playLists keeps the stored objects and rows keeps their display copies at the same
        // indexes, so a position ticked in the adapter picks the stored list to change.
        List<wwbtech_PlayList> playLists = new ArrayList<>();
        List<wwbtech_PlayList> rows = new ArrayList<>();
        for (wwbtech_PlayList playList : DefaultPlaylists.loadStored()) {
            if (!DefaultPlaylists.FAVORITE_NAME.equals(playList.name)) {
                wwbtech_PlayList row = new wwbtech_PlayList();
                row.name = DefaultPlaylists.RECENT_NAME.equals(playList.name) ? LanguageManager.getInstance().getStringById(101) : playList.name;
                row.numOfSongs = playList.numOfSongs;
                row.cover = playList.cover;
                playLists.add(playList);
                rows.add(row);
            }
        }
        PlaylistCheckAdapter adapter = new PlaylistCheckAdapter(context, rows);
        ListView listView = new ListView(context);
        listView.setAdapter(adapter);
        new AlertDialog.Builder(context)
                .setTitle(LanguageManager.getInstance().getStringById(308))
                .setView(listView)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The selected-items keys are row positions, and with none ticked OK
                        // changes nothing; each ticked list is stored by its own request on an IO
                        // thread, where success is ignored and an error is only printed.
                        for (int ticked : adapter.getSelectedItems().keySet()) {
                            wwbtech_PlayList playList = playLists.get(ticked);
                            // a song already in the list moves to the front
                            playList.songs.removeAll(songList);
                            playList.addSong(songList, 0);
                            // deletePlayList updates the stored row
                            MusicRepository.getInstance().deletePlayList(playList).subscribeOn(Schedulers.io())
                                    .subscribe(stored -> { }, Throwable::printStackTrace);
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /**
     * Asks for the format (mp3 or mp4) and queues every song of the list in it with
     * YoutubeDownloadManager, each row keyed by its youtube id plus the format, as
     * wwtech_VideoDownloadPop builds it; then calls back.
     */
    public static void showSongListDialogWithCallback(Context context, List<wwbtech_SongList> songList, int position, SimpleCallback simpleCallback) {
        // The chosen entry's index picks the videoFormat: the first entry gives 0, stored as audio
        // with mp3, and the second gives 3, stored as video with mp4.
        final int[] formats = {0, 3};
        String[] names = {LanguageManager.getInstance().getStringById(666), LanguageManager.getInstance().getStringById(286)};
        new AlertDialog.Builder(context)
                .setTitle(LanguageManager.getInstance().getStringById(142))
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // One bean is built per song, so an empty song list sends an empty list to
                        // the batch call.
                        List<wwbtech_DownVideoBean> beans = new ArrayList<>();
                        for (wwbtech_SongList song : songList) {
                            wwbtech_DownVideoBean bean = new wwbtech_DownVideoBean();
                            // The audio flag, key suffix, file path and videoFormat all follow the
                            // one choice, so they stay in step.
                            bean.setAudio(formats[which] == 0);
                            // The key joins the youtube id and the format, so the same song queued
                            // as mp3 and as mp4 makes two rows: id abc gives abcmp3 and abcmp4.
                            bean.setYoutubeId(song.youtube_id + (formats[which] == 0 ? "mp3" : "mp4"));
                            bean.setFileName(song.song_name);
                            // Prefixing "" turns a null song name into the text null, which then
                            // appears in the path.
                            bean.setAddress(plannedAddress(context, song.youtube_id, "" + song.song_name, formats[which] == 0));
                            bean.setIsfree(false);
                            bean.setVideofrom(0);
                            bean.videoFormat = formats[which];
                            beans.add(bean);
                        }
                        // A single song goes through addDownload, two or more (or none) through
                        // addDownloadBatch.
                        if (beans.size() == 1) {
                            YoutubeDownloadManager.getInstance().addDownload(beans.get(0), context);
                        } else {
                            YoutubeDownloadManager.getInstance().addDownloadBatch(beans, context);
                        }
                        // The callback fires right after queuing, whatever the download manager
                        // then does with the beans; the item tap also closes the dialog, as
                        // setItems does.
                        if (simpleCallback != null) {
                            simpleCallback.onAction();
                        }
                    }
                }).show();
    }

    public static void showSongListDialog(Context context, List<wwbtech_SongList> songList, int position) {
        // Same format choice and queuing, with no callback.
        showSongListDialogWithCallback(context, songList, position, null);
    }

    /**
     * The file DownloadHelper will save a queued song or video of this title to. The download
     * lists read every row's address as a file (AppLocalDataSource.getDownloads), so a queued row
     * carries this one until the row of its started download replaces it.
     */
    private static String plannedAddress(Context context, String youtubeId, String title, boolean audio) {
        // Strips backslash, slash, colon, star, question mark, double quote, dollar, angle
        // brackets, bar, hash and percent, so "A/B: C?" becomes "AB C".
        String name = title.replaceAll("[\\\\/:*?\"$<>|#%]", "");
        String format = audio ? "mp3" : "mp4";
        // For id abc, title Song and audio this gives external storage, then the music download
        // path, then /Song_MP3_ followed by text 461, then /abc=ytbSong.mp3; video uses MP4, text
        // 138 and .mp4 instead.
        return Environment.getExternalStorageDirectory().getAbsolutePath() + StorageUtils.getMusicDownloadPath(context)
                + "/" + name + "_" + format.toUpperCase() + "_" + LanguageManager.getInstance().getStringById(audio ? 461 : 138)
                + "/" + youtubeId + "=ytb" + name + "." + format;
    }

    /**
     * Lets a caller run code once a format has been chosen and its downloads queued.
     */
    public interface SimpleCallback {
        void onAction();
    }

    public interface ViewClickListener {
        void onViewClick(View view);
    }

    /**
     * The title and button labels are string resource ids; the field starts with defText and the
     * cursor at its end, and the shown dialog is returned.
     */
    public static AlertDialog showInputDialogWithRes(Context context, int title, String defText, int okText, int cancelText, InputDialogListener listener) {
        final EditText editText = new EditText(context);
        // A null defText shows as the text null, because "" + null gives "null".
        editText.setText("" + defText);
        editText.setCursorVisible(true);
        editText.setSingleLine(true);
        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        editText.setSelection(("" + defText).length());

        final AlertDialog editDialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(editText, 30, 10, 30, 10)
                .setPositiveButton(okText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            // The text is read when OK is pressed, not when the dialog is built.
                            listener.onInputConfirmed(editText.getText().toString());
                        }
                    }
                })
                .setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onInputCancelled(dialog);
                        }
                    }
                })
                .create();

        // getButton returns the buttons only once the dialog has been shown, so show must come
        // before recolouring them opaque black.
        editDialog.show();
        Button okBtn = editDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        okBtn.setTextColor(0xFF000000);
        Button cancelBtn = editDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        cancelBtn.setTextColor(0xFF000000);
        return editDialog;
    }
    /**
     * Same dialog as showInputDialogWithRes, but it takes its title and button labels as strings.
     */
    public static AlertDialog showInputDialog(Context context, String title, String defText, String okText, String cancelText, InputDialogListener listener) {
        final EditText editText = new EditText(context);
        editText.setText("" + defText);
        editText.setCursorVisible(true);
        editText.setSingleLine(true);
        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        editText.setSelection(("" + defText).length());
        final AlertDialog editDialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(editText, 30, 10, 30, 10)
                .setPositiveButton(okText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onInputConfirmed(editText.getText().toString());
                        }
                    }
                })
                .setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onInputCancelled(dialog);
                        }
                    }
                })
                .create();

        editDialog.show();
        Button okBtn = editDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        okBtn.setTextColor(0xFF000000);
        Button cancelBtn = editDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        cancelBtn.setTextColor(0xFF000000);
        return editDialog;
    }
    public static void showNavigationDialog(Activity context, View.OnClickListener onClickListener, View.OnClickListener didLikeView) {
        // Does nothing for a null or finishing activity, so no window is attached to an activity
        // that is going away.
        if (context != null && !context.isFinishing()) {
            // Same style as showCustomDialog; the dialog can be cancelled by back press or a touch
            // outside it.
            final Dialog dialog = new Dialog(context, R.style.mcv2_ffwd_button_desc);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            View view10 = LayoutInflater.from(context)
                    .inflate(R.layout.g23controls_navigation, null);
            // requestWindowFeature has to come before setContentView, because Android throws if a
            // feature is requested after content is set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(view10);

            TextView titlebar_close = view10.findViewById(R.id.tt_titlebar_close);
            TextView video_back = view10.findViewById(R.id.tt_video_back);
            titlebar_close.setText(LanguageManager.getInstance().getStringById(212));
            video_back.setText(LanguageManager.getInstance().getStringById(140));

            TextView title_bar = view10.findViewById(R.id.title_bar);
            title_bar.setText(LanguageManager.getInstance().getStringById(303));
            TextView top = view10.findViewById(com.jaltelor.jaltelor.R.id.top);
            top.setText(LanguageManager.getInstance().getStringById(589));

            // Each of the two entries runs its own listener first and then closes the dialog.
            title_bar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClickListener.onClick(view);
                    dialog.dismiss();
                }
            });

            top.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    didLikeView.onClick(view);
                    dialog.dismiss();
                }
            });

            Window window = dialog.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // The width is 293 dp converted to pixels, and the height is left to the layout.
            float v = ScreenUtil.dpToPx(context, 293);
            layoutParams.width = (int) v;
            window.setAttributes(layoutParams);
            dialog.show();
        }

    }
    public static Dialog showTwoButtonDialog(Context context, String content, String okText, String cancelText, View.OnClickListener onClickCancelListener, View.OnClickListener onClickOkListener) {
        // Passes no title and swapped colours, so only the content and the two buttons show.
        return showCustomDialog(context, null, true, content, okText, cancelText, onClickCancelListener, onClickOkListener);
    }

    public static Dialog showCustomDialog(Context context, String title, boolean ifSwitchColor, String content, String okText, String cancelText, View.OnClickListener onClickCancelListener, View.OnClickListener onClickOkListener) {
        // Returns null and shows nothing when context is null.
        if (context != null) {
            final Dialog dialog = new Dialog(context, R.style.mcv2_ffwd_button_desc);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);

            View view10 = LayoutInflater.from(context)
                    .inflate(R.layout.tt_pangle_ad_instersitial_layout_3_2_1_1, null);

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(view10);

            TextView tt_video_get_traffic_btn_loading_error_cancel = (TextView) view10.findViewById(R.id.tt_reward_ad_icon_backup);
            tt_video_get_traffic_btn_loading_error_cancel.setText(cancelText);

            TextView tt_video_get_traffic_btn_loading_error_retry = (TextView) view10.findViewById(R.id.one);
            tt_video_get_traffic_btn_loading_error_retry.setText(okText);

            TextView tt_video_mute = (TextView) view10.findViewById(R.id.tt_splash_video_ad_mute);
            tt_video_mute.setText(content);

            TextView tt_titlebar_close = (TextView) view10.findViewById(R.id.tt_titlebar_close);
            // With a title, the title view shows and the content aligns left; without one, the
            // title view is gone and the content is centred.
            if (!TextUtils.isEmpty(title)) {
                tt_titlebar_close.setText(title);
                tt_titlebar_close.setVisibility(View.VISIBLE);
                tt_video_mute.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            } else {
                tt_video_mute.setGravity(Gravity.CENTER);
                tt_titlebar_close.setVisibility(View.GONE);
            }

            // ifSwitchColor swaps the two buttons' backgrounds and text colours, so each button
            // takes the other's look.
            if (!ifSwitchColor) {
                tt_video_get_traffic_btn_loading_error_retry.setBackgroundResource(R.drawable.tt_video_progress);
                tt_video_get_traffic_btn_loading_error_cancel.setBackgroundResource(R.drawable.tt_video_loading_progress_bar);
                tt_video_get_traffic_btn_loading_error_cancel.setTextColor(context.getResources().getColor(R.color.tt_ssxinzi4));
                tt_video_get_traffic_btn_loading_error_retry.setTextColor(context.getResources().getColor(com.jaltelor.jaltelor.R.color.abc_hint_foreground_material_dark));
            } else {
                tt_video_get_traffic_btn_loading_error_cancel.setBackgroundResource(R.drawable.tt_video_progress);
                tt_video_get_traffic_btn_loading_error_cancel.setTextColor(context.getResources().getColor(com.jaltelor.jaltelor.R.color.abc_hint_foreground_material_dark));
                tt_video_get_traffic_btn_loading_error_retry.setBackgroundResource(R.drawable.tt_video_loading_progress_bar);
                tt_video_get_traffic_btn_loading_error_retry.setTextColor(context.getResources().getColor(R.color.tt_ssxinzi4));
            }

            // Nothing here dismisses the dialog on a button tap, so the caller's listener must do
            // it through the returned dialog, or the user cancels it.
            tt_video_get_traffic_btn_loading_error_cancel.setOnClickListener(onClickCancelListener);
            tt_video_get_traffic_btn_loading_error_retry.setOnClickListener(onClickOkListener);

            Window window = dialog.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            float v = ScreenUtil.dpToPx(context, 293);
            layoutParams.width = (int) v;
            // The height is fixed too: 145 dp without a title and 180 dp with one.
            if (TextUtils.isEmpty(title)) {
                float v1 = ScreenUtil.dpToPx(context, 145);
                layoutParams.height = (int) v1;
            } else {
                float v1 = ScreenUtil.dpToPx(context, 180);
                layoutParams.height = (int) v1;

            }
            window.setAttributes(layoutParams);
            dialog.show();
            return dialog;
        }
        return null;
    }

    public interface RewardCallback {
        void onRewardGranted();
        void onRewardClosed();
    }

    public interface NoAdsCallback extends RewardCallback {
        void onNoAdsRequested();
    }

    /**
     * Used by both input dialogs: OK passes the typed text and Cancel passes the dialog.
     */
    public interface InputDialogListener {
        void onInputConfirmed(String text);

        void onInputCancelled(DialogInterface dialogInterface);
    }
}
