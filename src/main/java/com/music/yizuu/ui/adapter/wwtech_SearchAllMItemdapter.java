/*
 * Shows search results in a RecyclerView where each row is a grid of up to nine cover cards, built
 * from a list of lists in which each inner list feeds one row. setItems replaces the row data, and
 * onCreateViewHolder inflates the same nine-card layout for every row. bindItem hides all nine
 * slots, then hands each present entry to the bindSlotN method with its index. Each bindSlotN
 * fills texts, cover and badges from the entry's type and highlight, and wires a click that
 * reports the entry and a computed overall index to the optional listener, then opens a detail
 * screen chosen by type. Card sizes are computed once per holder from the screen width measured in
 * the constructor.
 */
package com.music.yizuu.ui.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.music.yizuu.data.bean.wwbtech_SearchAllDetailBean;
import com.music.yizuu.util.AppContextHolder;
import com.music.yizuu.util.ImageLoader;
import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.Navigator;
import com.music.yizuu.util.ScreenUtil;
import com.jaltelor.jaltelor.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索全部结果的适配器，每项最多显示9个条目
 */
public class wwtech_SearchAllMItemdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Host activity, used to build the inflater, to read resource colours and as the context for
     * every Navigator call made from a card click.
     */
    private Activity activity;
    /**
     * Created lazily on the first onCreateViewHolder call and reused for every later holder.
     */
    private LayoutInflater inflater;
    /**
     * Measured once at construction and read by every holder constructor, so all cards are sized
     * from this one value even if the window size changes later.
     */
    private final int screenWidth;

    /**
     * Outer list holds the adapter's rows and inner lists hold the entries of one row, of which
     * only indexes 0 to 8 are drawn. The outer list belongs to this adapter; addAll copies the
     * caller's inner list references into it, not the inner lists themselves.
     */
    private List<List<com.music.yizuu.data.bean.SearchAllItem>> items = new ArrayList<>();
    /**
     * Optional; while it is null, taps still navigate but nothing is reported.
     */
    private OnItemActionListener listener;
    private String keyword;

    /**
     * Only stores the activity and measures the screen; the inflater waits until the first holder
     * is needed.
     */
    public wwtech_SearchAllMItemdapter(Activity context) {
        this.activity = context;
        this.screenWidth = ScreenUtil.getScreenWidth(context);
    }

    /**
     * Callback for the hosting screen. onItemClick receives the tapped entry and the overall index
     * computed in that slot's click handler, and is called before navigation starts; onRetry is
     * declared here as part of the same contract.
     */
    public interface OnItemActionListener {
        void onItemClick(com.music.yizuu.data.bean.SearchAllItem item, int index);
        void onRetry();
    }

    /**
     * 设置Item数据
     */
    public void setItems(List<List<com.music.yizuu.data.bean.SearchAllItem>> items) {
        // A null argument is ignored and the current rows stay in place; otherwise the rows are
        // replaced as a whole. No change notification is sent here, so the list shows the new rows
        // only once the RecyclerView rebinds.
        if (items != null) {
            // Clearing first makes this a replacement rather than an append: calling it twice with
            // the same three-row list leaves three rows, not six.
            this.items.clear();
            this.items.addAll(items);
        }
    }

    /**
     * 设置Item监听器
     */
    public void setItemListener(OnItemActionListener listener) {
        // Replaces any earlier listener; passing null stops reporting but leaves navigation in
        // place.
        this.listener = listener;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(activity);
        }
        // Every row uses this one layout whatever the view type. Passing the parent with
        // attachToRoot false gives the row layout params from the RecyclerView without adding it,
        // which RecyclerView does itself.
        View view = inflater.inflate(R.layout.mr_controller_material_dialog_b, parent, false);
        return new SearchItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever returns a SearchItemViewHolder, so this check passes for
        // every holder here; it guards the cast.
        if (holder instanceof SearchItemViewHolder) {
            bindItem((SearchItemViewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // One count per inner list, not per entry: rows of nine, nine and two entries give a count
        // of 3, not 20.
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the default type, so all rows share one view type and one pool of recycled
        // holders.
        return super.getItemViewType(position);
    }

    /**
     * 绑定单个Item数据
     */
    private void bindItem(SearchItemViewHolder holder, int position) {
        // The entries for this row. Entry i goes to slot i, so a list of four fills slots 0 to 3;
        // entries past index 8 match no branch below and are skipped.
        List<com.music.yizuu.data.bean.SearchAllItem> item = items.get(position);

        // 默认隐藏所有插槽
        holder.slot0Action.setVisibility(View.GONE);
        // Holders are recycled, so without this reset a holder that last showed nine cards would
        // keep stale cards visible when rebound to a shorter row; each slot is shown again only by
        // the loop below.
        holder.slot1Action.setVisibility(View.GONE);
        holder.slot2Action.setVisibility(View.GONE);
        holder.slot3Action.setVisibility(View.GONE);
        holder.slot4Action.setVisibility(View.GONE);
        holder.slot5Action.setVisibility(View.GONE);
        holder.slot6Action.setVisibility(View.GONE);
        holder.slot7Action.setVisibility(View.GONE);
        holder.slot8Action.setVisibility(View.GONE);


        // 绑定每个插槽的数据
        for (int i = 0; i < item.size(); i++) {
            // An empty inner list skips the loop entirely and leaves all nine slots hidden.
            com.music.yizuu.data.bean.SearchAllItem searchAllItem = item.get(i);
            
            // Each branch fills the slot's views before setting the click area visible, and passes
            // the row position on so the click handler can compute the overall index.
            if (i == 0) {
                bindSlot0(holder, searchAllItem, position);
                holder.slot0Action.setVisibility(View.VISIBLE);
            } else if (i == 1) {
                bindSlot1(holder, searchAllItem, position);
                holder.slot1Action.setVisibility(View.VISIBLE);
            } else if (i == 2) {
                bindSlot2(holder, searchAllItem, position);
                holder.slot2Action.setVisibility(View.VISIBLE);
            } else if (i == 3) {
                bindSlot3(holder, searchAllItem, position);
                holder.slot3Action.setVisibility(View.VISIBLE);
            } else if (i == 4) {
                bindSlot4(holder, searchAllItem, position);
                holder.slot4Action.setVisibility(View.VISIBLE);
            } else if (i == 5) {
                bindSlot5(holder, searchAllItem, position);
                holder.slot5Action.setVisibility(View.VISIBLE);
            } else if (i == 6) {
                bindSlot6(holder, searchAllItem, position);
                holder.slot6Action.setVisibility(View.VISIBLE);
            } else if (i == 7) {
                bindSlot7(holder, searchAllItem, position);
                holder.slot7Action.setVisibility(View.VISIBLE);
            } else if (i == 8) {
                // Index 8 is the last slot the holder has views for, which is what caps a row at
                // nine visible cards.
                bindSlot8(holder, searchAllItem, position);
                holder.slot8Action.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Fills the ninth card from the entry at index 8. The slot's title view gets the entry's label
     * and its subtitle view gets the entry's title, then the cover is loaded through ImageLoader
     * with a placeholder drawable. Every view this slot shows is written on each bind, which
     * matters because the holder may be reused for a different row.
     */
    private void bindSlot8(SearchItemViewHolder holder, com.music.yizuu.data.bean.SearchAllItem slotModel, int position) {
        holder.slot8Status.setVisibility(View.VISIBLE);
        // TextView treats a null text as empty, so a missing label or title shows as a blank line
        // rather than failing.
        holder.slot8Title.setText(slotModel.label);
        holder.slot8Subtitle.setText(slotModel.title);
        ImageLoader.loadImage(AppContextHolder.getContext(), holder.slot8Cover, slotModel.coverUrl, R.mipmap.z12collection_count);
        // The status style is reset to the default colour and regular weight first, because a
        // recycled holder may still carry the bold highlight style from an earlier entry, and the
        // type 1 and type 4 branches below never change the style themselves.
        holder.slot8Status.setTextColor(activity.getResources().getColor(R.color.tt_ssxinmian8));
        holder.slot8Status.setTypeface(Typeface.DEFAULT);
        // Only tagFlag 1 shows the tag; 0, 2 or any other value hides it. The tag's text is set
        // once in the holder constructor, so binding only toggles it.
        if (slotModel.tagFlag == 1) {
            holder.slot8Tag.setVisibility(View.VISIBLE);
        } else {
            holder.slot8Tag.setVisibility(View.GONE);
        }
        // TextUtils.isEmpty treats null and zero-length text alike, and GONE removes the view from
        // layout, so a missing description leaves no empty gap.
        if (!TextUtils.isEmpty(slotModel.description)) {
            holder.slot8Description.setVisibility(View.VISIBLE);
            holder.slot8Description.setText(slotModel.description);
        } else {
            holder.slot8Description.setVisibility(View.GONE);
        }
        // Type 1 and type 4 both show the badge: type 1 shows the entry's summary, type 4 a
        // localized string looked up by id 736 that ignores the entry's own fields. Every other
        // type, 3 included, hides the badge and falls through to the highlight check.
        if (slotModel.type == 1) {
            holder.slot8Status.setText(slotModel.summary);
            holder.slot8Badge.setVisibility(View.VISIBLE);
        } else if (slotModel.type == 4) {
            holder.slot8Status.setText(LanguageManager.getInstance().getStringById(736));
            holder.slot8Badge.setVisibility(View.VISIBLE);
        } else {
            holder.slot8Status.setText(slotModel.summary + " · " + LanguageManager.getInstance().getStringById(187));
            holder.slot8Badge.setVisibility(View.GONE);
            // An empty or null highlight keeps the default style and shows statusText alone; a
            // non-empty one switches to the aey colour in bold and shows text of the form "<string
            // 444> · <statusText>".
            if (TextUtils.isEmpty(slotModel.highlight)) {
                holder.slot8Status.setTextColor(activity.getResources().getColor(R.color.tt_ssxinmian8));
                holder.slot8Status.setTypeface(Typeface.DEFAULT);
                holder.slot8Status.setText(slotModel.statusText);
            } else {
                holder.slot8Status.setTextColor(activity.getResources().getColor(R.color.aey));
                holder.slot8Status.setTypeface(Typeface.DEFAULT_BOLD);
                holder.slot8Status.setText(LanguageManager.getInstance().getStringById(444) + " · " + slotModel.statusText);

            }
        }

        // The lambda captures this bind's position and slotModel, so a tap reports the values from
        // the holder's most recent bind. The listener runs before navigation, so it sees the tap
        // before the next screen opens.
        holder.slot8Action.setOnClickListener(view -> {
            if (listener != null) {
                // Row position times nine plus the slot's index plus one; for this slot, row 0
                // reports 9 and row 3 reports 3 * 9 + 9 = 36.
                int globalPosition = position * 9 + 9 ; // 计算全局位置
                listener.onItemClick(slotModel, globalPosition);
            }

            // The target depends only on type: 1 opens the list detail, 4 the simple detail, 3 the
            // media detail with one set of fixed arguments, and any other type the media detail
            // with a second set.
            if (slotModel.type == 1) {
                Navigator.openListDetail(activity, slotModel.id, slotModel.title, 1, 4, "", "");
            } else if (slotModel.type == 4) {
                Navigator.openSimpleDetail(activity, slotModel.id, slotModel.title);
            } else if (slotModel.type ==3) {
                Navigator.openMediaDetail(activity, slotModel.id, "", "", 4, 2, slotModel.title, 3, "", "");
            } else {
                Navigator.openMediaDetail(activity, slotModel.id, "", "", 4, 1, slotModel.title, 2, "", "");
            }
        });
    }

    /**
     * Same binding rules as bindSlot8, applied to the slot7 views from the entry at index 7; the
     * only other difference is the reported index.
     */
    private void bindSlot7(SearchItemViewHolder holder, com.music.yizuu.data.bean.SearchAllItem slotModel, int position) {
        holder.slot7Status.setVisibility(View.VISIBLE);
        holder.slot7Title.setText(slotModel.label);
        holder.slot7Subtitle.setText(slotModel.title);
        ImageLoader.loadImage(AppContextHolder.getContext(), holder.slot7Cover, slotModel.coverUrl, R.mipmap.z12collection_count);
        // This early reset is the style that type 1 and type 4 entries keep, since only the third
        // branch writes colour and typeface again.
        holder.slot7Status.setTextColor(activity.getResources().getColor(R.color.tt_ssxinmian8));
        holder.slot7Status.setTypeface(Typeface.DEFAULT);
        if (slotModel.tagFlag == 1) {
            holder.slot7Tag.setVisibility(View.VISIBLE);
        } else {
            holder.slot7Tag.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(slotModel.description)) {
            holder.slot7Description.setVisibility(View.VISIBLE);
            holder.slot7Description.setText(slotModel.description);
        } else {
            holder.slot7Description.setVisibility(View.GONE);
        }
        if (slotModel.type == 1) {
            holder.slot7Status.setText(slotModel.summary);
            holder.slot7Badge.setVisibility(View.VISIBLE);
        } else if (slotModel.type == 4) {
            holder.slot7Status.setText(LanguageManager.getInstance().getStringById(736));
            holder.slot7Badge.setVisibility(View.VISIBLE);
        } else {
            holder.slot7Status.setText(slotModel.summary + " · " + LanguageManager.getInstance().getStringById(187));
            holder.slot7Badge.setVisibility(View.GONE);
            // A highlight of any non-empty value, even a single space, takes the bold branch; only
            // null or zero-length text keeps the plain style.
            if (TextUtils.isEmpty(slotModel.highlight)) {
                holder.slot7Status.setTextColor(activity.getResources().getColor(R.color.tt_ssxinmian8));
                holder.slot7Status.setTypeface(Typeface.DEFAULT);
                holder.slot7Status.setText(slotModel.statusText);
            } else {
                holder.slot7Status.setTextColor(activity.getResources().getColor(R.color.aey));
                holder.slot7Status.setTypeface(Typeface.DEFAULT_BOLD);
                holder.slot7Status.setText(LanguageManager.getInstance().getStringById(444) + " · " + slotModel.statusText);

            }
        }

        holder.slot7Action.setOnClickListener(view -> {
            if (listener != null) {
                // Row 1, slot 7 reports 1 * 9 + 8 = 17; the nine slots of row 1 report consecutive
                // values 10 to 18.
                int globalPosition = position * 9 + 8 ; // 计算全局位置
                listener.onItemClick(slotModel, globalPosition);
            }

            if (slotModel.type == 1) {
                Navigator.openListDetail(activity, slotModel.id, slotModel.title, 1, 4, "", "");
            } else if (slotModel.type == 4) {
                Navigator.openSimpleDetail(activity, slotModel.id, slotModel.title);
            } else if (slotModel.type ==3) {
                Navigator.openMediaDetail(activity, slotModel.id, "", "", 4, 2, slotModel.title, 3, "", "");
            } else {
                Navigator.openMediaDetail(activity, slotModel.id, "", "", 4, 1, slotModel.title, 2, "", "");
            }
        });
    }

    /**
     * Binds the slot6 views from the entry at index 6 under the same rules as the later slots.
     */
    private void bindSlot6(SearchItemViewHolder holder, com.music.yizuu.data.bean.SearchAllItem slotModel, int position) {
        holder.slot6Status.setVisibility(View.VISIBLE);
        holder.slot6Title.setText(slotModel.label);
        holder.slot6Subtitle.setText(slotModel.title);
        ImageLoader.loadImage(AppContextHolder.getContext(), holder.slot6Cover, slotModel.coverUrl, R.mipmap.z12collection_count);
        holder.slot6Status.setTextColor(activity.getResources().getColor(R.color.tt_ssxinmian8));
        holder.slot6Status.setTypeface(Typeface.DEFAULT);
        if (slotModel.tagFlag == 1) {
            holder.slot6Tag.setVisibility(View.VISIBLE);
        } else {
            holder.slot6Tag.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(slotModel.description)) {
            holder.slot6Description.setVisibility(View.VISIBLE);
            holder.slot6Description.setText(slotModel.description);
        } else {
            holder.slot6Description.setVisibility(View.GONE);
        }
        if (slotModel.type == 1) {
            holder.slot6Status.setText(slotModel.summary);
            holder.slot6Badge.setVisibility(View.VISIBLE);
        } else if (slotModel.type == 4) {
            // This text comes from LanguageManager, so it follows the app's current language
            // rather than anything in the entry.
            holder.slot6Status.setText(LanguageManager.getInstance().getStringById(736));
            holder.slot6Badge.setVisibility(View.VISIBLE);
        } else {
            holder.slot6Status.setText(slotModel.summary + " · " + LanguageManager.getInstance().getStringById(187));
            holder.slot6Badge.setVisibility(View.GONE);
            if (TextUtils.isEmpty(slotModel.highlight)) {
                holder.slot6Status.setTextColor(activity.getResources().getColor(R.color.tt_ssxinmian8));
                holder.slot6Status.setTypeface(Typeface.DEFAULT);
                holder.slot6Status.setText(slotModel.statusText);
            } else {
                holder.slot6Status.setTextColor(activity.getResources().getColor(R.color.aey));
                holder.slot6Status.setTypeface(Typeface.DEFAULT_BOLD);
                holder.slot6Status.setText(LanguageManager.getInstance().getStringById(444) + " · " + slotModel.statusText);

            }
        }

        holder.slot6Action.setOnClickListener(view -> {
            if (listener != null) {
                // Row 4, slot 6 reports 4 * 9 + 7 = 43.
                int globalPosition = position * 9 + 7 ; // 计算全局位置
                listener.onItemClick(slotModel, globalPosition);
            }

            if (slotModel.type == 1) {
                Navigator.openListDetail(activity, slotModel.id, slotModel.title, 1, 4, "", "");
            } else if (slotModel.type == 4) {
                Navigator.openSimpleDetail(activity, slotModel.id, slotModel.title);
            } else if (slotModel.type ==3) {
                // Type 3 and the fallback branch call the same openMediaDetail with different
                // fixed numbers, so changing one branch's arguments does not affect the other.
                Navigator.openMediaDetail(activity, slotModel.id, "", "", 4, 2, slotModel.title, 3, "", "");
            } else {
                Navigator.openMediaDetail(activity, slotModel.id, "", "", 4, 1, slotModel.title, 2, "", "");
            }
        });
    }

    /**
     * Binds the slot5 views from the entry at index 5.
     */
    private void bindSlot5(SearchItemViewHolder holder, com.music.yizuu.data.bean.SearchAllItem slotModel, int position) {
        holder.slot5Status.setVisibility(View.VISIBLE);
        holder.slot5Title.setText(slotModel.label);
        holder.slot5Subtitle.setText(slotModel.title);
        ImageLoader.loadImage(AppContextHolder.getContext(), holder.slot5Cover, slotModel.coverUrl, R.mipmap.z12collection_count);
        holder.slot5Status.setTextColor(activity.getResources().getColor(R.color.tt_ssxinmian8));
        holder.slot5Status.setTypeface(Typeface.DEFAULT);
        // tagFlag is compared with 1 exactly, so a value of 2 hides the tag just as 0 does.
        if (slotModel.tagFlag == 1) {
            holder.slot5Tag.setVisibility(View.VISIBLE);
        } else {
            holder.slot5Tag.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(slotModel.description)) {
            holder.slot5Description.setVisibility(View.VISIBLE);
            holder.slot5Description.setText(slotModel.description);
        } else {
            holder.slot5Description.setVisibility(View.GONE);
        }
        if (slotModel.type == 1) {
            // A type 1 entry shows summary as plain text in the default style set above, with the
            // badge visible.
            holder.slot5Status.setText(slotModel.summary);
            holder.slot5Badge.setVisibility(View.VISIBLE);
        } else if (slotModel.type == 4) {
            holder.slot5Status.setText(LanguageManager.getInstance().getStringById(736));
            holder.slot5Badge.setVisibility(View.VISIBLE);
        } else {
            holder.slot5Status.setText(slotModel.summary + " · " + LanguageManager.getInstance().getStringById(187));
            holder.slot5Badge.setVisibility(View.GONE);
            if (TextUtils.isEmpty(slotModel.highlight)) {
                holder.slot5Status.setTextColor(activity.getResources().getColor(R.color.tt_ssxinmian8));
                holder.slot5Status.setTypeface(Typeface.DEFAULT);
                holder.slot5Status.setText(slotModel.statusText);
            } else {
                holder.slot5Status.setTextColor(activity.getResources().getColor(R.color.aey));
                holder.slot5Status.setTypeface(Typeface.DEFAULT_BOLD);
                holder.slot5Status.setText(LanguageManager.getInstance().getStringById(444) + " · " + slotModel.statusText);

            }
        }

        holder.slot5Action.setOnClickListener(view -> {
            if (listener != null) {
                // Row 0, slot 5 reports 6. Since the offsets run from 1 to 9 and positions start
                // at 0, no card ever reports 0.
                int globalPosition = position * 9 + 6 ; // 计算全局位置
                listener.onItemClick(slotModel, globalPosition);
            }

            if (slotModel.type == 1) {
                Navigator.openListDetail(activity, slotModel.id, slotModel.title, 1, 4, "", "");
            } else if (slotModel.type == 4) {
                Navigator.openSimpleDetail(activity, slotModel.id, slotModel.title);
            } else if (slotModel.type ==3) {
                Navigator.openMediaDetail(activity, slotModel.id, "", "", 4, 2, slotModel.title, 3, "", "");
            } else {
                Navigator.openMediaDetail(activity, slotModel.id, "", "", 4, 1, slotModel.title, 2, "", "");
            }
        });
    }

    /**
     * Binds the slot4 views from the entry at index 4.
     */
    private void bindSlot4(SearchItemViewHolder holder, com.music.yizuu.data.bean.SearchAllItem slotModel, int position) {
        holder.slot4Status.setVisibility(View.VISIBLE);
        holder.slot4Title.setText(slotModel.label);
        holder.slot4Subtitle.setText(slotModel.title);
        ImageLoader.loadImage(AppContextHolder.getContext(), holder.slot4Cover, slotModel.coverUrl, R.mipmap.z12collection_count);
        holder.slot4Status.setTextColor(activity.getResources().getColor(R.color.tt_ssxinmian8));
        holder.slot4Status.setTypeface(Typeface.DEFAULT);
        if (slotModel.tagFlag == 1) {
            holder.slot4Tag.setVisibility(View.VISIBLE);
        } else {
            holder.slot4Tag.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(slotModel.description)) {
            holder.slot4Description.setVisibility(View.VISIBLE);
            holder.slot4Description.setText(slotModel.description);
        } else {
            holder.slot4Description.setVisibility(View.GONE);
        }
        // Exactly one of these three branches runs and each sets the badge, so badge visibility is
        // written on every bind and never inherits a recycled holder's state.
        if (slotModel.type == 1) {
            holder.slot4Status.setText(slotModel.summary);
            holder.slot4Badge.setVisibility(View.VISIBLE);
        } else if (slotModel.type == 4) {
            holder.slot4Status.setText(LanguageManager.getInstance().getStringById(736));
            holder.slot4Badge.setVisibility(View.VISIBLE);
        } else {
            holder.slot4Status.setText(slotModel.summary + " · " + LanguageManager.getInstance().getStringById(187));
            holder.slot4Badge.setVisibility(View.GONE);
            if (TextUtils.isEmpty(slotModel.highlight)) {
                holder.slot4Status.setTextColor(activity.getResources().getColor(R.color.tt_ssxinmian8));
                holder.slot4Status.setTypeface(Typeface.DEFAULT);
                holder.slot4Status.setText(slotModel.statusText);
            } else {
                holder.slot4Status.setTextColor(activity.getResources().getColor(R.color.aey));
                holder.slot4Status.setTypeface(Typeface.DEFAULT_BOLD);
                holder.slot4Status.setText(LanguageManager.getInstance().getStringById(444) + " · " + slotModel.statusText);

            }
        }

        holder.slot4Action.setOnClickListener(view -> {
            if (listener != null) {
                // Row 10, slot 4 reports 10 * 9 + 5 = 95. The value grows by nine per row, so int
                // overflow would need more than two hundred million rows.
                int globalPosition = position * 9 + 5 ; // 计算全局位置
                listener.onItemClick(slotModel, globalPosition);
            }

            if (slotModel.type == 1) {
                Navigator.openListDetail(activity, slotModel.id, slotModel.title, 1, 4, "", "");
            } else if (slotModel.type == 4) {
                Navigator.openSimpleDetail(activity, slotModel.id, slotModel.title);
            } else if (slotModel.type ==3) {
                Navigator.openMediaDetail(activity, slotModel.id, "", "", 4, 2, slotModel.title, 3, "", "");
            } else {
                Navigator.openMediaDetail(activity, slotModel.id, "", "", 4, 1, slotModel.title, 2, "", "");
            }
        });
    }

    /**
     * Binds the slot3 views from the entry at index 3.
     */
    private void bindSlot3(SearchItemViewHolder holder, com.music.yizuu.data.bean.SearchAllItem slotModel, int position) {
        holder.slot3Status.setVisibility(View.VISIBLE);
        holder.slot3Title.setText(slotModel.label);
        holder.slot3Subtitle.setText(slotModel.title);
        ImageLoader.loadImage(AppContextHolder.getContext(), holder.slot3Cover, slotModel.coverUrl, R.mipmap.z12collection_count);
        holder.slot3Status.setTextColor(activity.getResources().getColor(R.color.tt_ssxinmian8));
        holder.slot3Status.setTypeface(Typeface.DEFAULT);
        if (slotModel.tagFlag == 1) {
            holder.slot3Tag.setVisibility(View.VISIBLE);
        } else {
            holder.slot3Tag.setVisibility(View.GONE);
        }
        // Both branches set the description's visibility, so a reused card never keeps an earlier
        // entry's description.
        if (!TextUtils.isEmpty(slotModel.description)) {
            holder.slot3Description.setVisibility(View.VISIBLE);
            holder.slot3Description.setText(slotModel.description);
        } else {
            holder.slot3Description.setVisibility(View.GONE);
        }
        if (slotModel.type == 1) {
            holder.slot3Status.setText(slotModel.summary);
            holder.slot3Badge.setVisibility(View.VISIBLE);
        } else if (slotModel.type == 4) {
            holder.slot3Status.setText(LanguageManager.getInstance().getStringById(736));
            holder.slot3Badge.setVisibility(View.VISIBLE);
        } else {
            holder.slot3Status.setText(slotModel.summary + " · " + LanguageManager.getInstance().getStringById(187));
            holder.slot3Badge.setVisibility(View.GONE);
            if (TextUtils.isEmpty(slotModel.highlight)) {
                holder.slot3Status.setTextColor(activity.getResources().getColor(R.color.tt_ssxinmian8));
                holder.slot3Status.setTypeface(Typeface.DEFAULT);
                holder.slot3Status.setText(slotModel.statusText);
            } else {
                holder.slot3Status.setTextColor(activity.getResources().getColor(R.color.aey));
                holder.slot3Status.setTypeface(Typeface.DEFAULT_BOLD);
                holder.slot3Status.setText(LanguageManager.getInstance().getStringById(444) + " · " + slotModel.statusText);

            }
        }

        holder.slot3Action.setOnClickListener(view -> {
            if (listener != null) {
                // Row 2, slot 3 reports 2 * 9 + 4 = 22.
                int globalPosition = position * 9 + 4 ; // 计算全局位置
                listener.onItemClick(slotModel, globalPosition);
            }

            if (slotModel.type == 1) {
                Navigator.openListDetail(activity, slotModel.id, slotModel.title, 1, 4, "", "");
            } else if (slotModel.type == 4) {
                Navigator.openSimpleDetail(activity, slotModel.id, slotModel.title);
            } else if (slotModel.type ==3) {
                Navigator.openMediaDetail(activity, slotModel.id, "", "", 4, 2, slotModel.title, 3, "", "");
            } else {
                Navigator.openMediaDetail(activity, slotModel.id, "", "", 4, 1, slotModel.title, 2, "", "");
            }
        });
    }

    /**
     * Binds the slot2 views from the entry at index 2.
     */
    private void bindSlot2(SearchItemViewHolder holder, com.music.yizuu.data.bean.SearchAllItem slotModel, int position) {
        holder.slot2Status.setVisibility(View.VISIBLE);
        holder.slot2Title.setText(slotModel.label);
        holder.slot2Subtitle.setText(slotModel.title);
        ImageLoader.loadImage(AppContextHolder.getContext(), holder.slot2Cover, slotModel.coverUrl, R.mipmap.z12collection_count);
        holder.slot2Status.setTextColor(activity.getResources().getColor(R.color.tt_ssxinmian8));
        holder.slot2Status.setTypeface(Typeface.DEFAULT);
        if (slotModel.tagFlag == 1) {
            holder.slot2Tag.setVisibility(View.VISIBLE);
        } else {
            holder.slot2Tag.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(slotModel.description)) {
            holder.slot2Description.setVisibility(View.VISIBLE);
            holder.slot2Description.setText(slotModel.description);
        } else {
            holder.slot2Description.setVisibility(View.GONE);
        }
        if (slotModel.type == 1) {
            holder.slot2Status.setText(slotModel.summary);
            holder.slot2Badge.setVisibility(View.VISIBLE);
        } else if (slotModel.type == 4) {
            holder.slot2Status.setText(LanguageManager.getInstance().getStringById(736));
            holder.slot2Badge.setVisibility(View.VISIBLE);
        } else {
            holder.slot2Status.setText(slotModel.summary + " · " + LanguageManager.getInstance().getStringById(187));
            holder.slot2Badge.setVisibility(View.GONE);
            if (TextUtils.isEmpty(slotModel.highlight)) {
                holder.slot2Status.setTextColor(activity.getResources().getColor(R.color.tt_ssxinmian8));
                holder.slot2Status.setTypeface(Typeface.DEFAULT);
                holder.slot2Status.setText(slotModel.statusText);
            } else {
                holder.slot2Status.setTextColor(activity.getResources().getColor(R.color.aey));
                holder.slot2Status.setTypeface(Typeface.DEFAULT_BOLD);
                holder.slot2Status.setText(LanguageManager.getInstance().getStringById(444) + " · " + slotModel.statusText);

            }
        }

        holder.slot2Action.setOnClickListener(view -> {
            if (listener != null) {
                // Row 5, slot 2 reports 5 * 9 + 3 = 48.
                int globalPosition = position * 9 + 3 ; // 计算全局位置
                listener.onItemClick(slotModel, globalPosition);
            }

            if (slotModel.type == 1) {
                Navigator.openListDetail(activity, slotModel.id, slotModel.title, 1, 4, "", "");
            } else if (slotModel.type == 4) {
                Navigator.openSimpleDetail(activity, slotModel.id, slotModel.title);
            } else if (slotModel.type ==3) {
                Navigator.openMediaDetail(activity, slotModel.id, "", "", 4, 2, slotModel.title, 3, "", "");
            } else {
                Navigator.openMediaDetail(activity, slotModel.id, "", "", 4, 1, slotModel.title, 2, "", "");
            }
        });
    }

    /**
     * Binds the slot1 views from the entry at index 1.
     */
    private void bindSlot1(SearchItemViewHolder holder, com.music.yizuu.data.bean.SearchAllItem slotModel, int position) {
        holder.slot1Status.setVisibility(View.VISIBLE);
        holder.slot1Title.setText(slotModel.label);
        holder.slot1Subtitle.setText(slotModel.title);
        ImageLoader.loadImage(AppContextHolder.getContext(), holder.slot1Cover, slotModel.coverUrl, R.mipmap.z12collection_count);
        holder.slot1Status.setTextColor(activity.getResources().getColor(R.color.tt_ssxinmian8));
        holder.slot1Status.setTypeface(Typeface.DEFAULT);
        if (slotModel.tagFlag == 1) {
            holder.slot1Tag.setVisibility(View.VISIBLE);
        } else {
            holder.slot1Tag.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(slotModel.description)) {
            holder.slot1Description.setVisibility(View.VISIBLE);
            holder.slot1Description.setText(slotModel.description);
        } else {
            holder.slot1Description.setVisibility(View.GONE);
        }
        if (slotModel.type == 1) {
            holder.slot1Status.setText(slotModel.summary);
            holder.slot1Badge.setVisibility(View.VISIBLE);
        } else if (slotModel.type == 4) {
            holder.slot1Status.setText(LanguageManager.getInstance().getStringById(736));
            holder.slot1Badge.setVisibility(View.VISIBLE);
        } else {
            holder.slot1Status.setText(slotModel.summary + " · " + LanguageManager.getInstance().getStringById(187));
            holder.slot1Badge.setVisibility(View.GONE);
            if (TextUtils.isEmpty(slotModel.highlight)) {
                holder.slot1Status.setTextColor(activity.getResources().getColor(R.color.tt_ssxinmian8));
                holder.slot1Status.setTypeface(Typeface.DEFAULT);
                holder.slot1Status.setText(slotModel.statusText);
            } else {
                holder.slot1Status.setTextColor(activity.getResources().getColor(R.color.aey));
                holder.slot1Status.setTypeface(Typeface.DEFAULT_BOLD);
                holder.slot1Status.setText(LanguageManager.getInstance().getStringById(444) + " · " + slotModel.statusText);

            }
        }

        holder.slot1Action.setOnClickListener(view -> {
            if (listener != null) {
                // Row 0, slot 1 reports 2, directly after slot 0's value of 1.
                int globalPosition = position * 9 + 2 ; // 计算全局位置
                listener.onItemClick(slotModel, globalPosition);
            }

            if (slotModel.type == 1) {
                Navigator.openListDetail(activity, slotModel.id, slotModel.title, 1, 4, "", "");
            } else if (slotModel.type == 4) {
                Navigator.openSimpleDetail(activity, slotModel.id, slotModel.title);
            } else if (slotModel.type ==3) {
                Navigator.openMediaDetail(activity, slotModel.id, "", "", 4, 2, slotModel.title, 3, "", "");
            } else {
                Navigator.openMediaDetail(activity, slotModel.id, "", "", 4, 1, slotModel.title, 2, "", "");
            }
        });
    }

    /**
     * Binds the first card from the entry at index 0. Unlike slots 1 to 8, its third branch does
     * not write summary to the status line before the highlight check; what shows is the same,
     * because both highlight branches set the status text themselves.
     */
    private void bindSlot0(SearchItemViewHolder holder, com.music.yizuu.data.bean.SearchAllItem slotModel, int position) {
        holder.slot0Status.setVisibility(View.VISIBLE);
        holder.slot0Title.setText(slotModel.label);
        holder.slot0Subtitle.setText(slotModel.title);
        ImageLoader.loadImage(AppContextHolder.getContext(), holder.slot0Cover, slotModel.coverUrl, R.mipmap.z12collection_count);
        holder.slot0Status.setTextColor(activity.getResources().getColor(R.color.tt_ssxinmian8));
        holder.slot0Status.setTypeface(Typeface.DEFAULT);
        if (slotModel.tagFlag == 1) {
            holder.slot0Tag.setVisibility(View.VISIBLE);
        } else {
            holder.slot0Tag.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(slotModel.description)) {
            holder.slot0Description.setVisibility(View.VISIBLE);
            holder.slot0Description.setText(slotModel.description);
        } else {
            holder.slot0Description.setVisibility(View.GONE);
        }
        if (slotModel.type == 1) {
            holder.slot0Status.setText(slotModel.summary);
            holder.slot0Badge.setVisibility(View.VISIBLE);
        } else if (slotModel.type == 4) {
            holder.slot0Status.setText(LanguageManager.getInstance().getStringById(736));
            holder.slot0Badge.setVisibility(View.VISIBLE);
        } else {
            holder.slot0Badge.setVisibility(View.GONE);
            if (TextUtils.isEmpty(slotModel.highlight)) {
                holder.slot0Status.setTextColor(activity.getResources().getColor(R.color.tt_ssxinmian8));
                holder.slot0Status.setTypeface(Typeface.DEFAULT);
                holder.slot0Status.setText(slotModel.statusText);
            } else {
                holder.slot0Status.setTextColor(activity.getResources().getColor(R.color.aey));
                holder.slot0Status.setTypeface(Typeface.DEFAULT_BOLD);
                holder.slot0Status.setText(LanguageManager.getInstance().getStringById(444) + " · " + slotModel.statusText);

            }
        }

        holder.slot0Action.setOnClickListener(view -> {
            if (listener != null) {
                // The first card of row 0 reports 1 and the first card of row 1 reports 10.
                int globalPosition = position * 9 + 1 ; // 计算全局位置
                listener.onItemClick(slotModel, globalPosition);
            }

            if (slotModel.type == 1) {
                Navigator.openListDetail(activity, slotModel.id, slotModel.title, 1, 4, "", "");
            } else if (slotModel.type == 4) {
                Navigator.openSimpleDetail(activity, slotModel.id, slotModel.title);
            } else if (slotModel.type ==3) {
                Navigator.openMediaDetail(activity, slotModel.id, "", "", 4, 2, slotModel.title, 3, "", "");
            } else {
                Navigator.openMediaDetail(activity, slotModel.id, "", "", 4, 1, slotModel.title, 2, "", "");
            }
        });
    }

    /**
     * Holds the nine sets of card views for one row, looked up and sized once when the holder is
     * created. It is an inner, non-static class because its constructor reads the adapter's
     * screenWidth.
     */
    private class SearchItemViewHolder extends RecyclerView.ViewHolder {
        // Slot 0 字段
        RelativeLayout slot0Container;
        ImageView slot0Cover;
        /**
         * Status line whose text, colour and weight change with the entry's type and highlight.
         */
        TextView slot0Status;
        TextView slot0Title;
        TextView slot0Subtitle;
        /**
         * Clickable area for the whole card; bindItem toggles its visibility to show or hide the
         * slot, and applyCoverSize gives it the cover's width.
         */
        LinearLayout slot0Action;
        /**
         * Made visible only for type 1 and type 4 entries.
         */
        LinearLayout slot0Badge;
        /**
         * Its text is set once in the constructor; binding only toggles its visibility from
         * tagFlag.
         */
        TextView slot0Tag;
        TextView slot0Description;

        // Slot 1 字段
        RelativeLayout slot1Container;
        /**
         * Same roles as slot 0's fields, in the same order of cover, status, title, subtitle,
         * click area, badge, tag and description; slots 2 to 8 repeat this pattern.
         */
        ImageView slot1Cover;
        TextView slot1Status;
        TextView slot1Title;
        TextView slot1Subtitle;
        LinearLayout slot1Action;
        LinearLayout slot1Badge;
        TextView slot1Tag;
        TextView slot1Description;


        // Slot 2 字段
        RelativeLayout slot2Container;
        ImageView slot2Cover;
        TextView slot2Status;
        TextView slot2Title;
        TextView slot2Subtitle;
        LinearLayout slot2Action;
        LinearLayout slot2Badge;
        TextView slot2Tag;
        TextView slot2Description;

        // Slot 3 字段
        RelativeLayout slot3Container;
        ImageView slot3Cover;
        TextView slot3Status;
        TextView slot3Title;
        TextView slot3Subtitle;
        LinearLayout slot3Action;
        LinearLayout slot3Badge;
        TextView slot3Tag;
        TextView slot3Description;

        // Slot 4 字段
        RelativeLayout slot4Container;
        ImageView slot4Cover;
        TextView slot4Status;
        TextView slot4Title;
        TextView slot4Subtitle;
        LinearLayout slot4Action;
        LinearLayout slot4Badge;
        TextView slot4Tag;
        TextView slot4Description;

        // Slot 5 字段
        RelativeLayout slot5Container;
        ImageView slot5Cover;
        TextView slot5Status;
        TextView slot5Title;
        TextView slot5Subtitle;
        LinearLayout slot5Action;
        LinearLayout slot5Badge;
        TextView slot5Tag;
        TextView slot5Description;

        // Slot 6 字段
        RelativeLayout slot6Container;
        ImageView slot6Cover;
        TextView slot6Status;
        TextView slot6Title;
        TextView slot6Subtitle;
        LinearLayout slot6Action;
        LinearLayout slot6Badge;
        TextView slot6Tag;
        TextView slot6Description;

        // Slot 7 字段
        RelativeLayout slot7Container;
        ImageView slot7Cover;
        TextView slot7Status;
        TextView slot7Title;
        TextView slot7Subtitle;
        LinearLayout slot7Action;
        LinearLayout slot7Badge;
        TextView slot7Tag;
        TextView slot7Description;

        // Slot 8 字段
        RelativeLayout slot8Container;
        ImageView slot8Cover;
        TextView slot8Status;
        TextView slot8Title;
        TextView slot8Subtitle;
        LinearLayout slot8Action;
        LinearLayout slot8Badge;
        TextView slot8Tag;
        TextView slot8Description;

        /**
         * Looks up every card view by id, sets each tag's text, then sizes all nine cards. Doing
         * this here instead of in onBindViewHolder means the lookups and layout changes happen
         * once per holder, not once per bind.
         */
        public SearchItemViewHolder(@NonNull View itemView) {
            super(itemView);
            // One lookup of localized string 568 serves all nine tags, so the tag text follows the
            // language active when the holder is created, and holders created earlier keep the
            // text they got.
            String tagText = LanguageManager.getInstance().getStringById(568);
            // Slot 0
            slot0Container = itemView.findViewById(R.id.dgwO);
            slot0Cover = itemView.findViewById(R.id.dHng);
            // Some ids are written with the full com.jaltelor.jaltelor.R name and others through
            // the imported R; both refer to the same class.
            slot0Status = itemView.findViewById(com.jaltelor.jaltelor.R.id.progress_circular);
            slot0Title = itemView.findViewById(R.id.tt_playable_play);
            slot0Subtitle = itemView.findViewById(R.id.tt_titlebar_title);
            slot0Action = itemView.findViewById(R.id.dbHP);
            slot0Badge = itemView.findViewById(R.id.dbZB);
            slot0Tag = itemView.findViewById(R.id.dGEv);
            slot0Description = itemView.findViewById(R.id.tt_backup_logoLayout);
            slot0Tag.setText(tagText);

            // Slot 1
            slot1Container = itemView.findViewById(R.id.dgzF);
            slot1Cover = itemView.findViewById(R.id.dHqM);
            slot1Status = itemView.findViewById(R.id.ratio);
            slot1Title = itemView.findViewById(R.id.tt_privacy_accept_btn);
            slot1Subtitle = itemView.findViewById(R.id.tt_top_layout_proxy);
            slot1Action = itemView.findViewById(R.id.dbKw);
            slot1Badge = itemView.findViewById(R.id.dbaw);
            slot1Tag = itemView.findViewById(R.id.dGHw);
            slot1Description = itemView.findViewById(R.id.tt_browser_download_btn_stub);
            slot1Tag.setText(tagText);


            // Slot 2
            slot2Container = itemView.findViewById(R.id.dhCS);
            slot2Cover = itemView.findViewById(R.id.dHrg);
            slot2Status = itemView.findViewById(R.id.rectangles);
            slot2Title = itemView.findViewById(R.id.tt_privacy_introduce_msg);
            slot2Subtitle = itemView.findViewById(R.id.tt_video_ad_bottom_layout);
            slot2Action = itemView.findViewById(R.id.dbMC);
            slot2Badge = itemView.findViewById(R.id.dbdE);
            slot2Tag = itemView.findViewById(R.id.dGLJ);
            slot2Description = itemView.findViewById(R.id.tt_browser_titlebar_view_stub);
            slot2Tag.setText(tagText);

            // Slot 3
            slot3Container = itemView.findViewById(R.id.dgwt);
            slot3Cover = itemView.findViewById(R.id.dHoD);
            slot3Status = itemView.findViewById(com.jaltelor.jaltelor.R.id.progress_horizontal);
            slot3Title = itemView.findViewById(R.id.tt_playable_progress_tip);
            slot3Subtitle = itemView.findViewById(R.id.tt_top_countdown);
            slot3Action = itemView.findViewById(R.id.dbHf);
            slot3Badge = itemView.findViewById(R.id.dbZw);
            slot3Tag = itemView.findViewById(R.id.dGFI);
            slot3Description = itemView.findViewById(R.id.tt_battery_time_layout);
            slot3Tag.setText(tagText);

            // Slot 4
            slot4Container = itemView.findViewById(R.id.dhBa);
            slot4Cover = itemView.findViewById(R.id.dHqa);
            slot4Status = itemView.findViewById(R.id.ratio_frame_layout);
            slot4Title = itemView.findViewById(R.id.tt_privacy_back);
            slot4Subtitle = itemView.findViewById(R.id.tt_top_mute);
            slot4Action = itemView.findViewById(R.id.dbLg);
            slot4Badge = itemView.findViewById(R.id.dbcF);
            slot4Tag = itemView.findViewById(R.id.dGIf);
            slot4Description = itemView.findViewById(R.id.tt_browser_progress);
            slot4Tag.setText(tagText);

            // Slot 5
            slot5Container = itemView.findViewById(R.id.dhEf);
            slot5Cover = itemView.findViewById(R.id.dHso);
            slot5Status = itemView.findViewById(R.id.reverseSawtooth);
            slot5Title = itemView.findViewById(R.id.tt_privacy_reject_btn);
            slot5Subtitle = itemView.findViewById(R.id.tt_video_ad_button);
            slot5Action = itemView.findViewById(R.id.dbMH);
            slot5Badge = itemView.findViewById(R.id.dbeb);
            slot5Tag = itemView.findViewById(R.id.dGNC);
            slot5Description = itemView.findViewById(R.id.tt_browser_webview);
            slot5Tag.setText(tagText);

            // Slot 6
            slot6Container = itemView.findViewById(R.id.dgyN);
            slot6Cover = itemView.findViewById(R.id.dHpH);
            slot6Status = itemView.findViewById(com.jaltelor.jaltelor.R.id.radio);
            slot6Title = itemView.findViewById(R.id.tt_positive);
            slot6Subtitle = itemView.findViewById(R.id.tt_top_dislike);
            slot6Action = itemView.findViewById(R.id.dbIJ);
            slot6Badge = itemView.findViewById(R.id.dbaF);
            slot6Tag = itemView.findViewById(R.id.dGGI);
            slot6Description = itemView.findViewById(R.id.tt_browser_download_btn);
            slot6Tag.setText(tagText);

            // Slot 7
            slot7Container = itemView.findViewById(R.id.dhCO);
            slot7Cover = itemView.findViewById(R.id.dHrT);
            slot7Status = itemView.findViewById(R.id.ratio_image_view);
            slot7Title = itemView.findViewById(R.id.tt_privacy_back_layout);
            slot7Subtitle = itemView.findViewById(R.id.tt_top_skip);
            slot7Action = itemView.findViewById(R.id.dbLw);

            slot7Badge = itemView.findViewById(R.id.dbdD);
            slot7Tag = itemView.findViewById(R.id.dGJc);
            slot7Description = itemView.findViewById(R.id.tt_browser_titlebar_dark_view_stub);
            slot7Tag.setText(tagText);

            // Slot 8
            slot8Container = itemView.findViewById(R.id.dhFj);
            slot8Cover = itemView.findViewById(R.id.dHti);
            slot8Status = itemView.findViewById(R.id.rew);
            slot8Title = itemView.findViewById(R.id.tt_privacy_webview);
            slot8Subtitle = itemView.findViewById(R.id.tt_video_ad_button_draw);
            slot8Action = itemView.findViewById(R.id.dbNa);
            slot8Badge = itemView.findViewById(R.id.dbfs);
            slot8Tag = itemView.findViewById(R.id.dGNR);
            slot8Description = itemView.findViewById(R.id.tt_browser_webview_loading);
            slot8Tag.setText(tagText);

            // 每行3个插槽，先减去190像素的间距再平分
            int itemWidth = (screenWidth - 190) / 3;
            
            // 为每个插槽设置精确的宽度
            applyCoverSize(itemWidth, slot0Container, slot0Action);
            // On a 1080-pixel-wide screen, itemWidth is (1080 - 190) / 3 = 296 after integer
            // division drops the fraction, so each cover becomes 296 by 444 pixels.
            applyCoverSize(itemWidth, slot1Container, slot1Action);
            applyCoverSize(itemWidth, slot2Container, slot2Action);
            applyCoverSize(itemWidth, slot3Container, slot3Action);
            applyCoverSize(itemWidth, slot4Container, slot4Action);
            applyCoverSize(itemWidth, slot5Container, slot5Action);
            applyCoverSize(itemWidth, slot6Container, slot6Action);
            applyCoverSize(itemWidth, slot7Container, slot7Action);
            applyCoverSize(itemWidth, slot8Container, slot8Action);
        }
        
        /**
         * Sizes one card: the cover container gets the given width and one and a half times that
         * as height, and the click area gets the same width with a height that wraps its content.
         */
        private void applyCoverSize(int width, RelativeLayout container, LinearLayout action) {
            // 设置封面容器的宽度，高度为宽度的1.5倍
            ViewGroup.LayoutParams coverParams = container.getLayoutParams();
            coverParams.width = width;
            // Multiplying before dividing keeps precision for odd widths: 297 gives 891 / 2 = 445,
            // where 297 / 2 * 3 would give 444.
            coverParams.height = width * 3 / 2; // 宽高比2:3
            // Writing the params back through setLayoutParams makes the view request a new layout;
            // changing the fields alone does not.
            container.setLayoutParams(coverParams);
            
            // 设置点击区域容器的宽度与封面一致
            ViewGroup.LayoutParams actionParams = action.getLayoutParams();
            actionParams.width = width;
            // WRAP_CONTENT replaces whatever height the layout file set, so the click area's
            // height comes from its content while its width stays locked to the cover.
            actionParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            action.setLayoutParams(actionParams);
        }
    }
}
