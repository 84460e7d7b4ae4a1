/*
 * Shows short topic labels whose text color comes from a fixed palette indexed by each item's
 * order value. Tapping a label reports two analytics events. It then opens a list screen, a series
 * detail or a movie detail, depending on the item's type string. The list type and source name
 * passed to the constructor only flow into those reports and launches.
 */
package com.music.yizuu.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltelor.jaltelor.base.App;
import com.music.yizuu.data.bean.wwbtech_FeatureMovieBean;
import com.music.yizuu.ui.activity.wwtech_MovieTVListActivity;
import com.music.yizuu.util.ClickGuard;
import com.music.yizuu.util.Navigator;
import com.jaltelor.jaltelor.R;

import java.util.ArrayList;
import java.util.List;
import com.jaltelor.jaltelor.util.DataPointReporter;

public class wwtech_MovieMixItemSmallTopicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * A palette of eight colors read from application resources, in the order they are added.
     * colorAt cycles through them.
     */
    List<Integer> colors = new ArrayList<>();
    private List<wwbtech_FeatureMovieBean.DataBeanS> items = new ArrayList<>();
    private LayoutInflater inflater;
    private String sourceName;
    private int listType;
    private Activity activity;

    public wwtech_MovieMixItemSmallTopicAdapter(Activity activity, int listType, String sourceName) {
        // The colors are read through the App instance rather than the activity, once per adapter
        // instance.
        colors.add(App.getInstance().getResources().getColor(R.color.mtrl_textinput_default_box_stroke_color));
        colors.add(App.getInstance().getResources().getColor(R.color.mtrl_text_btn_text_color_selector));
        colors.add(App.getInstance().getResources().getColor(R.color.mtrl_scrim_color));
        colors.add(App.getInstance().getResources().getColor(R.color.mtrl_tabs_legacy_text_color_selector));

        colors.add(App.getInstance().getResources().getColor(R.color.mtrl_tabs_icon_color_selector_colored));
        colors.add(App.getInstance().getResources().getColor(R.color.mtrl_tabs_colored_ripple_color));
        colors.add(App.getInstance().getResources().getColor(R.color.mtrl_tabs_ripple_color));
        colors.add(App.getInstance().getResources().getColor(R.color.mtrl_tabs_icon_color_selector));

        this.activity = activity;
        this.sourceName = sourceName;
        this.listType = listType;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TopicHolder) {
            bindItem((TopicHolder) holder, position);
        }
    }

    private void bindItem(TopicHolder holder, int position) {
        final wwbtech_FeatureMovieBean.DataBeanS item = items.get(position);

        holder.nameText.setText(item.getName());
        // The order string must parse as an integer. A non-numeric or null value throws
        // NumberFormatException during binding.
        holder.nameText.setTextColor(colorAt(Integer.parseInt(item.getOrder())));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that ClickGuard classes as double clicks are dropped before any report or
                // navigation happens.
                if (ClickGuard.isDoubleClick()) {
                    return;
                }
                DataPointReporter.reportFeatureClick(sourceName, "5", "", "", "", item.getName(), item.getVal(), item.getName());
                // A listType of 0 reports 3 and any other value reports 4. Both reports run before
                // the type switch, so they are sent even for unknown types.
                DataPointReporter.reportPlayDetail(18, item.getVal(), item.getName(), "", "", listType == 0 ? 3 : 4, item.getName(), item.getName(), "", "");

                // "mlist" and "tlist" open the list activity in movie or topic mode. "tid" opens a
                // series detail and "mid" opens a movie detail. Any other type only sends the
                // reports, and a null type throws from the string switch.
                switch (item.getType()) {
                    case "mlist":
                        wwtech_MovieTVListActivity.launch(activity, item.getVal(), item.getName(), wwtech_MovieTVListActivity.TYPE_MOVIE, "1", "1", sourceName);
                        break;
                    case "tlist":
                        wwtech_MovieTVListActivity.launch(activity, item.getVal(), item.getName(), wwtech_MovieTVListActivity.TYPE_TOPIC, "1", "1", sourceName);
                        break;
                    case "tid":
                        Navigator.openSeriesDetail(activity, item.getVal(), "", "", 9, 2, item.getName(), 3, "", "");
                        break;
                    case "mid":
                        Navigator.openMovieDetail(activity, item.getVal(), item.getName(), 1, 9, "", "");
                        break;
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Indices past the end wrap around. With eight colors, index 10 gives 10 % 8 = 2, the third
     * color. Indices 0 to 7 are used directly, and a negative index throws from get.
     */
    public int colorAt(int index) {
        return index >= colors.size() ? colors.get(index % colors.size()) : colors.get(index);
    }

    /**
     * The old items are always cleared, so passing null or an empty list empties the adapter.
     * Observers are not notified.
     */
    public void setData(List<wwbtech_FeatureMovieBean.DataBeanS> list) {
        items.clear();
        if (list != null && list.size() > 0) {
            items.addAll(list);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if (inflater == null) {
            inflater = LayoutInflater.from(activity);
        }

        View view = inflater.inflate(R.layout.mr_volume_control, viewGroup, false);
        return new TopicHolder(view);
    }

    private class TopicHolder extends RecyclerView.ViewHolder {

        TextView nameText;

        public TopicHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.srl_classics_center);
        }
    }
}
