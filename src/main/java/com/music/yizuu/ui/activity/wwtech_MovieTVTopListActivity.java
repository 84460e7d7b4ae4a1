/*
 * Shows a tabbed set of movie and TV charts under a collapsing cover image. onCreate reads the
 * list id, filter id and source from the launching intent, wires the back, search and retry
 * buttons, then calls loadTopList(). loadTopList() fetches the chart through MusicApi. On a usable
 * response it loads the cover and calls initTabs(), which builds one fragment per conf entry; any
 * other response shows the retry state. initTabs() picks the tab whose id matches the requested
 * list and keeps the static currentTabId and currentTabTitle in step with the selected page. The
 * search click and the page-change report both read those statics.
 */
package com.music.yizuu.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.music.yizuu.base.BaseActivity;
import com.music.yizuu.data.bean.wwbtech_FeatureMovieBean;
import com.music.yizuu.data.bean.wwbtech_movietvTopBean;
import com.music.yizuu.ui.adapter.wwtech_FragmentTabAdapter;
import com.music.yizuu.ui.fragment.wwtech_MovieTVTopListFragment;
import com.music.yizuu.util.ImageLoader;
import com.music.yizuu.util.Navigator;
import com.jaltelor.jaltelor.R;

import app.api.request.ResultCallback;
import app.api.request.MusicApi;
import com.jaltelor.jaltelor.core.json.JsonUtil;

import java.util.ArrayList;
import java.util.List;
import com.jaltelor.jaltelor.util.DataPointReporter;

public class wwtech_MovieTVTopListActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.c17recovery_keys;
    }

    /**
     * The matching _ViewBinding class fills these fields from the given ids, so they must not be
     * private and are null until binding has run.
     */
    @BindView(R.id.dGPK)
    ImageView iv_big_cover;
    @BindView(R.id.dGBe)
    ImageView iv_back;
    @BindView(R.id.dJFZ)
    ImageView iv_search;
    @BindView(R.id.next)
    TextView tv_bar_title;
    @BindView(R.id.dkoF)
    TabLayout mTabLayout;
    @BindView(R.id.vp_content)
    ViewPager mViewPager;
    @BindView(R.id.banner_ad_view_container)
    AppBarLayout mAppbarLayout;

    @BindView(R.id.dDuS)
    FrameLayout fl_loading;
    @BindView(R.id.dbuG)
    LinearLayout ly_progress;
    @BindView(R.id.chip_group)
    Button btn_retry;

    /**
     * initTabs() fills these two lists in parallel, so position i in fragments is the page titled
     * by position i in tabTitles.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private List<String> tabTitles = new ArrayList<>();

    /**
     * These are the intent extras read in onCreate. Any of them is null if the launcher did not
     * supply it.
     */
    String listId;
    String filterId;
    String sourceName;

    public String getListId() {
        return listId;
    }
    /**
     * These are static, so every instance of this activity shares them. initTabs and
     * onPageSelected write them, and onDestroy resets them to empty strings.
     */
    public static String currentTabId;
    public static String currentTabTitle;

    /**
     * The id goes under g1, the filters under g2 and the source under source; onCreate reads back
     * the same keys.
     */
    public static void launch(Context context, String source, String id,String filters) {
        Intent intent = new Intent(context, wwtech_MovieTVTopListActivity.class);
        intent.putExtra("g1", id);
        intent.putExtra("g2" ,filters);
        intent.putExtra("source",source);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras are read before loadTopList() runs because both the request and the tab
        // matching depend on listId and filterId.
        listId = getIntent().getStringExtra("g1");
        filterId = getIntent().getStringExtra("g2");
        sourceName = getIntent().getStringExtra("source");
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The report carries whichever tab is current at the moment of the tap: the
                // initial tab, or the last page selected.
                DataPointReporter.reportEvent("4", currentTabId,currentTabTitle,"","","");
                Navigator.openSearch(wwtech_MovieTVTopListActivity.this, 11);
            }
        });

        btn_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadTopList();
            }
        });

        loadTopList();
    }

    /**
     * Builds one title and one fragment per conf entry. The entry whose id equals listId gets the
     * requested filterId, the response's movie list and a true flag, and it becomes the first page
     * shown. Every other entry gets an empty filter and a null movie list, and its flag is true
     * only at position 0. For example, ids [a, b, c] with listId b give the flags true, true,
     * false and an index of 1.
     */
    private void initTabs(final List<wwbtech_movietvTopBean.ConfBean> confs,ArrayList<wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean> movies10Bean) {

        // If several conf ids equal listId, the last one wins. If none does, index stays 0 and the
        // first tab is selected.
        int index = 0;
        if (confs != null && confs.size() > 0) {
            for (int i = 0; i < confs.size(); i++) {
                tabTitles.add(confs.get(i).getTitle());

             if(TextUtils.equals(listId,confs.get(i).getId())){
                    fragments.add(wwtech_MovieTVTopListFragment.newInstance(sourceName,confs.get(i).getTitle(),listId,filterId, true,movies10Bean,confs.get(i).getSub()));
                    index = i;
                } else {
                    fragments.add(wwtech_MovieTVTopListFragment.newInstance(sourceName,confs.get(i).getTitle(), confs.get(i).getId(), "", i == 0 ,null,confs.get(i).getSub()));
                }

            }
        }

        // setupWithViewPager below removes the tabs added here by hand and rebuilds the TabLayout
        // from the adapter's pages.
        wwtech_FragmentTabAdapter adapter = new wwtech_FragmentTabAdapter(getSupportFragmentManager(), fragments, tabTitles);
        for (int i = 0; i < tabTitles.size(); i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(tabTitles.get(i)));
        }
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // This keeps every page alive once it has been created. ViewPager raises any limit below 1
        // to 1, so a list with no tabs still works.
        mViewPager.setOffscreenPageLimit(tabTitles.size());
        // An empty `confs` leaves the screen without tabs, and the tab fields as they were.
        if (confs != null && confs.size() > 0) {
            currentTabTitle = confs.get(index).getTitle();
            currentTabId = confs.get(index).getId();
        }
        // The listener is attached after the initial page is set, so that first selection is not
        // reported; only later page changes are.
        mViewPager.setCurrentItem(index);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                try {
                    if(confs != null && confs.size()>=position)
                    {
                        currentTabTitle =
                                confs.get(position).getTitle();
                        currentTabId = confs.get(position).getId();
                        // The report uses the first sub entry of the selected conf. A null or
                        // empty sub list throws here, and the catch swallows it after the two
                        // statics have already been updated.
                        DataPointReporter.reportEvent("1",currentTabId,currentTabTitle,confs.get(position).getSub().get(0).getSid(),confs.get(position).getSub().get(0).getTitle(),"");
                    }
                } catch (Exception ignored) {
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void loadTopList() {
        // This runs from onCreate and from the retry button, and it sends the current listId and
        // filterId.
        MusicApi.getMtCharts(listId,filterId, new ResultCallback() {
            @Override
            public void onFailure(int code, String msg) {
                // A failure keeps the loading frame on screen but swaps its progress indicator for
                // the retry button.
                fl_loading.setVisibility(View.VISIBLE);
                ly_progress.setVisibility(View.GONE);
                btn_retry.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(int code, String msg) {

                Log.d("2", "onSuccess: "+msg);
                wwbtech_movietvTopBean bean = JsonUtil.fromJson(msg,wwbtech_movietvTopBean.class);
                // If data or conf is missing, the retry button shows as on a failure.
                if (bean != null && bean.getData() != null && bean.getConf() != null) {
                    // Hiding the whole loading frame also hides the retry button inside it.
                    fl_loading.setVisibility(View.GONE);
                    ImageLoader.loadImage(wwtech_MovieTVTopListActivity.this, iv_big_cover, bean.getBgcover(), R.drawable.applovin_ic_mediation_vungle);
                    initTabs(bean.getConf(),bean.getData());
                } else {
                    onFailure(code, msg);
                }
            }
        });

        // Fade the cover out and the bar title in as the app bar collapses.
        mAppbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The offset runs from 0 when the bar is expanded to minus the total scroll range
                // when it is collapsed. For example, with a range of 400 and an offset of -100,
                // percentage is 0.25, so the cover alpha is 0.75 and the title alpha is 0.25.
                float percentage = Math.abs(verticalOffset) / (float) appBarLayout.getTotalScrollRange();
                iv_big_cover.setAlpha(1 - percentage);
                tv_bar_title.setAlpha(percentage);
            }
        });
    }

    @Override
    protected String getPageTitle() {
        return null;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the shared statics keeps a later instance from reporting this screen's last
        // tab.
        currentTabTitle = "";
        currentTabId = "";
    }
}
