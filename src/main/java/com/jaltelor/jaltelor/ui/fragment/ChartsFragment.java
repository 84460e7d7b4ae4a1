/*
 * Shows the charts page: a list with a header for the top hot songs, followed by rows of grouped
 * global charts. onActivityCreated builds the adapter and header in initViews, then calls
 * loadData8. loadData8 checks the network, fetches the chart data through DataSource, and passes
 * the result to showChartData or the failure text to showError. showChartData fills the header
 * through bindHotSongs, regroups the global charts into adapter rows, and caches the data as JSON.
 * The loading view, list and retry button are toggled along those paths, and the retry button
 * stays visible only while the adapter holds no rows.
 */
package com.jaltelor.jaltelor.ui.fragment;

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

import com.jaltelor.jaltelor.R;
import com.jaltelor.jaltelor.core.util.CacheUtil;
import com.jaltelor.jaltelor.core.json.JsonUtil;
import com.jaltelor.jaltelor.core.util.NetworkUtil;
import com.jaltelor.jaltelor.data.DataSource;
import com.jaltelor.jaltelor.data.bean.ChartDataResponse;
import com.jaltelor.jaltelor.data.event.ICallback;
import com.jaltelor.jaltelor.ui.adapter.ChartAdapter;
import com.jaltelor.jaltelor.util.DataPointReporter;
import com.music.yizuu.util.ImageLoader;
import com.jaltelor.jaltelor.util.LocaleStrings;
import com.jaltelor.jaltelor.util.MovieNavigator;
import com.music.yizuu.util.StringFormatter;
import com.music.yizuu.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class ChartsFragment extends SubscriptionFragment {

    @BindView(R.id.dbRi)
    RecyclerView mListView;
    @BindView(R.id.dkfx)
    View loading;
    @BindView(R.id.dexB)
    Button btn_retry;
    @BindView(R.id.dBvf)
    View error;

    /**
     * The first backing list given to the adapter; showChartData later empties whatever list the
     * adapter returns before setting new rows.
     */
    ArrayList<ChartDataResponse.DataBean> chartList;
    ChartAdapter adapter;

    /**
     * Inflated once in initViews; it stays null if mListView was not bound, and bindHotSongs then
     * does nothing.
     */
    View headerView;
    TextView hotSongName1;
    TextView hotSongName2;
    TextView hotSongName3;
    TextView updateText;
    ImageView coverImage;

    /**
     * Fills the header from one hot-song group. It needs at least three songs because the first
     * three names and ids are shown; with fewer songs, or with no header, the header keeps the
     * placeholder texts set in initViews.
     */
    private void bindHotSongs(ChartDataResponse.DataBean.HotSongsBean hotSongs) {
        if (headerView == null || hotSongs == null || hotSongs.getSongs() == null || hotSongs.getSongs().size() < 3) {
            return;
        }
        hotSongName1 = headerView.findViewById(R.id.diYI);
        hotSongName2 = headerView.findViewById(R.id.dHrg);
        hotSongName3 = headerView.findViewById(R.id.dHQc);
        updateText = headerView.findViewById(R.id.ddOU);
        coverImage = headerView.findViewById(R.id.desr);

        // The formatted names are set only while the fragment is attached; the tags, update text
        // and cover below are set either way.
        if (isAdded()) {
            hotSongName1.setText(StringFormatter.format(LocaleStrings.getResolver().getString(0x224), hotSongs.getSongs().get(0).getName() + ""));
            hotSongName2.setText(StringFormatter.format(LocaleStrings.getResolver().getString(0x221), hotSongs.getSongs().get(1).getName() + ""));
            hotSongName3.setText(StringFormatter.format(LocaleStrings.getResolver().getString(0x222), hotSongs.getSongs().get(2).getName() + ""));
        }

        // Each name row keeps its song's id as a tag; for example, the second row gets the id of
        // the song at index 1.
        hotSongName1.setTag(hotSongs.getSongs().get(0).getId());
        hotSongName2.setTag(hotSongs.getSongs().get(1).getId());
        hotSongName3.setTag(hotSongs.getSongs().get(2).getId());

        updateText.setText(hotSongs.getUpdate_str() + "");

        ImageLoader.load(getActivity(), coverImage, hotSongs.getCover());

        // A click anywhere on the header records the event and opens the list for this hot-song
        // group by its id; it does nothing once the fragment is detached.
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isAdded()) return;
                DataPointReporter.reportChartPlayback(17, "", LocaleStrings.getResolver().getString(0x1a6), false, "");
                MovieNavigator.openList(getActivity(), LocaleStrings.getResolver().getString(0x1a6), hotSongs.getId() + "", -1, 16);
            }
        });

        if (adapter != null) adapter.addHeaderView(headerView);
    }

    private void parseChartJson(String jsonString) {

        try {
            ChartDataResponse.DataBean response = JsonUtil.fromJson(jsonString, ChartDataResponse.DataBean.class);

            if (response != null && response.getHot_songs() != null && response.getHot_songs().size() > 0) {
                bindHotSongs(response.getHot_songs().get(0));
            }

            if (response != null && response.getGlobal_charts() != null) {

                List<ChartDataResponse.DataBean> olds = adapter.getData();
                if (olds != null) olds.clear();

                List<ChartDataResponse.DataBean> globalCharts = new ArrayList<>();

                if (response.getGlobal_charts().size() >= 9) {
                    ChartDataResponse.DataBean gchart1 = new ChartDataResponse.DataBean();
                    gchart1.setType(1);
                    gchart1.setGlobal_charts(new ArrayList<>(response.getGlobal_charts().subList(0, 9)));
                    globalCharts.add(gchart1);

                    gchart1 = new ChartDataResponse.DataBean();
                    gchart1.setType(2);
                    globalCharts.add(gchart1);

                    gchart1 = new ChartDataResponse.DataBean();
                    gchart1.setType(1);
                    gchart1.setGlobal_charts(new ArrayList<>(response.getGlobal_charts().subList(9, response.getGlobal_charts().size())));
                    globalCharts.add(gchart1);
                } else {
                    ChartDataResponse.DataBean gchart1 = new ChartDataResponse.DataBean();
                    gchart1.setType(1);
                    gchart1.setGlobal_charts(new ArrayList<>(response.getGlobal_charts()));
                    globalCharts.add(gchart1);

                    gchart1 = new ChartDataResponse.DataBean();
                    gchart1.setType(2);
                    globalCharts.add(gchart1);
                }

                adapter.setData(globalCharts);
            }

        } catch (Exception e) {

        }
        updateRetryVisibility();
    }

    /**
     * Hides the retry button first; only the error or empty paths show it again. With no network,
     * the error is shown and no request is made.
     */
    private void loadData8() {

        btn_retry.setVisibility(View.GONE);

        if (!NetworkUtil.isNetworkAvailable()) {
            String str = LocaleStrings.getResolver().getString(0x14e);
            showError(str);
            return;
        }

        showLoading();


        DataSource.getChartDatas(new ICallback<ChartDataResponse>() {
            @Override
            public void onFailure(Call<ChartDataResponse> call, Throwable t) {
                // The exception message may be null, and the + "" turns that into the text "null".
                super.onFailure(call, t);
                showError(t.getMessage() + "");

            }

            @Override
            public void onResponse(Call<ChartDataResponse> call, Response<ChartDataResponse> response) {
                super.onResponse(call, response);
                // A non-2xx status and a 2xx response with no body both end in showError with the
                // HTTP status message.
                if (response.isSuccessful()) {
                    ChartDataResponse body = response.body();
                    if (body != null) {
                        showChartData(body.getData());
                    } else {
                        String msg = response.message();
                        showError(msg);
                    }
                } else {
                    String msg = response.message();
                    showError(msg);
                }
            }
        });

    }

    /**
     * The adapter is created before the list-view check, so adapter is non-null even when
     * mListView is missing; in that case the header is never built.
     */
    private void initViews() {

        if (btn_retry != null) {
            btn_retry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadData8();
                }
            });
        }

        chartList = new ArrayList<ChartDataResponse.DataBean>();

        adapter = new ChartAdapter(getActivity(), chartList);

        if (mListView == null) return;
        mListView.setLayoutManager(new LinearLayoutManager(getContext()));
        mListView.setAdapter(adapter);

        // Inflated with no parent and not attached here; the adapter places it. Its title,
        // update-time label and update text get placeholder strings until bindHotSongs overwrites
        // the update text.
        headerView = getActivity().getLayoutInflater().inflate(R.layout.c21shovel_outsider, null, false);
        TextView tv_title_songlist = headerView.findViewById(R.id.dCqf);
        tv_title_songlist.setText(LocaleStrings.getResolver().getString(0x1a6));

        TextView tv_updateTime_songlist = headerView.findViewById(R.id.dGNZ);
        tv_updateTime_songlist.setText(LocaleStrings.getResolver().getString(0x2ad));

        TextView updateTextView = headerView.findViewById(R.id.ddOU);
        updateTextView.setText(LocaleStrings.getResolver().getString(0x1f4));

        adapter.addHeaderView(headerView);
    }

    /**
     * Setup and the first load run here because initView and loadData are left empty; each
     * activity creation starts a fresh network load.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        loadData8();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public static ChartsFragment newInstance() {
        Bundle args = new Bundle();
        ChartsFragment fragment = new ChartsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.u21index_truncation;
    }

    @Override
    protected void initView() {
        // 由 onActivityCreated 调用 initViews()
    }

    @Override
    protected void loadData() {
        // 显式调用 loadData8()
    }

    /**
     * Records the failure, hides the spinner and shows the message as a toast. Unlike showEmpty,
     * it leaves the list untouched, so charts from an earlier load stay visible and the retry
     * button appears only if the adapter is empty.
     */
    private void showError(String message) {
        DataPointReporter.reportPageLoadError(4, message, LocaleStrings.getResolver().getString(0x1e5));
        hideLoading();
        ToastUtils.show(getActivity(), message + "");
        updateRetryVisibility();
    }

    private void showChartData(ChartDataResponse.DataBean dataBean) {
        // 上报数据点：页面加载成功
        DataPointReporter.reportPageLoadError(1, "", LocaleStrings.getResolver().getString(0x1e5));
        hideLoading();

        // Hot songs and global charts are handled separately. A response with hot songs but no
        // global charts still updates the header, then falls through to showEmpty.
        if (dataBean != null && dataBean.getHot_songs() != null && dataBean.getHot_songs().size() > 0) {
            bindHotSongs(dataBean.getHot_songs().get(0));
        }

        if (dataBean != null && dataBean.getGlobal_charts() != null) {

            // The adapter's current list is emptied in place before the new rows are set.
            List<ChartDataResponse.DataBean> olds = adapter.getData();
            if (olds != null) olds.clear();

            List<ChartDataResponse.DataBean> globalCharts = new ArrayList<>();

            // With 12 charts, the rows become: type 1 with charts 0 to 8, type 2 with no charts,
            // then type 1 with charts 9 to 11. With exactly 9 charts, that last row has an empty
            // list. With 5 charts, the rows are type 1 with all 5, then type 2. Each block copies
            // its sublist into a new ArrayList.
            if (dataBean.getGlobal_charts().size() >= 9) {
                ChartDataResponse.DataBean gchart1 = new ChartDataResponse.DataBean();
                gchart1.setType(1);
                gchart1.setGlobal_charts(new ArrayList<>(dataBean.getGlobal_charts().subList(0, 9)));
                globalCharts.add(gchart1);

                gchart1 = new ChartDataResponse.DataBean();
                gchart1.setType(2);
                globalCharts.add(gchart1);

                gchart1 = new ChartDataResponse.DataBean();
                gchart1.setType(1);
                gchart1.setGlobal_charts(new ArrayList<>(dataBean.getGlobal_charts().subList(9, dataBean.getGlobal_charts().size())));
                globalCharts.add(gchart1);
            } else {
                ChartDataResponse.DataBean gchart1 = new ChartDataResponse.DataBean();
                gchart1.setType(1);
                gchart1.setGlobal_charts(new ArrayList<>(dataBean.getGlobal_charts()));
                globalCharts.add(gchart1);

                gchart1 = new ChartDataResponse.DataBean();
                gchart1.setType(2);
                globalCharts.add(gchart1);
            }

            adapter.setData(globalCharts);
            if (mListView != null) mListView.setVisibility(View.VISIBLE);

            // Caching errors are swallowed, so a failed write under "home_charts" never changes
            // what the page shows.
            try {
                CacheUtil.put("home_charts", JsonUtil.toJson(dataBean));
            } catch (Exception e) {

            }

        } else {
            showEmpty();
        }
    }

    /**
     * Shows retry when the adapter has no rows or there is no adapter, and hides it otherwise;
     * called after errors.
     */
    private void updateRetryVisibility() {
        if (btn_retry == null) return;
        if (adapter != null) {
            List<ChartDataResponse.DataBean> olds = adapter.getData();
            if (olds == null || olds.size() == 0) {
                btn_retry.setVisibility(View.VISIBLE);
            } else {
                btn_retry.setVisibility(View.GONE);
            }
        } else {
            btn_retry.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Records a page-view data point for the charts page.
     */
    public void trackPageView() {
        DataPointReporter.reportChartPlayback(16, "", "", false, "");
    }

    protected void hideLoading() {
        if (loading != null) loading.setVisibility(View.GONE);
    }

    /**
     * Unlike showError, this also hides the list, leaving only the retry button.
     */
    protected void showEmpty() {
        if (loading != null) loading.setVisibility(View.GONE);
        if (mListView != null) mListView.setVisibility(View.GONE);
        if (btn_retry != null) btn_retry.setVisibility(View.VISIBLE);
    }

    protected void showLoading() {
        if (loading != null) loading.setVisibility(View.VISIBLE);
    }

}
