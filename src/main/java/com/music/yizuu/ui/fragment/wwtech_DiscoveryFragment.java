/*
 * Shows a discovery list with trending searches, built on the shared list-fragment base.
 * createAdapter builds the adapter and passes its search actions on to a listener set from
 * outside. loadData fetches the discovery data through MusicApi and sends the result or an error
 * message to the base class's callback; onSuccess then fills the adapter. Item and child clicks
 * each report an analytics event, then open either a tag detail screen or one of the item's
 * playlists.
 */
package com.music.yizuu.ui.fragment;

import android.view.View;

import app.billing.MusicApi;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.music.yizuu.data.bean.wwbtech_DiscoveryBean;
import com.music.yizuu.data.event.TimedCallback;
import com.music.yizuu.ui.adapter.wwtech_DiscoveryAdapter;
import com.music.yizuu.util.Navigator;
import com.jaltelor.jaltelor.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import com.jaltelor.jaltelor.util.DataPointReporter;

public class wwtech_DiscoveryFragment extends wwtech_ListFragment<wwbtech_DiscoveryBean> implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {


    /**
     * Created in createAdapter and kept here so onSuccess can append data and trending entries to
     * the same adapter instance the base list shows.
     */
    private wwtech_DiscoveryAdapter adapter2;
    /**
     * This may be null, and it can be set at any time through setTrendingListener; the adapter's
     * forwarding listener reads this field on every event.
     */
    private wwtech_DiscoveryAdapter.SearchActionListener trendingListener;

    public static wwtech_DiscoveryFragment newInstance() {
        wwtech_DiscoveryFragment fragment = new wwtech_DiscoveryFragment();
        return fragment;
    }


    @Override
    protected BaseQuickAdapter createAdapter() {
        adapter2 = new wwtech_DiscoveryAdapter(getContext(), new ArrayList<>());
        // Each callback reads trendingListener when the event fires instead of capturing it once,
        // so a listener set after createAdapter still receives events; while it is null, events
        // are dropped.
        adapter2.setListener(new wwtech_DiscoveryAdapter.SearchActionListener() {
            @Override
            public void onTrendingAction(wwbtech_DiscoveryBean.TrendingSearchBean bean) {
                if (trendingListener != null) {
                    trendingListener.onTrendingAction(bean);
                }
            }

            @Override
            public void onTrendingClick(wwbtech_DiscoveryBean.TrendingSearchBean bean) {
                if (trendingListener != null) {
                    trendingListener.onTrendingClick(bean);
                }
            }

            @Override
            public void onKeywordSearch(String keyword) {
                if (trendingListener != null) {
                    trendingListener.onKeywordSearch(keyword);
                }
            }
        });
        // The fragment handles both whole-row clicks and clicks on child views, so both route back
        // to the two click methods below.
        adapter2.setOnItemClickListener(this);
        adapter2.setOnItemChildClickListener(this);
        return adapter2;
    }


    @Override
    protected void loadData(ResultCallback callback) {
        // The callback given by the base class is the only outlet: every path below ends in
        // exactly one onSuccess or onError call.
        MusicApi.fetchDiscovery(new TimedCallback<wwbtech_DiscoveryBean>() {
            @Override
            public void onResponse(Call<wwbtech_DiscoveryBean> call, Response<wwbtech_DiscoveryBean> response) {
                // The base TimedCallback handling runs first, before the response is routed to the
                // list callback.
                super.onResponse(call, response);
                // Only a body whose status field equals 200 reaches onSuccess. Every other
                // response goes to onError with response.message().
                if (response.isSuccessful()) {
                    wwbtech_DiscoveryBean bean = response.body();
                    if (bean.status == 200) {
                        callback.onSuccess(bean);
                    } else {
                        callback.onError(response.message());
                    }
                } else {
                    callback.onError(response.message());
                }
            }

            @Override
            public void onFailure(Call<wwbtech_DiscoveryBean> call, Throwable throwable) {
                super.onFailure(call, throwable);
                // Network or conversion failures land here; the throwable's localized message is
                // passed on as the error text, even if it is null.
                callback.onError(throwable.getLocalizedMessage());
            }
        });
    }

    @Override
    protected void initViews() {
    }

    /**
     * No further pages are ever requested, so the list only shows what one loadData call returns.
     */
    @Override
    public void onLoadMoreRequested() {

    }

    @Override
    protected void onSuccess(wwbtech_DiscoveryBean bean) {
        // Trending entries are set only when the discovery data is non-empty, so an empty data
        // list leaves the trending section untouched as well; addData appends to any items already
        // in the adapter.
        if (bean != null) {
            List<wwbtech_DiscoveryBean.DataBean> data = bean.data;
            if (data != null && data.size() > 0) {
//                发现
                adapter2.addData(bean.data);
//                热搜
                adapter2.setTrendingData(getActivity(), bean.trending_search);
            }
        }
    }

    @Override
    protected void onError(String err) {

    }

    /**
     * This can be called before or after the adapter exists, because the adapter's listener looks
     * up this field on each event.
     */
    public void setTrendingListener(wwtech_DiscoveryAdapter.SearchActionListener listener) {
        this.trendingListener = listener;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The analytics event uses type "1" and the position as text, so position 3 is sent as
        // "3"; tag_name + "" sends "null" when the name is missing. The clicked view's id then
        // picks the playlist: dGug opens index 0, dGuk opens index 1, and dGvi opens index 2.
        Object item = adapter.getItem(position);
        if (item instanceof wwbtech_DiscoveryBean.DataBean) {
            String positionStr = (position) + "";
            wwbtech_DiscoveryBean.DataBean dataBean = (wwbtech_DiscoveryBean.DataBean) item;
            DataPointReporter.reportDiscoveryClick("1", positionStr, dataBean.tag_name + "");
            // Ids not listed here still report the event but open nothing.
            switch (view.getId()) {
                case R.id.dGvi:
                    Navigator.openPlaylist(getContext(),
                            ((wwbtech_DiscoveryBean.DataBean) item).playlists.get(2).playlist_name,
                            ((wwbtech_DiscoveryBean.DataBean) item).playlists.get(2).playlist_id + "", 0,
                            ((wwbtech_DiscoveryBean.DataBean) item).playlists.get(2).playlist_cover, -1);
                    break;
                case R.id.dGuk:
                    Navigator.openPlaylist(getContext(),
                            ((wwbtech_DiscoveryBean.DataBean) item).playlists.get(1).playlist_name,
                            ((wwbtech_DiscoveryBean.DataBean) item).playlists.get(1).playlist_id + "", 0,
                            ((wwbtech_DiscoveryBean.DataBean) item).playlists.get(1).playlist_cover, -1);
                    break;
                case R.id.dGug:
                    Navigator.openPlaylist(getContext(),
                            ((wwbtech_DiscoveryBean.DataBean) item).playlists.get(0).playlist_name,
                            ((wwbtech_DiscoveryBean.DataBean) item).playlists.get(0).playlist_id + "", 0,
                            ((wwbtech_DiscoveryBean.DataBean) item).playlists.get(0).playlist_cover, -1);
                    break;
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A whole-row click reports type "2" instead of the child-click type "1", then opens the
        // tag detail screen using the item's tag name and id.
        Object item = adapter.getItem(position);
        if (item instanceof wwbtech_DiscoveryBean.DataBean) {
            String positionStr = (position) + "";
            wwbtech_DiscoveryBean.DataBean dataBean = (wwbtech_DiscoveryBean.DataBean) item;
            DataPointReporter.reportDiscoveryClick("2", positionStr, dataBean.tag_name + "");
            Navigator.openTagDetail(getContext(), dataBean.tag_name, dataBean.tag_id);
        }
    }
}
