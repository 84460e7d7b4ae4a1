/*
 * Shows a list of words as tappable text rows for the combined search page. setData swaps in the
 * list, and each bound row hands its own word to the OnSearchTabListener when tapped.
 */
package com.music.yizuu.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltelor.jaltelor.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The related words of the combined search page, in a grid. A tap searches the word through the
 * tab listener.
 */
public class wwtech_SearchAllHotWordItemdapter extends RecyclerView.Adapter<wwtech_SearchAllHotWordItemdapter.WordHolder> {

    private final Activity activity;
    /**
     * Starts empty, so the grid shows no rows before setData. setData keeps the caller's list
     * itself, not a copy, so later changes to it show after notifyDataSetChanged.
     */
    private List<String> words = new ArrayList<>();
    private wwtech_SearchAllDetaildapter.OnSearchTabListener listener;
    private String keyword;

    public wwtech_SearchAllHotWordItemdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * A null list keeps the current words. Call notifyDataSetChanged afterwards.
     */
    public void setData(List<String> list) {
        if (list != null) {
            words = list;
        }
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setListener(wwtech_SearchAllDetaildapter.OnSearchTabListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return words.size();
    }

    @NonNull
    @Override
    public WordHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout's root must be a TextView, because WordHolder casts the whole item view to
        // one.
        View view = LayoutInflater.from(activity).inflate(R.layout.o19pouches_resource, parent, false);
        return new WordHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull WordHolder holder, int position) {
        // Taken as a final local so each row's click sends the word bound at that moment.
        final String word = words.get(position);
        holder.wordView.setText(word);
        holder.wordView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // With no listener set, a tap does nothing.
                    listener.onKeywordSelected(word);
                }
            }
        });
    }

    static class WordHolder extends RecyclerView.ViewHolder {
        TextView wordView;

        WordHolder(View itemView) {
            super(itemView);
            wordView = (TextView) itemView;
        }
    }
}
