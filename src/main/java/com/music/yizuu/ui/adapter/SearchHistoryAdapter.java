package com.music.yizuu.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.music.yizuu.data.bean.wwbtech_SearchMovieHistory;
import com.music.yizuu.view.flowlayout.FlowLayout;
import com.music.yizuu.view.flowlayout.TagAdapter;
import com.jaltelor.jaltelor.R;

import java.util.List;

/**
 * The movie search history as tags, one per stored search text.
 */
public class SearchHistoryAdapter extends TagAdapter<wwbtech_SearchMovieHistory> {
    private final Context context;

    public SearchHistoryAdapter(Context context, List<wwbtech_SearchMovieHistory> history) {
        super(history);
        this.context = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, wwbtech_SearchMovieHistory item) {
        TextView view = (TextView) View.inflate(context, R.layout.o19pouches_resource, null);
        view.setText(item.getText());
        return view;
    }

    /**
     * The list given to the constructor was changed in place: rebuild the tags from it.
     */
    public void refreshData() {
        notifyDataChanged();
    }
}
