/*
 * Lists playlist search results and mixes in native-ad rows through a multi-type adapter. Any
 * entry whose cover equals "AD" is drawn with the ad layout, which gets the native ad held by
 * NativeAdManager. Other entries show a cover and a name and offer two actions. A click on one
 * area goes to the item listener. A click on another area flips a collect toggle that is reported,
 * saved and redrawn.
 */
package com.music.yizuu.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mopub.nativeads.AdapterHelper;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.NativeAd;
import com.music.yizuu.data.bean.wwbtech_PlayList;
import com.music.yizuu.data.bean.wwbtech_SearchPlayListsBean;
import com.music.yizuu.util.ImageLoader;
import com.music.yizuu.util.PlayListToggle;
import com.jaltelor.jaltelor.R;

import ads.mediation.NativeAdManager;

import java.util.List;
import com.jaltelor.jaltelor.util.DataPointReporter;

public class wwtech_SearchPlayListsAdapter extends BaseMultiItemQuickAdapter<wwbtech_SearchPlayListsBean.DataBean.PlayListBean, BaseViewHolder> implements View.OnClickListener {

    private Context context;
    private List<wwbtech_SearchPlayListsBean.DataBean.PlayListBean> playLists;
    private String keyword;
    NativeAd nativeAd;

    /**
     * The list passed in is handed to the base adapter as its data and also kept in playLists. The
     * two layouts are registered as types 0 and 1 so they can be inflated.
     */
    public wwtech_SearchPlayListsAdapter(Context context, List<wwbtech_SearchPlayListsBean.DataBean.PlayListBean> playLists, String keyword) {
        super(playLists);
        this.context = context;
        this.playLists = playLists;
        this.keyword=keyword;
        addItemType(0, R.layout.tt_custom_dailog_layout);
        addItemType(1, R.layout.max_native_ad_media_banner_view);
        // The ad is read from NativeAdManager.secondNativeAd right after the request starts, so
        // the adapter holds whatever that static field contains at that moment. When that is null,
        // ad rows stay empty.
        loadAd();
        nativeAd = NativeAdManager.secondNativeAd;
    }

    @Override
    protected int getDefItemViewType(int position) {
        List<wwbtech_SearchPlayListsBean.DataBean.PlayListBean> data = getData();
        String cover = data.get(position).getCover();
        // "AD" in the cover field marks a placeholder entry as an ad row, and TextUtils.equals
        // handles a null cover. Other entries fall back to the base class's type lookup.
        if (TextUtils.equals(cover, "AD")){
            return 1;
        }else {
            return super.getDefItemViewType(position);
        }
    }

    /**
     * Builds the playlist object that PlayListToggle reads and saves. prepare() runs after name,
     * albumId and cover are set.
     */
    private wwbtech_PlayList convert2Playlist(String title, String thumb, String album_id) {
        wwbtech_PlayList playList = new wwbtech_PlayList();
        playList.name = title;
        playList.albumId = album_id;
        playList.cover = thumb;
        playList.prepare();
        return playList;
    }
    private void loadAd() {
        MoPubNative moPubNative = NativeAdManager.getInstance().requestSecondNativeAd(context, "YOUR_MOPUB_AD_UNIT_ID");
        NativeAdManager.getInstance().startRequest(moPubNative);
    }

    /**
     * When no ad is cached the method returns and the container is left unchanged.
     */
    private void bindAd(LinearLayout container){
        AdapterHelper adapterHelper = new AdapterHelper(context, 0, 3);
        if (nativeAd==null) return;
        NativeAdManager.getInstance().showNativeAd(container,nativeAd,adapterHelper);
    }

    @Override
    protected void convert(BaseViewHolder helper, wwbtech_SearchPlayListsBean.DataBean.PlayListBean item) {

        int itemViewType = helper.getItemViewType();
        switch (itemViewType) {
            case 0:
                ImageView imageView = (ImageView) helper.getView(R.id.dGxX);
                // Concatenating with "" turns a null cover into the string "null" before it
                // reaches the loader.
                ImageLoader.loadImage(context, imageView, item.getCover()+"");
                if (!(item == null) && !(item.getName() == null)) {
                    String s = item.getName();
                    String lowerCase = s.toLowerCase();
                    // The keyword must be non-null at this point, because toLowerCase is called on
                    // it directly.
                    String lowerCase2 = keyword.toLowerCase();
                    // The check ignores case, for example "Rock" matches "rock hits". Both
                    // branches set the title to the name text as given.
                    if (!lowerCase.contains(lowerCase2)) {
                        helper.setText(R.id.tt_titlebar_close, item.getName()+"");
                    } else {
                        int start = lowerCase.indexOf(lowerCase2);
                        int len = lowerCase2.length();
                        helper.setText(R.id.tt_titlebar_close, s);
                    }
                }
                helper.getView(R.id.dIxv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // Subtracting the header count turns the adapter position into an
                            // index into the data list.
                            listener.onItemClick(v,
                                    helper.getLayoutPosition() - getHeaderLayoutCount(),
                                    item);
                        }
                    }
                });
                wwbtech_PlayList playlist = convert2Playlist(item.getName(), item.getCover(), "" + item.getId());
                // initState loads the saved collected state for this playlist into the toggle and
                // its text view.
                PlayListToggle toggle = new PlayListToggle((Activity) context, (TextView) helper.getView(R.id.tt_filer_words_lv), playlist);
                toggle.initState();
                helper.getView(R.id.dcCr).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The report uses the state before the flip: 9 when the playlist was
                        // collected and is being removed, 8 when it is being added. The toggle is
                        // flipped, saved and redrawn after the report.
                        if (toggle.collected){
                            DataPointReporter.reportPlaylistCollect(9, playlist.albumId+"", keyword);
                        }else {
                            DataPointReporter.reportPlaylistCollect(8, playlist.albumId+"", keyword);
                        }
                        toggle.collected = !toggle.collected;
                        toggle.saveState();
                        toggle.refreshView();
                    }
                });
                break;
            case 1:
                LinearLayout container = (LinearLayout)helper.getView(R.id.dKef);
                bindAd(container);
                break;
            default:
                break;
        }
    }


    private OnItemClickListener listener;

    public void setItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {

    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, wwbtech_SearchPlayListsBean.DataBean.PlayListBean playList);
    }
}
