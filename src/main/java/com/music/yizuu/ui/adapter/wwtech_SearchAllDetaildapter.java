/*
 * Lays out the combined search-results page as a vertical list of sections. Each item's type field
 * picks the holder: 0 for the top section with its filter tabs, 1 for songs, 2 for playlists, 3
 * for related words. Every holder wraps a nested RecyclerView with its own child adapter, and
 * binding only pushes that section's list and the current keyword into it. Each holder hands a
 * listener (and the song holder the download map) to its child adapter when it is created, so
 * setListeners, setTabListener and setDownloadMap must come before the first layout; setItems does
 * not redraw, so the caller notifies afterwards.
 */
package com.music.yizuu.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.music.yizuu.data.bean.wwbtech_DownVideoBean;
import com.music.yizuu.data.bean.wwbtech_SearchAllDetailListBean;
import com.music.yizuu.ui.fragment.wwtech_SearchTabFragment;
import com.jaltelor.jaltelor.ui.widget.BetterRecyclerView;
import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.ScreenUtil;
import com.music.yizuu.view.StartSnapHelper;
import com.jaltelor.jaltelor.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class wwtech_SearchAllDetaildapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Created lazily on the first onCreateViewHolder call and reused after that.
     */
    private LayoutInflater inflater;
    private Activity activity;

    private List<wwbtech_SearchAllDetailListBean> items = new ArrayList<>();
    private final int screenWidth;
    private wwtech_SearchAllMItemdapter.OnItemActionListener hotWordListener;
    private wwtech_SearchAllMusicItemdapter.SearchItemListener musicListener;
    private wwtech_SearchAllPlayListItemdapter.OnPlaylistActionListener playListListener;
    /**
     * Null with the one-argument constructor; the "more" handlers then skip switching the
     * fragment's pager.
     */
    private wwtech_SearchTabFragment fragment;
    /**
     * Holds the most recently created type-0 holder so outside code can reach its tab buttons; it
     * is replaced each time another type-0 holder is created.
     */
    public SearMHolder mainHolder;
    private OnSearchTabListener tabListener;

    /**
     * Passed to each song holder's child adapter when that holder is built; replacing it later
     * does not reach holders that already exist.
     */
    private Map<String, wwbtech_DownVideoBean> downloadMap;

    /**
     * Read at bind time, so a new keyword shows once the sections are rebound.
     */
    private String keyword;

    public wwtech_SearchAllDetaildapter(Activity activity) {
        this.activity = activity;
        this.screenWidth = ScreenUtil.getScreenWidth(activity);
    }

    public wwtech_SearchAllDetaildapter(Activity activity, wwtech_SearchTabFragment fragment) {
        this.activity = activity;
        this.screenWidth = ScreenUtil.getScreenWidth(activity);
        this.fragment = fragment;
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's own type field is the view type; an empty list falls back to the default,
        // though no position is requested then.
        if (items.size() > 0) return items.get(position).type;
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder classes are unrelated, so at most one of these checks matches.
        if (holder instanceof SearMHolder) {
            bindMainHolder((SearMHolder) holder, position);
        }
        if (holder instanceof MusicHolder) {
            bindMusicHolder((MusicHolder) holder, position);

        }
        if (holder instanceof PlayListHolder) {
            bindPlayListHolder((PlayListHolder) holder, position);

        }
        if (holder instanceof HotWordHolder) {
            bindHotWords((HotWordHolder) holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(activity);
        }
        switch (viewType) {
            case 0:
                // Types 0 to 2 share one section layout and differ only in how their holder fills
                // it; type 3 uses its own layout.
                View mainView = inflater.inflate(R.layout.mr_cast_route_item, parent, false);
                mainHolder = new SearMHolder(mainView);
                return mainHolder;
            case 1:
                View musicView = inflater.inflate(R.layout.mr_cast_route_item, parent, false);
                return new MusicHolder(musicView);
            case 2:
                View playlistView = inflater.inflate(R.layout.mr_cast_route_item, parent, false);
                return new PlayListHolder(playlistView);
            case 3:
                View hotWordView = inflater.inflate(R.layout.mr_chooser_dialog, parent, false);
                return new HotWordHolder(hotWordView);

        }
        return null;
    }

    /**
     * A null list is ignored; otherwise the rows are replaced by a copy. Nothing is redrawn here,
     * so the caller must notify.
     */
    public void setItems(List<wwbtech_SearchAllDetailListBean> nSongArrays) {
        if (nSongArrays != null) {
            items.clear();
            items.addAll(nSongArrays);
        }
    }

    /**
     * Only affects song holders created after this call.
     */
    public void setDownloadMap(Map<String, wwbtech_DownVideoBean> downloadMap) {
        this.downloadMap = downloadMap;
    }

    /**
     * Gives the child adapter this section's mtt_list and the keyword, then redraws the nested
     * list; the divider follows isShowLine.
     */
    private void bindMainHolder(SearMHolder holder, int position) {
        wwbtech_SearchAllDetailListBean wwbtech_searchAllDetailListBean = items.get(position);
        holder.adapter.setItems(wwbtech_searchAllDetailListBean.mtt_list);
        holder.adapter.setKeyword(keyword);
        holder.adapter.notifyDataSetChanged();
        if (wwbtech_searchAllDetailListBean.isShowLine) {
            holder.divider.setVisibility(View.VISIBLE);
        } else {
            holder.divider.setVisibility(View.GONE);
        }
    }

    /**
     * Same steps as bindMainHolder, using sng_list.
     */
    private void bindMusicHolder(MusicHolder holder, int position) {
        wwbtech_SearchAllDetailListBean wwbtech_searchAllDetailListBean = items.get(position);
        holder.adapter.setData(wwbtech_searchAllDetailListBean.sng_list);
        holder.adapter.setKeyword(keyword);
        holder.adapter.notifyDataSetChanged();
        if (wwbtech_searchAllDetailListBean.isShowLine) {
            holder.divider.setVisibility(View.VISIBLE);
        } else {
            holder.divider.setVisibility(View.GONE);
        }
    }

    /**
     * Same steps as bindMainHolder, using play_list.
     */
    private void bindPlayListHolder(PlayListHolder holder, int position) {
        wwbtech_SearchAllDetailListBean wwbtech_searchAllDetailListBean = items.get(position);
        holder.adapter.setData(wwbtech_searchAllDetailListBean.play_list);
        holder.adapter.setKeyword(keyword);
        holder.adapter.notifyDataSetChanged();
        if (wwbtech_searchAllDetailListBean.isShowLine) {
            holder.divider.setVisibility(View.VISIBLE);
        } else {
            holder.divider.setVisibility(View.GONE);
        }
    }

    /**
     * Related-word sections take rltd_word and never change the divider.
     */
    private void bindHotWords(HotWordHolder holder, int position) {
        wwbtech_SearchAllDetailListBean wwbtech_searchAllDetailListBean = items.get(position);
        holder.adapter.setData(wwbtech_searchAllDetailListBean.rltd_word);
        holder.adapter.setKeyword(keyword);
        holder.adapter.notifyDataSetChanged();
    }

    /**
     * Horizontal song strip whose items snap to its start edge.
     */
    private class MusicHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        RelativeLayout moreLayout;
        TextView moreText;
        wwtech_SearchAllMusicItemdapter adapter;
        BetterRecyclerView recyclerView;
        View divider;

        public MusicHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.dgXX);
            titleView = itemView.findViewById(R.id.tt_titlebar_close);
            moreLayout = itemView.findViewById(R.id.daKc);
            moreText = itemView.findViewById(R.id.textStart);
            divider = itemView.findViewById(R.id.view_divider_1);
            moreText.setText(LanguageManager.getInstance().getStringById(443));

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            StartSnapHelper startSnapHelper = new StartSnapHelper();
            startSnapHelper.attachToRecyclerView(recyclerView);
            adapter = new wwtech_SearchAllMusicItemdapter(activity);
            // musicListener and downloadMap are read now, at creation; setting them later leaves
            // this holder's child adapter unchanged.
            adapter.setListener(musicListener);
            recyclerView.setAdapter(adapter);
            adapter.setDownloadMap(downloadMap);
            titleView.setText(LanguageManager.getInstance().getStringById(222));
            // Reads musicListener at tap time, so it must be set by then; switches the pager to
            // page 2 only when a fragment was given.
            moreLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    musicListener.onRefresh();
                    if (fragment!=null){
                        fragment.mViewPager.setCurrentItem(2);
                    }
                }
            });
        }
    }

    /**
     * Two-column grid of related words with its "more" link hidden.
     */
    private class HotWordHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        RelativeLayout moreLayout;
        TextView moreText;
        wwtech_SearchAllHotWordItemdapter adapter;
        BetterRecyclerView recyclerView;
        View divider;

        public HotWordHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.dgXX);
            titleView = itemView.findViewById(R.id.tt_titlebar_close);
            moreLayout = itemView.findViewById(R.id.daKc);
            moreText = itemView.findViewById(R.id.textStart);
            divider = itemView.findViewById(R.id.view_divider_1);
            titleView.setText(LanguageManager.getInstance().getStringById(737));
            moreText.setText(LanguageManager.getInstance().getStringById(443));
            moreLayout.setVisibility(View.GONE);

            GridLayoutManager linearLayoutManager = new GridLayoutManager(activity, 2);
            recyclerView.setLayoutManager(linearLayoutManager);
            adapter = new wwtech_SearchAllHotWordItemdapter(activity);
            // tabListener is captured here, so setTabListener has to come before holder creation
            // for word taps to reach it.
            adapter.setListener(tabListener);
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Horizontal playlist strip; "more" asks for a playlist retry and moves the pager to page 4.
     */
    private class PlayListHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        RelativeLayout moreLayout;
        TextView moreText;
        wwtech_SearchAllPlayListItemdapter adapter;
        BetterRecyclerView recyclerView;
        View divider;

        public PlayListHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.dgXX);
            titleView = itemView.findViewById(R.id.tt_titlebar_close);
            moreLayout = itemView.findViewById(R.id.daKc);
            moreText = itemView.findViewById(R.id.textStart);
            divider = itemView.findViewById(R.id.view_divider_1);
            moreText.setText(LanguageManager.getInstance().getStringById(443));
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            StartSnapHelper startSnapHelper = new StartSnapHelper();
            startSnapHelper.attachToRecyclerView(recyclerView);
            adapter = new wwtech_SearchAllPlayListItemdapter(activity);
            adapter.setListener(playListListener);
            recyclerView.setAdapter(adapter);
            titleView.setText(LanguageManager.getInstance().getStringById(185));
            moreLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    playListListener.onPlaylistRetry();
                    if (fragment!=null){

                        fragment.mViewPager.setCurrentItem(4);
                    }
                }
            });
        }
    }

    /**
     * Top section: a horizontal item strip plus four radio tabs whose selection is reported to
     * tabListener.
     */
    public class SearMHolder extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener {
        RadioGroup tabGroup;

        public RadioButton tabAllButton, tabSongButton, tabPlayListButton, tabAlbumButton;
        TextView titleView;
        RelativeLayout moreLayout;
        TextView moreText;
        wwtech_SearchAllMItemdapter adapter;
        BetterRecyclerView recyclerView;
        View divider;

        public SearMHolder(View itemView) {
            super(itemView);
            tabGroup = itemView.findViewById(R.id.dgqY);
            tabAllButton = itemView.findViewById(R.id.dgSP);
            tabSongButton = itemView.findViewById(R.id.dgWJ);
            tabPlayListButton = itemView.findViewById(R.id.dgUS);
            tabAlbumButton = itemView.findViewById(R.id.dgVP);
            recyclerView = itemView.findViewById(R.id.dgXX);
            titleView = itemView.findViewById(R.id.tt_titlebar_close);
            moreLayout = itemView.findViewById(R.id.daKc);
            moreText = itemView.findViewById(R.id.textStart);
            divider = itemView.findViewById(R.id.view_divider_1);
            moreText.setText(LanguageManager.getInstance().getStringById(443));
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            // Only this holder shows the tab group; the other types that use the same layout never
            // touch it.
            tabGroup.setVisibility(View.VISIBLE);
            StartSnapHelper startSnapHelper = new StartSnapHelper();
            startSnapHelper.attachToRecyclerView(recyclerView);
            adapter = new wwtech_SearchAllMItemdapter(activity);
            // hotWordListener goes to the child adapter now, so setListeners must come first.
            adapter.setItemListener(hotWordListener);
            recyclerView.setAdapter(adapter);
            titleView.setText(LanguageManager.getInstance().getStringById(9));
            // Asks for a retry and moves the pager to page 1 when a fragment was given.
            moreLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    hotWordListener.onRetry();
                    if (fragment!=null){
                        fragment.mViewPager.setCurrentItem(1);
                    }
                }
            });
            tabAllButton.setText(LanguageManager.getInstance().getStringById(358));
            tabSongButton.setText(LanguageManager.getInstance().getStringById(204));
            tabPlayListButton.setText(LanguageManager.getInstance().getStringById(124));
            tabAlbumButton.setText(LanguageManager.getInstance().getStringById(736));
            // All four buttons share this holder as their listener; see onCheckedChanged.
            tabAllButton.setOnCheckedChangeListener(this);
            tabSongButton.setOnCheckedChangeListener(this);
            tabPlayListButton.setOnCheckedChangeListener(this);
            tabAlbumButton.setOnCheckedChangeListener(this);
        }

        /**
         * In a RadioGroup, switching tabs calls this for both the button turning off and the one
         * turning on, so only isChecked events are forwarded, giving one callback per switch.
         * Indices do not follow field order: all is 0, playlist 1, song 2, album 3. tabListener is
         * read at change time and must be set by then.
         */
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            switch (buttonView.getId()) {
                case R.id.dgSP:
                    if (isChecked) {
                        tabListener.onTabSelected(0);
                    }
                    break;
                case R.id.dgUS:
                    if (isChecked) {
                        tabListener.onTabSelected(1);
                    }
                    break;
                case R.id.dgVP:
                    if (isChecked) {
                        tabListener.onTabSelected(3);
                    }
                    break;
                case R.id.dgWJ:
                    if (isChecked) {
                        tabListener.onTabSelected(2);
                    }
                    break;
            }
        }
    }

    /**
     * Holders created afterwards hand these to their child adapters; existing holders keep what
     * they got, although the "more" taps read the current fields.
     */
    public void setListeners(wwtech_SearchAllMItemdapter.OnItemActionListener hotWordListener,
            wwtech_SearchAllMusicItemdapter.SearchItemListener musicListener,
            wwtech_SearchAllPlayListItemdapter.OnPlaylistActionListener playListListener) {
        this.hotWordListener = hotWordListener;
        this.musicListener = musicListener;
        this.playListListener = playListListener;
    }

    /**
     * Read by the related-words child adapter when its holder is created and by the tab radios
     * whenever a tab is checked.
     */
    public void setTabListener(OnSearchTabListener tabListener) {
        this.tabListener = tabListener;
    }

    /**
     * onTabSelected receives 0 to 3 from the tab radios.
     */
    public interface OnSearchTabListener {
        void onTabSelected(int position);

        void onKeywordSelected(String keyword);
    }

    /**
     * Nothing is redrawn here; the new keyword reaches the child adapters on their next bind.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
