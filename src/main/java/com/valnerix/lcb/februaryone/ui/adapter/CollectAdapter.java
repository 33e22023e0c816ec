package com.valnerix.lcb.februaryone.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bumptech.glide.Glide;
import com.valnerix.lcb.februaryone.servise.modle.MyCollectBean;

/**
 * The user's collects; a row opens its item as a home row does.
 */
public class CollectAdapter extends BaseAdapater {
    public CollectAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(@NonNull BaseHolder holder, int position) {
        MyCollectBean.DataBean bean = (MyCollectBean.DataBean) getDataList().get(position);
        holder.iTitle.setText(bean.getTitle());
        holder.iTime.setText(bean.getTime());
        holder.iFrom.setVisibility(View.GONE);
        holder.iDelete.setVisibility(View.GONE);
        // The collect call stores the thumbnail in other and the item's type in other2.
        Glide.with(getContext()).asBitmap().load(bean.getOther()).into(holder.iImg);

        holder.title = bean.getTitle();
        holder.url = bean.getUrl();
        holder.thumb = bean.getOther();
        holder.type = bean.getOther2();
        holder.catId = bean.getCommentId();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((BaseHolder) holder, position);
    }
}
