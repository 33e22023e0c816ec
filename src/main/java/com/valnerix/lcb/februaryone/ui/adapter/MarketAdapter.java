/*
 * Shows market quotes in a RecyclerView, one row per MarketBean.DataBean, with the name, the
 * latest price, the change and the change percent. appendData adds rows and rebinds the list. Each
 * row's three numbers are coloured green when the change starts with "-" and red otherwise.
 */
package com.valnerix.lcb.februaryone.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.newbd.lcb.februaryone.R;
import com.valnerix.lcb.februaryone.servise.modle.MarketBean;

import java.util.List;

//行情适配器
public class MarketAdapter extends RecyclerView.Adapter<MarketAdapter.MarketHolder> {
    private List<MarketBean.DataBean> data;
    private Context context;

    public List<MarketBean.DataBean> getDataList() {
        return data;
    }

    public MarketAdapter(Context context) {
        this.context = context;
    }

    /**
     * The first list passed in is kept as the same object, and later lists are added to its end.
     */
    public void appendData(List<MarketBean.DataBean> appendData) {
        if (data == null) {
            data = appendData;
        } else {
            data.addAll(data.size(), appendData);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MarketAdapter.MarketHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_market, parent, false);
        return new MarketHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull MarketHolder holder, int position) {
        MarketBean.DataBean bean = data.get(position);
        holder.oilTitle.setText(bean.getName());
        holder.oilOne.setText(bean.getZxj());
        // Appending "" turns the change into text, whatever its type.
        holder.oilTwo.setText(bean.getZde() + "");
        // The percent is cut to 5 characters and then gets "%". For example, "1.23456" becomes
        // "1.234%", and "0.5" becomes "0.5%". A null value makes the StringBuffer constructor
        // throw.
        StringBuffer stringBuffer = new StringBuffer(bean.getZdf());
        if (stringBuffer.length() > 5) {
            holder.oilThree.setText(stringBuffer.substring(0, 5) + "%");
        } else {
            holder.oilThree.setText(stringBuffer + "%");
        }
        // Only a leading "-" counts as a fall, so a change of zero is shown in red.
        if ((bean.getZde() + "").startsWith("-")) {
            holder.oilOne.setTextColor(context.getResources().getColor(R.color.green));
            holder.oilTwo.setTextColor(context.getResources().getColor(R.color.green));
            holder.oilThree.setTextColor(context.getResources().getColor(R.color.green));
        } else {
            holder.oilOne.setTextColor(context.getResources().getColor(R.color.red));
            holder.oilTwo.setTextColor(context.getResources().getColor(R.color.red));
            holder.oilThree.setTextColor(context.getResources().getColor(R.color.red));
        }


    }


    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    //绑定视图
    class MarketHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.oil_title)
        TextView oilTitle;
        @BindView(R.id.oil_one)
        TextView oilOne;
        @BindView(R.id.oil_two)
        TextView oilTwo;
        @BindView(R.id.oil_three)
        TextView oilThree;

        public MarketHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
