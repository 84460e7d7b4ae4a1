/*
 * Shows a list of categories fetched from MusicApi and hands the one the user taps back to the
 * calling activity. onCreate reads the currently selected id from the launching intent, builds the
 * list over the shared categories list, then starts the load. The network callback refills that
 * list and switches the screen among three states: loading, content and error. Tapping an item
 * sets RESULT_OK with the item as a serializable extra and finishes. Tapping the error view
 * retries the load, and the back icon finishes without setting a result.
 */
package com.jaltelor.jaltelor.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.billing.MusicApi;

import com.jaltelor.jaltelor.R;
import com.jaltelor.jaltelor.base.BaseActivity;
import com.jaltelor.jaltelor.data.bean.CategoryResponse;
import com.music.yizuu.data.bean.wwbtech_CategoryBean;
import com.music.yizuu.data.event.TimedCallback;
import com.jaltelor.jaltelor.ui.adapter.CategoryAdapter;
import com.jaltelor.jaltelor.util.LocaleStrings;
import com.jaltelor.jaltelor.util.ResourceUtil;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class CategoryPickerActivity extends BaseActivity {

    @BindView(R.id.dbfs)
    Toolbar mToolBar;

    @BindView(R.id.dkGr)
    RecyclerView mListView;

    @BindView(R.id.dcQx)
    ImageView mIvBack;

    @BindView(R.id.dewg)
    TextView mTitle;

    @BindView(R.id.dDPr)
    TextView tv_error;

    @BindView(R.id.dkfx)
    View loading;

    @BindView(R.id.dBvf)
    View error;

    LinearLayoutManager layoutManager;
    CategoryAdapter adapter;
    /**
     * Backing list given to the adapter in setupList and later cleared and refilled in place by
     * showCategories, so the adapter is only notified rather than replaced.
     */
    ArrayList<CategoryResponse.DataBean> categories = new ArrayList<>();
    /**
     * Id read from the launching intent; it is -1 when the caller supplied none.
     */
    int selectedCategoryId;

    /**
     * Puts the screen in the loading state, then requests categories asynchronously; each outcome
     * ends in either showCategories or onLoadError, so the loading view is replaced once a
     * callback arrives.
     */
    private void loadCategories() {
        showLoadingState();
        MusicApi.getCategory(new TimedCallback<wwbtech_CategoryBean>() {
            @Override
            public void onFailure(Call<wwbtech_CategoryBean> call, Throwable t) {
                onLoadError(t.getMessage() + "");
            }

            @Override
            public void onResponse(Call<wwbtech_CategoryBean> call, Response<wwbtech_CategoryBean> response) {
                // Lets the base callback run its own handling before this class inspects the
                // response.
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    if (response != null && response.body() != null) {
                        CategoryResponse categoryResponse = response.body();
                        showCategories(categoryResponse);


                    } else {
                        onLoadError("empty");
                    }

                } else {
                    // A non-successful HTTP status is handled the same way as an empty body.
                    onLoadError("empty");
                }
            }
        });

    }

    private void setupList() {
        layoutManager = new LinearLayoutManager(this);
        mListView.setLayoutManager(layoutManager);
        adapter = new CategoryAdapter(this, categories, selectedCategoryId);
        mListView.setAdapter(adapter);
        adapter.setOnItemClickListener(new CategoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, CategoryResponse.DataBean item, int position) {
                if (item != null) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // The key is the bean's simple class name, the same key onCreate uses to read
                    // the incoming id, so the caller reads the picked item back under that name.
                    bundle.putSerializable(CategoryResponse.DataBean.class.getSimpleName(), item);
                    intent.putExtras(bundle);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    private void onLoadError(String message) {

        showErrorState();

    }

    /**
     * A successful body whose data list is null counts as a failure, while an empty list switches
     * to the content state with no rows.
     */
    private void showCategories(CategoryResponse categoryResponse) {
        if (categoryResponse.getData() != null) {
            categories.clear();
            categories.addAll(categoryResponse.getData());
            adapter.notifyDataSetChanged();
            showContent();
        } else {
            onLoadError("empty");
        }


    }

    @Override
    protected int getLayoutResId() {
        return R.layout.k13title_rest;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        selectedCategoryId = getIntent().getIntExtra(CategoryResponse.DataBean.class.getSimpleName(), -1);

        mToolBar.setTitle((LocaleStrings.getInstance().getString(117)));
        setSupportActionBar(mToolBar);


        // Must run before loadCategories, because showCategories calls
        // adapter.notifyDataSetChanged and would throw a NullPointerException if the adapter did
        // not exist yet.
        setupList();

        loadCategories();
    }

    @Override
    protected String getToolbarTitle() {
        return null;
    }


    @Override
    protected void bindTexts() {
        mTitle.setText(LocaleStrings.getInstance().getString(117));
        tv_error.setText(ResourceUtil.getString(R.string.click_to_retry));
    }

    /**
     * Each state method makes exactly one of the loading view, the list and the error view
     * visible; the null checks keep them from failing after unbind has cleared the views.
     */
    protected void showContent() {
        if (loading != null) loading.setVisibility(View.GONE);
        if (mListView != null) mListView.setVisibility(View.VISIBLE);
        if (error != null) error.setVisibility(View.GONE);

    }

    protected void showErrorState() {
        if (loading != null) loading.setVisibility(View.GONE);
        if (mListView != null) mListView.setVisibility(View.GONE);
        if (error != null) error.setVisibility(View.VISIBLE);

    }
    protected void showLoadingState() {
        if (loading != null) loading.setVisibility(View.VISIBLE);
        if (mListView != null) mListView.setVisibility(View.GONE);
        if (error != null) error.setVisibility(View.GONE);
    }


    /**
     * Both the back icon and the whole error view route here, so the error view acts as a retry
     * button.
     */
    @OnClick({R.id.dcQx, R.id.dBvf})
    public void onBackClick(View view) {
        switch (view.getId()) {
            case R.id.dcQx:
                finish();
                break;
            case R.id.dBvf:
                loadCategories();
                break;
        }
    }
}
