package com.music.yizuu.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.music.yizuu.data.bean.wwbtech_MoodsBean;
import com.music.yizuu.mvp.other.MvpActivity;
import com.music.yizuu.ui.adapter.OnItemClickListener;
import com.music.yizuu.ui.adapter.wwtech_MoodsAdapter;
import com.music.yizuu.util.Navigator;
import com.music.yizuu.util.ToastUtils;
import com.jaltelor.jaltelor.R;

import app.presenter.MoodsPresenter;
import app.view.MoodsView;

import java.util.ArrayList;
import java.util.List;

/**
 * The genres and moods page that the search page opens (Navigator.openGenresMood): the mood play
 * lists in a two-column grid, with a spinner while they load and an error line when they fail. A
 * tap on a play list opens it; a tap on its tag opens the tag's page (wwtech_MoodsAdapter).
 */
public class wwtech_GenresMoodsActivity extends MvpActivity<MoodsPresenter> implements MoodsView,
        OnItemClickListener<wwbtech_MoodsBean.MoodsPlaylistBean> {

    private static final int PAGE_SIZE = 20;

    TextView tvTitle;
    ImageView ivBack;
    RecyclerView listView;
    View loading;
    View error;

    private final List<wwbtech_MoodsBean.MoodsPlaylistBean> moods = new ArrayList<>();
    private wwtech_MoodsAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.screens_genres_moods;
    }

    @Override
    protected String getPageTitle() {
        return null;
    }

    @Override
    protected MoodsPresenter createPresenter() {
        return new MoodsPresenter(this);
    }

    /**
     * Runs once the layout is bound: the grid gets its adapter over moods, then page 1 loads.
     */
    @Override
    protected void initViews() {
        listView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new wwtech_MoodsAdapter(this, moods);
        adapter.setOnItemClickListener(this);
        listView.setAdapter(adapter);
        presenter.loadMoods(1, PAGE_SIZE);
    }

    public void onClicksListener(View view) {
        finish();
    }

    @Override
    public void showLoading() {
        loading.setVisibility(View.VISIBLE);
        error.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        loading.setVisibility(View.GONE);
    }

    @Override
    public void showMoods(wwbtech_MoodsBean bean) {
        moods.clear();
        if (bean.getMoods_playlist() != null) {
            moods.addAll(bean.getMoods_playlist());
        }
        adapter.notifyDataSetChanged();
        error.setVisibility(moods.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showError(String message) {
        error.setVisibility(View.VISIBLE);
        ToastUtils.showToast(this, "" + message);
    }

    /**
     * Opens the play list the way the other play-list grids do (type 0, source 4).
     */
    @Override
    public void onItemClick(int position, wwbtech_MoodsBean.MoodsPlaylistBean bean, View view) {
        if (bean != null && bean.getId() != null) {
            Navigator.openPlaylist(this, bean.getName(), bean.getId(), 0, bean.getCover(), 4);
        }
    }
}
