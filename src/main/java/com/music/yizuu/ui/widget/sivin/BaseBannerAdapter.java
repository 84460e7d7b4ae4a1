package com.music.yizuu.ui.widget.sivin;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaltelor.jaltelor.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of a Banner: one page per item, each made from the banner page layout (an image, id
 * browser_actions_header_text, and a title). Subclasses fill the image and the title.
 */
public abstract class BaseBannerAdapter<T> {

    private final List<T> data;

    public BaseBannerAdapter(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
    }

    public List<T> getData() {
        return data;
    }

    public int getCount() {
        return data.size();
    }

    View createPage(ViewGroup parent, int position) {
        View page = LayoutInflater.from(parent.getContext()).inflate(R.layout.ui_bases_banner_page, parent, false);
        T item = data.get(position);
        bindTitle((TextView) page.findViewById(R.id.ui_bases_banner_title), item);
        bindItem(page, item);
        return page;
    }

    public abstract void bindItem(View view, T item);

    protected abstract void bindTitle(TextView tvTitle, T item);
}
