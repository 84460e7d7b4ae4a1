/*
 * Binds artist search results into list rows, registering one layout under item type 0. Each row
 * loads the cover as an avatar, shows the name with the first case-insensitive match of the search
 * keyword coloured red, and shows the artist name. Taps on one child view go to the registered
 * OnArtistClickListener, along with the item's index in the data list.
 */
package com.jaltelor.jaltelor.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaltelor.jaltelor.R;
import com.jaltelor.jaltelor.data.bean.ArtistResponse;
import com.music.yizuu.util.ImageLoader;

import java.util.List;

public class ArtistSearchAdapter extends BaseMultiItemQuickAdapter<ArtistResponse.DataBean.ArtistBean, BaseViewHolder>
        implements View.OnClickListener {

    private OnArtistClickListener listener;
    private Context context;
    private List<ArtistResponse.DataBean.ArtistBean> artists;
    /**
     * Search text matched against every name; it must be non-null because convert lowercases it.
     */
    private String keyword;

    public ArtistSearchAdapter(Context context, List<ArtistResponse.DataBean.ArtistBean> artists, String keyword) {
        super(artists);
        this.context = context;
        this.artists = artists;
        this.keyword = keyword;
        addItemType(0, R.layout.y7token_scoundrel);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ArtistResponse.DataBean.ArtistBean bean) {
        final ImageView ivAvatar = helper.getView(R.id.dJPA);
        ImageLoader.loadAvatar(context, ivAvatar, bean.getCover() + "");

        String showText = bean.getName();
        String lowerKeyword = showText.toLowerCase();
        String keywordLow = keyword.toLowerCase();
        // Matching runs on lowercased copies, but the span is placed on the original text. For
        // name "Adele" and keyword "DE", the match starts at 1 with length 2, so characters 1 and
        // 2 turn red. Only the first occurrence is coloured.
        if (lowerKeyword.contains(keywordLow)) {
            int start = lowerKeyword.indexOf(keywordLow);
            int length = keywordLow.length();
            SpannableStringBuilder builder = new SpannableStringBuilder(showText);
            ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
            builder.setSpan(redSpan, start, start + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.dihK, builder);
        } else {
            helper.setText(R.id.dihK, bean.getName() + "");
        }
        helper.setText(R.id.dHTQ, bean.getArtist_name() + "");

        helper.getView(R.id.dBBp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (listener != null) {
                    // Subtracting the header count turns the adapter position into an index in the
                    // artist list, so with one header the first artist reports 0. The listener
                    // field is read at tap time, so a listener set after binding is still used.
                    listener.onArtistClick(v, helper.getLayoutPosition()- getHeaderLayoutCount(), bean);

                }
            }
        });


    }

    public void setOnArtistClickListener(OnArtistClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {

    }

    public interface OnArtistClickListener {
        void onArtistClick(View v, int position, ArtistResponse.DataBean.ArtistBean bean);
    }

}
