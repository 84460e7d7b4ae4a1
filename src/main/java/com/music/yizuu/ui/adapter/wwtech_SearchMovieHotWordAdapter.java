/*
 * Displays a ranked list of hot search keywords in a RecyclerView and turns a tap on a row into a
 * search. Rows come from setHotWords. Each bound row shows its 1-based rank, styled by position,
 * next to the keyword. A click reports the tap to DataPointReporter, sets the shared static
 * searchType on wwtech_SearchMovieFragment to 3, and passes the keyword to the SearchListener
 * given at construction, which runs the search.
 */
package com.music.yizuu.ui.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.music.yizuu.data.bean.wwbtech_MovieTabBean;
import com.music.yizuu.data.bean.wwbtech_SearchMovieHotWordBean;
import com.music.yizuu.ui.fragment.wwtech_NewSearchMovieFragment;
import com.music.yizuu.ui.fragment.wwtech_SearchMovieFragment;
import com.music.yizuu.util.AppContextHolder;
import com.jaltelor.jaltelor.R;

import java.util.ArrayList;
import java.util.List;
import com.jaltelor.jaltelor.util.DataPointReporter;

/**
 * 搜索影视热词Adapter
 */

public class wwtech_SearchMovieHotWordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private List<com.music.yizuu.data.bean.wwbtech_SearchMovieHotWordBean.HotWord> hotWords = new ArrayList<>();

    private OnItemClickListener listener;

    private Activity activity;
    /**
     * Selects the source code sent with each hot-word click report; see the mapping in
     * bindHotWord.
     */
    private int tabType;
    private final com.music.yizuu.ui.fragment.wwtech_NewSearchMovieFragment.SearchListener searchCallback;
    /**
     * Passed through unchanged as the search-type argument of the click report.
     */
    private final int searchType;

    public wwtech_SearchMovieHotWordAdapter(Activity activity, int tabType, com.music.yizuu.ui.fragment.wwtech_NewSearchMovieFragment.SearchListener searchCallback, int searchType){
        this.activity = activity;
        this.tabType = tabType;
        this.searchCallback = searchCallback;
        this.searchType = searchType;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is created from the activity on first use and kept for every later row.
        if(inflater == null){
            inflater = LayoutInflater.from(activity);
        }

        View view = inflater.inflate(R.layout.mr_picker_route_item, parent,false);
        return new HotWordHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if(holder instanceof HotWordHolder){
            bindHotWord((HotWordHolder)holder, position);
        }
    }

    @Override
    public int getItemViewType(int position) {

        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return hotWords.size();
    }

    private void bindHotWord(HotWordHolder holder, int position){
        final com.music.yizuu.data.bean.wwbtech_SearchMovieHotWordBean.HotWord hotWord = hotWords.get(position);
        // Ranks are 1-based, so position 0 shows "1" and position 9 shows "10".
        holder.rankText.setText("" + (position + 1));
        // The first three rows each get their own color and bold text. Every other row resets to a
        // common color and normal weight, which is needed because recycled holders keep the style
        // from their last bind.
        if(position == 0){
            holder.rankText.setTextColor(AppContextHolder.getColor(R.color.mtrl_chip_ripple_color));
            holder.rankText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }else if(position == 1){
            holder.rankText.setTextColor(AppContextHolder.getColor(com.jaltelor.jaltelor.R.color.com_facebook_button_background_color_disabled));
            holder.rankText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }else if(position == 2){
            holder.rankText.setTextColor(AppContextHolder.getColor(R.color.adq));
            holder.rankText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }else{
            holder.rankText.setTextColor(AppContextHolder.getColor(R.color.aaE));
            holder.rankText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        holder.titleText.setText(hotWord.keyword);


        //item click
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Maps tabType to a report source: 0→5, 1→10, 2→11, 3→13, 4→12, anything else→0.
                // For example, tabType 3 is reported as 13.
                DataPointReporter.reportHotWordClick(
                        tabType == 0 ? 5 :tabType == 1 ? 10 :
                                tabType == 2 ? 11 :tabType == 3 ? 13 :tabType == 4 ? 12 : 0,
                        searchType, "" +  hotWord.keyword, -1, 3);
                // The static field is written before the callback runs. Result clicks that follow,
                // such as those reported by wwtech_SearchMovieItemdapter, read this value as their
                // search type.
                wwtech_SearchMovieFragment.searchType = 3;
                searchCallback.onHotWordSearch(hotWord.keyword, 3);
            }
        });
    }


    /**
     * 设置热词
     * @param hotWords
     */
    public void setHotWords(List<com.music.yizuu.data.bean.wwbtech_SearchMovieHotWordBean.HotWord> hotWords){
        // Copies the elements into the adapter's own list, so later edits to the caller's list do
        // not show. ArrayList.addAll throws NullPointerException when given null.
        this.hotWords.clear();
        this.hotWords.addAll(hotWords);

    }

    public void setItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }

    public interface OnItemClickListener{
        void onItemClick(wwbtech_MovieTabBean tab, int sourceType);
    }

    /**
     * Caches the rank and title text views of one row; root is the whole row and receives the
     * click listener.
     */
    private class HotWordHolder extends RecyclerView.ViewHolder{

        View root;

        TextView rankText;
        TextView titleText;

        public HotWordHolder(View itemView) {
            super(itemView);

            root = itemView;
            rankText = (TextView) itemView.findViewById(R.id.toolbar);
            titleText = (TextView) itemView.findViewById(R.id.webView);
        }
    }

    private LayoutInflater inflater;

}
