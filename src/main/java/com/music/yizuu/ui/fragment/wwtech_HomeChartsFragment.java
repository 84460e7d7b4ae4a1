/*
 * Shows a charts screen: a header card with three hot songs above a list of global chart blocks,
 * fetched through MusicApi. onActivityCreated runs initAdapter, which builds the adapter and
 * header, and then loadCharts, whose callback leads to either showCharts or showError. showCharts
 * fills the header from the first hot-songs entry and rebuilds the adapter's items, alternating
 * type-1 chart blocks with a type-2 item. It also caches the data as JSON. The retry button, the
 * loading view and the list's visibility are shared state, and every outcome path updates them.
 */
package com.music.yizuu.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.music.yizuu.data.bean.wwbtech_ChartBeans;
import com.music.yizuu.ui.adapter.wwtech_ChartsAdapter;
import com.music.yizuu.util.ImageLoader;
import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.Navigator;
import com.music.yizuu.util.StringFormatter;
import com.music.yizuu.util.ToastUtils;
import com.jaltelor.jaltelor.R;

import app.billing.MusicApi;
import com.jaltelor.jaltelor.core.util.CacheUtil;
import com.jaltelor.jaltelor.core.json.JsonUtil;
import com.music.yizuu.util.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import com.jaltelor.jaltelor.util.DataPointReporter;

public class wwtech_HomeChartsFragment extends wwtech_SubscripBaseFragment {
    /**
     * Retry button, bound by the generated view binding. It is hidden while a load is in progress
     * and shown whenever the adapter holds no items.
     */
    @BindView(R.id.chip_group)
    Button btn_retry;
    @BindView(R.id.dKKd)
    RecyclerView mListView;
    @BindView(R.id.dJyS)
    View loading;
    @BindView(R.id.dJwe)
    View error;
    /**
     * Inflated once in initAdapter and stays null if the list view was not bound. In that case
     * showHotSongs does nothing.
     */
    View headerView;
    wwtech_ChartsAdapter chartsAdapter;
    /**
     * Backing list handed to the adapter at construction time. Later updates go through the
     * adapter's getItems, clear and addAll.
     */
    ArrayList<wwbtech_ChartBeans.DataBean> chartItems;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Header child views, looked up again from headerView on each showHotSongs call.
     */
    TextView firstSongView;
    TextView secondSongView;
    TextView thirdSongView;
    ImageView coverImage;
    TextView updateTextView;

    /**
     * Needs a header and at least three songs, and uses only songs 0 to 2. With fewer songs, or a
     * null list, the header keeps the placeholder texts that initAdapter set.
     */
    private void showHotSongs(wwbtech_ChartBeans.DataBean.HotSongsBean hotSongs) {
        if (headerView != null && hotSongs != null && hotSongs.getSongs() != null && hotSongs.getSongs().size() >= 3) {
            firstSongView = headerView.findViewById(R.id.tt_video_draw_layout_viewStub);
            secondSongView = headerView.findViewById(R.id.tt_video_fullscreen_back);
            thirdSongView = headerView.findViewById(R.id.tt_video_loading_cover_image);
            updateTextView = headerView.findViewById(com.jaltelor.jaltelor.R.id.up);
            coverImage = headerView.findViewById(R.id.dGnk);
            // Only the localized texts wait on the fragment being attached. Tags, update text and
            // cover are written either way.
            if (isAdded()) {
                this.firstSongView.setText(StringFormatter.format(LanguageManager.getInstance().getStringById(548), "" + hotSongs.getSongs().get(0).getName()));
                this.secondSongView.setText(StringFormatter.format(LanguageManager.getInstance().getStringById(545), "" + hotSongs.getSongs().get(1).getName()));
                this.thirdSongView.setText(StringFormatter.format(LanguageManager.getInstance().getStringById(546), "" + hotSongs.getSongs().get(2).getName()));
            }

            // Each row's tag holds its song id, so a click handler can read the id back from the
            // view.
            this.firstSongView.setTag(hotSongs.getSongs().get(0).getId());
            this.secondSongView.setTag(hotSongs.getSongs().get(1).getId());
            this.thirdSongView.setTag(hotSongs.getSongs().get(2).getId());
            this.updateTextView.setText(hotSongs.getUpdate_str() + "");
            ImageLoader.loadImage(getActivity(), coverImage, hotSongs.getCover());

            // The listener captures this hotSongs entry, so a later call replaces it with one
            // bound to the newer data. The isAdded check keeps getActivity from being used after
            // detaching.
            this.headerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isAdded()) {
                        DataPointReporter.reportEvent(17, "", LanguageManager.getInstance().getStringById(422), false, "");
                        Navigator.openPlaylist(getActivity(), LanguageManager.getInstance().getStringById(422), hotSongs.getId() + "",
                                -1, 16);
                    }
                }
            });
            // The header is handed to the adapter again after each fill, in addition to the call
            // in initAdapter.
            if (chartsAdapter != null) {
                this.chartsAdapter.addHeaderView(headerView);
            }
        }
    }

    /**
     * Same item layout as showCharts, but built from a JSON string. Any parse or layout exception
     * is swallowed, and the retry button is then updated from whatever the adapter holds.
     */
    private void parseCharts(String result) {
        try {
            wwbtech_ChartBeans.DataBean data = JsonUtil.fromJson(result, wwbtech_ChartBeans.DataBean.class);
            if(data!=null&&data.getHot_songs()!=null&&data.getHot_songs().size()>0){
                showHotSongs(data.getHot_songs().get(0));
            }
            if (data != null && data.getGlobal_charts() != null) {
                // Clearing the adapter's own list in place makes the following addAll replace the
                // items rather than append to them.
                List<wwbtech_ChartBeans.DataBean> oldList = chartsAdapter.getItems();
                if (oldList != null) {
                    oldList.clear();
                }
                List<wwbtech_ChartBeans.DataBean> items = new ArrayList<>();
                if (data.getGlobal_charts().size() >= 9) {

                    wwbtech_ChartBeans.DataBean yellowItem = new wwbtech_ChartBeans.DataBean();
                    yellowItem.setType(1);
                    yellowItem.setGlobal_charts(new ArrayList<>(data.getGlobal_charts().subList(0, 9)));
                    items.add(yellowItem);

                    wwbtech_ChartBeans.DataBean newPlaylistItem = new wwbtech_ChartBeans.DataBean();
                    newPlaylistItem.setType(2);
                    items.add(newPlaylistItem);

                    wwbtech_ChartBeans.DataBean yellowItem2 = new wwbtech_ChartBeans.DataBean();
                    yellowItem2.setType(1);
                    yellowItem2.setGlobal_charts(new ArrayList<>(data.getGlobal_charts().subList(9, data.getGlobal_charts().size())));
                    items.add(yellowItem2);
                } else {
                    wwbtech_ChartBeans.DataBean yellowItem = new wwbtech_ChartBeans.DataBean();
                    yellowItem.setType(1);
                    yellowItem.setGlobal_charts(new ArrayList<>(data.getGlobal_charts()));
                    items.add(yellowItem);

                    wwbtech_ChartBeans.DataBean newPlaylistItem = new wwbtech_ChartBeans.DataBean();
                    newPlaylistItem.setType(2);
                    items.add(newPlaylistItem);
                }

                this.chartsAdapter.addAll(items);
            }
        } catch (Exception e) {
        }

        updateRetryVisibility();
    }

    /**
     * When offline, the request is skipped and the error path runs at once, without showing the
     * loading view. Otherwise the callback sends successful non-null bodies to showCharts, and
     * every other outcome to showError with the response or throwable message.
     */
    private void loadCharts() {
        btn_retry.setVisibility(View.GONE);
        if (!NetworkUtils.isConnected()) {
            showError(LanguageManager.getInstance().getStringById(334));
            return;
        }
        showLoading();

        com.music.yizuu.data.event.TimedCallback<wwbtech_ChartBeans> callback = new com.music.yizuu.data.event.TimedCallback<wwbtech_ChartBeans>() {
            @Override
            public void onFailure(Call<wwbtech_ChartBeans> call, Throwable t) {
                super.onFailure(call, t);
                // Concatenating with "" makes a non-null String even when the throwable has no
                // message.
                showError(t.getMessage() + "");
            }

            @Override
            public void onResponse(Call<wwbtech_ChartBeans> call, Response<wwbtech_ChartBeans> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    wwbtech_ChartBeans result = response.body();
                    if (result != null) {
                        showCharts(result.getData());
                    } else {
                        showError(response.message());
                    }
                } else {
                    showError(response.message());
                }
            }
        };

        MusicApi.fetchCharts(callback);
    }

    /**
     * Must run before loadCharts, because the callbacks use chartsAdapter. It uses getActivity, so
     * the fragment must be attached. The header is built only when mListView was bound.
     */
    private void initAdapter() {
        if (btn_retry != null) {
            btn_retry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loadCharts();
                }
            });
        }

        chartItems = new ArrayList<>();
        chartsAdapter = new wwtech_ChartsAdapter(getActivity(), chartItems);
        if (mListView != null) {
            mListView.setLayoutManager(new LinearLayoutManager(getContext()));
            mListView.setAdapter(chartsAdapter);
            // Inflated without a parent, because the adapter, not the RecyclerView, places it.
            headerView = getActivity().getLayoutInflater().inflate(R.layout.j3sensitive_prefers, null, false);
            TextView headerTitle = headerView.findViewById(R.id.tt_video_loading_progress);
            headerTitle.setText(LanguageManager.getInstance().getStringById(422));
            TextView headerSubtitle = headerView.findViewById(R.id.tooltip);
            headerSubtitle.setText(LanguageManager.getInstance().getStringById(685));
            TextView playMusicButton = headerView.findViewById(com.jaltelor.jaltelor.R.id.up);
            playMusicButton.setText(LanguageManager.getInstance().getStringById(500));

            chartsAdapter.addHeaderView(headerView);

        }
    }

    /**
     * Arguments are an empty bundle; nothing is read back from it.
     */
    public static wwtech_HomeChartsFragment newInstance() {
        Bundle args = new Bundle();

        wwtech_HomeChartsFragment fragment = new wwtech_HomeChartsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Views are set up from onActivityCreated through initAdapter instead.
     */
    @Override
    protected void initViews() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.screens_home_charts;
    }

    /**
     * Loading starts from onActivityCreated through loadCharts instead.
     */
    @Override
    protected void loadData() {

    }

    /**
     * Reports a failure result, hides the loading view and shows the message as a toast. The retry
     * button stays hidden if earlier items are still in the adapter.
     */
    private void showError(String msg) {
        DataPointReporter.reportResult(4, msg, LanguageManager.getInstance().getStringById(485));
        hideLoading();
        ToastUtils.showToast(getActivity(), msg + "");

        updateRetryVisibility();
    }

    /**
     * A null result, or one without global charts, leads to showEmptyState, which hides the list
     * and shows retry. Hot songs are applied before the chart list, so the header can update even
     * when the chart list is empty.
     */
    private void showCharts(wwbtech_ChartBeans.DataBean result) {
        DataPointReporter.reportResult(1, "", LanguageManager.getInstance().getStringById(485));
        hideLoading();
        if(result!=null&&result.getHot_songs()!=null&&result.getHot_songs().size()>0){
            showHotSongs(result.getHot_songs().get(0));
        }
        if (result != null && result.getGlobal_charts() != null) {
            List<wwbtech_ChartBeans.DataBean> oldList = chartsAdapter.getItems();
            if (oldList != null) {
                oldList.clear();
            }
            List<wwbtech_ChartBeans.DataBean> items = new ArrayList<>();
            // With 12 charts, items become a block of charts 0 to 8 (nine charts), then the type-2
            // item, then a block of charts 9 to 11. With 5 charts, items become one block of all
            // five, then the type-2 item. Exactly 9 charts gives a block of nine, the type-2 item
            // and an empty block.
            if (result.getGlobal_charts().size() >= 9) {

                wwbtech_ChartBeans.DataBean yellowItem = new wwbtech_ChartBeans.DataBean();
                yellowItem.setType(1);
                // The sublist is copied into a new ArrayList, so the block does not stay a view
                // over the response's list.
                yellowItem.setGlobal_charts(new ArrayList<>(result.getGlobal_charts().subList(0, 9)));
                items.add(yellowItem);

                wwbtech_ChartBeans.DataBean newPlaylistItem = new wwbtech_ChartBeans.DataBean();
                newPlaylistItem.setType(2);
                items.add(newPlaylistItem);

                wwbtech_ChartBeans.DataBean yellowItem2 = new wwbtech_ChartBeans.DataBean();
                yellowItem2.setType(1);
                yellowItem2.setGlobal_charts(new ArrayList<>(result.getGlobal_charts().subList(9, result.getGlobal_charts().size())));
                items.add(yellowItem2);
            } else {
                wwbtech_ChartBeans.DataBean yellowItem = new wwbtech_ChartBeans.DataBean();
                yellowItem.setType(1);
                yellowItem.setGlobal_charts(new ArrayList<>(result.getGlobal_charts()));
                items.add(yellowItem);

                wwbtech_ChartBeans.DataBean newPlaylistItem = new wwbtech_ChartBeans.DataBean();
                newPlaylistItem.setType(2);
                items.add(newPlaylistItem);
            }

            this.chartsAdapter.addAll(items);
            if (mListView != null) {
                mListView.setVisibility(View.VISIBLE);
            }

            try {
            // The successful result is stored as JSON under "home_charts". Serialization or cache
            // errors are ignored, so the list that is already shown stays visible.
            CacheUtil.put("home_charts", JsonUtil.toJson(result));
            } catch (Exception e) {
            }
        } else {
            showEmptyState();
        }

    }

    /**
     * The retry button is visible when there is no adapter, or when the adapter's list is null or
     * empty. Otherwise it is hidden.
     */
    private void updateRetryVisibility() {
        if (btn_retry != null) {
            if (chartsAdapter != null) {
                List<wwbtech_ChartBeans.DataBean> oldList = chartsAdapter.getItems();
                if (oldList == null || oldList.size() == 0) {
                    btn_retry.setVisibility(View.VISIBLE);
                } else {
                    btn_retry.setVisibility(View.GONE);
                }
            } else {
                btn_retry.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Public entry for reporting a page view; nothing in this class calls it.
     */
    public void trackPageView() {
        DataPointReporter.reportEvent(16, "", "", false, "");
    }

    protected void hideLoading() {
        if (loading != null) {
            loading.setVisibility(View.GONE);
        }
    }

    /**
     * Hides both the loading view and the list, leaving only the retry button.
     */
    protected void showEmptyState() {
        if (loading != null) {
            loading.setVisibility(View.GONE);
        }
        if (mListView != null) {
            mListView.setVisibility(View.GONE);
        }
        if (btn_retry != null) {
            btn_retry.setVisibility(View.VISIBLE);
        }
    }

    protected void showLoading() {
        if (loading != null) {
            loading.setVisibility(View.VISIBLE);
        }
    }

    /**
     * initAdapter must come first: loadCharts relies on the adapter and the retry listener it
     * installs.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initAdapter();
        loadCharts();
    }
}
