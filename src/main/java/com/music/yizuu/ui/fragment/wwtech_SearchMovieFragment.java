/*
 * Runs a search screen whose input box, search button, hint view and back button live in the host
 * activity, while results and helper screens are child fragments swapped into one container.
 * onViewCreated must run first: it reads the hint keyword and source from the activity intent,
 * builds the default and typing-time child fragments, and wires every listener. While the box
 * holds text the typing-time fragment is shown, and an empty box brings back the default one.
 * Every search entry point sets the shared searchType and ends in searchKeyword, which records
 * history and opens a fresh result tab fragment.
 */
package com.music.yizuu.ui.fragment;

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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.music.yizuu.data.bean.wwbtech_DiscoveryBean;
import com.music.yizuu.data.bean.wwbtech_PlayList;
import com.music.yizuu.data.bean.wwbtech_SongList;
import com.music.yizuu.data.bean.wwbtech_ThinkBeans;
import com.music.yizuu.downservice.movieservice.DownMovieManager;
import com.music.yizuu.ui.activity.wwtech_MainActivity;
import com.music.yizuu.ui.activity.wwtech_SearchMainActivity;
import com.music.yizuu.ui.adapter.HotWordAdapter;
import com.music.yizuu.ui.adapter.OnItemClickListener;
import com.music.yizuu.ui.adapter.wwtech_DiscoveryAdapter;
import com.jaltelor.jaltelor.ui.widget.ClearEditText;
import com.jaltelor.jaltelor.util.ResourceUtil;
import com.music.yizuu.util.ToastUtils;
import com.music.yizuu.util.VideoNavigator;
import com.shapps.mintubeapp.utils.RxBus;
import com.umeng.analytics.MobclickAgent;
import com.jaltelor.jaltelor.R;

import app.billing.DataCache;
import app.build.core.common.ad.config.AdConfig2;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import com.jaltelor.jaltelor.util.DataPointReporter;

/**
 * Implements several callback interfaces so the input box, the child fragments and the adapters
 * can all call back into this one fragment.
 */
public class wwtech_SearchMovieFragment extends wwtech_SubscripBaseFragment implements EditText.OnEditorActionListener, HotWordAdapter.OnWordClickListener, ClearEditText.OnCancelClickListener, wwtech_DiscoveryAdapter.SearchActionListener, OnItemClickListener<wwbtech_ThinkBeans.GossipBean.ResultsBean>, wwtech_NewSearchMovieFragment.SearchListener {
    public static final String SEARCH_WORD_KEY = "searchWord";
    /**
     * Static, so it is shared by every instance. Each entry point sets it before calling
     * searchKeyword (1 for typed or picked text, 3 for a word click, 4 for an empty box), and
     * onKeywordSearch reuses whatever value was set last.
     */
    public static int searchType;
    ClearEditText searchEditText;
    TextView emptyHintView;
    TextView searchButton;
    private wwtech_HotWordFragment hotWordFragment;
    private wwtech_DiscoveryFragment discoveryFragment;
    wwtech_SearchTabFragment searchTabFragment;
    wwtech_SearchTendFragment searchTendFragment;
    wwtech_NewSearchMovieFragment newSearchMovieFragment;
    private Activity hostActivity;
    private LinearLayout resultContainer;
    private RelativeLayout rightDownloadContainer;
    private boolean autoFocus = true;
    /**
     * Comes from the host activity's intent. It is shown as the box hint and used as the query
     * when the box is empty.
     */
    private String hintKeyword;
    /**
     * The intent's "source" extra, defaulting to 0; it is only forwarded to the report calls.
     */
    private int sourceType;
    private int searchPage = 0;
    /**
     * Pre-incremented in onClearClick, so the first clear is reported with a count of 1.
     */
    private int clearCount = 0;

    private void saveSearchHistory(String query) {
        DownMovieManager.getInstance().addSearchHistory(query);
    }

    /**
     * The child swap is skipped when the fragment is not added, but the view changes still run.
     * The text watcher calls this whenever the box becomes non-empty.
     */
    private void showSearchTend() {
        if (isAdded())
            getChildFragmentManager().beginTransaction().replace(R.id.dDqz, searchTendFragment).commitAllowingStateLoss();
        searchButton.setVisibility(View.VISIBLE);
        searchEditText.setVisibility(View.VISIBLE);
        emptyHintView.setVisibility(View.GONE);
        searchEditText.requestFocus();
        isAdded();
    }

    /**
     * Shows the default child and then opens the keyboard half a second later. The delayed task
     * checks isAdded and the activity again, because the fragment may have been detached during
     * that delay.
     */
    private void showNewSearchWithKeyboard() {
        getChildFragmentManager().beginTransaction().replace(R.id.dDqz, newSearchMovieFragment).commitAllowingStateLoss();

        searchButton.setVisibility(View.VISIBLE);
        searchEditText.setVisibility(View.VISIBLE);
        emptyHintView.setVisibility(View.GONE);
        searchEditText.requestFocus();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isAdded() && getActivity() != null) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(searchEditText, 0);
                }
            }
        }, 500);
    }

    /**
     * Used by the text watcher when the box empties and by the back button.
     */
    private void showNewSearch() {
        if (!isAdded())
            return;
        getChildFragmentManager().beginTransaction().replace(R.id.dDqz, newSearchMovieFragment).commitAllowingStateLoss();
    }

    private void showNewSearchFragment() {
        if (!isAdded())
            return;
        getChildFragmentManager().beginTransaction().replace(R.id.dDqz, newSearchMovieFragment).commitAllowingStateLoss();
    }

    /**
     * Reveals the input box, hides the hint view and shows the keyboard. It is reached from the
     * bus event, the search container click and the hint view click.
     */
    private void focusSearchInput() {
        searchButton.setVisibility(View.VISIBLE);
        searchEditText.setVisibility(View.VISIBLE);
        emptyHintView.setVisibility(View.GONE);
        searchEditText.requestFocus();
        if (isAdded())
            ResourceUtil.showKeyboard(getActivity(), searchEditText);
    }

    /**
     * Builds a one-song playlist that uses the trending title for all three text fields and yid as
     * the id. prepare is called before the playlist is handed to the navigator.
     */
    private void playTrendingSong(wwbtech_DiscoveryBean.TrendingSearchBean item) {
        wwbtech_SongList song = new wwbtech_SongList(item.title, item.title, "", item.title, item.yid);
        wwbtech_PlayList playlist = new wwbtech_PlayList(song);
        playlist.prepare();
        VideoNavigator.playPlaylist(getContext(), playlist, 10, 0, 1, null);
    }

    /**
     * The word is stored under SEARCH_WORD_KEY. onViewCreated searches it at once when it is
     * non-empty, and otherwise shows the default screen with the keyboard.
     */
    public static wwtech_SearchMovieFragment newInstance(String word) {
        wwtech_SearchMovieFragment fragment = new wwtech_SearchMovieFragment();
        Bundle args = new Bundle();
        args.putString(SEARCH_WORD_KEY, word);
        fragment.setArguments(args);
        return fragment;
    }

    private void focusView(View view) {
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        getActivity().getWindow().
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /**
     * Observes the shared RxBus on the main thread. Only the "SWITCH_TO_SEARCH" event acts, by
     * focusing the input; every other event is ignored.
     */
    @Override
    protected Subscription createSubscription() {
        return RxBus.getInstance().toObservable()
                .observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        if (o.equals("SWITCH_TO_SEARCH")) {
                            focusSearchInput();
                        }
                    }
                }).subscribe(RxBus.defaultSubscriber());
    }

    /**
     * Trending items are played directly and never go through searchKeyword.
     */
    @Override
    public void onTrendingAction(wwbtech_DiscoveryBean.TrendingSearchBean trendingSearchBean) {
        playTrendingSong(trendingSearchBean);
    }

    @Override
    public void onTrendingClick(wwbtech_DiscoveryBean.TrendingSearchBean trendingSearchBean) {
        playTrendingSong(trendingSearchBean);
    }

    /**
     * Runs a search for query, or for hintKeyword when query is empty. For example, with an empty
     * box and hint "abc" it searches "abc"; when both are empty it shows a toast and returns
     * without saving history. The ad check runs before the empty check, so even an empty query can
     * trigger the refresh broadcast.
     */
    public void searchKeyword(String query, int type) {
        if (AdConfig2.getInstance().isAdShown(query)) {
            if (isAdded()) {
                Intent intent = new Intent();
                intent.setAction(wwtech_MainActivity.ACTION_REFRESH_UI);
                intent.putExtra("showtype", 1);
                getActivity().sendBroadcast(intent);
            }
        }

        if (TextUtils.isEmpty(query)) {
            query = hintKeyword;
        }

        if (TextUtils.isEmpty(query)) {
            ToastUtils.showToast(getContext(), ResourceUtil.getString(2131755430));
            return;
        }
        MobclickAgent.onEvent(getActivity(), "search");

        searchEditText.setVisibility(View.VISIBLE);
        emptyHintView.setVisibility(View.GONE);
        searchButton.setVisibility(View.VISIBLE);

        try {
            // Setting the text fires the text watcher, which swaps in the typing-time fragment.
            // The result fragment is therefore committed further down, after this call, so its
            // replace is the one that wins.
            searchEditText.setText("" + query);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Keeps the cursor after the last character of the inserted query.
        searchEditText.setSelection(searchEditText.length());
        if (isAdded())
            ResourceUtil.hideKeyboard(getActivity(), searchEditText);

        saveSearchHistory(query);

        // A new result fragment, starting at page 0, is created for every search. The
        // back-reference is set after commit, but the transaction runs asynchronously, so it is in
        // place before the child fragment starts.
        searchTabFragment = wwtech_SearchTabFragment.newInstanceWithPage(query, type, 0);
        getChildFragmentManager().beginTransaction().replace(R.id.dDqz, searchTabFragment).commitAllowingStateLoss();
        searchTabFragment.setSearchMovieFragment(this);
    }

    /**
     * Ignores items that are null or have no key. Otherwise it reports the pick and searches the
     * key as typed text (type 1).
     */
    @Override
    public void onItemClick(int position, wwbtech_ThinkBeans.GossipBean.ResultsBean item, View view) {
        if (item == null || item.getKey() == null) {
            return;
        }
        DataPointReporter.reportSearch(9, sourceType, item.getKey(), 0, 1);
        searchType = 1;
        searchKeyword(item.getKey(), searchType);
    }

    /**
     * Null-safe because resultContainer is assigned only in onViewCreated.
     */
    public void setResultVisibility(int visibility) {
        if (resultContainer != null) {
            resultContainer.setVisibility(visibility);
        }
    }

    @Override
    public void onHotWordSearch(String word, int searchId) {
        searchKeyword(word, searchId);
    }

    @Override
    public void onClearClick() {
        // Reports before clearing. Clearing the text then fires afterTextChanged with length 0,
        // which brings back the default screen.
        DataPointReporter.reportSearchClear(2, "", "", 0, 0, "", searchPage, ++clearCount);
        searchEditText.setText("");
    }

    @Override
    public void onAttach(Context context) {

        super.onAttach(context);//执行父类的onAttach(context)方法
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Only the keyboard's search action triggers a search. An empty box is reported as type 4 with
     * the hint keyword, and typed text as type 1. True is returned for every action, so the editor
     * never handles one itself.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (TextUtils.isEmpty(v.getText().toString())) {
                searchType = 4;
                DataPointReporter.reportSearch(1, sourceType, hintKeyword, 0, 4);
            } else {
                searchType = 1;
                DataPointReporter.reportSearch(1, sourceType, v.getText().toString(), 0, 1);
            }
            searchKeyword(v.getText().toString(), searchType);

            // Marks the cache entry for the raw box text, which may be empty, with status 1 after
            // the search.
            DataCache.getInstance().getOrCreateSong(v.getText().toString()).setStatus(1);
        }
        return true;
    }

    @Override
    public void onResume() {
        refreshState();
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        hostActivity = getActivity();
        // Reads the intent extras before the listeners below are wired, because those listeners
        // report these values.
        sourceType = getActivity().getIntent().getIntExtra("source", 0);
        hintKeyword = hostActivity.getIntent().getStringExtra(wwtech_SearchMainActivity.searchTextKey);
        resultContainer = view.findViewById(R.id.dKfR);
        // Both child fragments are created before the input box is wired, because setListener and
        // the text watcher refer to them.
        newSearchMovieFragment = wwtech_NewSearchMovieFragment.newInstance();
        newSearchMovieFragment.setSearchListener(this);
        searchTendFragment = wwtech_SearchTendFragment.newInstance();
        searchTendFragment.setOnItemClickListener(this);
        // These views are looked up in the host activity rather than in this fragment's view, so
        // the activity's layout must contain them.
        searchEditText = getActivity().findViewById(R.id.dCqf);
        emptyHintView = getActivity().findViewById(R.id.tt_image_layout);
        LinearLayout search = getActivity().findViewById(R.id.daXB);
        searchButton = getActivity().findViewById(R.id.one);

        searchEditText.setDrawableBounds(0, 0, 45, 45);
        searchEditText.setOnCancelClickListener(this);
        searchEditText.setOnEditorActionListener(this);
        searchEditText.setListener(searchTendFragment);
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int i1, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any text shows the typing-time fragment, and an empty box returns to the default
                // one.
                if (s.length() > 0) {
                    showSearchTend();
                } else {
                    showNewSearch();
                }
            }
        });
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                focusSearchInput();
            }
        });
        emptyHintView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                focusSearchInput();
            }
        });
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null box is treated like an empty one, so the search falls back to the hint
                // keyword.
                String query = "";
                if (searchEditText != null)
                    query = searchEditText.getText().toString();

                if (TextUtils.isEmpty(query)) {
                    searchType = 4;
                    DataPointReporter.reportSearch(8, sourceType, hintKeyword, 0, 4);
                } else {
                    searchType = 1;
                    DataPointReporter.reportSearch(8, sourceType, query, 0, 1);
                }
                searchKeyword(query, searchType);
            }
        });
        // The download shortcut exists only when the host is the search main activity.
        if (getActivity() instanceof wwtech_SearchMainActivity) {
            rightDownloadContainer = ((wwtech_SearchMainActivity) getActivity()).search_right_download;
            rightDownloadContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    VideoNavigator.openDownloads(getActivity());
                }
            });
        }

        ImageView backView = getActivity().findViewById(R.id.dFvD);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the first child is the default screen, or there are no children, back
                // finishes the activity; otherwise it returns to the default screen. For example,
                // from a result list the first back shows the default screen and a second back
                // closes the activity.
                List<Fragment> fragments = getChildFragmentManager().getFragments();
                if (fragments != null && fragments.size() > 0) {
                    if (fragments.get(0) instanceof wwtech_NewSearchMovieFragment) {
                        getActivity().finish();
                    } else {
                        showNewSearch();
                    }
                } else {
                    getActivity().finish();
                }

            }
        });

        if (hintKeyword != null && hintKeyword.length() > 0) {
            searchEditText.setHint(hintKeyword);
        }

        // Without arguments neither branch runs, so the container stays empty until the user
        // types.
        if (getArguments() != null) {
            String word = getArguments().getString(SEARCH_WORD_KEY);
            if (!TextUtils.isEmpty(word)) {
                // Making the box unfocusable keeps a preset search from focusing it. The click
                // listener below makes it focusable again on the first tap.
                searchEditText.setFocusable(false);
                searchType = 1;
                searchKeyword(word, searchType);
            } else {
                showNewSearchWithKeyboard();
            }
        }

        searchEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchEditText.setFocusable(true);
                searchEditText.setFocusableInTouchMode(true);
                searchEditText.requestFocus();
                ResourceUtil.showKeyboard(getActivity(), searchEditText);
            }
        });
    }

    /**
     * Does not change searchType; it keeps the value from the previous entry point.
     */
    @Override
    public void onKeywordSearch(String keyword) {
        DataCache.getInstance().getOrCreateSong(keyword).setStatus(1);
        searchKeyword(keyword, searchType);
    }

    @Override
    public void onWordClick(String word) {
        searchType = 3;
        searchKeyword(word, searchType);
    }

    public void refreshState() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.j0succeed_percent;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void loadData() {

    }
}
