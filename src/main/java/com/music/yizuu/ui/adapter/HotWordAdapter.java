/*
 * Turns hot search words into tag views for a FlowLayout and hands a tapped word to a listener.
 * The first three positions use one layout and the rest use another. Each click sends the view's
 * current text to the listener set through setOnWordClickListener, which is read at click time.
 */
package com.music.yizuu.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.music.yizuu.data.bean.wwbtech_HotWordBean;
import com.music.yizuu.view.flowlayout.FlowLayout;
import com.music.yizuu.view.flowlayout.TagAdapter;
import com.jaltelor.jaltelor.R;

import java.util.List;

public class HotWordAdapter extends TagAdapter<wwbtech_HotWordBean.DataBean> {
    private final Context context;
    private final List<wwbtech_HotWordBean.DataBean> items;

    public HotWordAdapter(List<wwbtech_HotWordBean.DataBean> data, Context context) {
        super(data);
        this.context = context;
        this.items = data;
    }

    @Override
    public View getView(FlowLayout parent, int position, wwbtech_HotWordBean.DataBean item) {
        TextView view = null;
        try {
            // Positions 0, 1 and 2 get the first layout; position 3 onward gets the second.
            if (position <= 2) {
                view=(TextView) View.inflate(context, R.layout.o1glared_blur, null);
            }
            else {
                view=(TextView) View.inflate(context, R.layout.o19pouches_resource, null);
            }
            view.setText(item.word);
            TextView finalView = view;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the displayed text, which equals item.word as set above.
                    listener.onWordClick(finalView.getText().toString());
                }
            });
        }
        catch (Exception e){}
        return view;
    }

    private OnWordClickListener listener;

    public void setOnWordClickListener(OnWordClickListener listener) {
        this.listener = listener;
    }

    public interface OnWordClickListener {
        void onWordClick(String word);
    }
}
