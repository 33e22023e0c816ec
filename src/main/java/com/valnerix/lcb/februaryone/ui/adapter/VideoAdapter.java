/*
 * Lists video entries in a RecyclerView, showing each one's thumbnail, title, collect count and
 * like count with selected states. Tapping a row opens VideoActivity with the video's id, title,
 * thumbnail and mp4 URL. Tapping collect or praise sends a request through CommentPresenter for
 * the logged-in user. One callback per holder then updates the row's text, the selected state and
 * the bean, and collect results also update the local Collect store. The holder's collecting flag
 * tells that callback which kind of request it is answering.
 */
package com.valnerix.lcb.februaryone.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.newbd.lcb.februaryone.R;
import com.valnerix.lcb.februaryone.app.Collect;
import com.valnerix.lcb.februaryone.app.MyApp;
import com.valnerix.lcb.februaryone.servise.presenter.CommentPresenter;
import com.valnerix.lcb.februaryone.servise.view.CommentView;
import com.valnerix.lcb.februaryone.servise.modle.RequestSuccessfulBean;
import com.valnerix.lcb.februaryone.servise.modle.VideoBean;
import com.valnerix.lcb.februaryone.ui.activity.VideoActivity;
import com.valnerix.lcb.februaryone.util.AppUtils;

import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoHolder> {

    /**
     * Null until the first addVideos; after that it is the caller's first list, which later pages
     * are appended to.
     */
    private List<VideoBean.DataBean.ListBean> videos;
    private Activity activity;

    public VideoAdapter(Activity activity) {
        this.activity = activity;
    }

    public void addVideos(List<VideoBean.DataBean.ListBean> list) {
        if (videos == null) {
            videos = list;
        } else {
            // Appends at the end, so loaded pages keep their order; notifyDataSetChanged then
            // redraws all rows.
            videos.addAll(videos.size(), list);
        }
        notifyDataSetChanged();
    }

    public List<VideoBean.DataBean.ListBean> getVideos() {
        return videos;
    }

    @NonNull
    @Override
    public VideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_video, parent, false);
        return new VideoHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VideoHolder holder, int position) {
        VideoBean.DataBean.ListBean video = videos.get(position);
        holder.vTitle.setText(video.getTitle());
        String img = video.getImg();
        // A null or empty image URL shows the bg_search drawable; otherwise Glide loads the URL as
        // a bitmap into the rounded view.
        if (img == null || img.isEmpty()) {
            Drawable drawable = activity.getResources().getDrawable(R.drawable.bg_search);
            holder.vImg.setImageDrawable(drawable);
        } else {
            Glide.with(activity).asBitmap().load(img).into(holder.vImg);
        }
        // The counts are strings in the bean, so setText shows them as text and does not treat
        // them as resource ids.
        holder.collext.setText(video.getCollect_num());
        // Any nonzero flag counts as collected. Both branches set the state, so a recycled holder
        // never keeps the previous row's highlight.
        if (video.getIs_collect() != 0) {
            holder.collext.setSelected(true);
        } else {
            holder.collext.setSelected(false);
        }
        holder.praise.setText(video.getLaud_num());
        if (video.getIs_laud() != 0) {
            holder.praise.setSelected(true);
        } else {
            holder.praise.setSelected(false);
        }
    }

    @Override
    public int getItemCount() {
        return videos == null ? 0 : videos.size();
    }

    class VideoHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.v_img)
        RoundedImageView vImg;
        @BindView(R.id.v_title)
        TextView vTitle;
        @BindView(R.id.v_collect)
        TextView collext;
        @BindView(R.id.v_praise)
        TextView praise;
        @BindView(R.id.v_share)
        ImageView share;

        /**
         * A new presenter is made for each collect or praise request.
         */
        CommentPresenter<RequestSuccessfulBean> api;

        /**
         * The bean of the row last tapped; the callback edits this object, so the list keeps the
         * new counts when the row is bound again.
         */
        VideoBean.DataBean.ListBean video;
        // true while the pending request is a collect, false for a laud
        private boolean collecting;

        public VideoHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition is NO_POSITION (-1) during a layout change; the tap is
                    // then skipped.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    video = videos.get(getAdapterPosition());
                    // The keys id, title, thumb and url are the extras VideoActivity receives.
                    activity.startActivity(new Intent(activity, VideoActivity.class)
                            .putExtra("id", video.getId())
                            .putExtra("title", video.getTitle())
                            .putExtra("thumb", video.getImg())
                            .putExtra("url", video.getMp4()));
                }
            });
        }

        @OnClick({R.id.v_collect, R.id.v_praise, R.id.v_share})
        public void onViewClicked(View view) {
            // As with the row tap, a click during a layout change is ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            video = videos.get(getAdapterPosition());
            switch (view.getId()) {
                case R.id.v_collect:
                    collect();
                    break;
                case R.id.v_praise:
                    praise();
                    break;
                case R.id.v_share:
                    // Share only shows a toast with the row position.
                    AppUtils.showToast(activity, "share" + getAdapterPosition());
                    break;
            }
        }

        private void collect() {
            // With no logged-in user a toast is shown and no request is sent; praise() does the
            // same.
            if (AppUtils.getUser() == null) {
                AppUtils.showToast(activity, "未登录");
            } else {
                // Setting the flag before sending makes the callback change the collect count
                // rather than the like count.
                collecting = true;
                api = new CommentPresenter<>(callback);
                api.collect(AppUtils.getUser(), video.getTitle(), video.getMp4(),
                        "video", video.getImg(), "other", video.getId());
            }
        }

        private void praise() {
            if (AppUtils.getUser() == null) {
                AppUtils.showToast(activity, "未登录");
            } else {
                collecting = false;
                api = new CommentPresenter<>(callback);
                api.giveLaud(AppUtils.getUser(), video.getId());
            }
        }

        /**
         * A single callback serves both requests and reads collecting and video when the answer
         * arrives, so the answer is applied to the latest tap's bean and kind.
         */
        private CommentView<RequestSuccessfulBean> callback = new CommentView<RequestSuccessfulBean>() {
            @Override
            public void onSuccess(RequestSuccessfulBean data) {
                // Only code 200 changes anything; any other code shows the server's message and
                // leaves the row as it was.
                if (data.getCode() == 200) {
                    if (collecting) {
                        // Integer.valueOf throws NumberFormatException if the stored count is not
                        // a plain integer.
                        int total = Integer.valueOf(video.getCollect_num());
                        // Nonzero data means the video is now collected, zero means it was
                        // removed.
                        if (data.getData() != 0) {
                            collext.setText(total + 1 + "");
                            collext.setSelected(true);
                            // The flag and the new count are kept in the bean, e.g. 5 becomes 6,
                            // and the collect is stored where Me counts collects.
                            video.setIs_collect(1);
                            video.setCollect_num(total + 1 + "");
                            MyApp.getInstance().getDaoSession().getCollectDao().insertOrReplace(
                                    new Collect(video.getId(), video.getTitle(), video.getMp4()));
                        } else {
                            // Removal reverses it, e.g. 6 becomes 5, and the Collect entry keyed
                            // by this video id is deleted.
                            collext.setText(total - 1 + "");
                            collext.setSelected(false);
                            video.setIs_collect(0);
                            video.setCollect_num(total - 1 + "");
                            MyApp.getInstance().getDaoSession().getCollectDao().deleteByKey(video.getId());
                        }
                    } else {
                        // Likes follow the same rule: nonzero data adds one and marks the view
                        // selected, zero subtracts one, e.g. 3 becomes 2. The local store is not
                        // touched.
                        int total = Integer.valueOf(video.getLaud_num());
                        if (data.getData() != 0) {
                            praise.setText(total + 1 + "");
                            praise.setSelected(true);
                            video.setIs_laud(1);
                            video.setLaud_num(total + 1 + "");
                        } else {
                            praise.setText(total - 1 + "");
                            praise.setSelected(false);
                            video.setIs_laud(0);
                            video.setLaud_num(total - 1 + "");
                        }
                    }
                } else
                    AppUtils.showToast(activity, data.getMsg());
            }

            @Override
            public void onError(String e) {
                // An error message containing "timeout" gets a fixed toast; any other message is
                // shown as it is.
                if (e.contains("timeout"))
                    AppUtils.showToast(activity, "网络超时");
                else
                    AppUtils.showToast(activity, e);
            }
        };
    }
}
