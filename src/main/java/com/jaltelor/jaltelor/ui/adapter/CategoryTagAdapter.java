/*
 * Shows a list of clickable category tags as text labels, each tinted from a fixed eight-colour
 * palette chosen by the tag's order value. setTags copies the given list into the adapter's own
 * list and does not notify the RecyclerView, so the caller refreshes after setting. A tap first
 * passes through ClickGuard, which can drop repeated fast taps. It then sends two tracking reports
 * and routes on the tag's type string to a movie detail, movie list, TV detail or TV list screen,
 * passing the tag's val as the id.
 */
package com.jaltelor.jaltelor.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltelor.jaltelor.R;
import com.jaltelor.jaltelor.base.App;
import com.jaltelor.jaltelor.data.bean.MovieListResponse;
import com.jaltelor.jaltelor.ui.activity.MovieListActivity;
import com.jaltelor.jaltelor.util.ClickGuard;
import com.jaltelor.jaltelor.util.DataPointReporter;
import com.jaltelor.jaltelor.util.MovieNavigator;

import java.util.ArrayList;
import java.util.List;

public class CategoryTagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    private List<MovieListResponse.DataBeanS> tags = new ArrayList<>();
    /**
     * A value of 0 makes the actor click report carry 3; any other value makes it carry 4.
     */
    private int mode;
    private LayoutInflater inflater;
    /**
     * Filled with eight resolved colours in the constructor, in a fixed order; colorForPosition
     * indexes into this list.
     */
    List<Integer> palette = new ArrayList<>();
    private String sourceName;

    public CategoryTagAdapter(Activity activity, int mode,String sourceName) {
        palette.add(App.getInstance().getResources().getColor(R.color.ach));
        palette.add(App.getInstance().getResources().getColor(R.color.agY));
        palette.add(App.getInstance().getResources().getColor(R.color.aGc));
        palette.add(App.getInstance().getResources().getColor(R.color.aGF));
        palette.add(App.getInstance().getResources().getColor(R.color.abh));
        palette.add(App.getInstance().getResources().getColor(R.color.abb));
        palette.add(App.getInstance().getResources().getColor(R.color.aCe));
        palette.add(App.getInstance().getResources().getColor(R.color.afM));
        this.activity = activity;
        this.sourceName = sourceName;
        this.mode = mode;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Created lazily from the activity on the first holder and then reused for every later
        // holder.
        if (inflater == null) {
            inflater = LayoutInflater.from(activity);
        }
        View view = inflater.inflate(R.layout.s13text_boundary, parent, false);
        return new TagViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TagViewHolder) {
            bindItem((TagViewHolder) holder, position);
        }
    }

    private void bindItem(TagViewHolder holder, int position) {
        MovieListResponse.DataBeanS bean = tags.get(position);
        holder.label.setText(bean.getName());
        // The colour follows the tag's order string, not its list position, so order "10" picks
        // palette index 2 wherever the tag sits; a non-numeric order makes parseInt throw here.
        holder.label.setTextColor(colorForPosition(Integer.parseInt(bean.getOrder())));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.isFastClick()) {
                    return;
                }
                DataPointReporter.reportCategoryClick(sourceName,"5", "", "", "", bean.getName(), bean.getVal(), bean.getName());
                DataPointReporter.reportMovieActorClick(18,bean.getVal(),bean.getName(),"","",mode==0?3:4,bean.getName(),bean.getName(),"","");
                // Only these four type strings navigate; any other type is still reported but
                // opens nothing, and a null type throws when the switch runs.
                switch (bean.getType()) {
                    case "mid":
                        MovieNavigator.openMovieDetail(activity, bean.getVal(), bean.getName(), 1, 9, "", "");

                        break;
                    case "mlist":
                        MovieListActivity.start(activity, bean.getVal(), bean.getName(), MovieListActivity.MOVIE_TYPE, "1", "1",sourceName);

                        break;
                    case "tid":
                        MovieNavigator.openTvDetail(activity, bean.getVal(), "", "", 9, 2, bean.getName(), 3, "", "");

                        break;
                    case "tlist":
                        MovieListActivity.start(activity, bean.getVal(), bean.getName(), MovieListActivity.TV_TYPE, "1", "1",sourceName);

                        break;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    // colors repeat once the order exceeds the palette size
    public int colorForPosition(int position) {
        // Wraps the index with modulo, so with eight colours order 3 gives index 3, order 8 gives
        // 0 and order 13 gives 5.
        if (position >= palette.size()) {
            position %= palette.size();
            return palette.get(position);
        } else {
            return palette.get(position);
        }
    }

    public void setTags(List<MovieListResponse.DataBeanS> tags) {
        // Clearing before the size check means null or empty input leaves the adapter empty rather
        // than keeping the old tags.
        this.tags.clear();
        if (tags != null && tags.size() > 0) {
            this.tags.addAll(tags);
        }
    }

    private class TagViewHolder extends RecyclerView.ViewHolder {
        TextView label;

        public TagViewHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.dJcz);
        }
    }
}
