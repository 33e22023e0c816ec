/*
 * Lists forum posts in a RecyclerView and handles the actions on each row. Posts arrive through
 * appendData. onBindViewHolder fills a row from the post and from the user returned by
 * AppUtils.getUser, and that choice decides the avatar and whether the follow and delete buttons
 * show. A click goes to ForumHolder.onViewClicked, which saves the clicked post in currentBean.
 * Following changes local AttentionRecord rows and the stored follow count. Praise and delete send
 * a CommentPresenter request, and its callback later updates the row, the list and the stored user
 * counts. The follow state comes from the attentions list, which is loaded once from the database
 * and kept in step with it by addAttention and removeAttention.
 */
package com.valnerix.lcb.februaryone.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.newbd.lcb.februaryone.R;
import com.valnerix.lcb.februaryone.app.AttentionRecord;
import com.valnerix.lcb.februaryone.app.MyApp;
import com.valnerix.lcb.februaryone.app.UserInfo;
import com.valnerix.lcb.februaryone.servise.presenter.CommentPresenter;
import com.valnerix.lcb.februaryone.servise.view.CommentView;
import com.valnerix.lcb.februaryone.servise.modle.RequestSuccessfulBean;
import com.valnerix.lcb.februaryone.servise.modle.SquareBean;
import com.valnerix.lcb.februaryone.ui.activity.ReplyActivity;
import com.valnerix.lcb.februaryone.util.AppUtils;

import java.util.List;

//社区适配器
public class ForumAdapter extends RecyclerView.Adapter<ForumAdapter.ForumHolder> {
    /**
     * Stays null until the first appendData call, and getItemCount treats null as an empty list.
     * The first list passed in is kept as the same object, and later lists are added into it.
     */
    private List<SquareBean.DataBean> data;
    private Context context;
    private boolean showAttention;
    /**
     * Loaded from the database once, when the adapter is created. After that, only addAttention
     * and removeAttention change it, and they change the table at the same time.
     */
    private List<AttentionRecord> attentions = MyApp.getInstance().getDaoSession().getAttentionRecordDao().loadAll();

    public List<SquareBean.DataBean> getDataList() {
        return data;
    }

    private String[] cities = {"深圳", "上海", "济南", "大连", "上海", "青岛",
            "南宁", "广州", "深圳", "福建"};
    /**
     * Stock avatars picked by position % 26. For example, position 30 gives 30 % 26 = 4, which is
     * pic_four.
     */
    private int[] images = {
            R.drawable.pic_one
            , R.drawable.pic_threeteen, R.drawable.pic_one, R.drawable.pic_three,
            R.drawable.pic_four, R.drawable.pic_five, R.drawable.pic_six,
            R.drawable.pic_seven, R.drawable.pic_eight, R.drawable.pic_nine
            , R.drawable.pic_ten, R.drawable.pic_elevent, R.drawable.pic_two
            , R.drawable.pic_twelve, R.drawable.pic_fourteen, R.drawable.pic_fivteen,
            R.drawable.pic_sixteen, R.drawable.pic_senventeen, R.drawable.pic_engteen
            , R.drawable.pic_nineteen, R.drawable.pic_twety
            , R.drawable.pic_tw1, R.drawable.pic_tw2, R.drawable.pic_tw3
            , R.drawable.pic_tw4, R.drawable.pic_tw6, R.drawable.pic_tw7};


    /**
     * showAttention decides whether other users' rows show the follow button.
     */
    public ForumAdapter(Context context, boolean showAttention) {
        this.context = context;
        this.showAttention = showAttention;

    }

    /**
     * Adds the new posts at the end of the current list, then rebinds every row.
     */
    public void appendData(List<SquareBean.DataBean> appendData) {
        if (data == null) {
            data = appendData;
        } else {
            data.addAll(data.size(), appendData);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ForumAdapter.ForumHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false gives the item the parent's layout params, and
        // RecyclerView attaches the view itself later.
        View view = LayoutInflater.from(context).inflate(R.layout.item_forum, parent, false);
        return new ForumHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull ForumHolder holder, final int position) {
        //获取相对应的item的数据
        SquareBean.DataBean bean = data.get(position);
        //显示昵城
        holder.ifNick.setText(bean.getUser());
        //显示内容
        holder.ifContent.setText(bean.getContent());
        //显示点赞数目
        holder.ifPraise.setText(bean.getLaud());
        //显示回复数目
        holder.ifRelply.setText(bean.getReply_num());
        // Only 0 means "not praised"; any other value shows the praise view as selected.
        if (bean.getIslaud() == 0) {
            holder.ifPraise.setSelected(false);
        } else {
            holder.ifPraise.setSelected(true);
        }
        if (showAttention) {
            holder.ifAttention.setVisibility(View.VISIBLE);
            // The post id is turned into a string because isAttended compares it with the record
            // ids as strings.
            if (isAttended(bean.getId() + "")) {
                holder.ifAttention.setSelected(true);
                holder.ifAttention.setText("已关注");
            } else {
                holder.ifAttention.setSelected(false);
                holder.ifAttention.setText("关注");
            }
        } else {
            holder.ifAttention.setVisibility(View.GONE);
        }

        //头像
        UserInfo userInfo = AppUtils.getUser();
        // With no stored user, the row gets the default head icon and no delete button.
        if (userInfo != null) {
            // Only state "1" (logged in) gets the user's own avatar and the delete button; any
            // other state falls back to a stock picture.
            if (userInfo.getState().equals("1")) {
                String avatar = userInfo.getAvatar();
                if (avatar == null || avatar.isEmpty()) {
                    // When a logged-in user has no avatar, the stock picture for this position is
                    // used. When an avatar is set, every row shows the current user's avatar, not
                    // the poster's.
                    holder.ifHead.setImageResource(images[position % 26]);
                } else {
                    holder.ifHead.setImageURI(Uri.parse(avatar));
                }

                //删除自己的社区评论
                if (bean.getUser_id().equals(userInfo.getUserId())) {
                    holder.ifAttention.setVisibility(View.GONE);
                    holder.ifDelete.setVisibility(View.VISIBLE);
                } else {
                    holder.ifDelete.setVisibility(View.GONE);
                    holder.ifAttention.setVisibility(showAttention ? View.VISIBLE : View.GONE);
                }
            } else {

                // When the state is not "1", the delete button is hidden and a stock picture
                // chosen by position is shown.
                holder.ifDelete.setVisibility(View.GONE);
                holder.ifHead.setImageResource(images[position % 26]);
            }
        } else {
            holder.ifDelete.setVisibility(View.GONE);
            holder.ifHead.setImageResource(R.drawable.ic_head);

        }

    }

    /**
     * Scans the cached records and returns true at the first record whose id, as a string, equals
     * articalId. A null or empty list gives false.
     */
    public boolean isAttended(String articalId) {
        boolean isAttended = false;
        if (attentions != null && !attentions.isEmpty()) {
            for (int i = 0; i < attentions.size(); i++) {
                if (String.valueOf(attentions.get(i).getId()).equals(articalId)) {
                    isAttended = true;
                    break;
                } else {
                    isAttended = false;
                }

            }
        }
        return isAttended;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    //绑定视图
    class ForumHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.if_head)
        RoundedImageView ifHead;
        @BindView(R.id.if_nick)
        TextView ifNick;
        @BindView(R.id.if_attention)
        TextView ifAttention;
        @BindView(R.id.if_content)
        TextView ifContent;
        @BindView(R.id.if_time)
        TextView ifTime;
        @BindView(R.id.if_share)
        ImageView ifShare;
        @BindView(R.id.if_praise)
        TextView ifPraise;
        @BindView(R.id.if_relply)
        TextView ifRelply;
        @BindView(R.id.if_delete)
        TextView ifDelete;

        /**
         * These are set on each click, and both callbacks read currentBean and user when the reply
         * arrives. If a second click happens before a reply comes back, the reply applies to the
         * post from the later click.
         */
        private UserInfo user;
        private CommentPresenter<RequestSuccessfulBean> request;
        private SquareBean.DataBean currentBean;

        /**
         * On code 200, data 0 means the praise was added and any other value means it was removed.
         * For example, laud "5" with data 0 becomes "6" and islaud becomes 1. The view and the
         * bean are both updated so a later rebind shows the same count. Integer.valueOf throws if
         * laud is not numeric.
         */
        private CommentView<RequestSuccessfulBean> praiseCallback = new CommentView<RequestSuccessfulBean>() {
            @Override
            public void onSuccess(RequestSuccessfulBean requestSuccessfulBean) {
                if (requestSuccessfulBean.getCode() == 200) {
                    int count = Integer.valueOf(currentBean.getLaud());
                    if (requestSuccessfulBean.getData() == 0) {
                        ++count;
                        ifPraise.setText(count + "");
                        ifPraise.setSelected(true);
                        currentBean.setIslaud(1);
                        currentBean.setLaud(count + "");
                    } else {
                        --count;
                        ifPraise.setText(count + "");
                        ifPraise.setSelected(false);
                        currentBean.setLaud(count + "");
                        currentBean.setIslaud(0);
                    }
                } else {
                    AppUtils.showToast(context, requestSuccessfulBean.getMsg());
                }
            }

            @Override
            public void onError(String errorMsg) {

            }
        };
        /**
         * Succeeds only when code is 200 and data is 1. It then removes currentBean from the list
         * by equals, rebinds all rows, and lowers the stored article count, which never goes below
         * 0.
         */
        private CommentView<RequestSuccessfulBean> deleteCallback = new CommentView<RequestSuccessfulBean>() {
            @Override
            public void onSuccess(RequestSuccessfulBean requestSuccessfulBean) {
                if (requestSuccessfulBean.getCode() == 200 && requestSuccessfulBean.getData() == 1) {
                    // Removes the clicked post, wherever its row is when the reply arrives.
                    data.remove(currentBean);
                    notifyDataSetChanged();
                    //修改用户评论数量
                    int article_number = user.getArticleNumber();
                    if (article_number == 0) {
                        user.setArticleNumber(0);
                    } else {
                        --article_number;
                        user.setArticleNumber(article_number);
                    }
                    MyApp.getInstance().getDaoSession().getUserInfoDao().update(user);
                } else {
                    AppUtils.showToast(context, requestSuccessfulBean.getMsg());
                }
            }

            @Override
            public void onError(String errorMsg) {
                AppUtils.showToast(context, errorMsg);
            }
        };


        public ForumHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife.bind creates ForumAdapter$ForumHolder_ViewBinding, which fills the
            // @BindView fields and routes the listed clicks to onViewClicked.
            ButterKnife.bind(this, itemView);
        }


        /**
         * Every id listed here goes to this one method, and the switch below picks the action by
         * view id.
         */
        @OnClick({R.id.if_praise, R.id.if_relply, R.id.if_delete, R.id.if_attention
                , R.id.if_share})
        public void onViewClicked(View view) {
            // The bean and the user are read again on every click, and both callbacks use them
            // when the reply comes back. A row without a position, during a re-layout, is skipped.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            currentBean = data.get(getAdapterPosition());
            user = AppUtils.getUser();

            switch (view.getId()) {
                //分享
                case R.id.if_share:
                    break;
                //关注
                case R.id.if_attention:
                    // Following needs a user. The selected state that onBindViewHolder set on the
                    // button decides whether this click unfollows or follows.
                    if (user != null) {
                        if (ifAttention.isSelected()) {
                            removeAttention();
                        } else {
                            addAttention();
                        }

                        // After each follow change, a broadcast with action "isLogin" and to_do
                        // "attention_fresh_data" is sent to receivers in the app.
                        Intent intent = new Intent();
                        intent.setAction("isLogin");
                        intent.putExtra("to_do", "attention_fresh_data");
                        context.sendBroadcast(intent);
                    } else {
                        AppUtils.showToast(context, "未登录");
                    }
                    break;
                //点赞
                case R.id.if_praise:
                    if (user != null) {
                        // Users cannot praise their own posts, and get a toast instead.
                        if (currentBean.getUser_id().equals(user.getUserId())) {
                            AppUtils.showToast(context, "自己无法点赞");
                        } else {
                            request = new CommentPresenter<>(praiseCallback);
                            request.laudComment(user, currentBean.getId());

                            // This rebind runs right after the request is sent, before the reply,
                            // so the row is bound from the unchanged bean. The new count is
                            // applied later by praiseCallback.
                            notifyDataSetChanged();
                        }
                    } else {
                        AppUtils.showToast(context, "未登录");
                    }

                    break;
                //回复
                case R.id.if_relply:
                    // The "index" extra uses the same position % 26 rule as the stock avatar in
                    // onBindViewHolder.
                    context.startActivity(new Intent(context, ReplyActivity.class)
                            .putExtra("nick", currentBean.getUser())
                            .putExtra("time", currentBean.getTime())
                            .putExtra("content", currentBean.getContent())
                            .putExtra("index", getAdapterPosition() % 26)
                            .putExtra("id", currentBean.getId())
                    );
                    break;
                //删除
                case R.id.if_delete:
                    // The delete button is only shown on the user's own posts while logged in, so
                    // user here is the user who made the post.
                    request = new CommentPresenter<>(deleteCallback);
                    request.deleteComment(user, currentBean.getId());
                    break;
            }
        }

        /**
         * Builds a record keyed by Long.valueOf of the post id, which throws on a non-numeric id.
         * The record is stored in the table and added to attentions so that the rebind shows
         * "已关注", and the user's follow count goes up by one.
         */
        private void addAttention() {
            AttentionRecord record = new AttentionRecord(Long.valueOf(currentBean.getId()), currentBean.getUser(), currentBean.getTime(),
                    currentBean.getContent(), currentBean.getLaud(), currentBean.getReply_num(), currentBean.getType(),
                    currentBean.getUser_id(), currentBean.getIslaud());
            MyApp.getInstance().getDaoSession().getAttentionRecordDao().insert(record);
            attentions.add(record);
            notifyDataSetChanged();

            //修改用户关通数量
            UserInfo userInfo = AppUtils.getUser();
            int coll_number = userInfo.getCollNumber();
            ++coll_number;
            userInfo.setCollNumber(coll_number);
            MyApp.getInstance().getDaoSession().getUserInfoDao().update(userInfo);
        }

        /**
         * Finds the first record whose id matches the current post, deletes it from the table and
         * the list, and lowers the follow count. The loop stops right after the removal, so the
         * index shift from remove(i) never affects the scan. If no record matches, nothing
         * changes.
         */
        private void removeAttention() {
            for (int i = 0; i < attentions.size(); i++) {
                if (String.valueOf(attentions.get(i).getId()).equals(currentBean.getId())) {
                    MyApp.getInstance().getDaoSession().getAttentionRecordDao().delete(attentions.get(i));
                    attentions.remove(i);
                    notifyDataSetChanged();

                    //修改用户关通数量
                    UserInfo userInfo = AppUtils.getUser();
                    if (userInfo != null) {
                        int coll_number = userInfo.getCollNumber();
                        --coll_number;
                        userInfo.setCollNumber(coll_number);
                        MyApp.getInstance().getDaoSession().getUserInfoDao().update(userInfo);
                    }
                    break;
                }

            }
        }
    }

}
