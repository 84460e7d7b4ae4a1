/*
 * Shows cast members as a photo with a name and passes taps to a registered listener without
 * navigating itself. setItems copies the list that getItemCount and bindItem read.
 * onCreateViewHolder resolves a context and an inflater once, falling back to the parent's context
 * when the constructor received null.
 */
package com.music.yizuu.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.music.yizuu.data.bean.wwbtech_FeatureMovieBean;
import com.music.yizuu.util.AppContextHolder;
import com.music.yizuu.util.ClickGuard;
import com.music.yizuu.util.ImageLoader;
import com.jaltelor.jaltelor.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 演员阵容子项适配器
 *
 * <p>头像 + 名称展示。</p>
 *
 * <p>1. 通过 {@link CastViewHolder} 缓存子项视图引用，避免重复 findViewById</p>
 * <p>2. 头像使用 CENTER_CROP 缩放</p>
 * <p>3. 未传入 Context 时使用父布局的 Context</p>
 */
public class wwtech_MovieDetailtemCastAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** 演员数据列表 */
    private List<wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean> items = new ArrayList<>();
    /** 布局加载器 */
    private LayoutInflater inflater;
    /** 上下文 */
    private Context context;

    /** 子项点击监听 */
    private CastClickListener clickListener;

    /**
     * Called with the tapped item once ClickGuard accepts the tap; with no listener set, a tap
     * does nothing.
     */
    public interface CastClickListener {
        void onItemClick(wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean item);
    }

    public wwtech_MovieDetailtemCastAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A null constructor context is replaced by the first parent's context, which is then kept
        // for all later holders and the inflater.
        if (context == null) {
            context = parent.getContext();
        }
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        View view = inflater.inflate(R.layout.l11author_maximum, parent, false);
        return new CastViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CastViewHolder) {
            bindItem((CastViewHolder) holder, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each item's id is its view type, so holders are only reused between items with equal
        // ids. Ids must parse as int, or Integer.parseInt throws NumberFormatException.
        if (items.size() > 0) {
            return TextUtils.isEmpty(items.get(position).getId()) ? 0 : Integer.parseInt(items.get(position).getId());
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * 绑定子项数据到视图
     *
     * <p>1. 设置头像和标题文字</p>
     * <p>2. 头像使用 CENTER_CROP 等比缩放填充</p>
     * <p>3. 注册点击事件分发</p>
     */
    private void bindItem(CastViewHolder holder, final int position) {
        final wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean item = items.get(position);

        holder.title.setText(item.getTitle());
        holder.poster.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The photo is loaded with the application context from AppContextHolder rather than the
        // adapter's context, and with a placeholder resource id passed to the loader.
        ImageLoader.displayImage(AppContextHolder.getContext(), holder.poster, item.getCover(), R.mipmap.z12collection_count);

        // 子项点击分发
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.isDoubleClick()) return;
                if (clickListener != null) clickListener.onItemClick(item);
            }
        });
    }

    /**
     * 缓存子项视图引用
     */
    private class CastViewHolder extends RecyclerView.ViewHolder {
        ImageView poster;
        TextView title;

        public CastViewHolder(View itemView) {
            super(itemView);
            poster = itemView.findViewById(R.id.dHlR);
            // The name is placed in the view with id outgoing, not in the title id that the poster
            // adapters use.
            title = itemView.findViewById(R.id.outgoing);
        }
    }

    /**
     * 设置数据列表
     *
     * @param data 演员数据列表
     */
    public void setItems(List<wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean> data) {
        // A null list keeps the current items; otherwise the contents are copied. No change
        // notification is sent here.
        if (data != null) {
            items.clear();
            items.addAll(data);
        }
    }

    /**
     * 注册子项点击监听
     *
     * @param listener 点击监听器
     */
    public void setOnItemClickListener(CastClickListener listener) {
        clickListener = listener;
    }
}
