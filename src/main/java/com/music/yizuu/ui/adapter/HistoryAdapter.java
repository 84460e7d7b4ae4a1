package com.music.yizuu.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.music.yizuu.data.bean.wwbtech_SearchHistory;
import com.music.yizuu.view.flowlayout.FlowLayout;
import com.music.yizuu.view.flowlayout.TagAdapter;
import com.jaltelor.jaltelor.R;

import java.util.List;

/**
 * Shows the search history as tags, each with its text and a delete mark. A tap on the text
 * searches it again; a tap on the mark deletes that entry.
 */
public class HistoryAdapter extends TagAdapter<wwbtech_SearchHistory> {
    private final Context context;
    private OnHistoryActionListener listener;

    public HistoryAdapter(Context context, List<wwbtech_SearchHistory> history) {
        super(history);
        this.context = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, final wwbtech_SearchHistory item) {
        View view = View.inflate(context, R.layout.integ_search_history_tag, null);
        TextView text = view.findViewById(R.id.search_history_text);
        ImageView delete = view.findViewById(R.id.search_history_delete);
        text.setText(item.getText());
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onHistoryClick(item.getText());
                }
            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onHistoryDelete(item);
                }
            }
        });
        return view;
    }

    /**
     * The list given to the constructor was changed in place: rebuild the tags from it.
     */
    public void notifyDataSetChanged() {
        notifyDataChanged();
    }

    public void setOnHistoryActionListener(OnHistoryActionListener listener) {
        this.listener = listener;
    }

    public interface OnHistoryActionListener {
        void onHistoryClick(String keyword);

        void onHistoryDelete(wwbtech_SearchHistory history);
    }
}
