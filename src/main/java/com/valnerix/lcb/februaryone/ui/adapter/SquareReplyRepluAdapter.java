/*
 * Shows a growing list of replies in a RecyclerView, each row giving the reply's user and content.
 * Callers page data in through addReplies, which appends and redraws the whole list. Rows inflate
 * item_reply, and each holder binds its two text views through Butter Knife.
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
import com.valnerix.lcb.februaryone.servise.modle.ReplyBean;

import java.util.List;

public class SquareReplyRepluAdapter extends RecyclerView.Adapter<SquareReplyRepluAdapter.SquareRepluReplyHolder> {

    /**
     * Stays null until the first addReplies, then holds the caller's first list itself, so later
     * appends also change that list.
     */
    private List<ReplyBean.DataBean> replies;
    private Context context;

    public SquareReplyRepluAdapter(Context context) {
        this.context = context;
    }

    public void addReplies(List<ReplyBean.DataBean> data) {
        if (replies == null) {
            replies = data;
        } else {
            // Inserting at index size() appends, so a new page lands after the rows already shown.
            replies.addAll(replies.size(), data);
        }
        // Redraws every row instead of only the inserted range.
        notifyDataSetChanged();
    }

    public List<ReplyBean.DataBean> getReplies() {
        return replies;
    }

    @NonNull
    @Override
    public SquareRepluReplyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_reply, parent, false);
        return new SquareRepluReplyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SquareRepluReplyHolder holder, int position) {
        ReplyBean.DataBean reply = replies.get(position);
        holder.iisNick.setText(reply.getUser());
        holder.issContent.setText(reply.getContent());
    }

    @Override
    public int getItemCount() {
        // Before any data arrives this returns 0, so onBindViewHolder never reads the null list.
        return replies == null ? 0 : replies.size();
    }

    class SquareRepluReplyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iis_nick)
        TextView iisNick;
        @BindView(R.id.iss_content)
        TextView issContent;

        public SquareRepluReplyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
