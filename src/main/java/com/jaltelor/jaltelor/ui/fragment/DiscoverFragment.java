/*
 * Shows a list of trending searches loaded from the discovery service, with a progress view while
 * loading and a retry button after any failure. onCreateView binds the views, then
 * onActivityCreated prepares the list and adapter before it starts the first loadTrending, so a
 * response always finds them ready. loadTrending sets the static countryCode, either from the
 * saved country preference or from the device locale, and then requests the discovery data. Its
 * callback hides the progress view and either fills the list through showTrending or shows the
 * retry button. The retry button and CountryReceiver both run loadTrending again.
 */
package com.jaltelor.jaltelor.ui.fragment;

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

import com.jaltelor.jaltelor.R;
import com.jaltelor.jaltelor.core.json.JsonUtil;
import com.jaltelor.jaltelor.data.DataSource;
import com.music.yizuu.data.bean.wwbtech_RadioCountryBean;
import com.jaltelor.jaltelor.data.bean.DiscoveryResponse;
import com.jaltelor.jaltelor.data.event.ICallback;
import com.jaltelor.jaltelor.mvc.fragment.BaseInitialFragment;
import com.jaltelor.jaltelor.ui.activity.MainActivity2;
import com.jaltelor.jaltelor.ui.activity.SearchActivity;
import com.jaltelor.jaltelor.ui.adapter.HotSearchAdapter;
import com.jaltelor.jaltelor.util.DataPointReporter;
import com.jaltelor.jaltelor.util.PreferenceUtils;
import com.jaltelor.jaltelor.util.LocaleStrings;
import com.music.yizuu.util.ScreenUtil;
import com.jaltelor.jaltelor.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class DiscoverFragment extends BaseInitialFragment {
    @BindView(R.id.ddXd)
    RecyclerView rcyv;
    @BindView(R.id.dBry)
    View ly_progress;
    @BindView(R.id.dexB)
    Button btnRetry;
    @BindView(R.id.dbsO)
    View ly_search;
    @BindView(R.id.dezk)
    TextView tv_s_title;
    @BindView(R.id.dkXI)
    TextView tv_search_text;
    @BindView(R.id.dKgT)
    TextView tv_hot;
    Unbinder unbinder;
    /**
     * The adapter holds this same list instance, so showTrending changes it in place instead of
     * replacing it.
     */
    private List<DiscoveryResponse.TrendingSearchBean> trendingItems;
    private HotSearchAdapter trendingAdapter;

    /**
     * Static, so every instance shares it; each loadTrending call overwrites it, and it stays
     * empty until the first load.
     */
    public static String countryCode = "";
    private CountryReceiver countryReceiver;

    /**
     * Any broadcast it receives reruns the whole load, including the country lookup.
     */
    public class CountryReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadTrending();
        }

    }

    /**
     * Called once from onActivityCreated; it must run before any discovery response arrives,
     * because showTrending writes to trendingItems and notifies trendingAdapter.
     */
    private void setupRecycler() {
        trendingItems = new ArrayList<>();
        rcyv.setFocusableInTouchMode(false);
        rcyv.setFocusable(false);
        rcyv.setHasFixedSize(true);
        // The list does not take part in nested scrolling with its parent.
        rcyv.setNestedScrollingEnabled(false);


        // At most ten rows ever exist (showTrending caps the list), so a cache of 300 keeps every
        // row view instead of rebinding it.
        rcyv.setItemViewCacheSize(300);
        rcyv.setRecycledViewPool(new RecyclerView.RecycledViewPool());

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rcyv.setLayoutManager(layoutManager);

        trendingAdapter = new HotSearchAdapter(mContext, trendingItems);
        rcyv.setAdapter(trendingAdapter);

        ly_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same localized string that refreshTexts puts in tv_s_title is passed on as
                // the search box default.
                String defaultSearchText = LocaleStrings.getInstance().getString(179);

                Intent intent = new Intent(getActivity(), SearchActivity.class);
                intent.putExtra(SearchActivity.defaultSearchTextKey, defaultSearchText);
                // SearchFragment reads an int extra named "source" from its host activity's intent
                // into sourceType.
                intent.putExtra("source", 4);
                getActivity().startActivity(intent);

                DataPointReporter.reportKidWord(1, "");
            }
        });
    }

    private void loadTrending() {
        // Puts the screen back in the loading state, so a retry tap or a broadcast always starts
        // from a visible spinner.
        ly_progress.setVisibility(View.VISIBLE);
        btnRetry.setVisibility(View.GONE);
        String countryStr = (String) PreferenceUtils.get(getActivity(), "RADIO_COUNTRY_INFO", "");
        wwbtech_RadioCountryBean.RadioCountryBean1 bean = JsonUtil.fromJson(countryStr, wwbtech_RadioCountryBean.RadioCountryBean1.class);
        // The country saved in preferences wins; when parsing gives no bean, the code falls back
        // to the locale's country.
        if (bean != null) {
            countryCode = bean.country_code;
            ((MainActivity2) getActivity()).toolbar_title2.setText(bean.country_name);
        } else {
            countryCode = ScreenUtil.getCountryCode(ResourceUtil.getLocale());
        }

        // Only a successful HTTP response whose body has status 200 fills the list; a network
        // failure, an HTTP error or any other body status hides the spinner and shows retry.
        DataSource.getDiscovery(new ICallback<DiscoveryResponse>() {
            @Override
            public void onFailure(Call<DiscoveryResponse> call, Throwable t) {
                super.onFailure(call, t);
                ly_progress.setVisibility(View.GONE);
                if (btnRetry != null) {
                    btnRetry.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onResponse(Call<DiscoveryResponse> call, Response<DiscoveryResponse> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    DiscoveryResponse discovery = response.body();
                    // status is the body's own code, checked apart from HTTP success.
                    if (discovery != null && discovery.status == 200) {
                        ly_progress.setVisibility(View.GONE);
                        DiscoverFragment.this.showTrending(discovery);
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
     * The argument is kept in the fragment's arguments bundle under "param", so it survives when
     * the fragment is recreated.
     */
    public static DiscoverFragment newInstance(String param) {
        Bundle args = new Bundle();
        args.putString("param", param);
        DiscoverFragment fragment = new DiscoverFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The list is cleared first and filled only when there are at least three entries, up to a
     * maximum of ten: 2 entries leave it empty, 7 show all 7, and 15 show the first 10.
     */
    private void showTrending(DiscoveryResponse trending) {
        trendingItems.clear();
        if (trending != null) {
            List<DiscoveryResponse.TrendingSearchBean> tranList = trending.getTrending_search();
            if (tranList != null && tranList.size() >= 3) {
                if (tranList.size() >= 10) {
                    for (int i = 0; i < 10; i++) {
                        DiscoveryResponse.TrendingSearchBean searchHotBean = tranList.get(i);
                        trendingItems.add(searchHotBean);
                    }
                } else {
                    for (int i = 0; i < tranList.size(); i++) {
                        DiscoveryResponse.TrendingSearchBean searchHotBean = tranList.get(i);
                        trendingItems.add(searchHotBean);
                    }
                }
            }
        }

        // Runs even when nothing was added, so a cleared list also clears the visible rows.
        trendingAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initData() {

    }

    public void reportPageShow() {
        DataPointReporter.reportEntryD1();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.k18unit_shrink, container, false);
        // Fills the @BindView fields and wires the retry click against rootView; the returned
        // Unbinder is stored in unbinder.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // setupRecycler must run before loadTrending, because the load's callback uses the adapter
        // it creates.
        setupRecycler();
        loadTrending();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The receiver is unregistered only when one has been set.
        if (countryReceiver != null) {
            getActivity().unregisterReceiver(countryReceiver);
        }
    }

    @OnClick({R.id.dexB})
    public void retryClick() {
        loadTrending();
    }

    @Override
    public void refreshTexts() {
        tv_s_title.setText(LocaleStrings.getInstance().getString(179));
        tv_hot.setText(LocaleStrings.getInstance().getString(330));
        tv_search_text.setText(LocaleStrings.getInstance().getString(651));
    }

    /**
     * Reports the shared static code, which is still empty if no instance has loaded yet.
     */
    public void reportCountryCode() {
        DataPointReporter.reportCountry(countryCode);
    }
}
