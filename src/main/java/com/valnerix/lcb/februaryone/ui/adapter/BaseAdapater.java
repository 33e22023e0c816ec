/*
 * Supplies a shared adapter for article lists. It keeps one growing raw list, inflates every row
 * from the same home layout, and leaves binding to subclasses, whose onBindViewHolder must call
 * bindItem because this class does not implement it. The holder's click listener reads its stored
 * fields only at tap time, so what a row opens depends entirely on what bindItem last wrote into
 * that holder.
 */
package com.valnerix.lcb.februaryone.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.newbd.lcb.februaryone.R;
import com.valnerix.lcb.februaryone.ui.activity.MyWebview;
import com.valnerix.lcb.februaryone.ui.activity.VideoActivity;
import com.valnerix.lcb.februaryone.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of article rows. Each subclass binds its own items in bindItem and fills the holder's
 * fields, which a tap uses to open the row.
 */
public abstract class BaseAdapater extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This is a raw List, created lazily by appendData, so getDataList returns null until the
     * first append.
     */
    private List dataList;
    private Context context;

    public BaseAdapater(Context context) {
        this.context = context;
    }

    public List getDataList() {
        return dataList;
    }

    /**
     * Adds to the list and never replaces it. To show a fresh set, a caller clears getDataList()
     * first, as SearchDialog does. Passing a null list makes addAll throw.
     */
    public void appendData(List data) {
        if (dataList == null) {
            dataList = new ArrayList();
        }
        dataList.addAll(data);
        notifyDataSetChanged();
    }

    public Context getContext() {
        return context;
    }

    /**
     * Must set the views and every String field of the holder for this position.
     */
    public abstract void bindItem(@NonNull BaseHolder holder, int position);

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseHolder(LayoutInflater.from(context).inflate(R.layout.item_home, parent, false));
    }

    @Override
    public int getItemCount() {
        // Returns zero before the first append, so the null list is never read.
        return dataList == null ? 0 : dataList.size();
    }

    public class BaseHolder extends RecyclerView.ViewHolder {
        TextView iTitle;
        TextView iTime;
        TextView iFrom;
        TextView iDelete;
        ImageView iImg;
        /**
         * Holders are recycled, so these fields keep the values of the last row bound to them
         * until bindItem overwrites them; bindItem should set each one for every row.
         */
        String title;
        String type;
        String thumb;
        String url;
        String catId;
        String service;

        public BaseHolder(@NonNull View itemView) {
            super(itemView);
            iTitle = itemView.findViewById(R.id.i_title);
            iTime = itemView.findViewById(R.id.i_time);
            iFrom = itemView.findViewById(R.id.i_from);
            iDelete = itemView.findViewById(R.id.i_delete);
            iImg = itemView.findViewById(R.id.i_img);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A video opens in the player, which records it itself; anything else opens
                    // as a web page and is recorded here.
                    if ("video".equals(type)) {
                        // catId is passed as the "id" extra, and service is not passed to the
                        // player.
                        context.startActivity(new Intent(context, VideoActivity.class)
                                .putExtra("id", catId)
                                .putExtra("title", title)
                                .putExtra("thumb", thumb)
                                .putExtra("url", url));
                    } else {
                        // Recording happens before the page opens, so it is logged even if loading
                        // fails.
                        AppUtils.recordItem(title, url, type, thumb, catId, service);
                        context.startActivity(new Intent(context, MyWebview.class).putExtra("url", url));
                    }
                }
            });
        }
    }
}
