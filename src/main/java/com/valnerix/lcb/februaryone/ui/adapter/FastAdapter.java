/*
 * Shows flash entries, each as its time above its content, in rows inflated from the reply layout.
 * appendData keeps the first list it receives as its own storage, adds later pages onto it, and
 * redraws every row each time.
 */
package com.valnerix.lcb.februaryone.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.newbd.lcb.februaryone.R;
import com.valnerix.lcb.februaryone.servise.modle.FastBean;

import java.util.List;

//快讯适配器
public class FastAdapter extends RecyclerView.Adapter<FastAdapter.FastHolder> {
    /**
     * Null until the first append, so getDataList can return null.
     */
    private List<FastBean.DataBean> data;
    private Context context;

    public FastAdapter(Context context) {
        this.context = context;
    }

    public List<FastBean.DataBean> getDataList() {
        return data;
    }

    public void appendData(List<FastBean.DataBean> appendData) {
        if (data == null) {
            // The first list is adopted by reference, not copied, so later addAll calls also
            // change the caller's list, and that list must be mutable.
            data = appendData;
        } else {
            data.addAll(appendData);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FastHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FastHolder(LayoutInflater.from(context).inflate(R.layout.item_reply, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FastHolder holder, int position) {
        FastBean.DataBean bean = data.get(position);
        holder.time.setText(bean.getTime());
        holder.content.setText(bean.getContent());
    }

    @Override
    public int getItemCount() {
        // Returns zero until the first append.
        return data == null ? 0 : data.size();
    }

    class FastHolder extends RecyclerView.ViewHolder {
        TextView time;
        TextView content;

        FastHolder(@NonNull View itemView) {
            super(itemView);
            // Here the nick view shows the time, reusing item_reply's ids.
            time = itemView.findViewById(R.id.iis_nick);
            content = itemView.findViewById(R.id.iss_content);
        }
    }
}
