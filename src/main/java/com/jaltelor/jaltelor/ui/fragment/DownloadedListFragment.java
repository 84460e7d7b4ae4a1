/*
 * Shows the downloaded-movie history held by DownMovieManager in a three-column grid, with an edit
 * mode for selecting and deleting entries. onActivityCreated wires the list, adapter and buttons
 * in setupViews, then copies the history into items through loadItems. Retry and delete reload the
 * whole history from DownMovieManager instead of fetching pages. Selection lives in each bean's
 * isSelect flag, which the select-all label, the delete action and the public setEditMode all read
 * or reset.
 */
package com.jaltelor.jaltelor.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jaltelor.jaltelor.R;
import com.music.yizuu.data.bean.wwbtech_MovieHistoryBean;
import com.music.yizuu.downservice.movieservice.DownMovieManager;
import com.jaltelor.jaltelor.mvc.fragment.BaseInitialFragment;
import com.music.yizuu.ui.adapter.wwtech_MovieHistoryDetaildapter;
import com.jaltelor.jaltelor.util.LocaleStrings;

import java.util.ArrayList;
import java.util.List;

/**
 * 已缓存的，item
 */
public class DownloadedListFragment extends BaseInitialFragment {
    private int pageSize = 30;
    private int pageNumber = 1;

    Unbinder unbinder;

    @BindView(R.id.ddXd)
    RecyclerView rcyv;

    @BindView(R.id.dBry)
    View ly_progress;

    @BindView(R.id.dexB)
    Button btnRetry;

    /**
     * Reloads the full history from DownMovieManager.
     */
    @OnClick(R.id.dexB)
    public void retryClick() {
        pageNumber = 1;
        loadItems();
    }

    @Override
    protected void initView() {

    }

    private wwtech_MovieHistoryDetaildapter adapter;
    private List<wwbtech_MovieHistoryBean> items;

    @BindView(R.id.dJur)
    TextView tv_select_all;

    @BindView(R.id.dcXC)
    TextView tv_delete;

    @BindView(R.id.dAyd)
    LinearLayout ly_button;

    private void setupViews() {
        tv_select_all.setText(LocaleStrings.getInstance().getString(540));
        tv_delete.setText(LocaleStrings.getInstance().getString(661));

        items = new ArrayList<>();
        rcyv.setFocusableInTouchMode(false);
        rcyv.setFocusable(false);
        rcyv.setHasFixedSize(true);
        rcyv.setNestedScrollingEnabled(false);
        // Keeps up to 300 bound item views in the cache, so scrolling back through a long history
        // does not rebind them.
        rcyv.setItemViewCacheSize(300);
        rcyv.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        GridLayoutManager linearLayoutManager = new GridLayoutManager(activity, 3);
        rcyv.setLayoutManager(linearLayoutManager);

        adapter = new wwtech_MovieHistoryDetaildapter(activity);
        rcyv.setAdapter(adapter);
        // The adapter passes whether select mode is on; the label is only updated then.
        adapter.setListener(new wwtech_MovieHistoryDetaildapter.SelectListener() {
            @Override
            public void onSelectChanged(boolean hasSelectedItems) {
                if (hasSelectedItems) {
                    List<wwbtech_MovieHistoryBean> selectedItems = adapter.getItems();
                    if (selectedItems != null && selectedItems.size() > 0) {
                        // Here selectAll becomes true when at least one item is still unselected.
                        // The label then shows string 540, and string 246 once every item is
                        // selected.
                        boolean selectAll = false;
                        for (wwbtech_MovieHistoryBean item : selectedItems) {
                            if (!item.isSelect) {
                                selectAll = true;
                            }
                        }
                        if (selectAll) {
                            tv_select_all.setText(LocaleStrings.getInstance().getString(540));
                        } else {
                            tv_select_all.setText(LocaleStrings.getInstance().getString(246));
                        }
                    }
                }
            }
        });

        tv_select_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<wwbtech_MovieHistoryBean> selectedItems = adapter.getItems();
                if (selectedItems != null && selectedItems.size() > 0) {
                    // Same test as in onSelectChanged. If any item is unselected, the tap selects
                    // them all; if all are already selected, it clears every selection. Each
                    // branch leaves the label that onSelectChanged would show for the new state.
                    boolean selectAll = false;
                    for (wwbtech_MovieHistoryBean item : selectedItems) {
                        if (!item.isSelect) {
                            selectAll = true;
                        }
                    }
                    if (selectAll) {
                        for (wwbtech_MovieHistoryBean item : selectedItems) {
                            item.isSelect = true;
                        }
                        adapter.notifyDataSetChanged();
                        tv_select_all.setText(LocaleStrings.getInstance().getString(246));
                    } else {
                        for (wwbtech_MovieHistoryBean item : selectedItems) {
                            item.isSelect = false;
                        }
                        adapter.notifyDataSetChanged();
                        tv_select_all.setText(LocaleStrings.getInstance().getString(540));
                    }
                }
            }
        });

        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<wwbtech_MovieHistoryBean> selectedItems = adapter.getItems();
                if (selectedItems != null && selectedItems.size() > 0) {
                    // Only beans with isSelect set are passed to deleteHistory; when none are
                    // selected, an empty list is passed.
                    ArrayList<wwbtech_MovieHistoryBean> postItems = new ArrayList<>();
                    for (wwbtech_MovieHistoryBean item : selectedItems) {
                        if (item.isSelect) {
                            postItems.add(item);
                        }
                    }
                    DownMovieManager.getInstance().deleteHistory(postItems);
                }

                // Nothing left to show: close the screen
                if (DownMovieManager.getInstance().getHistory().size() < 1) {
                    getActivity().finish();
                } else {
                    loadItems();
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    private void loadItems() {
        // Needs items and adapter from setupViews. The list is cleared and refilled in place, then
        // handed to the adapter again by refreshAdapter.
        items.clear();
        ArrayList<wwbtech_MovieHistoryBean> models = DownMovieManager.getInstance().getHistory();
        items.addAll(models);
        refreshAdapter();
    }

    public static DownloadedListFragment newInstance(String param) {
        Bundle args = new Bundle();
        args.putString("param", param);

        DownloadedListFragment fragment = new DownloadedListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void refreshAdapter() {

        adapter.setData(items);
        adapter.notifyDataSetChanged();
    }

    /**
     * Switching edit mode either way clears every selection and resets the select-all label to
     * string 540. The button row is shown only while editing. This needs setupViews to have run,
     * since it uses the adapter and the bound views.
     */
    public void setEditMode(boolean isEdit) {
        List<wwbtech_MovieHistoryBean> selectedItems = adapter.getItems();
        adapter.setSelectMode(isEdit);
        if (selectedItems != null && selectedItems.size() > 0) {
            for (wwbtech_MovieHistoryBean item : selectedItems) {
                item.isSelect = false;
            }
            adapter.notifyDataSetChanged();
        }
        tv_select_all.setText(LocaleStrings.getInstance().getString(540));
        if (isEdit) {
            ly_button.setVisibility(View.VISIBLE);
        } else {
            ly_button.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // setupViews must come first, because loadItems uses the items list and the adapter
        // created there.
        setupViews();
        loadItems();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.e5topics_noblemen, container, false);
        // The views are bound here, so they are available by the time onActivityCreated runs.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
