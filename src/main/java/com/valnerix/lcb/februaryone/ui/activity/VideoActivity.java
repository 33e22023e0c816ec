/*
 * Plays one video passed in the starting intent with a JZVideoPlayerStandard, showing its title
 * and thumbnail. loadIntentData reads id, url, thumb and title, records the item through AppUtils
 * and keeps the resource Configuration. A handler then polls that configuration every half second
 * and hides the title bar in landscape. The player is set up in onResume and all videos are
 * released in onPause, so it is set up again each time the activity resumes.
 */
package com.valnerix.lcb.februaryone.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.bumptech.glide.Glide;
import com.newbd.lcb.februaryone.R;
import com.valnerix.lcb.februaryone.util.AppUtils;

public class VideoActivity extends AppCompatActivity {
    @BindView(R.id.jiaozi)
    JZVideoPlayerStandard jiaozi;
    @BindView(R.id.video_tv)
    TextView mtitle;
    @BindView(R.id.video_title)
    RelativeLayout videoTitle;
    private String url;
    private String thumb;
    private String videoId;
    private int orientation;
    private Configuration configuration;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        ButterKnife.bind(this);
        loadIntentData();
        // Starts the orientation poll, which reschedules itself until onDestroy removes it.
        orientationHandler.sendEmptyMessage(1);
    }

    private void loadIntentData() {
        Intent intent = getIntent();
        videoId = intent.getStringExtra("id");
        url = intent.getStringExtra("url");
        thumb = intent.getStringExtra("thumb");
        String title = intent.getStringExtra("title");
        mtitle.setText(title);
        configuration = getResources().getConfiguration();
        // Records the item as type "video" with the intent's title, url, thumb and id before
        // playback begins.
        AppUtils.recordItem(title, url, "video", thumb, videoId, null);
    }

    @SuppressLint("HandlerLeak")
    private Handler orientationHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                orientation = configuration.orientation;
                // Landscape hides the title bar; any other orientation shows it.
                if (orientation == Configuration.ORIENTATION_LANDSCAPE){
                    videoTitle.setVisibility(View.GONE);

                } else {
                    videoTitle.setVisibility(View.VISIBLE);
                }
                // Repeats every 500 ms for as long as the activity lives.
                orientationHandler.sendEmptyMessageDelayed(1,500);
            }
        }
    };
    @Override
    protected void onResume() {
        super.onResume();
        Glide.with(this).asBitmap().load(thumb).into(jiaozi.thumbImageView);
        jiaozi.setUp(url, JZVideoPlayer.SCREEN_WINDOW_NORMAL);
    }

    @Override
    public void onBackPressed() {
        // When the player handles the back press itself, the activity stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the poll so the handler no longer touches the title bar after destruction.
        orientationHandler.removeMessages(1);
    }

    @OnClick(R.id.video_back)
    public void onViewClicked() {
        finish();
    }
}
