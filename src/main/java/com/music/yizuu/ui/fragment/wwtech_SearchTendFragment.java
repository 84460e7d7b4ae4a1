/*
 * Shows search suggestions under a search box as the user types. The host feeds text changes
 * through the SearchTextWatcher methods, and afterTextChanged either fetches suggestions for the
 * new text through MusicApi.fetchThinkWords or clears the list when the text is empty. The
 * RecyclerView, its adapter and the shared resultList exist only after onViewCreated calls
 * setupRecyclerView, so text changes and responses that arrive earlier leave nothing to update.
 * Taps on a suggestion come back from the adapter to onItemClick, which passes them to the
 * listener set with setOnItemClickListener.
 */
package com.music.yizuu.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.music.yizuu.base.BaseFragment;
import com.music.yizuu.data.bean.wwbtech_ThinkBeans;
import com.music.yizuu.data.event.TimedCallback;
import com.music.yizuu.ui.adapter.OnItemClickListener;
import com.music.yizuu.ui.adapter.wwtech_ThinkAdapter;
import com.music.yizuu.ui.widget.SearchTextWatcher;
import com.music.yizuu.ui.widget.refreshrecyclerview.adapter.BaseAdapter;
import com.jaltelor.jaltelor.R;

import app.billing.MusicApi;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class wwtech_SearchTendFragment extends BaseFragment implements SearchTextWatcher, OnItemClickListener<wwbtech_ThinkBeans.GossipBean.ResultsBean> {
    @BindView(R.id.dKPe)
    RecyclerView mListView;

    /**
     * Both stay null until setupRecyclerView runs, and every method that touches them checks for
     * null first.
     */
    wwtech_ThinkAdapter adapter;
    List<wwbtech_ThinkBeans.GossipBean.ResultsBean> resultList;
    /**
     * Receiver of suggestion taps; while it is unset, taps are dropped.
     */
    OnItemClickListener<wwbtech_ThinkBeans.GossipBean.ResultsBean> itemClickListener;

    public static wwtech_SearchTendFragment newInstance() {
        return new wwtech_SearchTendFragment();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Each non-empty change fires its own request and earlier requests are not cancelled here,
        // so the list ends up with whichever response is handled last.
        if (s.toString().length() > 0)
            loadSuggestions(s.toString());
        else {
            // Empty text empties the shared list and redraws, so stale suggestions vanish as soon
            // as the box is cleared.
            if (resultList != null && adapter != null) {
                resultList.clear();
                adapter.setData(resultList);
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void loadSuggestions(final String query) {
        MusicApi.fetchThinkWords(query, new TimedCallback<wwbtech_ThinkBeans>() {
            @Override
            public void onFailure(Call<wwbtech_ThinkBeans> call, Throwable t) {
                super.onFailure(call, t);
            }

            @Override
            public void onResponse(Call<wwbtech_ThinkBeans> call, Response<wwbtech_ThinkBeans> response) {
                super.onResponse(call, response);
                if (response.isSuccessful())
                    if (response.body() != null) {
                        wwbtech_ThinkBeans wbean = response.body();
                        if (resultList != null && wbean != null && wbean.getGossip() != null) {
                            List<wwbtech_ThinkBeans.GossipBean.ResultsBean> results = wbean.getGossip().getResults();
                            // A null or empty result set leaves the current suggestions on screen
                            // unchanged.
                            if (results != null && results.size() > 0) {
                                // the typed query itself is shown as the first suggestion
                                wwbtech_ThinkBeans.GossipBean.ResultsBean resultsBean = new wwbtech_ThinkBeans.GossipBean.ResultsBean();
                                resultsBean.setKey(query);
                                // For example, typing "ab" with a response of [abc, abd] yields
                                // [ab, abc, abd]; the prepended entry carries only the key.
                                results.add(0, resultsBean);
                                resultList.clear();
                                resultList.addAll(results);
                                // Reads the fragment's adapter field into a local. The adapter is
                                // handed the response list itself, while resultList holds a copy
                                // of the same entries.
                                BaseAdapter adapter = wwtech_SearchTendFragment.this.adapter;
                                if (adapter != null) {
                                    adapter.setData(results);
                                }
                            }
                        }
                    }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.o3cloister_password;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void setupRecyclerView() {
        // Returns early if binding has not filled the RecyclerView or the fragment is no longer
        // attached, which leaves resultList and adapter null.
        if (mListView == null || !isAdded()) return;
        mListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Capacity 10 only sizes the backing array; the list can grow past it.
        resultList = new ArrayList<wwbtech_ThinkBeans.GossipBean.ResultsBean>(10);
        adapter = new wwtech_ThinkAdapter(getActivity(), resultList);
        // The fragment itself receives adapter clicks and relays them in onItemClick.
        adapter.setClickListener(this);
        mListView.setAdapter(adapter);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the suggestions when the fragment leaves its activity.
        if (resultList != null && adapter != null) {
            resultList.clear();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initViews() {
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecyclerView();
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void onItemClick(int position, wwbtech_ThinkBeans.GossipBean.ResultsBean wwsearchlistbean, View view) {
        if (itemClickListener != null)
            itemClickListener.onItemClick(position, wwsearchlistbean, view);
    }

    public void setOnItemClickListener(OnItemClickListener<wwbtech_ThinkBeans.GossipBean.ResultsBean> listener) {
        this.itemClickListener = listener;
    }
}
