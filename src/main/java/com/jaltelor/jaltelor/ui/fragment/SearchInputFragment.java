/*
 * Runs a search screen inside a host activity: it takes the activity's search box, hint label and
 * search button, and swaps one child fragment in container R.id.djpA between suggestions (box
 * empty), live hints (text typed) and results. The keyboard search action, the search button,
 * suggestion, history and result-item clicks, and a keyword argument all end in performSearch.
 * That method falls back to the activity's hint keyword, writes the key into the box and commits a
 * new results fragment; trending items are played instead of searched. The static searchType
 * carries the code chosen by each entry point into that call. onViewCreated must run first,
 * because it looks up the views and builds the child fragments that every other method uses.
 */
package com.jaltelor.jaltelor.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.umeng.analytics.MobclickAgent;
import com.jaltelor.jaltelor.R;
import com.jaltelor.jaltelor.core.app.config.AppConfig;
import com.jaltelor.jaltelor.data.DataHolder;
import com.jaltelor.jaltelor.data.bean.GossipResponse;
import com.music.yizuu.data.bean.wwbtech_PlayList;
import com.jaltelor.jaltelor.data.bean.TrendingSearchResponse;
import com.music.yizuu.data.bean.wwbtech_SongList;
import com.music.yizuu.downservice.movieservice.DownMovieManager;
import com.jaltelor.jaltelor.ui.activity.MainActivity2;
import com.jaltelor.jaltelor.ui.activity.SearchActivity;
import com.jaltelor.jaltelor.ui.adapter.HotwordAdapter;
import com.jaltelor.jaltelor.ui.adapter.OnItemClickListener;
import com.jaltelor.jaltelor.ui.adapter.SuggestionAdapter;
import com.jaltelor.jaltelor.ui.widget.ClearEditText;
import com.jaltelor.jaltelor.util.DataPointReporter;
import com.jaltelor.jaltelor.util.RxBus2;
import com.music.yizuu.util.ToastUtils;
import com.jaltelor.jaltelor.util.MovieNavigator;
import com.jaltelor.jaltelor.util.ResourceUtil;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Acts as the listener for its own child fragments, the search box's editor and cancel events, and
 * result-item clicks, so every child screen routes back into the same search path.
 */
public class SearchInputFragment extends SubscriptionFragment implements TextView.OnEditorActionListener, SuggestionAdapter.OnTagClickListener, ClearEditText.CancelClickListener, HotwordAdapter.HotWordListener, OnItemClickListener<GossipResponse.GossipBean.ResultsBean>, SearchHistoryFragment.OnKeywordSelectedListener {

    public static final String SEARCH_WORD_KEY = "searchWord";
    /**
     * Static, so it is shared by every instance. It holds the code set by the last entry point: 1
     * for typed or picked text, 3 for history, 4 for an empty box that falls back to the hint
     * keyword.
     */
    public static int searchType;
    ClearEditText searchEditText;
    TextView searchHint, searchButton;
    private SearchHistoryFragment suggestFragment;
    private HotwordFragment historyFragment;
    SearchFragment2 resultFragment;
    SearchHintFragment hintFragment;
    private LinearLayout containerLayout;
    private boolean searchEnabled = true;
    private RelativeLayout downloadView;
    private Activity hostActivity;
    private int sourceType;
    private int searchClickCount = 0;
    private int clearClickCount = 0;
    /**
     * Read from the host intent's hint extra in onViewCreated. performSearch uses it whenever the
     * typed key is empty, and the button and editor paths report it in that case.
     */
    private String initialKeyword;


    /**
     * Stores the keyword in the download manager's search-word record before the results fragment
     * is created.
     */
    private void recordSearchWord(String key) {
        DownMovieManager.getInstance().addSearchWord(key);
    }

    /**
     * Called by the text watcher for any non-empty text, so it runs on every keystroke and also
     * when performSearch writes a key into the box.
     */
    private void showHintFragment() {
        if (isAdded()) {
            getChildFragmentManager().beginTransaction().replace(R.id.djpA, hintFragment).commitAllowingStateLoss();
        }
        searchButton.setVisibility(View.VISIBLE);
        searchEditText.setVisibility(View.VISIBLE);
        searchHint.setVisibility(View.GONE);
        searchEditText.requestFocus();
        if (isAdded()) {
        }
    }

    /**
     * Used on first display when no keyword argument was given. The keyboard is requested after
     * 500 ms, and the runnable re-checks isAdded and the activity because the fragment may have
     * been detached during the wait.
     */
    private void showSuggestionAndFocus() {
        getChildFragmentManager().beginTransaction().replace(R.id.djpA, suggestFragment).commitAllowingStateLoss();
        searchButton.setVisibility(View.VISIBLE);
        searchEditText.setVisibility(View.VISIBLE);
        searchHint.setVisibility(View.GONE);
        searchEditText.requestFocus();
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (isAdded() && getActivity() != null) {
                    ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(searchEditText, 0);
                }
            }
        }, 500);
    }

    private void showSuggestion() {
        if (!isAdded()) return;
        getChildFragmentManager().beginTransaction().replace(R.id.djpA, suggestFragment).commitAllowingStateLoss();
    }

    private void showSuggestionIfAdded() {
        if (!isAdded()) return;
        getChildFragmentManager().beginTransaction().replace(R.id.djpA, suggestFragment).commitAllowingStateLoss();
    }

    /**
     * Shared by the search-layout and hint-label clicks and by the SWITCH_TO_SEARCH bus event. It
     * reveals the edit box and button in place of the hint label without changing the child
     * fragment.
     */
    private void focusAndShowKeyboard() {
        searchButton.setVisibility(View.VISIBLE);
        searchEditText.setVisibility(View.VISIBLE);
        searchHint.setVisibility(View.GONE);
        searchEditText.requestFocus();
        if (isAdded()) {
            ResourceUtil.showSoftInput(getActivity(), searchEditText);
        }
    }

    /**
     * A trending item is played directly rather than searched. Its title fills the wwbtech_SongList's text
     * fields, and its yid identifies the item.
     */
    private void searchTrendingItem(TrendingSearchResponse.TrendingSearchBean item) {
        wwbtech_SongList task = new wwbtech_SongList(item.title, item.title, "", item.title, item.yid);
        wwbtech_PlayList playList = new wwbtech_PlayList(task);
        playList.prepare();
        MovieNavigator.play(getContext(), playList, 10, 0, 1, null);
    }


    /**
     * The argument is read in onViewCreated: a non-empty word starts a search at once, while an
     * empty or null word shows suggestions and raises the keyboard.
     */
    public static SearchInputFragment newInstance(String searchWord) {
        SearchInputFragment fragment = new SearchInputFragment();
        Bundle args = new Bundle();
        args.putString(SEARCH_WORD_KEY, searchWord);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Makes the view focusable, focuses it and sets the window's soft-input mode to always
     * visible, so the keyboard is shown when the window gains focus.
     */
    private void requestInputFocus(View view) {
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /**
     * If the broadcast condition holds, it is sent before the empty-key check, so it goes out even
     * when no search follows.
     */
    public void performSearch(String key, int searchType) {
        // Ask the main screen to refresh its UI for keywords that require it
        if (AppConfig.getInstance().shouldRefresh(key) && isAdded()) {
            Intent intent = new Intent();
            intent.setAction(MainActivity2.REFRESH_UI_ACTION);
            intent.putExtra("showtype", 1);
            getActivity().sendBroadcast(intent);
        }
        // Fallback example: with the hint keyword set to jazz and an empty box, key becomes jazz
        // and that keyword is searched. If both are empty, only the toast appears.
        if (TextUtils.isEmpty(key)) {
            key = this.initialKeyword;
        }
        if (TextUtils.isEmpty(key)) {
            ToastUtils.show(getContext(), ResourceUtil.getString(R.string.empty));
        } else {
            MobclickAgent.onEvent(getActivity(), "search");
            searchEditText.setVisibility(View.VISIBLE);
            searchHint.setVisibility(View.GONE);
            searchButton.setVisibility(View.VISIBLE);
            try {
                // Writing the text fires the watcher, which commits the hint fragment. The results
                // fragment is committed after this call, so it replaces the hint fragment rather
                // than being replaced by it.
                searchEditText.setText(key + "");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Moves the cursor to the end of the key just written.
            searchEditText.setSelection(searchEditText.length());
            if (isAdded()) {
                ResourceUtil.hideSoftInput(getActivity(), searchEditText);
            }

            recordSearchWord(key);
            resultFragment = SearchFragment2.newInstance(key, searchType, 0);
            // commitAllowingStateLoss lets the swap proceed even after the activity has saved its
            // state, so a search from a late callback does not throw.
            getChildFragmentManager().beginTransaction().replace(R.id.djpA, resultFragment).commitAllowingStateLoss();
            // The listener is set after the commit. That is fine as long as the fragment reads it
            // only once it is attached, which happens asynchronously.
            resultFragment.setListener(this);
        }


    }

    @Override
    public void onItemClick(int position, GossipResponse.GossipBean.ResultsBean item, View view) {
        // Items without a key are ignored, so nothing is reported or searched for them.
        if (item != null && item.getKey() != null) {
            DataPointReporter.reportSearchWord(9, sourceType, item.getKey(), 0, 1);
            this.searchType = 1;
            performSearch(item.getKey(), this.searchType);
        }
    }


    /**
     * containerLayout is null until onViewCreated, so calls made earlier are ignored.
     */
    public void setContainerVisibility(int visibility) {
        if (containerLayout != null)
            containerLayout.setVisibility(visibility);
    }

    @Override
    public void onKeywordSelected(String keyword, int searchType) {
        performSearch(keyword, searchType);
    }


    @Override
    public void onHistoryCleared() {
        clearClickCount += 1;
        DataPointReporter.reportSearchResult(2, "", "", 0, 0, "", searchClickCount, clearClickCount);
        searchEditText.setText("");
    }

    @Override
    public void onTrendingItemClick(TrendingSearchResponse.TrendingSearchBean trendingSearchBean) {
        searchTrendingItem(trendingSearchBean);
    }

    @Override
    public void onTrendingItemSelected(TrendingSearchResponse.TrendingSearchBean trendingSearchBean) {
        searchTrendingItem(trendingSearchBean);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (android.text.TextUtils.isEmpty(v.getText().toString())) {
                searchType = 4;
                DataPointReporter.reportSearchWord(1, sourceType, this.initialKeyword, 0, 4);
            } else {
                searchType = 1;
                DataPointReporter.reportSearchWord(1, sourceType, v.getText().toString(), 0, 1);
            }
            performSearch(v.getText().toString(), searchType);
            // Uses the raw box text, not the fallback keyword performSearch may have used. With an
            // empty box the empty-string entry is marked.
            DataHolder.getInstance().getSearchPoint(v.getText().toString()).setType(1);
        }
        return true;
    }

    @Override
    public void onResume() {
        // refreshSearch runs before super.onResume.
        refreshSearch();
        super.onResume();
    }

    public void refreshSearch() {
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        hostActivity = getActivity();
        sourceType = getActivity().getIntent().getIntExtra("source", 0);
        initialKeyword = hostActivity.getIntent().getStringExtra(SearchActivity.EXTRA_HINT);
        containerLayout = view.findViewById(R.id.dioA);
        suggestFragment = SearchHistoryFragment.newInstance();
        suggestFragment.setListener(this);
        hintFragment = SearchHintFragment.newInstance();
        hintFragment.setListener(this);
        // From here on the code assumes the host activity's layout has these ids; a missing one
        // leaves a null field that the later listener calls dereference.
        searchEditText = getActivity().findViewById(R.id.dfnc);
        searchHint = getActivity().findViewById(R.id.ddtQ);
        LinearLayout searchLayout = getActivity().findViewById(R.id.dbhx);
        searchButton = getActivity().findViewById(R.id.dhXI);
        searchEditText.setClearIconBounds(0, 0, 45, 45);
        searchEditText.setOnCancelClickListener(this);
        searchEditText.setOnEditorActionListener(this);
        // The hint fragment is registered as the box's listener as well as being swapped in by the
        // text watcher.
        searchEditText.setListener(hintFragment);
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This choice decides the child screen: any text shows live hints, and clearing
                // the box returns to suggestions.
                if (s.length() > 0) {
                    showHintFragment();
                } else {
                    showSuggestion();
                }
            }
        });
        searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                focusAndShowKeyboard();
            }
        });
        searchHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                focusAndShowKeyboard();
            }
        });
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String keyword = "";
                if (searchEditText != null) {
                    keyword = searchEditText.getText().toString();
                }
                // An empty box reports the hint keyword with code 4. performSearch then
                // substitutes that keyword, so pressing search on an empty box searches the hint.
                if (android.text.TextUtils.isEmpty(keyword)) {
                    searchType = 4;
                    DataPointReporter.reportSearchWord(8, sourceType, initialKeyword, 0, 4);
                } else {
                    searchType = 1;
                    DataPointReporter.reportSearchWord(8, sourceType, keyword, 0, 1);
                }
                performSearch(keyword, searchType);
            }

        });
        // The download shortcut exists only on SearchActivity, so other hosts get no download
        // handler.
        if (getActivity() instanceof SearchActivity) {
            downloadView = ((SearchActivity) getActivity()).search_right_download;
            downloadView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MovieNavigator.openDownloads(getActivity());
                }
            });
        }
        getActivity().findViewById(R.id.daPU).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back behaviour: from the suggestion screen the activity finishes, and from hints
                // or results it returns to suggestions. Only the first child fragment is checked.
                List<Fragment> fragments = getChildFragmentManager().getFragments();
                if (fragments != null && fragments.size() > 0) {
                    if (fragments.get(0) instanceof SearchHistoryFragment) {
                        getActivity().finish();
                    } else {
                        showSuggestion();
                    }
                } else {
                    getActivity().finish();
                }
            }
        });
        if (initialKeyword != null && initialKeyword.length() > 0) {
            searchEditText.setHint(initialKeyword);
        }
        // If the fragment was created without arguments, neither branch runs and suggestions
        // appear only after the text changes.
        if (getArguments() != null) {
            String searchkey = getArguments().getString(SEARCH_WORD_KEY);
            if (!TextUtils.isEmpty(searchkey)) {
                // The box is made unfocusable so an incoming search does not raise the keyboard;
                // the click listener below makes it focusable again.
                searchEditText.setFocusable(false);
                searchType = 1;
                performSearch(searchkey, searchType);
            } else {
                showSuggestionAndFocus();
            }
        }
        searchEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchEditText.setFocusable(true);
                searchEditText.setFocusableInTouchMode(true);
                searchEditText.requestFocus();
                ResourceUtil.showSoftInput(getActivity(), searchEditText);
            }
        });
    }

    @Override
    public void onSuggestClick(String keyword) {
        // Marks the keyword's search point first, then reuses whatever searchType the last entry
        // point left in the static field.
        DataHolder.getInstance().getSearchPoint(keyword).setType(1);
        performSearch(keyword, searchType);
    }

    @Override
    public void onHistoryItemClick(String keyword) {
        // History picks are tagged with code 3 before searching.
        searchType = 3;
        performSearch(keyword, searchType);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int getLayoutId() {
        // The fragment's own layout supplies the container with the child fragments and
        // containerLayout.
        return R.layout.m20insertion_remind;
    }

    @Override
    protected Subscription createSubscription() {
        // Listens on the shared RxBus. Only the string event SWITCH_TO_SEARCH reacts, by revealing
        // the box and raising the keyboard; every other event is ignored.
        return RxBus2.getInstance().toObservable().Y2(AndroidSchedulers.mainThread()).doOnNext(new Action1<Object>() {
            @Override
            public void call(Object o) {
                if (o.equals("SWITCH_TO_SEARCH")) {
                    focusAndShowKeyboard();
                }
            }
        }).H4(RxBus2.defaultSubscriber());
    }
}
