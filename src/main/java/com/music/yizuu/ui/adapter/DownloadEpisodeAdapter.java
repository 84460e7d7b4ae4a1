/*
 * Lists episodes for one source, marking the playing episode by row background and showing a
 * status marker when the episode has a matching download. setItems must be called before the list
 * shows rows; until then getCount is zero. Each getView builds a key from the episode id and the
 * sourceId given at construction. It then asks TvDownloadManager for downloads under that key and
 * checks the first result's status.
 */
package com.music.yizuu.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.music.yizuu.data.bean.wwbtech_DownMovieTVBean;
import com.music.yizuu.data.bean.wwbtech_MovieTVSeriesMyflixerDetailEPSBeanNew;
import com.music.yizuu.data.bean.wwbtech_PlayList;
import com.music.yizuu.downservice.movieservice.TvDownloadManager;
import com.jaltelor.jaltelor.R;

import java.util.LinkedHashMap;
import java.util.List;

public class DownloadEpisodeAdapter extends BaseAdapter {
    private Context context;
    private List<com.music.yizuu.data.bean.Episode> items;
    /**
     * Fixed for the adapter's life; it is the middle part of every download key built in getView.
     */
    private final String sourceId;

    private LinkedHashMap<Integer, wwbtech_PlayList> selectedItems = new LinkedHashMap<>();

    public DownloadEpisodeAdapter(Context context, String sourceId) {
        this.context = context;
        this.sourceId = sourceId;
    }

    /**
     * Returns the first download the manager lists for the key, or null when the manager returns
     * null or an empty list.
     */
    private wwbtech_DownMovieTVBean findDownload(String id) {
        List<wwbtech_DownMovieTVBean> downs = TvDownloadManager.getInstance().getDownloadsByTvId(id);
        if (downs != null && downs.size() > 0) {
            return downs.get(0);
        }
        return null;

    }

    public List<com.music.yizuu.data.bean.Episode> getItems() {
        return items;
    }

    public void setItems(List<com.music.yizuu.data.bean.Episode> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder2 holder;
        View view;
        if(convertView==null){
            holder = new ViewHolder2();
            view = LayoutInflater.from(context).inflate(R.layout.media2_widget_sub_settings_list_item, null, false);
            holder.titleView = view.findViewById(R.id.tt_titlebar_close);
            holder.itemLayout = view.findViewById(R.id.dbSh);
            holder.statusView = view.findViewById(R.id.dhgH);
            view.setTag(holder);
        }
        else {
            view = convertView;
            holder = (ViewHolder2) view.getTag();
        }
        holder.titleView.setText(items.get(position).title);
        // Both branches set a background because rows are recycled; setting only one would leave a
        // reused row with the previous episode's look.
        if(items.get(position).isPlaying){
            holder.itemLayout.setBackground(context.getDrawable(R.drawable.b21devotedly_atlanta));
        }
        else {
            holder.itemLayout.setBackground(context.getDrawable(R.drawable.avd_show_password));

        }
        // Key example: id 12 with sourceId "s1" gives "12@@s1@@TV@@mp4"; the lookup runs on each
        // bind, so the marker reflects the download state at bind time.
        wwbtech_DownMovieTVBean downloaded=findDownload(items.get(position).id+"@@"+sourceId+"@@TV@@mp4");
        if(downloaded!=null){
            // Only status 8 shows the marker; INVISIBLE rather than GONE keeps the row's layout
            // the same either way.
            if(downloaded.getDownStatus()==8){
                holder.statusView.setVisibility(View.VISIBLE);
            }
            else {
                holder.statusView.setVisibility(View.INVISIBLE);
            }
        }
        else {
            holder.statusView.setVisibility(View.INVISIBLE);
        }
        return view;
    }


    static class ViewHolder2 {
        public TextView titleView;
        public LinearLayout itemLayout;
        public View statusView;
    }
}
