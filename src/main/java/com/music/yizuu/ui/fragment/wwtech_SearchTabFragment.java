/*
 * Hosts two search result tabs, all results and media, in a ViewPager. onCreate takes the word,
 * word type and page number from the arguments. onViewCreated then reads the source extra, and
 * setupViews builds both child fragments, the tab titles and the pager, then subscribes to a
 * messaging topic. The search fragments handed in through the setters are passed to the
 * all-results child at that point, so they must be set before the view is created. The header text
 * joins a localized string with the current text of the activity's search box.
 */
package com.music.yizuu.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.FirebaseMessaging;
import com.music.yizuu.ui.adapter.wwtech_SearchTabAdapter;
import com.jaltelor.jaltelor.ui.widget.ClearEditText;
import com.music.yizuu.util.AppContextHolder;
import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.PrefsUtil;
import com.music.yizuu.util.StringFormatter;
import com.jaltelor.jaltelor.R;
import com.jaltelor.jaltelor.ui.fragment.MusicSearchFragment;

import java.util.ArrayList;
import com.jaltelor.jaltelor.util.DataPointReporter;

public class wwtech_SearchTabFragment extends wwtech_SubscripBaseFragment {
    private int source;
    private String[] tabTitles;
    public static final String wordKey = "SEARCH_WORD";
    /**
     * Holds the pager's pages; setupViews clears it before adding, so a rebuilt view does not list
     * the tabs twice.
     */
    ArrayList<Fragment> fragments = new ArrayList<>(4);
    public String searchWord;
    public MusicSearchFragment searchFragment;
    public wwtech_SearchYoutubeWebViewFragment youtubeFragment;
    public wwtech_SearchAllDetailFragment allDetailFragment;
    public wwtech_SearchMovieDetailFragment movieDetailFragment;
    public wwtech_SearchMovieFragment searchMovieFragment;
    private ClearEditText searchInput;
    @BindView(R.id.dkoE)
    TabLayout mTabLayout;
    @BindView(R.id.dcxp)
    public ViewPager mViewPager;
    @BindView(R.id.dbUM)
    LinearLayout ly_go_youtube;
    @BindView(R.id.tt_image)
    TextView tv_search_context;
    /**
     * Passed to the all-results child; 0 unless the fragment was created by newInstanceWithPage.
     */
    private int pageNum;
    private void setupViews() {
        // The host activity must contain this search box. Its text is read at once with no null
        // check. The host is the search screen (SearchActivity), whose box is dfnc.
        searchInput = (ClearEditText) getActivity().findViewById(R.id.dfnc);
        String tt_home_search_, tt_home_media;
        tt_home_search_ = LanguageManager.getInstance().getStringById(145);
        // The header shows the box text, not searchWord from the arguments.
        String formatted = StringFormatter.format(tt_home_search_, searchInput.getText().toString());
        tv_search_context.setText(formatted);
        ly_go_youtube.setOnClickListener(

                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The button only sends an action report with the word and type; it opens
                        // nothing itself.
                        DataPointReporter.reportSearchAction(9, "", "", searchWord, wordType);
                    }
                }
        );
        tt_home_search_ = LanguageManager.getInstance().getStringById(358);
        tt_home_media = LanguageManager.getInstance().getStringById(30);
        allDetailFragment = wwtech_SearchAllDetailFragment.newInstance(source + "", searchWord, wordType,pageNum);
        // The all-results tab runs a related word's search through the search page that opened
        // these tabs.
        allDetailFragment.setSearchFragment(searchFragment);
        allDetailFragment.setSearchMovieFragment(searchMovieFragment);
        movieDetailFragment = wwtech_SearchMovieDetailFragment.newInstance(source + "", searchWord, wordType);
        // The titles and the fragments list are built in the same order: all results first, then
        // media.
        tabTitles= new String[]{tt_home_search_,tt_home_media,};
        fragments.clear();
        fragments.add(allDetailFragment);
        fragments.add(movieDetailFragment);
        wwtech_SearchTabAdapter vpAdaper = new wwtech_SearchTabAdapter(getChildFragmentManager(), fragments, tabTitles);
        for (int i = 0; i < tabTitles.length; i++)
            mTabLayout.addTab(mTabLayout.newTab().setText(tabTitles[i]));
        mViewPager.setAdapter(vpAdaper);
        mTabLayout.setupWithViewPager(mViewPager);
        // Runs on every setupViews call, so each new view subscribes again.
        subscribeTopic("behavm_serchres", "MU_SEARCH_TOPIC");
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    /**
     * Only the word goes into the arguments, so onCreate reads wordType and pageNum as 0, not as
     * the field default of 1.
     */
    public static wwtech_SearchTabFragment newInstance(String searchWord) {
        Bundle args = new Bundle();
        args.putString(wordKey, searchWord);

        wwtech_SearchTabFragment fragment = new wwtech_SearchTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static final String wordTypeKey = "ARG_WORD_TYPE";
    /**
     * The value 1 remains only if the fragment has no arguments; otherwise onCreate overwrites it,
     * with 0 when the key is absent.
     */
    private int wordType = 1;

    public static wwtech_SearchTabFragment newInstanceWithType(String searchWord, int wordType) {
        Bundle args = new Bundle();
        args.putString(wordKey, searchWord);
        args.putInt(wordTypeKey, wordType);
        wwtech_SearchTabFragment fragment = new wwtech_SearchTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static final String pageNumKey = "gopageNum";

    /**
     * All three values go into the arguments; this is the only factory that sets pageNum.
     */
    public static wwtech_SearchTabFragment newInstanceWithPage(String searchWord,int wordType, int pagenum) {
        Bundle args = new Bundle();
        args.putString(wordKey, searchWord);
        args.putInt(wordTypeKey, wordType);
        args.putInt(pageNumKey, pagenum);
        wwtech_SearchTabFragment fragment = new wwtech_SearchTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void subscribeTopic(String json, final String key) {
        // Returns only for an empty topic; a null topic still goes on to subscribeToTopic.
        if (json != null && json.isEmpty()) {
            return;
        }
        FirebaseMessaging.getInstance().subscribeToTopic(json).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                // The key is stored as true only on success, but it is logged either way.
                if (task.isSuccessful()) {
                    PrefsUtil.put(AppContextHolder.getContext(), key, true);
                }
                Log.d("subscription_theme", key);
            }
        });
    }

    /**
     * Must be called before onViewCreated; a later call does not reach the all-results child that
     * is already built.
     */
    public void setSearchFragment(MusicSearchFragment searchFragment) {
        this.searchFragment = searchFragment;
    }

    public void setSearchMovieFragment(wwtech_SearchMovieFragment fragment) {
        this.searchMovieFragment = fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            searchWord = getArguments().getString(wordKey);
            wordType = getArguments().getInt(wordTypeKey);
            pageNum = getArguments().getInt(pageNumKey);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read before setupViews, which passes it to both children as text.
        source = getActivity().getIntent().getIntExtra("source", 0);
        setupViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tt_insert_ad_layout;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews() {

    }
}
