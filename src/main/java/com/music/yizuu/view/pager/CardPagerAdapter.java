/*
 * Pager adapter that shows one card per feature-movie item, filling in its texts and cover and
 * opening a list screen when the card is tapped. setItems or setItemsWithTransformer must run
 * first, because they store the list, size the bitmap cache and install an OverlapPageTransformer
 * on the pager. For two or more items the count is Integer.MAX_VALUE and each position maps to an
 * item by modulo, which gives endless swiping. Subclasses supply the card view, and the cover is
 * loaded with Glide and kept in weak per-item slots for reuse.
 */
package com.music.yizuu.view.pager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.music.yizuu.data.bean.wwbtech_FeatureMovieBean;
import com.music.yizuu.ui.activity.wwtech_MovieTVListActivity;
import com.music.yizuu.ui.widget.AbstractPagerAdapter;
import com.music.yizuu.ui.widget.MyViewPager;
import com.music.yizuu.util.AppContextHolder;
import com.music.yizuu.util.FormatUtils;
import com.music.yizuu.util.LanguageManager;
import com.jaltelor.jaltelor.R;

import java.lang.ref.WeakReference;
import java.util.List;
import com.jaltelor.jaltelor.util.DataPointReporter;

public abstract class CardPagerAdapter extends AbstractPagerAdapter {

    protected RequestOptions requestOptions;

    private Context context;

    private List<wwbtech_FeatureMovieBean.DataBeanX> items;
    /**
     * One weak slot per item index, so a card rebuilt for the same item can show its last cover at
     * once. The garbage collector may clear entries, which is why readers check get() for null.
     */
    private WeakReference<Bitmap>[] cachedBitmaps;
    protected String sourceKey;

    public CardPagerAdapter(Context context, @NonNull RequestOptions requestOptions, String sourceKey) {
        this.context = context;
        this.sourceKey = sourceKey;
        this.requestOptions = requestOptions;
    }

    /**
     * 使用重叠+缩放、透明效果
     * @param visibleCount 0-n 到达n后面的页面不可见透明度为0
     * @param spacePx 缩放偏移距离，-1 使用默认值
     * @param layMinOffset 重叠距离，-1 使用默认值
     */
    public void setItemsWithTransformer(MyViewPager pager, List<wwbtech_FeatureMovieBean.DataBeanX> items,
                                        int visibleCount, float spacePx, float layMinOffset) {
        // The list is stored even when it is empty or null, and getCount then returns 0.
        this.items = items;
        if (items == null || items.size() <= 0) {
            return;
        } else {
            cachedBitmaps = new WeakReference[items.size()];
            // Keeps visibleCount pages on each side attached, so the transformer has the stacked
            // cards to draw.
            pager.setOffscreenPageLimit(visibleCount);
            pager.setPageTransformer(true, new OverlapPageTransformer(visibleCount, spacePx, layMinOffset));
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        if (items == null) {
            return 0;
        }
        // With one item the count is 1 and nothing loops. Otherwise the huge count, together with
        // the modulo in instantiateItem, lets the user swipe without reaching an end.
        return items.size() > 1 ? Integer.MAX_VALUE : items.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // instantiateItem returns the page view itself as its key, so an identity check is enough.
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int i) {
        // Example: with 5 items, position 12 shows item 2. Each item's data list must hold at
        // least one entry, because its first element supplies the texts and the cover.
        final int index = i % items.size();//为了实现无限滑动
        final wwbtech_FeatureMovieBean.DataBeanX item = items.get(index);
        String image = item.getData().get(0).getCover2();
        // createItemView must return a new view on each call, because each view is added to the
        // container.
        View view = createItemView();
        if (view == null) {
            throw new RuntimeException("you should set a item layout");
        }
        final ImageView imageView = findImageView(view);
        if (imageView == null) {
            throw new RuntimeException("you should set a item layout");
        }
        // A cover still held in the cache is shown before Glide starts, so a rebuilt page does not
        // start blank.
        if (cachedBitmaps != null && cachedBitmaps[index] != null && cachedBitmaps[index].get() != null) {
            imageView.setImageBitmap(cachedBitmaps[index].get());
        }

        RelativeLayout root_item = (RelativeLayout) view.findViewById(R.id.dhIr);
        TextView optionspicker= (TextView) view.findViewById(R.id.optionspicker);
        TextView options2 = (TextView) view.findViewById(R.id.options2);
        TextView title = (TextView) view.findViewById(R.id.options_view);
        TextView info = (TextView) view.findViewById(R.id.options3);

        title.setText(item.getData().get(0).getName());
        info.setText(item.getData().get(0).getDesc());
        options2.setText(item.getData().get(0).getTotal()+" "+ LanguageManager.getInstance().getStringById(124));
        optionspicker.setText(FormatUtils.format(LanguageManager.getInstance().getStringById(338),item.getData().get(0).getBrowser()));
        //fixed size
        ViewGroup.LayoutParams params = root_item.getLayoutParams();
        // The card width is eleven sixteenths of the screen width and its height five quarters of
        // that width, with integer division at each step. A 1080 px screen gives 1080 / 16 = 67,
        // width 737, then 737 / 4 = 184, height 920.
        int screenWidthPx = AppContextHolder.getScreenWidth(context);
        int width = screenWidthPx / 16 * 11;
        int h = width / 4 * 5;
        params.width = width;
        params.height = h;
        root_item.setLayoutParams(params);

        //pic
        final WeakReference<Bitmap>[] slots = cachedBitmaps;
        // The callback writes into the array captured above, so if a later setItems call allocates
        // a new cache, a late result for the old list does not land in it.
        Glide.with(context)
                .asBitmap()
                .load(image)
                .apply(requestOptions)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        int index_ = index;
                        if (slots != null) {
                            slots[index_] = new WeakReference<>(resource);
                        }
                        imageView.setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        // Shows the error drawable from the request options and leaves the bitmap
                        // slot untouched.
                        imageView.setImageDrawable(errorDrawable);
                    }

                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                        imageView.setImageDrawable(placeholder);
                    }
                });

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap sends a click report and an event report for the item, then opens the list
                // screen with its playlist key and sourceKey.
                DataPointReporter.reportClick(sourceKey,"4","","","",
                        item.getSecname(),item.getPlaylist_key(),item.getName());
                DataPointReporter.reportEvent(17,item.getPlaylist_key(),"","","",
                        5,item.getSecname(),item.getName(),"","");
                wwtech_MovieTVListActivity.launch(context,item.getPlaylist_key(),item.getName(),item.getInfo_type(),item.getData_type(),"2",sourceKey);
            }
        });

        // The view is added to the container and also returned as the page key that destroyItem
        // later removes.
        container.addView(view);
        return view;
    }

    protected abstract View createItemView();

    protected ImageView findImageView(View view) {
        // Looks up the image by a fixed id and falls back to the root view when it is itself an
        // ImageView; it throws rather than return null.
        ImageView imageView = (ImageView) view.findViewById(com.jaltelor.jaltelor.R.id.com_facebook_smart_instructions_0);
        if (imageView != null) {
            return imageView;
        }
        if (view instanceof ImageView) {
            return (ImageView) view;
        }
        throw new RuntimeException("you should set one of ImageViews id=card_iv or rootView=ImageView");
    }


    /**
     * 使用默认间距
     *
     * @param visibleCount 0-n
     */
    public void setItems(MyViewPager pager, List<wwbtech_FeatureMovieBean.DataBeanX> items, int visibleCount) {
        // Passing -1 for both distances makes OverlapPageTransformer keep its 50 dp defaults.
        setItemsWithTransformer(pager, items, visibleCount, -1, -1);
    }
}
