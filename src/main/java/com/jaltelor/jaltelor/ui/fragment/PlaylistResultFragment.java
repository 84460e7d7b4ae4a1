/*
 * Shows a paged list of playlists that match a search word, and reports page views and clicks. The
 * fragment lifecycle drives it: onCreate reads the word, word type and source id, falling back to
 * the host intent for the source; onCreateView binds the views; and onActivityCreated builds the
 * adapter and sends the first request. The first load, pull-to-refresh and load-more all go
 * through requestSearchResults. Its callback switches between the loading, content and error views
 * and passes the body to bindPlayList. The shared page counter decides whether rows replace or
 * extend the list, and listState keeps whether the first page had results, for later reporting.
 */
package com.jaltelor.jaltelor.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaltelor.jaltelor.R;
import com.jaltelor.jaltelor.data.DataSource;
import com.jaltelor.jaltelor.data.bean.ItemListResponse;
import com.jaltelor.jaltelor.data.bean.PlayListResponse;
import com.jaltelor.jaltelor.data.event.ICallback;
import com.jaltelor.jaltelor.ui.adapter.PlayListAdapter;
import com.jaltelor.jaltelor.ui.widget.ClearEditText;
import com.jaltelor.jaltelor.util.DataPointReporter;
import com.jaltelor.jaltelor.util.MovieNavigator;
import com.jaltelor.jaltelor.util.ShareHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class PlaylistResultFragment extends SubscriptionFragment
        implements BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.dHqM)
    RecyclerView mRecyclerview;
    PlayListAdapter adapter;

    Unbinder unbinder;
    @BindView(R.id.dGBe)
    SwipeRefreshLayout mSwipeLayout;

    /**
     * Taken from the host activity's intent extra "source", or 0 when the extra is absent.
     */
    private int source;
    /**
     * Stays 0 until a first page is bound, then becomes 1 if that page had rows or 2 if it was
     * empty. reportPageView sends whatever value it holds at that moment.
     */
    private int listState;
    /**
     * "-1" means no source id was given. onCreate then replaces it with the intent's source, so a
     * value set by newInstanceWithSourceId is kept.
     */
    private String sourceId = "-1";

    @BindView(R.id.dGCe)
    RelativeLayout mLayoutLoading;
    @BindView(R.id.dBvf)
    View error;


    /**
     * Page numbers start at 1. onLoadMoreRequested increments the page before requesting, and
     * onRefresh and onActivityCreated reset it to 1.
     */
    private int page = 1;
    private int pageSize = 20;

    public static final String SEARCH_WORD_KEY = "SEARCH_WORD";

    /**
     * Filled from the arguments, then overwritten from the activity's search box whenever a
     * request finds that box.
     */
    public String searchWord;
ArrayList<ItemListResponse.ItemsBean>items;

    /**
     * 搜索结果需要
     */
    private int wordType;






    @Override
    protected int getLayoutId() {
        return R.layout.y1footer_payload;
    }

    @Override
    protected void initView() {
    }

    private void addSearchHeader() {

        if (adapter != null) {
            View v = LayoutInflater.from(getContext()).inflate(R.layout.j21state_available, null);
            LinearLayout type_container = v.findViewById(R.id.dAUW);

            adapter.addHeaderView(v);

        }

    }


    private void requestSearchResults() {
        // The search box is read on every request, so a refresh or the next page uses its current
        // text. Without the box, the previous searchWord stays. The found view must be a
        // ClearEditText or the cast throws.
        AppCompatEditText etSearch = (ClearEditText) getActivity().findViewById(R.id.dfnc);
        if (etSearch != null) {
            searchWord = etSearch.getText().toString();
        }
        DataSource.searchPlayList(page, searchWord, new ICallback<PlayListResponse>() {

            @Override
            public void onFailure(Call<PlayListResponse> call, Throwable t) {
                super.onFailure(call, t);
                // The failure path does nothing to the views once the fragment is detached.
                if (isDetached()) return;
                showError();
                if (mSwipeLayout != null) {
                    mSwipeLayout.setRefreshing(false);
                }
                if (adapter != null) {
                    // Ending load-more here stops the adapter from asking again straight away. The
                    // page counter is not rolled back, so it still holds the number of the page
                    // that failed.
                    adapter.loadMoreComplete();
                    adapter.loadMoreEnd();
                }
            }

            @Override
            public void onResponse(Call<PlayListResponse> call, Response<PlayListResponse> response) {
                super.onResponse(call, response);
                if (mSwipeLayout != null) {
                    mSwipeLayout.setRefreshing(false);
                }
                if (adapter != null) {
                    adapter.loadMoreComplete();
                }
                // Content is shown only for a successful status with a body. An HTTP error or an
                // empty body both lead to showError.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body() != null && response.body().getData() != null) {
                            response.body().getData().getPlay_list();
                        }
                        showContent();
                        bindPlayList(response.body());
                    } else {
                        showError();
                    }
                } else {
                    showError();
                }
            }
        });

    }

    /**
     * Both values go into the argument bundle, so onCreate can read them back after the fragment
     * is recreated.
     */
    public static PlaylistResultFragment newInstance(String searchWord, int wordType) {
        Bundle bundle = new Bundle();
        bundle.putString(SEARCH_WORD_KEY, searchWord);
        bundle.putInt("ARG_WORD_TYPE", wordType);
        PlaylistResultFragment fragment = new PlaylistResultFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Only the search word goes into the arguments; wordType and sourceId are set on the fields
     * directly. onCreate uses the current wordType as the default when ARG_WORD_TYPE is missing,
     * so the value survives. When the system recreates a fragment, only the bundle is restored.
     */
    public static PlaylistResultFragment newInstanceWithSourceId(String sourceId, String searchWord, int wordType) {
        Bundle bundle = new Bundle();

        bundle.putString(SEARCH_WORD_KEY, searchWord);
        PlaylistResultFragment fragment = new PlaylistResultFragment();
        fragment.setArguments(bundle);

        fragment.searchWord = searchWord;
        fragment.wordType = wordType;
        fragment.sourceId = sourceId;
        return fragment;
    }

    /**
     * Needs the ButterKnife fields bound in onCreateView, so it runs from onActivityCreated. It
     * ends by showing the loading view and requesting the current page.
     */
    private void initViews() {
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));

        // The adapter receives the search word known at this point; later edits to searchWord do
        // not reach it.
        adapter = new PlayListAdapter(getContext(),new ArrayList<>(), searchWord);
        adapter.setHeaderFooterEmpty(true, true);
        adapter.setOnItemClickListener(this);
        adapter.setOnPlayListItemClickListener(new PlayListAdapter.OnPlayListItemClickListener() {
            @Override
            public void onFavoriteClick(View view, int postion, PlayListResponse.DataBean.PlayListBean playList) {
                if (!isAdded()) {
                    return;
                }
                {
                    // The favorite action runs only when the playlist has a nonzero id, a name and
                    // a cover. Otherwise the click does nothing.
                    if (playList != null && playList.getId() != 0 && playList.getName() != null && playList.getCover() != null) {
                        ShareHelper.favoritePlaylist(getActivity(),
                                true,
                                playList.getId() + "",
                                playList.getCover(),
                                playList.getName() + ""
                        );
                    }
                }
            }
        });
        adapter.setEnableLoadMore(true);
        mRecyclerview.setAdapter(adapter);
        // The load-more listener is attached after setAdapter and is tied to the same RecyclerView
        // that triggers it.
        adapter.setOnLoadMoreListener(this, mRecyclerview);
        adapter.setEmptyView(R.layout.n2fetched_blur);
        mSwipeLayout.setOnRefreshListener(this);
        showLoading();
        requestSearchResults();

    }

    /**
     * Inserts one placeholder row whose cover is "AD", then replaces or appends rows according to
     * page. With 8 playlists the placeholder goes to index 5 and the page has 9 rows. With 3
     * playlists it is appended at index 3, and 4 rows result.
     */
    private void bindPlayList(PlayListResponse searchResponse) {
        List<PlayListResponse.DataBean.PlayListBean> datas = searchResponse.getData() != null
                ? searchResponse.getData().getPlay_list() : new ArrayList<>();
        //插入广告位 ，如果有5篇以上文章，则插入在第5个位置，没到5个就在最后一个加显广告。
        if (datas.size() > 0) {
            PlayListResponse.DataBean.PlayListBean playListBean = new PlayListResponse.DataBean.PlayListBean();
            playListBean.setCover("AD");
            if (datas.size() > 5) {
                datas.add(5, playListBean);
            } else {
                datas.add(playListBean);
            }
        }

        // Page 1 replaces the adapter's list; any later page appends to it. listState is decided
        // by the first page only.
        if (page == 1) {
            adapter.setData(datas);
            if (searchResponse.getData() != null && datas.size() > 0) {
                listState = 1;
            } else {
                listState = 2;
            }
        } else {
            adapter.addData(datas);
        }
        if (adapter != null) {
            adapter.loadMoreComplete();
            // A placeholder is added whenever the server returns rows, so an empty list here means
            // the server returned none. Load-more is then ended for good.
            if (searchResponse.getData() == null || datas.size() == 0)
                adapter.loadMoreEnd();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binds the view that the superclass's onCreateView returns and keeps the Unbinder in the
        // unbinder field.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        page = 1;
        initViews();
    }


    boolean statsSent = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        try {
            // statsSent limits the page-view report to the first time this instance becomes
            // visible to the user.
            if (getUserVisibleHint() && !statsSent) {
                statsSent = true;
                reportPageView();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void loadData() {

    }

    public void reportPageView() {
        DataPointReporter.reportSearchBestMatch(sourceId, 2, "0", listState, searchWord, "null", 2, 1, 0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity() must not be null here, because the host intent supplies the source.
        source = getActivity().getIntent().getIntExtra("source", 0);
        if (getArguments() != null) {
            searchWord = getArguments().getString(SEARCH_WORD_KEY);
            wordType = getArguments().getInt("ARG_WORD_TYPE", wordType);
        }

        if ("-1".equals(sourceId)) {
            sourceId = source + "";
        }
    }

    @Override
    public void onRefresh() {
        // Showing the spinner and resetting to page 1 before the request makes bindPlayList
        // replace the list instead of appending to it.
        mSwipeLayout.setRefreshing(true);
        page = 1;
        requestSearchResults();
    }

    protected void showContent() {
        if (mLayoutLoading != null) mLayoutLoading.setVisibility(View.GONE);
        if (mRecyclerview != null) {
            mRecyclerview.setVisibility(View.VISIBLE);
        }
        if (error != null) {
            error.setVisibility(View.GONE);
        }
    }

    /**
     * The list is hidden here only when the adapter holds no data. The error view appears only
     * when the adapter reports no items.
     */
    protected void showError() {
        if (mLayoutLoading != null) mLayoutLoading.setVisibility(View.GONE);
        if (mRecyclerview != null && (adapter == null || adapter.getData().isEmpty())) mRecyclerview.setVisibility(View.GONE);

        if (error != null && adapter != null && adapter.getItemCount() <= 0) {
            error.setVisibility(View.VISIBLE);
        }
    }

    protected void showLoading() {
        if (mLayoutLoading != null) mLayoutLoading.setVisibility(View.VISIBLE);
        if (mRecyclerview != null) mRecyclerview.setVisibility(View.GONE);
        if (error != null) error.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only playlist rows open a playlist. The ad placeholder is also of this type and is
        // skipped by its "AD" cover.
        if (adapter.getData().get(position) instanceof PlayListResponse.DataBean.PlayListBean) {
            PlayListResponse.DataBean.PlayListBean playList = (PlayListResponse.DataBean.PlayListBean) adapter.getData().get(position);
            if (getActivity() == null || "AD".equals(playList.getCover())) {
                return;
            } else {
                if (getActivity() != null) {
                    // The values are joined with "" into strings, so a null name or cover is sent
                    // as "null". The numbers -1 and 17 are passed on as given.
                    MovieNavigator.openPlaylist(getActivity(), playList.getName() + "", playList.getId() + "", -1, playList.getCover() + "", 17);
                }
                DataPointReporter.reportPlaylistWord(4, playList.getId() + "", searchWord);
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The page advances before the request. bindPlayList checks page to decide whether to
        // append.
        page += 1;
        requestSearchResults();

    }
}
