/*
 * Shows up to ten trending searches from the discovery API. A progress view is shown while loading
 * and a retry button on failure, and tapping the search bar opens the search activity. Views are
 * bound by ButterKnife in onCreateView. onActivityCreated then builds the list before loading,
 * because the load fills that list and notifies its adapter. Each load resolves a country code
 * from saved preferences or the device and keeps it in a static field that reportCountryCode
 * reads.
 */
package com.music.yizuu.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.music.yizuu.data.bean.wwbtech_DiscoveryBean;
import com.music.yizuu.data.bean.wwbtech_RadioCountryBean;
import com.music.yizuu.data.event.TimedCallback;
import com.jaltelor.jaltelor.mvc.fragment.BaseInitialFragment;
import com.music.yizuu.ui.activity.wwtech_MainActivity;
import com.music.yizuu.ui.activity.wwtech_SearchMainActivity;
import com.music.yizuu.ui.adapter.wwtech_SearchHomeTabAdapter;
import com.music.yizuu.util.PrefsUtil;
import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.AppContextHolder;
import com.music.yizuu.util.ScreenUtil;
import com.jaltelor.jaltelor.R;

import app.billing.MusicApi;
import com.jaltelor.jaltelor.core.json.JsonUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import com.jaltelor.jaltelor.util.DataPointReporter;

public class wwtech_SearchHomeTabFragment extends BaseInitialFragment {

    @BindView(R.id.dgXX)
    RecyclerView rcyv;
    @BindView(R.id.tt_insert_ad_img)
    TextView tv_search_text;
    @BindView(R.id.tt_dislike_title_content)
    TextView tv_s_title;
    @BindView(R.id.dcJE)
    View ly_search;
    @BindView(R.id.dbuG)
    View ly_progress;
    @BindView(R.id.chip_group)
    Button btnRetry;
    @BindView(R.id.sponsored_text)
    TextView tv_hot;
    Unbinder unbinder;
    private wwtech_SearchHomeTabAdapter adapter;
    private List<wwbtech_DiscoveryBean.TrendingSearchBean> trendingList;
    private CountryReceiver countryReceiver;
    /**
     * Static and shared. Every loadData call overwrites it.
     */
    public static String countryCode = "";

    protected void initViews() {
    }

    private void initRecyclerView() {
        // The adapter holds this same list instance, so fillTrendingList refreshes the display by
        // changing it in place and notifying.
        trendingList = new ArrayList<>();
        // The list cannot take focus, with nested scrolling off and up to 300 item views cached.
        rcyv.setFocusableInTouchMode(false);
        rcyv.setFocusable(false);
        rcyv.setHasFixedSize(true);
        rcyv.setNestedScrollingEnabled(false);
        rcyv.setItemViewCacheSize(300);
        rcyv.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        rcyv.setLayoutManager(layoutManager);
        adapter = new wwtech_SearchHomeTabAdapter(activity, trendingList);
        rcyv.setAdapter(adapter);
        ly_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // String 179 is passed to the search activity as its hint, and source 4 is read
                // there as the intent's "source" extra.
                String stringById = LanguageManager.getInstance().getStringById(179);
                Intent intent = new Intent(getActivity(), wwtech_SearchMainActivity.class);
                intent.putExtra(wwtech_SearchMainActivity.searchTextKey, stringById);
                intent.putExtra("source", 4);
                getActivity().startActivity(intent);
                DataPointReporter.reportSearchEntry(1, "");
            }
        });
    }

    /**
     * Shows progress and hides retry, picks the country, then fetches. A network failure, an HTTP
     * error, a null body or a status other than 200 all hide progress and show retry.
     */
    private void loadData() {
        ly_progress.setVisibility(View.VISIBLE);
        btnRetry.setVisibility(View.GONE);
        // The preference stores the country as JSON. When it parses, the code is used and its name
        // goes to the main activity's title, which requires the host to be that activity.
        // Otherwise the device's country code is used.
        wwbtech_RadioCountryBean.RadioCountryBean1 countryBean = JsonUtil.fromJson((String) PrefsUtil.get(getActivity(), "RADIO_COUNTRY_INFO", ""), wwbtech_RadioCountryBean.RadioCountryBean1.class);
        if (countryBean != null) {
            countryCode = countryBean.country_code;
            ((wwtech_MainActivity) getActivity()).toolbar_title2.setText(countryBean.country_name);
        } else {
            countryCode = ScreenUtil.getCountryCode(AppContextHolder.getAppContext());
        }
        MusicApi.fetchDiscovery(new TimedCallback<wwbtech_DiscoveryBean>() {
            @Override
            public void onFailure(Call<wwbtech_DiscoveryBean> call, Throwable t) {
                super.onFailure(call, t);
                ly_progress.setVisibility(View.GONE);
                if (btnRetry != null) {
                    btnRetry.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onResponse(Call<wwbtech_DiscoveryBean> call, Response<wwbtech_DiscoveryBean> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    wwbtech_DiscoveryBean discoveryBean = response.body();
                    // Body status 200 is checked separately from HTTP success.
                    if (null != discoveryBean && discoveryBean.status == 200) {
                        ly_progress.setVisibility(View.GONE);
                        fillTrendingList(discoveryBean);
                    } else {
                        ly_progress.setVisibility(View.GONE);
                        if (btnRetry != null) {
                            btnRetry.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    ly_progress.setVisibility(View.GONE);
                    if (btnRetry != null) {
                        btnRetry.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

    }

    /**
     * The argument is stored under "param" in the fragment's arguments.
     */
    public static wwtech_SearchHomeTabFragment newInstance(String param) {
        Bundle args = new Bundle();
        args.putString("param", param);
        wwtech_SearchHomeTabFragment fragment = new wwtech_SearchHomeTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Fewer than 3 trending entries leave the list empty, 3 to 9 are all kept, and 10 or more keep
     * only the first ten. For example, 2 entries give an empty list, 7 give 7, and 25 give 10. The
     * adapter is notified in every case.
     */
    private void fillTrendingList(wwbtech_DiscoveryBean discoveryBean) {
        trendingList.clear();
        if (discoveryBean != null) {
            List<wwbtech_DiscoveryBean.TrendingSearchBean> trendingSearch = discoveryBean.getTrending_search();
            if (trendingSearch != null && trendingSearch.size() >= 3) {
                if (trendingSearch.size() >= 10) {
                    for (int i = 0; i < 10; i++) {
                        wwbtech_DiscoveryBean.TrendingSearchBean searchBean = trendingSearch.get(i);
                        trendingList.add(searchBean);
                    }
                } else {
                    for (int i = 0; i < trendingSearch.size(); i++) {
                        wwbtech_DiscoveryBean.TrendingSearchBean searchBean = trendingSearch.get(i);
                        trendingList.add(searchBean);
                    }
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    public void reportTabShown() {
        DataPointReporter.reportTabShown();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The list and adapter must exist before loadData, whose callback fills them.
        initRecyclerView();
        loadData();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.j10foresee_openwork, container, false);
        // The returned unbinder is kept in a field.
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver is unregistered, after super.onDestroy, only when one was assigned.
        if (countryReceiver != null) {
            getActivity().unregisterReceiver(countryReceiver);
        }
    }

    /**
     * Retry repeats the whole load, including re-reading the country.
     */
    @OnClick(R.id.chip_group)
    public void retryClick() {
        loadData();
    }

    @Override
    public void updateTexts() {
        // Labels come from LanguageManager ids. 179 is also the hint passed to the search
        // activity.
        tv_s_title.setText(LanguageManager.getInstance().getStringById(179));
        tv_hot.setText(LanguageManager.getInstance().getStringById(330));
        tv_search_text.setText(LanguageManager.getInstance().getStringById(651));

    }

    public void reportCountryCode() {
        DataPointReporter.reportCountryCode(countryCode);
    }

    /**
     * Any broadcast it receives reloads the data, so the country is re-read from preferences.
     */
    public class CountryReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadData();
        }
    }
}
