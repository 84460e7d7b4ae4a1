/*
 * Lists songs with a thumbnail, a play button and a selection checkbox. Selection lives in two
 * structures that the checkbox listener and selectAllItems keep in step. One is a map from
 * position to checked flag, which restores boxes on rebind; the other is a list of the chosen song
 * objects, which getSelectedSongs returns. Play taps and row taps go to one ItemActionListener
 * with the song and its bound position.
 */
package com.music.yizuu.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.music.yizuu.data.bean.wwbtech_HomeNewBean;
import com.music.yizuu.util.ImageLoader;
import com.jaltelor.jaltelor.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class wwtech_NewAdapter extends RecyclerView.Adapter<wwtech_NewAdapter.ViewHolder> {
    private List<wwbtech_HomeNewBean.DataBean.SongsInfoBean> songs;
    private Context context;
    private boolean isSelectionMode = false;
    private boolean isSelectAllSelected = false;
    /**
     * Keys are row positions; a key mapped to false is still present but binds as unchecked.
     */
    private Map<Integer, Boolean> selectedItems = new HashMap<>();
    /**
     * Holds the checked songs without duplicates, in the order they were checked.
     */
    private List<wwbtech_HomeNewBean.DataBean.SongsInfoBean> selectedSongs = new ArrayList<>();
    private ItemActionListener itemListener;

    public interface ItemActionListener {
        void onItemAction(View view, wwbtech_HomeNewBean.DataBean.SongsInfoBean song, int position);
        void onItemLongClick(View view, wwbtech_HomeNewBean.DataBean.SongsInfoBean song, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView thumbnail;
        private TextView titleText;
        private TextView artistText;
        private ImageView playButton;
        private CheckBox selectCheckBox;

        public ViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.dGxX);
            titleText = view.findViewById(R.id.tt_titlebar_close);
            artistText = view.findViewById(R.id.native_body_text_view);
            playButton = view.findViewById(R.id.dIHs);
            selectCheckBox = view.findViewById(R.id.dAgD);
        }
    }

    public wwtech_NewAdapter(Context context, List<wwbtech_HomeNewBean.DataBean.SongsInfoBean> songs) {
        this.context = context;
        this.songs = songs;
    }

    /**
     * Returns the live song list, or null if none was given.
     */
    public List<wwbtech_HomeNewBean.DataBean.SongsInfoBean> getData() {
        if (songs != null) {
            return songs;
        } else {
            return null;
        }
    }

    @Override
    public int getItemCount() {
        return songs == null ? 0 : songs.size();
    }

    /**
     * Returns the live selection list, so it reflects later checks and clears.
     */
    public List<wwbtech_HomeNewBean.DataBean.SongsInfoBean> getSelectedSongs() {
        return selectedSongs;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (holder != null) {
            wwbtech_HomeNewBean.DataBean.SongsInfoBean song = songs.get(position);
            // The thumbnail is YouTube's medium-quality image for the song's video id.
            String imageUrl = "https://i.ytimg.com/vi/" + song.getYoutube_id() + "/mqdefault.jpg";
            ImageLoader.loadImage(context, holder.thumbnail, imageUrl);

            // Concatenating with an empty string shows a null name as the text null instead of
            // failing.
            holder.titleText.setText("" + song.getSong_name());
            holder.artistText.setText("" + song.getArtist_name());

            // The tag carries the position that the listener stores in selectedItems.
            holder.selectCheckBox.setTag(holder.getLayoutPosition());
            // This listener is attached before setChecked at the end of bind, so restoring a
            // recycled box's state fires it for the current song and position, keeping the map and
            // list in step with what is shown.
            holder.selectCheckBox.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                int tag = Integer.parseInt(compoundButton.getTag().toString());
                if (isChecked) {
                    selectedItems.put(tag, isChecked);
                    if (!selectedSongs.contains(song)) {
                        selectedSongs.add(song);
                    }
                } else {
                    selectedItems.remove(tag);
                    if (selectedSongs.contains(song)) {
                        selectedSongs.remove(song);
                    }
                }
            });

            holder.playButton.setOnClickListener(v -> {
                if (itemListener != null) {
                    itemListener.onItemAction(v, song, position);
                }
            });

            // A plain tap on the row is passed to onItemLongClick.
            holder.itemView.setOnClickListener(v -> {
                if (itemListener != null) {
                    itemListener.onItemLongClick(v, song, position);
                }
            });

            // A position missing from the map, or mapped to false, binds as unchecked.
            if (selectedItems != null && selectedItems.containsKey(holder.getLayoutPosition())) {
                holder.selectCheckBox.setChecked(selectedItems.get(holder.getLayoutPosition()));
            } else {
                holder.selectCheckBox.setChecked(false);
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context)
                .inflate(R.layout.test_design_radiobutton, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    /**
     * Stores the flag and redraws all rows.
     */
    public void setSelectAll(boolean selectAll) {
        this.isSelectAllSelected = selectAll;
        notifyDataSetChanged();
    }

    /**
     * Select-all fills the list with every song and marks every position true; deselect clears the
     * list and marks every position false while keeping the keys. Both redraw all rows, and songs
     * must not be null.
     */
    public void selectAllItems(boolean selectAll) {
        if (selectAll) {
            selectedSongs.clear();
            selectedSongs.addAll(songs);
            for (int i = 0; i < songs.size(); i++) {
                selectedItems.put(i, true);
            }
        } else {
            selectedSongs.clear();
            for (int i = 0; i < songs.size(); i++) {
                selectedItems.put(i, false);
            }
        }
        notifyDataSetChanged();
    }

    public void setSelectionMode(boolean enable) {
        isSelectionMode = enable;
        notifyDataSetChanged();
    }

    public void setItemListener(ItemActionListener listener) {
        this.itemListener = listener;
    }
}
