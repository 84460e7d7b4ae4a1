/*
 * Shows a list of strings as rows in a RecyclerView and opens FaqDetailActivity with the tapped
 * string. setItems copies the given strings into the adapter's own list. onCreateViewHolder
 * inflates the same row layout for every view type. onBindViewHolder fills a row and attaches its
 * click handler. setItems does not notify the adapter, so the caller triggers the redraw.
 */
package com.jaltelor.jaltelor.ui.x;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltelor.jaltelor.R;
import com.music.yizuu.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class FaqAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private List<String> items = new ArrayList<>();
    private Context context;
    private final int itemWidth;

    public FaqAdapter(Context context) {
        this.context = context;
        itemWidth=ScreenUtil.getScreenWidth(context);
    }



    /**
     * The string is captured at bind time, so a click passes the title that was bound at that
     * position. For example, the row at position 2 opens the detail screen with items.get(2).
     */
    private void bindItem(ViewHolder2 holder2, int position){
        final String  item = items.get(position);
        holder2.titleView.setText(item);

        holder2.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FaqDetailActivity.start(context,item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public void setItems(List<String> items) {
        // A null list leaves the current rows as they are. Otherwise the old rows are replaced,
        // and later changes to the caller's list do not reach the adapter.
        if (items!=null) {
            this.items.clear();
            this.items.addAll(items);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof ViewHolder2){
            bindItem((ViewHolder2)holder,position);
        }
    }

    @Override
    public @NonNull
    RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is made on the first call from the constructor's context and reused for
        // later rows.
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }

        View view = inflater.inflate(R.layout.l13query_openwork, parent, false);

        return new ViewHolder2(view);
    }



    private class ViewHolder2 extends RecyclerView.ViewHolder {
        View rootView;
        TextView titleView;


        public ViewHolder2(final View itemView) {
            super(itemView);
            rootView=itemView;
            titleView = itemView.findViewById(R.id.dFQG);

        }
    }

}
