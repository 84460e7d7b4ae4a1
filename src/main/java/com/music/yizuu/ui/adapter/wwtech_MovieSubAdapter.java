/*
 * Shows subscribed movies and series as poster cells backed by a list of
 * wwbtech_MovieSubscribeBean. Each SubViewHolder sizes its poster once and wires two click
 * listeners that read the bean at the current layout position. The poster opens a movie or TV
 * detail page through Navigator, chosen by videofrom. The more button opens
 * wwtech_MovieMoreDialog, whose delete callback removes the entry, toggles the subscription in
 * DownMovieManager and refreshes the whole list. onBindViewHolder fills the title, badge, poster
 * image and an episode subtitle that is styled differently when a new flag is set.
 */
package com.music.yizuu.ui.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.TextUtils;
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

import com.music.yizuu.data.bean.wwbtech_MovieSubscribeBean;
import com.music.yizuu.data.bean.wwbtech_RadioTalkInfoBean;
import com.music.yizuu.downservice.movieservice.DownMovieManager;
import com.music.yizuu.downservice.movieservice.TvDownloadManager;
import com.music.yizuu.ui.dialogs.wwtech_MovieMoreDialog;
import com.music.yizuu.util.AppContextHolder;
import com.music.yizuu.util.ImageLoader;
import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.Navigator;
import com.music.yizuu.util.ScreenUtil;
import com.jaltelor.jaltelor.R;

import java.util.ArrayList;
import java.util.List;
import com.jaltelor.jaltelor.util.DataPointReporter;

public class wwtech_MovieSubAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    private LayoutInflater inflater;

    private final int screenWidth;
    private List<wwbtech_MovieSubscribeBean> items = new ArrayList<>();


    public wwtech_MovieSubAdapter(Activity ctx) {
        this.activity = ctx;
        screenWidth = ScreenUtil.getScreenWidth(activity);

    }


    /**
     * Replaces all contents with the given list; a null list makes addAll throw
     * NullPointerException. Nothing is notified, so the caller must refresh.
     */
    public void setData(List<wwbtech_MovieSubscribeBean> list) {
        items.clear();
        items.addAll(list);
    }


    private class SubViewHolder extends RecyclerView.ViewHolder {
        View container;
        RelativeLayout posterContainer;
        ImageView poster;
        TextView subtitle, title;
        AppCompatImageView moreButton;
        LinearLayout badgeLayout;
        LinearLayout infoLayout;


        public SubViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.dcJE);
            posterContainer = itemView.findViewById(R.id.dgwN);
            poster = itemView.findViewById(R.id.dHlR);
            subtitle = itemView.findViewById(R.id.timepicker);
            title = itemView.findViewById(R.id.tt_titlebar_close);
            moreButton = itemView.findViewById(R.id.dIHs);
            badgeLayout = itemView.findViewById(R.id.dbYs);
            infoLayout = itemView.findViewById(R.id.dbGh);


            // three posters per row
            int width = (screenWidth - 64) / 3;

            ViewGroup.LayoutParams posterParams = posterContainer.getLayoutParams();
            posterParams.width = width;
            // Keeps a 182:268 ratio, e.g. 268 * 338 / 182 = 90584 / 182 = 497 after integer
            // truncation.
            posterParams.height = 268 * width / 182;
            posterContainer.setLayoutParams(posterParams);

            ViewGroup.LayoutParams infoParams = infoLayout.getLayoutParams();
            infoParams.width = width;
            infoParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            infoLayout.setLayoutParams(infoParams);

            // Listeners are attached once per holder and look up the bean only when clicked, so a
            // recycled holder always acts on the row it currently shows.
            setClickListeners();
        }

        private void setClickListeners() {
            moreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time rather than fixed at bind time, so it
                    // follows the shifts caused by removals in onDelete.
                    int position = getLayoutPosition();
                    wwbtech_MovieSubscribeBean bean = items.get(position);
                    showMoreDialog(bean, position);
                    DataPointReporter.reportSubscribeAction(3, 2);
                }
            });

            posterContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getLayoutPosition();
                    wwbtech_MovieSubscribeBean bean = items.get(position);
                    // videofrom 0 opens the movie detail page with the raw movieId. Any other
                    // value opens the TV detail page with the id passed through removeExtension.
                    if (bean.videofrom == 0) {
                        DataPointReporter.reportSubscribeAction(2, 2);
                        Navigator.openMovieDetail(activity, bean.movieId, bean.title, 1, 3, "", "");
                    } else {
                        String id = TvDownloadManager.getInstance().removeExtension(bean.movieId);

                        // The two TV calls differ only in the int passed right after the title: 3
                        // when videofrom is 2, and 2 otherwise.
                        if (bean.videofrom == 2) {
                            Navigator.openTvDetail(activity, id, "", "", 3, bean.videofrom, bean.title, 3, "", "");
                        } else {
                            Navigator.openTvDetail(activity, id, "", "", 3, bean.videofrom, bean.title, 2, "", "");
                        }
                    }
                }
            });
        }
    }

    /**
     * The dialog captures this bean and position when it opens, and onDelete later uses those
     * captured values.
     */
    private void showMoreDialog(wwbtech_MovieSubscribeBean bean, int position) {
        wwtech_MovieMoreDialog dialog = new wwtech_MovieMoreDialog(activity, bean.movieId, bean.title, 0, 0);
        dialog.setListener(new wwtech_MovieMoreDialog.MovieMoreListener() {
            @Override
            public void onItemPicked(wwbtech_RadioTalkInfoBean bean) {

            }

            @Override
            public void onDelete() {
                // The size check skips removal when the list has shrunk to the captured position
                // or below, but the toggle, refresh and report below still run.
                if (items != null && items.size() > position) {
                    items.remove(position);
                }
                // Toggled with the bean captured when the dialog opened, so it targets that entry
                // even if the removal above was skipped.
                DownMovieManager.getInstance().toggleSubscribe(bean);
                // Refreshes the whole list because removing one entry shifts the position of every
                // later row.
                notifyDataSetChanged();
                DataPointReporter.reportSubscribeAction(4, 2);
            }
        });
        dialog.show();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Cast without a check because onCreateViewHolder only ever returns SubViewHolder.
        SubViewHolder subViewHolder = (SubViewHolder) holder;
        wwbtech_MovieSubscribeBean item = items.get(position);
        subViewHolder.title.setText(item.title);
        // videofrom 1 hides the badge, and every other value shows it. Both branches set
        // visibility because holders are recycled.
        if (item.videofrom == 1) {
            subViewHolder.badgeLayout.setVisibility(View.GONE);
        } else {
            subViewHolder.badgeLayout.setVisibility(View.VISIBLE);
        }

        // Loads the poster through the application context rather than the activity, with the
        // given mipmap resource passed as well.
        ImageLoader.loadImage(AppContextHolder.getContext(), subViewHolder.poster, item.postUrl, R.mipmap.z12collection_count);

        // With an empty new flag, the subtitle shows the plain episode text on a transparent
        // background in normal weight. Otherwise it shows a localized label, a middle dot and the
        // episode text on a colored background in bold. Each branch resets every style so a
        // recycled holder keeps nothing from its previous row.
        if (TextUtils.isEmpty(item.getNew_flag())) {
            subViewHolder.subtitle.setTextColor(activity.getResources().getColor(R.color.tt_ssxinmian8));
            subViewHolder.subtitle.setBackgroundColor(activity.getResources().getColor(R.color.tt_transparent));
            subViewHolder.subtitle.setText(item.getSs_eps());

            subViewHolder.subtitle.setTypeface(Typeface.DEFAULT);
        } else {
            subViewHolder.subtitle.setTextColor(activity.getResources().getColor(R.color.mtrl_chip_ripple_color));
            subViewHolder.subtitle.setBackgroundColor(activity.getResources().getColor(R.color.aey));
            subViewHolder.subtitle.setText(LanguageManager.getInstance().getStringById(444) + " · " + item.getSs_eps());
            subViewHolder.subtitle.setTypeface(Typeface.DEFAULT_BOLD);
        }

        // Visibility is decided after styling and depends only on ss_eps, so a flagged item with
        // empty ss_eps is still hidden.
        if (TextUtils.isEmpty(item.getSs_eps())) {
            subViewHolder.subtitle.setVisibility(View.GONE);
        } else {
            subViewHolder.subtitle.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(activity);
        }

        // The same layout is used for every view type.
        View view = inflater.inflate(com.jaltelor.jaltelor.R.layout.messenger_button_send_blue_small, parent, false);
        return new SubViewHolder(view);
    }


}
