/*
 * Binds AttentionRecord rows into RecyclerView items that reuse the reply layout, showing the
 * author and time on one line and the content below it.
 */
package com.valnerix.lcb.februaryone.ui.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.newbd.lcb.februaryone.R;
import com.valnerix.lcb.februaryone.app.AttentionRecord;

import java.util.List;

//关注适配器: a row per followed post
public class AttentionAdapter extends RecyclerView.Adapter<AttentionAdapter.AttentionHolder> {
    private Activity activity;
    /**
     * The list is stored by reference, not copied, so a caller that changes it must notify the
     * adapter itself.
     */
    private List<AttentionRecord> records;

    public AttentionAdapter(Activity activity, List<AttentionRecord> records) {
        this.activity = activity;
        this.records = records;
    }

    @NonNull
    @Override
    public AttentionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AttentionHolder(LayoutInflater.from(activity).inflate(R.layout.item_reply, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AttentionHolder holder, int position) {
        AttentionRecord record = records.get(position);
        // Two spaces separate user and time, e.g. user "a" and time "10:30" show as "a  10:30".
        holder.nick.setText(record.getUser() + "  " + record.getTime());
        holder.content.setText(record.getContent());
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    class AttentionHolder extends RecyclerView.ViewHolder {
        TextView nick;
        TextView content;

        AttentionHolder(@NonNull View itemView) {
            super(itemView);
            // These ids come from item_reply, the same layout FastAdapter inflates.
            nick = itemView.findViewById(R.id.iis_nick);
            content = itemView.findViewById(R.id.iss_content);
        }
    }
}
