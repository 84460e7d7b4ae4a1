/*
 * Builds the search landing screen. Once the view exists, it reads a source code from the host
 * activity's intent and fills the history tag layout from the repository. It also requests
 * discovery data: the first three playlists fill the recommendation slots and the leading trending
 * keywords fill the hot-tag layout. Taps on history tags, hot tags and trend labels are reported
 * through DataPointReporter and passed, with a numeric origin code, to the
 * OnKeywordSelectedListener if one is set. Repository calls run on the IO scheduler and deliver on
 * the main thread. History reloads refill the shared historyList in place and then notify the
 * adapter.
 */
package com.jaltelor.jaltelor.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltelor.jaltelor.R;
import com.jaltelor.jaltelor.base.BaseFragment;
import com.jaltelor.jaltelor.data.AppRepository;
import com.jaltelor.jaltelor.data.DataHolder;
import com.jaltelor.jaltelor.data.DataSource;
import com.music.yizuu.data.bean.wwbtech_SearchHistory;
import com.jaltelor.jaltelor.data.bean.DiscoveryResponse;
import com.jaltelor.jaltelor.data.event.ICallback;
import com.jaltelor.jaltelor.ui.adapter.HistoryAdapter2;
import com.jaltelor.jaltelor.ui.adapter.HotTagAdapter;
import com.jaltelor.jaltelor.util.DataPointReporter;
import com.music.yizuu.util.ImageLoader;
import com.jaltelor.jaltelor.util.LocaleStrings;
import com.music.yizuu.util.ToastUtils;
import com.jaltelor.jaltelor.util.MovieNavigator;
import com.music.yizuu.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchHomeFragment extends BaseFragment {
    @BindView(R.id.dkVj)
    TextView tv_tip;
    @BindView(R.id.ddPo)
    TagFlowLayout flowLayout;
    @BindView(R.id.deTs)
    TagFlowLayout flow_layout_hot;
    @BindView(R.id.dbTh)
    ImageView ivRecommend_1;
    @BindView(R.id.dkXb)
    TextView tvRecommend_1;
    @BindView(R.id.djWe)
    TextView tv_history;
    @BindView(R.id.daRF)
    TextView tvRTitle;
    @BindView(R.id.djjj)
    ImageView ivRecommend_2;
    @BindView(R.id.dKXR)
    TextView tvRecommend_2;
    @BindView(R.id.dbuG)
    ImageView ivRecommend_3;
    @BindView(R.id.dKXW)
    TextView tvRecommend_3;
    @BindView(R.id.dFDa)
    TextView tvTrend1;
    @BindView(R.id.dAxe)
    TextView tvTrend2;
    @BindView(R.id.daly)
    TextView tvTrend3;
    @BindView(R.id.dezk)
    TextView tvSTitle;
    @BindView(R.id.daMz)
    TextView tv_tr;
    @BindView(R.id.dCNU)
    LinearLayout llHistory;
    @BindView(R.id.dkzj)
    RelativeLayout rlGenresMood;

    /**
     * Same list instance that is passed to historyAdapter; every reload clears and refills it in
     * place and then calls notifyDataChanged rather than building a new adapter.
     */
    List<wwbtech_SearchHistory> historyList;
    HistoryAdapter2 historyAdapter;
    /**
     * Origin code read from the activity intent's "source" extra in onViewCreated, 0 when the
     * extra is absent, and passed to every reportSearchWord call.
     */
    private int source;
    /**
     * Receiver for chosen keywords; while null, taps are still reported but nothing is handed on,
     * and the hot-tag and history paths also skip updating DataHolder and
     * MusicSearchFragment.keywordSource.
     */
    private OnKeywordSelectedListener keywordListener;

    /**
     * Creates the fragment with no arguments bundle; its only input, source, is read later from
     * the host activity's intent.
     */
    public static SearchHomeFragment newInstance() {
        SearchHomeFragment fragment = new SearchHomeFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.d15brittle_update;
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

    /**
     * Fills the fixed section headings from LocaleStrings by numeric key.
     */
    @Override
    protected void initView() {
        tvSTitle.setText(LocaleStrings.getInstance().getString(330));
        tv_tr.setText(LocaleStrings.getInstance().getString(276));
        tvRTitle.setText(LocaleStrings.getInstance().getString(60));
        tv_history.setText(LocaleStrings.getInstance().getString(284));
        tv_tip.setText(LocaleStrings.getInstance().getString(656));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Needs a host activity here, since its intent is read directly; a missing extra yields 0.
        source = getActivity().getIntent().getIntExtra("source", 0);

        initFlowLayouts();
        loadDiscovery();
        // A source of 0 is reported as 1, so this report never gets 0; for example, a missing
        // extra reports 1 and an extra of 4 reports 4.
        if (source != 0) {
            DataPointReporter.reportPlaylistSource2(source, "");
        } else {
            DataPointReporter.reportPlaylistSource2(1, "");
        }
    }

    /**
     * Loading starts from onViewCreated instead, so this hook does nothing.
     */
    @Override
    protected void loadData() {

    }

    /**
     * Fetches discovery data asynchronously. Only a successful HTTP response with a non-null body
     * whose status field is 200 is shown. Any other response toasts its HTTP message, and a
     * network failure reaches only the base callback's onFailure, with no toast from this class.
     */
    private void loadDiscovery() {
        DataSource.getDiscovery(new ICallback<DiscoveryResponse>() {
            @Override
            public void onFailure(Call<DiscoveryResponse> call, Throwable t) {
                super.onFailure(call, t);
            }

            @Override
            public void onResponse(Call<DiscoveryResponse> call, Response<DiscoveryResponse> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    DiscoveryResponse discovery = response.body();
                    if (discovery != null && discovery.status == 200) {
                        showDiscovery(discovery);
                    } else {
                        showError(response.message());
                    }
                } else {
                    showError(response.message());
                }
            }
        });
    }

    /**
     * Checks isAdded because the network callback can arrive after the fragment has left its
     * activity, when getActivity may return null. The empty-string prefix turns a null message
     * into the text "null".
     */
    private void showError(String errorMsg) {
        if (isAdded())
            ToastUtils.show(getActivity(), "" + errorMsg);
    }

    /**
     * Rechecks isAdded and getView because the response may land after the view is gone, when the
     * bound views must not be touched. The playlist and trend sections are independent: fewer than
     * three playlists leaves all three slots untouched, and fewer than three trends leaves the
     * hot-tag layout without an adapter.
     */
    private void showDiscovery(DiscoveryResponse discovery) {
        if (discovery != null && isAdded() && getView() != null) {
            List<DiscoveryResponse.PlayListBean> playList = discovery.getPlaylist();
            if (playList != null && playList.size() >= 3) {
                ImageLoader.load(getActivity(), ivRecommend_1, playList.get(0).getCover());
                tvRecommend_1.setText(playList.get(0).getName());
                // The bean is stored as the label's tag so onClickListener can open this playlist
                // later; if discovery never fills the slot, the tap only reports.
                tvRecommend_1.setTag(playList.get(0));

                ImageLoader.load(getActivity(), ivRecommend_2, playList.get(1).getCover());
                tvRecommend_2.setText(playList.get(1).getName());
                tvRecommend_2.setTag(playList.get(1));

                ImageLoader.load(getActivity(), ivRecommend_3, playList.get(2).getCover());
                tvRecommend_3.setText(playList.get(2).getName());
                tvRecommend_3.setTag(playList.get(2));
            }

            List<DiscoveryResponse.TrendingSearchBean> trends = discovery.getTrending_search();
            // Keywords are copied in order and capped at ten; for example, 14 trends give the
            // first 10, 5 trends give all 5, and 2 trends show nothing because of the three-item
            // minimum.
            if (trends != null && trends.size() >= 3) {

                //获取最前10个
                ArrayList<String> trendingList = new ArrayList<>();
                if (trends.size() >= 10) {
                    for (int i = 0; i < 10; i++) {
                        trendingList.add(trends.get(i).getKey_word());
                    }
                } else {
                    for (int i = 0; i < trends.size(); i++) {
                        trendingList.add(trends.get(i).getKey_word());
                    }
                }

                HotTagAdapter hotTagAdapter = new HotTagAdapter(getActivity(), trendingList);
                hotTagAdapter.setOnTagClickListener(new HotTagAdapter.OnTagClickListener() {
                    @Override
                    public void onTagClick(String keyword) {
                        // A hot-tag tap is reported with the keyword and position -1. When a
                        // listener exists, the search point type and
                        // MusicSearchFragment.keywordSource are set to 3 before the listener is
                        // called with where = 3.
                        DataPointReporter.reportSearchWord(5, source, keyword + "", -1, 3);

                        if (keywordListener != null) {
                            DataHolder.getInstance().getSearchPoint(keyword).setType(3);
                            MusicSearchFragment.keywordSource = 3;
                            keywordListener.onKeywordSelected("" + keyword, 3);
                        }

                    }
                });
                flow_layout_hot.setAdapter(hotTagAdapter);
            }
        }
    }

    /**
     * Must run before loadSearchHistory, because that subscriber fills historyList and notifies
     * historyAdapter, both created here; the adapter is attached while the list is still empty.
     */
    private void initFlowLayouts() {

        historyList = new ArrayList<>();

        historyAdapter = new HistoryAdapter2(getActivity(), historyList);
        historyAdapter.setOnHistoryClickListener(new HistoryAdapter2.OnHistoryClickListener() {
            @Override
            public void onItemClick(String keyword) {
                // History taps pass where = 5 and set keywordSource to 5, but set the stored
                // search point type to 2, unlike the hot-tag path, which uses 3 for both.
                DataPointReporter.reportSearchWord(6, source, "" + keyword, -1, 5);
                if (keywordListener != null) {
                    DataHolder.getInstance().getSearchPoint(keyword).setType(2);
                    MusicSearchFragment.keywordSource = 5;
                    keywordListener.onKeywordSelected(keyword, 5);
                }
            }

            @Override
            public void onItemDelete(wwbtech_SearchHistory historyItem) {
                // Deletion goes through the repository, and the adapter is refreshed from the list
                // that call returns rather than by removing the item locally.
                deleteSearchHistoryItem(historyItem);
            }
        });

        flowLayout.setAdapter(historyAdapter);

        loadSearchHistory();
    }

    /**
     * Queries saved history on the IO scheduler and handles it on the main thread; onError does
     * nothing, so the current list and visibility stay as they were. A non-empty result replaces
     * historyList with at most its first ten entries: 12 entries keep indexes 0 to 9, while 4 keep
     * all 4. A null or empty result hides the history header and tag layout.
     */
    private void loadSearchHistory() {
        AppRepository.getInstance().getSearchHistory().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<wwbtech_SearchHistory>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(List<wwbtech_SearchHistory> searchHistoryItems) {
                if (searchHistoryItems != null && searchHistoryItems.size() > 0) {
                    setHistoryVisible(true);

                    historyList.clear();
                    if (searchHistoryItems.size() >= 10) {
                        for (int i = 0; i < 10; i++) {
                            historyList.add(searchHistoryItems.get(i));
                        }
                    } else {
                        for (int i = 0; i < searchHistoryItems.size(); i++) {
                            historyList.add(searchHistoryItems.get(i));
                        }
                    }

                    historyAdapter.notifyDataChanged();
                } else {
                    setHistoryVisible(false);
                }
            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Can be set or replaced at any time, since each tap reads the field when it happens.
     */
    public void setKeywordListener(OnKeywordSelectedListener keywordListener) {
        this.keywordListener = keywordListener;
    }

    /**
     * The where argument carries the origin code: 3 for hot tags, 5 for history entries and 0 for
     * the fixed trend labels in onClickListener.
     */
    public interface OnKeywordSelectedListener {
        void onKeywordSelected(String keyword, int where);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * The header and tag layout are shown or hidden together, so an empty history leaves no
     * heading above an empty area.
     */
    private void setHistoryVisible(boolean historyVisible) {
        if (historyVisible) {
            llHistory.setVisibility(View.VISIBLE);
            flowLayout.setVisibility(View.VISIBLE);
        } else {
            llHistory.setVisibility(View.GONE);
            flowLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Clears all stored history and shows one of two LocaleStrings messages depending on the
     * Boolean result. It then reloads history in either case, so the section reflects whatever the
     * repository now holds.
     */
    private void clearSearchHistory2() {
        AppRepository.getInstance().clearSearchHistory().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Boolean success) {
                if (success) {
                    ToastUtils.show(getActivity(), LocaleStrings.getInstance().getString(398));
                } else {
                    ToastUtils.show(getActivity(), LocaleStrings.getInstance().getString(343));
                }
                loadSearchHistory();
            }
        });
    }

    /**
     * Deletes one entry and receives the remaining history. Like loadSearchHistory, it keeps at
     * most the first ten entries and hides the section when none remain. The confirmation toast
     * appears in both cases, but only while the fragment is attached.
     */
    private void deleteSearchHistoryItem(wwbtech_SearchHistory item) {
        AppRepository.getInstance().deleteSearchHistory(item).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<wwbtech_SearchHistory>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(List<wwbtech_SearchHistory> list) {

                if (historyList != null && list != null && list.size() > 0) {
                    setHistoryVisible(true);

                    historyList.clear();
                    // For example, 11 remaining entries keep the first 10, while 6 are added all
                    // at once.
                    if (list.size() >= 10) {
                        for (int i = 0; i < 10; i++) {
                            historyList.add(list.get(i));
                        }
                    } else {
                        historyList.addAll(list);
                    }

                    historyAdapter.notifyDataChanged();
                } else {
                    setHistoryVisible(false);
                }

                if (isAdded())
                    ToastUtils.show(getActivity(), LocaleStrings.getInstance().getString(282));
            }
        });
    }

    /**
     * One handler, dispatched by view id, serves the trend labels, the clear-history control and
     * the three recommendation slots. Trend labels pass their current text with where = 0 and
     * report their position from 1 to 3. Recommendation slots report their position and open the
     * playlist bean that showDiscovery stored on the matching label.
     */
    @OnClick({2131297040, 2131296747, 2131296532, 2131297098, 2131296929, 2131296720, 2131296686, 2131297650})
    public void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.dAxe://trend2
                DataPointReporter.reportSearchWord(5, source, "" + tvTrend2.getText().toString(), 2, 3);
                if (keywordListener != null)
                    keywordListener.onKeywordSelected("" + tvTrend2.getText().toString(), 0);
                break;

            case R.id.dKkh://清空历史
                clearSearchHistory2();
                break;

            case R.id.daly://trend3
                DataPointReporter.reportSearchWord(5, source, "" + tvTrend3.getText().toString(), 3, 3);
                if (keywordListener != null)
                    keywordListener.onKeywordSelected("" + tvTrend3.getText().toString(), 0);
                break;
            case R.id.dFDa://trend1
                DataPointReporter.reportSearchWord(5, source, "" + tvTrend1.getText().toString(), 1, 3);
                if (keywordListener != null)
                    keywordListener.onKeywordSelected("" + tvTrend1.getText().toString(), 0);
                break;

            case R.id.dEaF: {//推荐2
                // If the tag is still null or the fragment is detached, only the report is sent;
                // slots 1 and 3 below follow the same pattern with their own label and position.
                DataPointReporter.reportSearchWord(4, source, tvRecommend_2.getText().toString(), 2, 2);

                DiscoveryResponse.PlayListBean playList = (DiscoveryResponse.PlayListBean) tvRecommend_2.getTag();
                if (playList != null && isAdded()) {
                    MovieNavigator.openPlaylist(getActivity(), playList.getName(), playList.getId(), 0, playList.getCover(), -1);
                }
            }
            break;

            case R.id.dEAd: {//推荐3
                DataPointReporter.reportSearchWord(4, source, tvRecommend_3.getText().toString(), 3, 2);

                DiscoveryResponse.PlayListBean playList = (DiscoveryResponse.PlayListBean) tvRecommend_3.getTag();
                if (playList != null && isAdded()) {
                    MovieNavigator.openPlaylist(getActivity(), playList.getName(), playList.getId(), 0, playList.getCover(), -1);
                }
            }
            break;

            case R.id.dIgD: {//推荐1
                DataPointReporter.reportSearchWord(4, source, tvRecommend_1.getText().toString(), 1, 2);

                DiscoveryResponse.PlayListBean playList = (DiscoveryResponse.PlayListBean) tvRecommend_1.getTag();
                if (playList != null && isAdded()) {
                    MovieNavigator.openPlaylist(getActivity(), playList.getName(), playList.getId(), 0, playList.getCover(), -1);
                }
            }
            break;
        }
    }
}
