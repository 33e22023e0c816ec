/*
 * Shows browsing history rows (HistoryInfo) in BaseAdapater's shared row layout, with the source
 * and delete views hidden. It also copies the entry's title, type, thumbnail, url, category and
 * service onto the holder so later code can read them from the row.
 */
package com.valnerix.lcb.februaryone.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bumptech.glide.Glide;
import com.valnerix.lcb.februaryone.app.HistoryInfo;

public class HistoryAdapter extends BaseAdapater {
    public HistoryAdapter(Context context) {
        super(context);
    }

    //绑定item数据
    @Override
    public void bindItem(@NonNull BaseHolder holder, int position) {
        HistoryInfo dataBean = (HistoryInfo) getDataList().get(position);
        holder.iTitle.setText(dataBean.getTitle());
        holder.iTime.setText(dataBean.getTime());
        // Both views are hidden on every bind, so a recycled holder never shows them.
        holder.iFrom.setVisibility(View.GONE);
        holder.iDelete.setVisibility(View.GONE);
        // These Glide calls load the thumbnail into the image view.
        Glide.with(getContext()).asBitmap().load(dataBean.getThumb()).into(holder.iImg);

        holder.title = dataBean.getTitle();
        holder.type = dataBean.getType();
        holder.thumb = dataBean.getThumb();
        holder.url = dataBean.getUrl();
        holder.catId = dataBean.getCatId();
        holder.service=dataBean.getService();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast assumes every holder this adapter creates is a BaseHolder.
        bindItem((BaseHolder) holder, position);
    }
}
