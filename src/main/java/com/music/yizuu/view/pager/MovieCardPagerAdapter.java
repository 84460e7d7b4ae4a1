package com.music.yizuu.view.pager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bumptech.glide.request.RequestOptions;
import com.jaltelor.jaltelor.R;

/**
 * Concrete adapter that inflates a fixed card layout. The same mipmap resource is the placeholder
 * and the error image of the request options.
 */
public class MovieCardPagerAdapter extends CardPagerAdapter {

    private LayoutInflater inflater;

    public MovieCardPagerAdapter(Context context,  String sourceKey) {
        super(context, new RequestOptions()
                .placeholder(R.mipmap.z12collection_count)
                .error(R.mipmap.z12collection_count), sourceKey);
        inflater = LayoutInflater.from(context);
    }

    @Override
    protected View createItemView() {
        // Inflated with a null parent so instantiateItem can add the view. The root's layout_*
        // attributes are therefore not applied.
        return inflater.inflate(R.layout.mtrl_calendar_day_of_week, null);
    }
}
