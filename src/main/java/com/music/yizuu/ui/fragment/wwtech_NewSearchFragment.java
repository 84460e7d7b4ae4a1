/*
 * Builds a search landing screen that shows up to ten recent search keywords, three recommended
 * playlists and up to ten trending keywords, and passes any keyword the user picks to a registered
 * SearchListener. onViewCreated reads the launch source from the activity intent, calls
 * setupHistory to create the history list and its adapter, and then starts loadDiscovery, which
 * fills the playlist slots and the trending tags from a network response. Reading, deleting and
 * clearing history run on the io scheduler and deliver to the main thread, where the results
 * refill the same history list and show or hide the history section. Clicks on the bound views
 * arrive in onClickListener, while clicks on history and trending tags arrive through their
 * adapters' listeners.
 */
package com.music.yizuu.ui.fragment;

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

import com.music.yizuu.base.BaseFragment;
import com.music.yizuu.data.bean.wwbtech_DiscoveryBean;
import com.music.yizuu.data.bean.wwbtech_SearchHistory;
import com.music.yizuu.ui.adapter.HistoryAdapter;
import com.music.yizuu.ui.adapter.TagAdapter;
import com.music.yizuu.util.ImageLoader;
import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.Navigator;
import com.music.yizuu.util.ToastUtils;
import com.music.yizuu.view.flowlayout.TagFlowLayout;
import com.jaltelor.jaltelor.R;
import com.jaltelor.jaltelor.ui.fragment.MusicSearchFragment;

import app.billing.DataCache;
import app.billing.MusicApi;
import app.billing.MusicRepository;

import com.music.yizuu.data.event.TimedCallback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import com.jaltelor.jaltelor.util.DataPointReporter;

/**
 * The view fields below are filled in by the companion _ViewBinding class, so they are non-null
 * only while the layout is bound.
 */
public class wwtech_NewSearchFragment extends BaseFragment {

    @BindView(R.id.dIiq)
    ImageView ivRecommend_1;

    @BindView(R.id.tt_bu_title)
    TextView tvRecommend_1;

    @BindView(R.id.dIjV)
    ImageView ivRecommend_2;

    @BindView(R.id.tt_bu_video_container)
    TextView tvRecommend_2;

    @BindView(R.id.dIkn)
    ImageView ivRecommend_3;

    @BindView(R.id.tt_bu_video_container_inner)
    TextView tvRecommend_3;

    @BindView(R.id.tt_video_title)
    TextView tvTrend1;

    @BindView(R.id.tt_video_top_layout)
    TextView tvTrend2;

    @BindView(R.id.tt_video_top_title)
    TextView tvTrend3;

    @BindView(R.id.dDyG)
    TagFlowLayout flowLayout;
    @BindView(R.id.dKxA)
    LinearLayout llHistory;

    @BindView(R.id.dDyc)
    TagFlowLayout flow_layout_hot;

    @BindView(R.id.dhai)
    RelativeLayout rlGenresMood;

    @BindView(R.id.tt_dislike_title_content)
    TextView tvSTitle;
    @BindView(R.id.tt_bu_img_container)
    TextView tvRTitle;
    @BindView(R.id.tt_video_time_left_time)
    TextView tv_tr;
    @BindView(com.jaltelor.jaltelor.R.id.spacer)
    TextView tv_history;
    @BindView(R.id.tt_splash_video_ad_mute)
    TextView tv_tip;

    /**
     * history is created once in setupHistory and given to HistoryAdapter; the load and delete
     * callbacks clear and refill this same list and then call notifyDataSetChanged, rather than
     * creating a new list.
     */
    HistoryAdapter adapter;
    List<wwbtech_SearchHistory> history;

    /**
     * listener may be null, and every search path checks it, so keyword clicks start no search
     * until setSearchListener has been called.
     */
    private SearchListener listener;
    /**
     * Set from the intent extra "source" in onViewCreated, with 0 as the default, and passed as
     * the second argument of every click report.
     */
    private int source;

    /**
     * 回调接口
     */
    public interface SearchListener {
        /**
         * source tells how the keyword was chosen: 5 for a history tag, 3 for a trending tag and 0
         * for the trending text views.
         */
        void onSearch(String keyword, int source);
    }

    /**
     * 删除所有搜索历史
     */
    private void clearHistory() {

        // After any result from the repository, a toast is shown and the history is reloaded, so
        // the section shows whatever remains or is hidden if nothing is left.
        MusicRepository.getInstance().clearSearchHistory().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                // The boolean only decides which of two localized strings is shown; no other state
                // depends on it.
                if (aBoolean) {
                    ToastUtils.showToast(getActivity(), LanguageManager.getInstance().getStringById(398));
                } else {
                    ToastUtils.showToast(getActivity(), LanguageManager.getInstance().getStringById(343));
                }
                loadSearchHistory();
            }
        });
    }

    /**
     * 删除某一条搜索历史
     */
    private void deleteHistoryItem(wwbtech_SearchHistory history) {
        // The repository emits the history that remains after the delete, and that list replaces
        // the displayed entries.
        MusicRepository.getInstance().deleteSearchHistory(history).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<wwbtech_SearchHistory>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(List<wwbtech_SearchHistory> historyItems) {
                // history is null only before setupHistory has run; in that case the section is
                // simply hidden.
                if (wwtech_NewSearchFragment.this.history != null) {
                    if (historyItems != null && historyItems.size() > 0) {
                        setHistoryVisible(true);
                        wwtech_NewSearchFragment.this.history.clear();
                        // Only the first ten entries are shown: with 14 remaining items, indices 0
                        // to 9 are copied, and with 7 items, all 7 are copied.
                        if (historyItems.size() >= 10) {
                            for (int i = 0; i < 10; i++) {
                                wwtech_NewSearchFragment.this.history.add(historyItems.get(i));
                            }
                        } else {
                            wwtech_NewSearchFragment.this.history.addAll(historyItems);
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        setHistoryVisible(false);
                    }
                } else {
                    setHistoryVisible(false);
                }
                // getActivity() returns null once the fragment is detached, so the confirmation
                // toast is shown only while it is added.
                if (isAdded())
                    ToastUtils.showToast(getActivity(), LanguageManager.getInstance().getStringById(282));
            }
        });
    }

    @Override
    protected void initViews() {
        // Labels come from LanguageManager by numeric id rather than from layout resources, so
        // they follow that manager's current language.
        tvSTitle.setText(LanguageManager.getInstance().getStringById(330));
        tv_tr.setText(LanguageManager.getInstance().getStringById(276));
        tvRTitle.setText(LanguageManager.getInstance().getStringById(60));
        tv_history.setText(LanguageManager.getInstance().getStringById(284));
        tv_tip.setText(LanguageManager.getInstance().getStringById(656));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.n18collection_fired;
    }

    /**
     * Left empty; loading starts from onViewCreated instead.
     */
    @Override
    protected void loadData() {

    }

    /**
     * 加载发现页面数据
     */
    private void loadDiscovery() {
        MusicApi.fetchDiscovery(new TimedCallback<wwbtech_DiscoveryBean>() {
            @Override
            public void onFailure(Call<wwbtech_DiscoveryBean> call, Throwable t) {
                super.onFailure(call, t);
            }

            @Override
            public void onResponse(Call<wwbtech_DiscoveryBean> call, Response<wwbtech_DiscoveryBean> response) {
                // The TimedCallback base handling runs first, before the body is examined.
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    wwbtech_DiscoveryBean body = response.body();
                    // An HTTP success is not enough: the body must be non-null and carry status
                    // 200; anything else shows the response message as an error.
                    if (body != null && body.status == 200) {
                        bindDiscovery(body);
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
     * 加载搜索历史
     */
    private void loadSearchHistory() {
        MusicRepository.getInstance().getSearchHistory().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<wwbtech_SearchHistory>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(List<wwbtech_SearchHistory> historyItems) {
                // For a null or empty result, the section is hidden but the old contents of
                // history are left in the list.
                if (historyItems != null && historyItems.size() > 0) {
                    setHistoryVisible(true);
                    history.clear();
                    // Same cap as in deleteHistoryItem: a result of 25 entries shows the first 10,
                    // and a result of 3 shows all 3.
                    if (historyItems.size() >= 10) {
                        for (int i = 0; i < 10; i++) {
                            history.add(historyItems.get(i));
                        }
                    } else {
                        history.addAll(historyItems);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    setHistoryVisible(false);
                }
            }
        });
    }

    /**
     * Must run before any history load, because the loadSearchHistory callback uses history and
     * adapter without checking them for null.
     */
    private void setupHistory() {
        history = new ArrayList<>();
        adapter = new HistoryAdapter(getActivity(), history);
        adapter.setOnHistoryActionListener(new HistoryAdapter.OnHistoryActionListener() {
            @Override
            public void onHistoryClick(String keyword) {
                DataPointReporter.reportClick(6, source, keyword + "", -1, 5);
                if (listener != null) {
                    // DataCache records search source 2 for this keyword while searchType and the
                    // callback get 5; both values are set before onSearch so they are in place
                    // when the listener runs.
                    DataCache.getInstance().getOrCreateSong(keyword).setSearchSource(2);
                    MusicSearchFragment.searchType = 5;
                    listener.onSearch(keyword, 5);
                }
            }

            @Override
            public void onHistoryDelete(wwbtech_SearchHistory history) {
                deleteHistoryItem(history);
            }
        });
        // The adapter is attached to the flow layout before the first load, so the refill in the
        // callback is shown by this layout.
        flowLayout.setAdapter(adapter);
        loadSearchHistory();
    }

    public static wwtech_NewSearchFragment newInstance() {
        return new wwtech_NewSearchFragment();
    }

    /**
     * The empty-string concatenation turns a null message into the text "null" rather than passing
     * null to the toast.
     */
    private void showError(String error) {
        if (isAdded()) {
            ToastUtils.showToast(getActivity(), error + "");
        }
    }

    /**
     * 填充数据
     */
    private void bindDiscovery(wwbtech_DiscoveryBean bean) {
        // The response can arrive after the fragment has been detached or its view destroyed; in
        // that case nothing is bound.
        if (bean != null && isAdded() && getView() != null) {
            List<wwbtech_DiscoveryBean.PlayListBean> playlist = bean.getPlaylist();
            // With fewer than three playlists, the recommended slots keep their previous content;
            // with more than three, only indices 0 to 2 are used.
            if (playlist != null && playlist.size() >= 3) {
                //显示推荐歌单
                ImageLoader.loadImage(getActivity(), ivRecommend_1, playlist.get(0).getCover());
                tvRecommend_1.setText(playlist.get(0).getName());
                // The tag holds the bean that onClickListener reads back to open the playlist;
                // until discovery loads, the tag is null and a click only reports.
                tvRecommend_1.setTag(playlist.get(0));

                ImageLoader.loadImage(getActivity(), ivRecommend_2, playlist.get(1).getCover());
                tvRecommend_2.setText(playlist.get(1).getName());
                tvRecommend_2.setTag(playlist.get(1));

                ImageLoader.loadImage(getActivity(), ivRecommend_3, playlist.get(2).getCover());
                tvRecommend_3.setText(playlist.get(2).getName());
                tvRecommend_3.setTag(playlist.get(2));

            }

            List<wwbtech_DiscoveryBean.TrendingSearchBean> trending_search = bean.getTrending_search();
            // Fewer than three trending entries leave the hot tags untouched. From 3 to 9 entries,
            // all are shown, and from 10 up, only the first ten: 25 entries give 10 tags, and 6
            // entries give 6.
            if (trending_search != null && trending_search.size() >= 3) {

                List<String> trending = new ArrayList<>();
                if (trending_search.size() >= 10) {
                    for (int i = 0; i < 10; i++) {
                        trending.add(trending_search.get(i).getKey_word());
                    }
                } else {
                    for (int i = 0; i < trending_search.size(); i++) {
                        trending.add(trending_search.get(i).getKey_word());
                    }
                }
                TagAdapter tagAdapter = new TagAdapter(getActivity(), trending);
                tagAdapter.setOnTagClickListener(new TagAdapter.OnTagClickListener() {
                    @Override
                    public void onTagClick(String keyword) {
                        DataPointReporter.reportClick(5, source, keyword + "", -1, 3);
                        if (listener != null) {
                            // Unlike history clicks, DataCache, searchType and the callback all
                            // receive 3 here.
                            DataCache.getInstance().getOrCreateSong(keyword).setSearchSource(3);
                            MusicSearchFragment.searchType = 3;
                            listener.onSearch(keyword + "", 3);
                        }
                    }
                });
                flow_layout_hot.setAdapter(tagAdapter);
            }
        }
    }

    /**
     * 隐藏和显示搜索历史
     */
    private void setHistoryVisible(boolean visible) {
        // The header container and the tag layout are always shown or hidden together, so the
        // title never appears without its tags.
        if (visible) {
            llHistory.setVisibility(View.VISIBLE);
            flowLayout.setVisibility(View.VISIBLE);
        } else {
            llHistory.setVisibility(View.GONE);
            flowLayout.setVisibility(View.GONE);
        }
    }

    @OnClick({
            R.id.daOd, R.id.daPU, R.id.daQv, R.id.dhai, com.jaltelor.jaltelor.R.id.packed,
            R.id.tt_video_title, R.id.tt_video_top_layout, R.id.tt_video_top_title
    })
    public void onClickListener(View view) {
        // The three recommend ids and packed have no field in this class; those views exist only
        // in the layout and in the binding class.
        switch (view.getId()) {
            case R.id.daOd:
                // The click is reported with slot positions 1 to 3 and the current label text even
                // when no playlist has been bound yet.
                DataPointReporter.reportClick(4, source, tvRecommend_1.getText().toString(), 1, 2);
                wwbtech_DiscoveryBean.PlayListBean playListBean1 = (wwbtech_DiscoveryBean.PlayListBean) tvRecommend_1.getTag();
                // A null tag means discovery has not filled this slot, so the click does not
                // navigate.
                if (playListBean1 != null) {
                    if (isAdded()) {
                        Navigator.openPlaylist(getActivity(), playListBean1.getName(), playListBean1.getId(), 0, playListBean1.getCover(), -1);
                    }
                }
                break;
            case R.id.daPU:
                DataPointReporter.reportClick(4, source, tvRecommend_2.getText().toString(), 2, 2);
                wwbtech_DiscoveryBean.PlayListBean playListBean2 = (wwbtech_DiscoveryBean.PlayListBean) tvRecommend_2.getTag();
                if (playListBean2 != null) {
                    if (isAdded()) {
                        Navigator.openPlaylist(getActivity(), playListBean2.getName(), playListBean2.getId(), 0, playListBean2.getCover(), -1);
                    }
                }
                break;
            case R.id.daQv:
                DataPointReporter.reportClick(4, source, tvRecommend_3.getText().toString(), 3, 2);
                wwbtech_DiscoveryBean.PlayListBean playListBean3 = (wwbtech_DiscoveryBean.PlayListBean) tvRecommend_3.getTag();
                if (playListBean3 != null) {
                    if (isAdded()) {
                        Navigator.openPlaylist(getActivity(), playListBean3.getName(), playListBean3.getId(), 0, playListBean3.getCover(), -1);
                    }
                }
                break;
            // These three text views search with source 0. Unlike tag clicks, they do not touch
            // DataCache or MusicSearchFragment.searchType.
            case R.id.tt_video_title:
                DataPointReporter.reportClick(5, source, tvTrend1.getText().toString() + "", 1, 3);
                if (listener != null) {
                    listener.onSearch(tvTrend1.getText().toString() + "", 0);
                }
                break;
            case R.id.tt_video_top_layout:
                DataPointReporter.reportClick(5, source, tvTrend2.getText().toString() + "", 2, 3);
                if (listener != null) {
                    listener.onSearch(tvTrend2.getText().toString() + "", 0);
                }
                break;
            case R.id.tt_video_top_title:
                DataPointReporter.reportClick(5, source, tvTrend3.getText().toString() + "", 3, 3);
                if (listener != null) {
                    listener.onSearch(tvTrend3.getText().toString() + "", 0);
                }
                break;
            case R.id.dhai://Genres&Mood
                if (isAdded())
                    Navigator.openGenresMood(getActivity());
                break;
            // Clears all history; the repository reload in clearHistory then hides or refills the
            // section.
            case com.jaltelor.jaltelor.R.id.packed:
                clearHistory();
                break;
        }
    }

    /**
     * Replaces any earlier listener; passing null turns off the search callbacks.
     */
    public void setSearchListener(SearchListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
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

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Depends on getActivity() being non-null here; an intent without the "source" extra gives
        // 0.
        source = getActivity().getIntent().getIntExtra("source", 0);

        // setupHistory runs before loadDiscovery, so the history list and adapter exist before
        // either asynchronous result can arrive.
        setupHistory();
        loadDiscovery();

        // A source of 0 is reported as 1, and any other value is reported as it is: source 0
        // reports 1, source 4 reports 4.
        if (this.source != 0) {
            DataPointReporter.reportSource(source, "");
        } else {
            DataPointReporter.reportSource(1, "");
        }
    }
}
