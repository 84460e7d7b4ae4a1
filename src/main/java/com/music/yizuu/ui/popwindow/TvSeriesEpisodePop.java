/*
 * Full-screen popup that lists a TV series' episodes in a five-column grid, with a header that
 * opens a season picker. showPopup first chooses the current season: the one whose id matches the
 * season stored in watch history, or the last season when there is no history. Picking another
 * season requests that season's episodes and swaps them into the grid, flagging the episode last
 * watched. An episode tap reports the current season, the grid's current episode list, the tapped
 * episode and its position. The selected season is shared by showPopup, the picker and the load
 * callbacks.
 */
package com.music.yizuu.ui.popwindow;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.music.yizuu.data.bean.wwbtech_MovieTVSeriesHistoryBean;
import com.music.yizuu.data.bean.wwbtech_MovieTVSeriesMyflixerDetailBean;
import com.music.yizuu.data.bean.wwbtech_MovieTVSeriesMyflixerDetailEPSBeanNew;
import com.music.yizuu.downservice.movieservice.TvDownloadManager;
import com.music.yizuu.ui.adapter.MovieDetailAdapter;
import com.music.yizuu.ui.adapter.wwtech_MovieTVSeriesPlayerFullScreenPopAdapter2;
import com.jaltelor.jaltelor.R;

import com.jaltelor.jaltelor.core.json.JsonUtil;
import app.api.request.ResultCallback;

import java.util.List;
import app.api.request.MusicApi;

public class TvSeriesEpisodePop {
    private Context context;
    /**
     * Holds the season whose episodes are meant to be on screen. It is passed as the season
     * argument to onEpisodeSelected.
     */
    private wwbtech_MovieTVSeriesMyflixerDetailBean.MovieTVSeriesMyflixerDetailBean4 selectedEpisode;

    private RecyclerView recyclerView;
    private wwtech_MovieTVSeriesPlayerFullScreenPopAdapter2 adapter;
    private LinearLayout anchorLayout;
    private TextView titleView;
    /**
     * The series id, used to look up watch history and handed to the episode adapter.
     */
    private final String vodId;
    private View contentView;

    public interface EpisodeListener {
        void onDismiss();

        void onEpisodeSelected(wwbtech_MovieTVSeriesMyflixerDetailBean.MovieTVSeriesMyflixerDetailBean4 season,
                               List<com.music.yizuu.data.bean.Episode> episodes,
                               com.music.yizuu.data.bean.Episode episode,
                               int episodePosition);
    }

    public TvSeriesEpisodePop(Context context, String vodId) {
        this.context = context;
        this.vodId = vodId;
        // The content view and its list, header and title are inflated once here and reused by
        // every showPopup call.
        contentView = LayoutInflater.from(context).inflate(R.layout.tt_backup_insert_layout1, null);
        recyclerView = contentView.findViewById(R.id.dgXX);
        anchorLayout = contentView.findViewById(R.id.dcLw);
        titleView = contentView.findViewById(R.id.mtrl_picker_fullscreen);
    }


    /**
     * The title changes at once, but the list changes only on success. A failure restores the
     * previous title and season, leaving the previous episodes showing.
     */
    private void loadEpisodes(String cid, String name) {
        // The old title and season are captured before anything changes, so onFailure can put both
        // back. The season is captured here because the picker assigns the new one only after this
        // method returns.
        final CharSequence previousTitle = titleView.getText();
        final wwbtech_MovieTVSeriesMyflixerDetailBean.MovieTVSeriesMyflixerDetailBean4 previousSeason = selectedEpisode;
        titleView.setText(name);

        MusicApi.getSsnDetail(cid, new ResultCallback() {
            @Override
            public void onFailure(int code, String msg) {
                selectedEpisode = previousSeason;
                titleView.setText(previousTitle);
            }

            @Override
            public void onSuccess(int code, String json) {
                wwbtech_MovieTVSeriesMyflixerDetailEPSBeanNew bean = JsonUtil.fromJson(json, wwbtech_MovieTVSeriesMyflixerDetailEPSBeanNew.class);
                // History is read when the reply arrives. The first episode whose id, as text,
                // equals history.listId is flagged selected, and the loop stops there. For
                // example, id 12 becomes "12" and matches a listId of "12".
                wwbtech_MovieTVSeriesHistoryBean history = TvDownloadManager.getInstance().findHistoryByMovieId(vodId);
                if (history != null) {
                    for (com.music.yizuu.data.bean.Episode episode : bean.data.eps_list) {
                        if (TextUtils.equals("" + episode.id, history.listId)) {
                            episode.selected = true;
                            break;
                        }
                    }
                }

                // The adapter is created in showPopup, the only path that opens the picker, so it
                // exists here. The new episode list replaces the old one.
                adapter.setEpisodes(bean.data.eps_list);
                adapter.notifyDataSetChanged();
                System.out.println();
            }
        });
    }

    private void showSeasonPicker(int dropDownMode, View anchorView, List<wwbtech_MovieTVSeriesMyflixerDetailBean.MovieTVSeriesMyflixerDetailBean4> seasons, EpisodeListener listener) {
        // A fresh content view and AnchorPopup are built each time the picker opens. With the
        // NO_GRAVITY passed from showPopup, AnchorPopup shows it as a platform drop-down under the
        // header.
        View contentView = LayoutInflater.from(context).inflate(R.layout.tt_backup_feed_video, null);
        AnchorPopup popupWindow = new AnchorPopup(dropDownMode, contentView, anchorView);
        PopupWindow popup = popupWindow.getPopupWindow();

        ListView listView = contentView.findViewById(R.id.dfgx);
        MovieDetailAdapter adapter = new MovieDetailAdapter(context);
        listView.setAdapter(adapter);
        adapter.setItems(seasons);


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener hears first. Then the chosen season's episodes are requested and
                // the selected season replaced, and the picker closes last.
                listener.onDismiss();
                wwbtech_MovieTVSeriesMyflixerDetailBean.MovieTVSeriesMyflixerDetailBean4 season = seasons.get(position);
                loadEpisodes("" + season.id, season.title);
                selectedEpisode = season;
                popup.dismiss();
            }
        });
    }

    public void showPopup(String text, List<wwbtech_MovieTVSeriesMyflixerDetailBean.MovieTVSeriesMyflixerDetailBean4> seasons, List<com.music.yizuu.data.bean.Episode> epsList, EpisodeListener listener) {
        wwbtech_MovieTVSeriesHistoryBean history = TvDownloadManager.getInstance().findHistoryByMovieId(vodId);
        // With no history, or with an empty eps_cnts, the last season is chosen: three seasons
        // select seasons.get(2), so the list must not be empty. Otherwise the first season whose
        // id text equals eps_cnts wins. If none matches, selectedEpisode keeps its earlier value.
        if (history == null || TextUtils.isEmpty(history.eps_cnts)) {
            this.selectedEpisode = seasons.get(seasons.size() - 1);
        } else {
            for (wwbtech_MovieTVSeriesMyflixerDetailBean.MovieTVSeriesMyflixerDetailBean4 temper : seasons) {
                if (TextUtils.equals("" + temper.id, history.eps_cnts)) {
                    this.selectedEpisode = temper;
                    break;
                }
            }
        }
        // CenterPopup shows the shared content view at once. The grid, title and handlers are set
        // afterwards, while the window is already visible.
        CenterPopup popupWindow = new CenterPopup(contentView, null);
        PopupWindow popup = popupWindow.getPopupWindow();

        GridLayoutManager layoutManager = new GridLayoutManager(context, 5);
        recyclerView.setLayoutManager(layoutManager);
        //adapter设置数据
        titleView.setText(text);
        // A new adapter replaces any earlier one on each showPopup call. loadEpisodes writes
        // through this field.
        adapter = new wwtech_MovieTVSeriesPlayerFullScreenPopAdapter2(context, vodId);
        adapter.setListener(new wwtech_MovieTVSeriesPlayerFullScreenPopAdapter2.FullScreenPop2EpisodeListener() {
            @Override
            public void onEpisodeClick(com.music.yizuu.data.bean.Episode episode, int position) {
                // The list is read from the adapter at click time. After a season change it is the
                // newly loaded episodes, not epsList.
                List<com.music.yizuu.data.bean.Episode> episodes = adapter.getEpisodes();
                //更新选择季与选择集次
                listener.onEpisodeSelected(selectedEpisode, episodes, episode, position);
            }
        });
        adapter.setEpisodes(epsList);
        recyclerView.setAdapter(adapter);
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popup.dismiss();
            }
        });

        // A tap on the header opens the season picker under anchorLayout, with the same seasons
        // and listener.
        anchorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSeasonPicker(Gravity.NO_GRAVITY, anchorLayout, seasons, listener);
            }
        });
    }

}
