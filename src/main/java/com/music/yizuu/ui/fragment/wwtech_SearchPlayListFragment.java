/*
 * Shows playlist search results in a paged list with pull-to-refresh. Once the activity is
 * created, setupViews builds the adapter and starts the first request. requestSearchResults reads
 * the current search text and asks MusicApi for the current page; its callback switches the
 * loading, list and error views and hands good data to showResults. The page field is the shared
 * state: load-more raises it, refresh and startup set it to 1, and showResults replaces the list
 * on page 1 and appends on later pages. An exposure report goes out once, the first time the
 * fragment becomes visible, and carries loadState as it stands at that moment.
 */
package com.music.yizuu.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.music.yizuu.data.bean.wwbtech_SearchPlayListBean;
import com.music.yizuu.data.bean.wwbtech_SearchPlayListsBean;
import com.music.yizuu.data.event.TimedCallback;
import com.music.yizuu.ui.adapter.wwtech_SearchPlayListsAdapter;
import com.jaltelor.jaltelor.ui.widget.ClearEditText;
import com.music.yizuu.util.Navigator;
import com.music.yizuu.util.ShareUtil;
import com.jaltelor.jaltelor.R;

import app.billing.MusicApi;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import com.jaltelor.jaltelor.util.DataPointReporter;

public class wwtech_SearchPlayListFragment extends wwtech_SubscripBaseFragment implements

        BaseQuickAdapter.OnItemClickListener,
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Argument key written by both factory methods and read back in onCreate.
     */
    public static final String searchWordKey = "SEARCH_WORD";

    public String searchWord;
    Unbinder unbinder;

    /**
     * Result state for the exposure report: 0 until the first page arrives, then 1 if that page
     * held playlists or 2 if it held none. Later pages leave it unchanged.
     */
    private int loadState;


    @BindView(R.id.dgcI)
    RecyclerView mRecyclerview;

    @BindView(R.id.dkjZ)
    SwipeRefreshLayout mSwipeLayout;


    @BindView(R.id.dhjn)
    RelativeLayout mLayoutLoading;


    wwtech_SearchPlayListsAdapter adapter;
    /**
     * "-1" means newInstanceWithType did not set a value; onCreate replaces only that value with
     * the source extra.
     */
    private String typeId="-1";

    private int source;

    /**
     * Page number sent with each request, starting at 1; showResults uses it to choose between
     * replacing and appending.
     */
    private int page = 1;
    private int pageSize = 20;


    ArrayList<wwbtech_SearchPlayListBean.ItemsBean> items;

    @BindView(R.id.dJwe)
    View error;
    private void addHeader()
    {
        if (adapter != null) {
            View headView =  LayoutInflater.from(getContext()).inflate(R.layout.d14change_logged, null);
            LinearLayout ad=headView.findViewById(R.id.ad_remaining);
            adapter.addHeaderView(headView);
        }

    }
    /**
     * The search text is read again from the activity's box on every call, so refresh and
     * load-more search for whatever the box holds now, and searchWord follows it. If the box is
     * absent, the previous searchWord is used.
     */
    private void requestSearchResults() {
        ClearEditText tt_home_cearch_box = getActivity().findViewById(R.id.dCqf);
        if (tt_home_cearch_box != null) {
            searchWord =  tt_home_cearch_box.getText().toString();
        }

        MusicApi.searchPlaylists(page,searchWord, new TimedCallback<wwbtech_SearchPlayListsBean>() {
            @Override
            public void onFailure(Call<wwbtech_SearchPlayListsBean> call, Throwable t) {
                super.onFailure(call, t);
                // A callback that arrives after the fragment is detached must not touch views, so
                // it stops here.
                if(isDetached())
                {
                    return;
                }
                showEmpty();
                if (mSwipeLayout != null) {
                    mSwipeLayout.setRefreshing(false);
                }
                if (adapter != null) {
                    // loadMoreComplete clears the loading footer, and loadMoreEnd then stops
                    // further load-more calls, so a failed page is not fetched again by scrolling.
                    adapter.loadMoreComplete();
                    adapter.loadMoreEnd();
                }
            }
            @Override
            public void onResponse(Call<wwbtech_SearchPlayListsBean> call, Response<wwbtech_SearchPlayListsBean> response) {
                super.onResponse(call, response);
                // The refresh spinner and load-more footer are cleared before the result is
                // checked, so they stop whether or not the response is good.
                if (mSwipeLayout != null) {
                    mSwipeLayout.setRefreshing(false);
                }
                if (adapter != null) {
                    adapter.loadMoreComplete();
                }
                // Only a successful status with a body and non-null data reaches showResults;
                // every other outcome shows the empty state.
                if (response.isSuccessful()) {
                    if (response.body() != null && response.body().getData() != null) {
                        if (response.body() != null) {
                            response.body().getData().getPlayLists();
                        }

                        showContent();
                        showResults(response.body());

                    }

                    else {
                        showEmpty();
                    }
                }

                else {
                    showEmpty();
                }
            }
        });
    }

    private void setupViews() {
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with an empty list; every row arrives later from showResults through
        // setNewData or addData.
        adapter = new wwtech_SearchPlayListsAdapter(getContext(),new ArrayList<wwbtech_SearchPlayListsBean.DataBean.PlayListBean>(),searchWord);
        // Keeps any header and footer visible while the empty view is shown.
        adapter.setHeaderFooterEmpty(true, true);
        adapter.setOnItemClickListener(this);
        // Separate from the row click handled in onItemClick. This adapter event adds the playlist
        // to the default favorites only when it has a nonzero id, a name and a cover; an entry
        // lacking any of these is skipped.
        adapter.setItemClickListener(new wwtech_SearchPlayListsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int from, wwbtech_SearchPlayListsBean.DataBean.PlayListBean removeId) {
                if (isAdded() && removeId != null) {
                    if(removeId.getId() != 0 && removeId.getName() != null && removeId.getCover() != null)
                    {
                        ShareUtil.addFavoriteDefault(getActivity(), true,
                                removeId.getId() + "", removeId.getCover(), removeId.getName() + "");
                    }

                }
            }

        });

        adapter.setEnableLoadMore(true);
        mRecyclerview.setAdapter(adapter);
        // Wires onLoadMoreRequested to this list so it can fetch the next page; this is set after
        // the adapter is attached.
        adapter.setOnLoadMoreListener(this, mRecyclerview);
        adapter.setEmptyView(2131493444);
        mSwipeLayout.setOnRefreshListener(this);

        // The loading view covers the list until the first callback calls showContent or
        // showEmpty.
        showLoading();

        requestSearchResults();
    }

    /**
     * Both values go into the arguments, which onCreate reads back.
     */
    public static wwtech_SearchPlayListFragment newInstance(String searchWord, int wordType) {
        Bundle args = new Bundle();
        args.putString(searchWordKey, searchWord);
        args.putInt("ARG_WORD_TYPE", wordType);
        wwtech_SearchPlayListFragment fragment = new wwtech_SearchPlayListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only the search word goes into the arguments. onCreate keeps the wordType and typeId
     * assigned here.
     */
    public static wwtech_SearchPlayListFragment newInstanceWithType(String typeId, String searchWord, int wordType) {
        Bundle args = new Bundle();
        args.putString(searchWordKey, searchWord);
        wwtech_SearchPlayListFragment fragment = new wwtech_SearchPlayListFragment();
        fragment.setArguments(args);
        fragment.searchWord = searchWord;
        fragment.wordType = wordType;
        fragment.typeId = typeId;
        return fragment;
    }

    /**
     * Defaults to 0; newInstanceWithType sets it directly, or onCreate takes it from the
     * arguments.
     */
    private int wordType;

    /**
     * The returned list is changed in place: one entry whose cover is "AD" marks an ad slot and is
     * inserted only when the page holds playlists. With 20 playlists it goes to index 5, giving 21
     * rows with the ad sixth; with 3 it is appended at index 3.
     */
    private void showResults(wwbtech_SearchPlayListsBean response) {
        List<wwbtech_SearchPlayListsBean.DataBean.PlayListBean> items = response.getData().getPlayLists();
        if(items.size() > 0)
        {
            // placeholder entry for an ad slot
            wwbtech_SearchPlayListsBean.DataBean.PlayListBean  playListBean = new wwbtech_SearchPlayListsBean.DataBean.PlayListBean();
            playListBean.setCover("AD");
            if(items.size() > 5)
            {
                items.add(5,playListBean);
            }
            else
            {
                items.add(playListBean);
            }

        }

        // Page 1 replaces the rows, so a refresh does not stack on old results. loadState is set
        // only here, so it reflects the first page alone.
        if (page == 1) {
            adapter.setNewData(items);
            if (response.getData() != null && items.size() > 0) {
                loadState = 1;
            } else {
                loadState = 2;
            }



        } else {
            adapter.addData(items);
        }

        if (adapter != null) {
            adapter.loadMoreComplete();
            // An empty page ends paging; a non-empty one leaves load-more open for the next page.
            if (response.getData() == null || items.size() == 0) {
                adapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starting from page 1 makes the first response replace the adapter's rows. setupViews
        // runs here, after onCreateView has bound the views it uses.
        page = 1;
        setupViews();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unless newInstanceWithType set one, the host activity's "source" extra, default 0,
        // becomes typeId for exposure reporting.
        source = getActivity().getIntent().getIntExtra("source", 0);
        if (getArguments() != null) {
            searchWord = getArguments().getString(searchWordKey);
            wordType = getArguments().getInt("ARG_WORD_TYPE", wordType);
        }
        if ("-1".equals(typeId)) {
            typeId = source+"";
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Fills the @BindView fields from the inflated view; the returned Unbinder can later set
        // them back to null.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the adapter's data list, and only playlist entries open a detail
        // screen; the ad entry, whose cover is "AD", opens none. A null name or cover is passed
        // as the text "null".
        Object data = adapter.getData().get(position);
        if (data instanceof wwbtech_SearchPlayListsBean.DataBean.PlayListBean) {
            wwbtech_SearchPlayListsBean.DataBean.PlayListBean dataBean = (wwbtech_SearchPlayListsBean.DataBean.PlayListBean) data;
            if (getActivity() != null && !"AD".equals(dataBean.getCover())) {

                if (getActivity() != null) {
                  Navigator.openPlaylistDetail(getActivity(),dataBean.getName()+"",dataBean.getId()+"",-1,dataBean.getCover()+"",17);
                }
                // The click report uses the searchWord that the last request read from the box.
                DataPointReporter.reportSearchResultClick(4, dataBean.getId()+"",searchWord );
            }
        }

    }

    @Override
    public void onLoadMoreRequested() {
        // The page is raised before the request, so showResults sees a page above 1 and appends.
        page = page + 1;
        requestSearchResults();
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes the result replace the list rather than append to it.
        mSwipeLayout.setRefreshing(true);
        page = 1;
        requestSearchResults();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.j11prompt_idiom;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews() {

    }

    /**
     * Each view is null-checked because the binding's unbind sets these fields to null, and a
     * network callback can arrive after that.
     */
    protected void showContent() {
        if (mLayoutLoading != null) {
            mLayoutLoading.setVisibility(View.GONE);
        }

        if (mRecyclerview != null) {
            mRecyclerview.setVisibility(View.VISIBLE);
        }

        if (error != null) {
            error.setVisibility(View.GONE);
        }



    }

    /**
     * The list is hidden here unless the adapter already holds results, and the error view appears
     * only when the adapter reports no items.
     */
    protected void showEmpty() {
        if (mLayoutLoading != null) {
            mLayoutLoading.setVisibility(View.GONE);
        }

        if (mRecyclerview != null && (adapter == null || adapter.getData().isEmpty())) {
            mRecyclerview.setVisibility(View.GONE);
        }

        if (error != null) {
            if (adapter != null && adapter.getItemCount() <= 0) {
                error.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Called once from setupViews before the first request; the list and error view stay hidden
     * until a callback changes them.
     */
    protected void showLoading() {
        if (mLayoutLoading != null) {
            mLayoutLoading.setVisibility(View.VISIBLE);
        }

        if (mRecyclerview != null) {
            mRecyclerview.setVisibility(View.GONE);
        }

        if (error != null) {
            error.setVisibility(View.GONE);
        }


    }


    /**
     * Set on the first visible hint, so the exposure report goes out once per fragment instance.
     */
    boolean loaded = false;
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        try {
            // Any exception thrown while reporting is printed and dropped, so the visibility
            // change still completes.
            if (getUserVisibleHint() && !loaded) {
                loaded = true;
                trackExposure();
            }
        }
        catch (Exception  e)
        {
            e.printStackTrace();
        }

    }

    /**
     * Reports typeId, searchWord and the current loadState, which is still 0 if the first page has
     * not arrived yet.
     */
    public void trackExposure()
    {
        DataPointReporter.reportSearchShow(typeId,2,
                "0",loadState,searchWord,"null",2,1,0);
    }
}
