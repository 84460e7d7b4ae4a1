/*
 * Feeds an AdapterView with cloud playlist rows, one per PlaylistsBean. getView inflates a row
 * once and caches its cover, name and count views in a ViewHolder2 set as the view tag. On later
 * calls it reuses a recycled row through that tag before filling in the playlist's name, song
 * count and cover.
 */
package com.music.yizuu.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.music.yizuu.data.bean.wwbtech_CloudPlayListBean;
import com.music.yizuu.util.ImageLoader;
import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.StringFormatter;
import com.jaltelor.jaltelor.R;

import java.util.List;

public class CloudPlayListAdapter extends BaseAdapter {
    private Context context;
    private List<wwbtech_CloudPlayListBean.DataBean.PlaylistsBean> playLists;

    public CloudPlayListAdapter(Context context, List<wwbtech_CloudPlayListBean.DataBean.PlaylistsBean> playLists) {
        this.context = context;
        this.playLists = playLists;
    }

    @Override
    public int getCount() {
        // A null list counts as empty; getItem and getView do no such check, so they are only
        // reached when there is at least one item.
        return playLists == null ? 0 : playLists.size();
    }

    @Override
    public Object getItem(int position) {
        return playLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder2 holder;
        View itemView;
        if (convertView == null) {
            holder = new ViewHolder2();
            // Inflated without a parent, so the layout root's layout_ attributes are not applied
            // as layout params.
            itemView = LayoutInflater.from(context).inflate(R.layout.tt_activity_website, null, false);
            holder.coverView =  itemView.findViewById(R.id.dIek);
            holder.nameView =  itemView.findViewById(R.id.triangle);
            holder.countView =  itemView.findViewById(R.id.peekHeight);
            itemView.setTag(holder);
        } else {
            itemView = convertView;
            holder = (ViewHolder2) itemView.getTag();
        }

        // Concatenating with an empty string turns a null name into the text null rather than
        // throwing.
        holder.nameView.setText("" + playLists.get(position).getName());
      // The count line fills LanguageManager format string 574 with the song count as text; for
      // example, a count of 12 becomes the argument "12".
      holder.countView.setText(StringFormatter.format(LanguageManager.getInstance().getStringById(574), ""+playLists.get(position).getSongs_cnts()));
        // The cover URL is also built by concatenation, and the mipmap resource is handed to
        // ImageLoader along with it.
        ImageLoader.loadImage(context, holder.coverView, "" + playLists.get(position).getCover(), R.mipmap.z12collection_count);
        return itemView;
    }

    static class ViewHolder2 {
        ImageView coverView;
        TextView nameView;
        TextView countView;
    }
}
