/*
 * Lists channel search results. In each title it colors red the first case-insensitive match of
 * the search query, shows the description only when one is present, and loads the best available
 * thumbnail. BaseMultiItemQuickAdapter supplies the rows from one registered item type. Taps on
 * one row view go to OnChannelClickListener with a position adjusted for header rows. The query is
 * set only in the constructor, so highlighting a different query needs a new adapter.
 */
package com.music.yizuu.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.music.yizuu.data.bean.wwbtech_ChannelBean;
import com.music.yizuu.util.ImageLoader;
import com.jaltelor.jaltelor.R;

import java.util.List;

public class wwtech_YoutubeChannelAdapter extends BaseMultiItemQuickAdapter<wwbtech_ChannelBean.ItemsBean, BaseViewHolder>
        implements View.OnClickListener {

    private Context context;
    /**
     * The same list that is passed to super, kept by reference.
     */
    private List<wwbtech_ChannelBean.ItemsBean> items;
    /**
     * Matched in lowercase. A null query throws inside convert's first try block, and the title is
     * then set to empty text.
     */
    private String query;
    private OnChannelClickListener itemClickListener;

    public wwtech_YoutubeChannelAdapter(Context context, List<wwbtech_ChannelBean.ItemsBean> items, String query) {
        super(items);
        this.context = context;
        this.items = items;
        this.query = query;

        // Only item type 0 is registered, so every item must report that type.
        addItemType(0, R.layout.tt_browser_titlebar_for_dark);
    }

    @Override
    protected void convert(BaseViewHolder helper, final wwbtech_ChannelBean.ItemsBean item) {
        // Any failure while reading the title, such as a null snippet, title or query, is caught,
        // and the title is set to an empty string.
        try {
            String title = item.getSnippet().getTitle();
            String lowerTitle = title.toLowerCase();
            String lowerQuery = query.toLowerCase();
            if(lowerTitle.contains(lowerQuery)) {
                // Only the first match is colored. For example, with title "Lo-Fi Beats" and query
                // "fi", start is 3 and end holds the query length 2, so the span covers 3 to 5,
                // which is "Fi".
                int start = lowerTitle.indexOf(lowerQuery);
                int end = lowerQuery.length();
                SpannableStringBuilder ssb = new SpannableStringBuilder(title);
                // With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted at either edge of the span does not
                // take the color.
                ssb.setSpan(new ForegroundColorSpan(Color.RED), start, start + end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.textinput_suffix_text, ssb);
            } else {
                helper.setText(R.id.textinput_suffix_text, title);
            }
        } catch (Exception e) {
            helper.setText(R.id.textinput_suffix_text, "");
        }

        try {
            // A null or empty description, or any exception while reading it, hides the view.
            // Setting VISIBLE explicitly restores a view that an earlier bind hid.
            if(!TextUtils.isEmpty(item.getSnippet().getDescription())) {
                helper.setText(R.id.native_body_text_view, item.getSnippet().getDescription() + "");
                helper.getView(R.id.native_body_text_view).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.native_body_text_view).setVisibility(View.GONE);
            }
        } catch(Exception e) {
            helper.getView(R.id.native_body_text_view).setVisibility(View.GONE);
        }

        ImageView imageView = helper.getView(R.id.dGnk);
        String url = "";
        // Thumbnails are tried in the order high, medium, default, and the first with a non-null
        // URL wins. If none has one, the empty string goes to the loader.
        if(item != null && item.getSnippet() != null && item.getSnippet().getThumbnails() != null) {
            if(item.getSnippet().getThumbnails().getHigh() != null
                    && item.getSnippet().getThumbnails().getHigh().getUrl() != null) {
                url = item.getSnippet().getThumbnails().getHigh().getUrl();
            } else if(item.getSnippet().getThumbnails().getMedium() != null
                    && item.getSnippet().getThumbnails().getMedium().getUrl() != null) {
                url = item.getSnippet().getThumbnails().getMedium().getUrl();
            } else if(item.getSnippet().getThumbnails().getDefaultX() != null
                    && item.getSnippet().getThumbnails().getDefaultX().getUrl() != null) {
                url = item.getSnippet().getThumbnails().getDefaultX().getUrl();
            }
        }
        ImageLoader.load(context, imageView, url);

        // The position is read when the tap happens and the header count is subtracted. For
        // example, with one header, layout position 3 reports 2.
        helper.getView(R.id.dIxv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemClickListener != null) {
                    itemClickListener.onItemClick(v, helper.getLayoutPosition() - getHeaderLayoutCount(), item);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    public void setItemClickListener(OnChannelClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnChannelClickListener {
        public void onItemClick(View view, int position, wwbtech_ChannelBean.ItemsBean item);
    }
}
