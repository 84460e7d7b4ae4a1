/*
 * Shows search results for one word in two swipeable tabs, each held by a child fragment.
 * newInstance stores the word, word type and page number in the arguments, and onCreate reads them
 * back. onViewCreated then reads the launching intent's source extra before setupViews builds the
 * tabs. setupViews also fills a header with the text currently in the host activity's search box.
 * It passes the search listener and result callback to the first tab, so both setters must be
 * called before the view is created for their values to reach it.
 */
package com.jaltelor.jaltelor.ui.fragment;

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
import com.jaltelor.jaltelor.R;
import com.jaltelor.jaltelor.ui.adapter.SectionsPagerAdapter;
import com.jaltelor.jaltelor.ui.widget.ClearEditText;
import com.jaltelor.jaltelor.util.DataPointReporter;
import com.jaltelor.jaltelor.util.LocaleStrings;
import com.jaltelor.jaltelor.util.PreferenceUtils;
import com.jaltelor.jaltelor.util.ResourceUtil;
import com.music.yizuu.util.StringFormatter;

import java.util.ArrayList;

public class SearchFragment2 extends SubscriptionFragment {

    /**
     * Bundle keys shared by the newInstance overloads and onCreate.
     */
    public static final String SEARCH_WORD_KEY = "SEARCH_WORD";
    public static final String ARG_WORD_TYPE_KEY = "ARG_WORD_TYPE";
    public static final String GO_PAGE_NUM_KEY = "gopageNum";
    public String searchWord;
    public MusicSearchFragment searchListener;
    public SearchMainFragment resultCallback;
    public SearchResultFragment3 resultFragment;
    public YoutubeBrowserFragment relatedFragment;
    public SearchResultFragment2 suggestFragment;
    @BindView(R.id.dEPJ)
    TabLayout mTabLayout;

    @BindView(R.id.dFwo)
    public ViewPager mViewPager;

    @BindView(R.id.dJPZ)
    TextView tv_search_context;

    @BindView(R.id.diOh)
    LinearLayout ly_go_youtube;

    private ClearEditText searchInput;

    /**
     * Starts at 1, but onCreate overwrites it whenever arguments exist. Bundle.getInt returns 0
     * for a missing key, so newInstance(word) yields wordType 0 and pageNum 0.
     */
    private int wordType = 1;
    private int pageNum;
    private int source;
    private String[] tabTitles;
    /**
     * Pages handed to the pager adapter in tab order: results first, suggestions second.
     */
    ArrayList<Fragment> fragments = new ArrayList<>(4);

    @Override
    protected void initView() {

    }

    private void setupViews() {
        // The search box belongs to the host activity's layout, not this fragment's, so this
        // lookup depends on the activity containing that id.
        this.searchInput = (ClearEditText) getActivity().findViewById(R.id.dfnc);

        String str1Label2 = LocaleStrings.getInstance().getString(145);
        String searchContent = searchInput.getText().toString();
        // Label 145 is used as a format pattern, with the current search text as its argument.
        String SEARCHING = StringFormatter.format(str1Label2, searchContent);
        tv_search_context.setText(SEARCHING);

        ly_go_youtube.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports code 9 with the stored word and word type.
                DataPointReporter.reportSearchAction(9, "", "", searchWord, wordType);
            }
        });

        String str1Label3 = LocaleStrings.getInstance().getString(358);
        String str1Label4 = LocaleStrings.getInstance().getString(30);
        // source is passed as a string, so a missing extra becomes "0". Only the result tab also
        // receives pageNum.
        resultFragment = SearchResultFragment3.newInstance(source + "", this.searchWord, wordType, pageNum);
        suggestFragment = SearchResultFragment2.newInstance(source + "", this.searchWord, wordType);
        tabTitles = new String[]{
                str1Label3,
                str1Label4
        };
        // Clearing first keeps the list at two pages if setupViews runs again for a recreated
        // view.
        fragments.clear();
        fragments.add(resultFragment);
        fragments.add(suggestFragment);
        // Only the result tab gets the listener and callback, and it gets the values held now.
        // Later setter calls do not reach it.
        resultFragment.setSearchListener(searchListener);
        resultFragment.setResultCallback(resultCallback);
        // The child fragment manager ties the pages' lifecycle to this fragment.
        SectionsPagerAdapter sectionsPagerAdapter = new SectionsPagerAdapter(getChildFragmentManager(), fragments, tabTitles);

        for (int i = 0; i < tabTitles.length; i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(tabTitles[i]));
        }
        mViewPager.setAdapter(sectionsPagerAdapter);
        // Runs after the adapter is set, so the tabs and pages are linked for both taps and
        // swipes.
        mTabLayout.setupWithViewPager(mViewPager);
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

    public static SearchFragment2 newInstance(String searchWord) {
        Bundle args = new Bundle();
        args.putString(SEARCH_WORD_KEY, searchWord);
        SearchFragment2 fragment = new SearchFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    public static SearchFragment2 newInstance(String searchWord, int wordType) {
        Bundle args = new Bundle();
        args.putString(SEARCH_WORD_KEY, searchWord);
        args.putInt(ARG_WORD_TYPE_KEY, wordType);
        SearchFragment2 fragment = new SearchFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    public static SearchFragment2 newInstance(String searchWord, int wordType, int pageNum) {
        Bundle args = new Bundle();
        args.putString(SEARCH_WORD_KEY, searchWord);
        args.putInt(ARG_WORD_TYPE_KEY, wordType);
        args.putInt(GO_PAGE_NUM_KEY, pageNum);

        SearchFragment2 fragment = new SearchFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    private void subscribeTheme(String id, final String prefKey) {
        // Only an empty id returns early. A null id passes this check and goes on to g.
        if (id != null && id.isEmpty()) {
            return;
        }
        FirebaseMessaging.getInstance().g(id)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        // prefKey is stored as true only when the task succeeded, while the log
                        // line runs either way.
                        if (task.isSuccessful()) {
                            PreferenceUtils.put(ResourceUtil.getContext(), prefKey, true);
                        }
                        Log.d("subscription_theme", prefKey);
                    }
                });
    }

    public void setSearchListener(MusicSearchFragment searchListener) {
        this.searchListener = searchListener;
    }

    public void setResultCallback(SearchMainFragment resultCallback) {
        this.resultCallback = resultCallback;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent only when the fragment was built without newInstance, and the field
        // defaults then stay.
        if (getArguments() != null) {
            searchWord = getArguments().getString(SEARCH_WORD_KEY);
            wordType = getArguments().getInt(ARG_WORD_TYPE_KEY);
            pageNum = getArguments().getInt(GO_PAGE_NUM_KEY);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The source extra defaults to 0 when the launching intent has none. It must be read
        // before setupViews, which passes it to both tabs.
        source = getActivity().getIntent().getIntExtra("source", 0);
        setupViews();
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.z13longest_percent;
    }

}
