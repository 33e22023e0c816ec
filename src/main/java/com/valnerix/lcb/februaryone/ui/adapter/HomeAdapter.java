/*
 * Shows home-page articles (SilverBean.DataBean) in BaseAdapater's shared row layout, with their
 * time, title and thumbnail. It also saves each article's fields on the holder for later use, with
 * the service and type set to fixed values.
 */
package com.valnerix.lcb.februaryone.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.greendao.gen.AllDataInfoDao;
import com.valnerix.lcb.februaryone.app.DataInfo;
import com.valnerix.lcb.februaryone.app.MyApp;
import com.valnerix.lcb.februaryone.servise.modle.SilverBean;

import java.util.List;

public class HomeAdapter extends BaseAdapater {

    private AllDataInfoDao dataInfoDao = MyApp.getInstance().getDaoSession().getAllDataInfoDao();

    private List<DataInfo> dataList = dataInfoDao.loadAll();

    public HomeAdapter(Context context) {
        super(context);

    }

    //绑定item的数据
    @Override
    public void bindItem(@NonNull BaseHolder holder, int position) {
        // The cast assumes that getDataList holds only SilverBean.DataBean items.
        SilverBean.DataBean dataBean = (SilverBean.DataBean) getDataList().get(position);
        holder.iTime.setText(dataBean.getCreatedTime());
        holder.iTitle.setText(dataBean.getTitle());

        String thumb=dataBean.getThumb();
        // With no thumbnail, a recycled row's picture is cleared.
        if (thumb!=null){
            Glide.with(getContext()).asBitmap().load(thumb).into(holder.iImg);
        } else {
            Glide.with(getContext()).clear(holder.iImg);
        }

        // Every home row gets the same service string and the type "article", whatever the data
        // says.
        holder.service="App.Mixed_Cnfol.Article";

        //记录一下item
        holder.title = dataBean.getTitle();
        holder.url = dataBean.getUrl();
        holder.thumb = dataBean.getThumb();
        holder.catId = dataBean.getCatId();
        holder.type = "article";
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((BaseHolder) holder, position);
    }

}
