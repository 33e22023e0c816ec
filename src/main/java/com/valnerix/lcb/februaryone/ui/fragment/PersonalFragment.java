/*
 * Shows the stored user's profile and counts, and opens the settings, login, list and info screens
 * from its rows. onResume reloads the current user each time the fragment returns to the
 * foreground, so changes made by the login and settings screens appear on return. Logged-in state
 * lives in the loggedIn flag: it is set from the user's state field, where "1" means logged in,
 * and cleared by logout, which also writes state "0" back through the DAO. onViewClicked sends
 * each row id to a start call or a helper, passing title and index extras to screens that show
 * several lists.
 */
package com.valnerix.lcb.februaryone.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.greendao.gen.UserInfoDao;
import com.makeramen.roundedimageview.RoundedImageView;
import com.newbd.lcb.februaryone.R;
import com.valnerix.lcb.februaryone.util.AppUtils;
import com.valnerix.lcb.februaryone.app.MyApp;
import com.valnerix.lcb.februaryone.app.UserInfo;
import com.valnerix.lcb.februaryone.ui.activity.ABActivity;
import com.valnerix.lcb.februaryone.ui.activity.ForgetPWActivity;
import com.valnerix.lcb.februaryone.ui.activity.LRActivity;
import com.valnerix.lcb.februaryone.ui.activity.MainActivity;
import com.valnerix.lcb.februaryone.ui.activity.SeeMoreActivity;
import com.valnerix.lcb.februaryone.ui.activity.SetActivity;

import java.util.List;

/**
 * 我的
 */
public class PersonalFragment extends Fragment {
    /**
     * Filled on the first getInstance call and reused afterwards.
     */
    public static PersonalFragment instance;
    Unbinder unbinder;

    @BindView(R.id.p_head)
    RoundedImageView pHead;
    @BindView(R.id.p_nick)
    TextView pNick;
    @BindView(R.id.p_introduce)
    TextView pIntroduce;
    @BindView(R.id.p_collect_num)
    TextView pCollectNum;
    @BindView(R.id.p_praise_num)
    TextView pPraiseNum;
    @BindView(R.id.p_attention_num)
    TextView pAttentionNum;
    @BindView(R.id.p_fans_num)
    TextView pFansNum;
    @BindView(R.id.p_log_out)
    TextView pLogOut;

    @BindView(R.id.title)
    TextView title;
    /**
     * Set by refreshUserInfo; logout updates this same object, so a refresh must have run first.
     */
    private UserInfo currentUser;
    private MainActivity activity;
    /**
     * Drives openProfile and logout; it changes only in refreshUserInfo and logout.
     */
    private boolean loggedIn;
    private UserInfoDao userInfoDao;

    public static PersonalFragment getInstance() {
        if (instance == null) {
            instance = new PersonalFragment();
            return instance;
        }
        return instance;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_personal, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The cast assumes the host is MainActivity.
        activity = (MainActivity) getActivity();
        userInfoDao = MyApp.getInstance().getDaoSession().getUserInfoDao();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not just the first, so a login done in another screen shows up on
        // return.
        refreshUserInfo();
    }

    /*
     * 刷新用户信息
     * */
    private void refreshUserInfo() {
        currentUser = AppUtils.getCurrentUser();
        if (currentUser != null) {
            String avatarUri = currentUser.getAvatar();
            // Only the exact string "1" counts as logged in; any other state takes the early
            // return below.
            if (currentUser.getState().equals("1")) {
                loggedIn = true;
            } else loggedIn = false;
            if (loggedIn) {
                pNick.setText(currentUser.getNick());
                pIntroduce.setText(currentUser.getIntroduce());
                pLogOut.setVisibility(View.VISIBLE);
                // A null or empty uri leaves the current image in place.
                if (avatarUri != null && !avatarUri.isEmpty()) {
                    pHead.setImageURI(Uri.parse(avatarUri));
                }
            } else {
                // Returns without touching the views or the counts, so a logged-out user sees
                // whatever the layout or logout last set.
                return;
            }
            refreshStats();
        }
    }

    @SuppressLint("SetTextI18n")
    private void refreshStats() {
        //刷新统计
        pAttentionNum.setText("" + currentUser.getCollNumber());
        // The fans count is always shown as 0; only the attention and praise counts come from the
        // user.
        pFansNum.setText("0");
        pPraiseNum.setText("" + currentUser.getPraiseNumber());
        // Counts every row in the collect table, with no filter by user; three rows show as "3".
        List list = MyApp.getInstance().getDaoSession().getCollectDao().loadAll();
        if (list != null) {
            pCollectNum.setText("" + list.size());
        } else {
            pCollectNum.setText("0");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sets the title view bound above to this page's heading.
        title.setText("我的");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        activity = null;
        unbinder.unbind();
    }

    @OnClick({R.id.p_head, R.id.p_nick, R.id.p_forget_pw, R.id.p_feedback, R.id.p_about_us,
            R.id.p_updata, R.id.p_clear, R.id.p_collect, R.id.p_attention, R.id.p_praise, R.id.p_fans,
            R.id.p_data, R.id.p_history, R.id.p_system_msg, R.id.p_log_out})
    public void onViewClicked(View view) {
        // Head and nickname both lead to openProfile. List screens get an index extra, for example
        // 2 for collect and 5 for history, and the title extra names the screen.
        switch (view.getId()) {
            case R.id.p_head:
                openProfile();
                break;
            case R.id.p_nick:
                openProfile();
                break;
            case R.id.p_forget_pw:
                startActivity(new Intent(activity, ForgetPWActivity.class));
                break;
            case R.id.p_feedback:
                startActivity(new Intent(activity, ABActivity.class)
                        .putExtra("title", "反馈")
                        .putExtra("index", 2));
                break;
            case R.id.p_about_us:
                startActivity(new Intent(activity, ABActivity.class)
                        .putExtra("title", "关于我们")
                        .putExtra("index", 1));
                break;
            case R.id.p_updata:
                AppUtils.showToast(activity, "当前已是最新版本");
                break;
            case R.id.p_clear:
                try {
                    // Pauses one second on the calling thread before the toast; nothing is deleted
                    // here.
                    Thread.sleep(1000);
                    AppUtils.showToast(activity, "清理成功！");
                } catch (InterruptedException e) {
                }
                break;
            case R.id.p_collect:
                openSeeMore("我的收藏", 2);
                break;
            case R.id.p_attention:
                openSeeMore("我的关注", 1);
                break;
            case R.id.p_fans:
                openSeeMore("我的粉丝", 3);
                break;
            case R.id.p_praise:
                openSeeMore("我的获赞", 4);
                break;
            case R.id.p_data:
                startActivity(new Intent(activity, SetActivity.class));
                break;
            case R.id.p_history:
                openSeeMore("历史记录", 5);
                break;
            case R.id.p_system_msg:
                AppUtils.showToast(activity, "暂时没有消息");
                break;
            case R.id.p_log_out:
                logout();
                break;
        }
    }

    /**
     * loggedIn reflects the last refresh or logout, so a user logged out here is sent to
     * LRActivity instead of SetActivity.
     */
    private void openProfile() {
        //未登录不能进入
        if (loggedIn) {
            startActivity(new Intent(activity, SetActivity.class));
        } else {
            startActivity(new Intent(activity, LRActivity.class));
        }
    }

    private void logout() {
        // When not logged in, only a toast is shown and nothing is written.
        if (loggedIn) {
            loggedIn = false;
            pNick.setText("登录注册");
            pIntroduce.setText("登录可以有更多操作哦~");
            pHead.setImageResource(R.drawable.ic_head);
            pLogOut.setVisibility(View.GONE);
            // The row is updated, not deleted, so the profile stays stored and the next refresh
            // takes the early return on state "0".
            currentUser.setState("0");
            userInfoDao.update(currentUser);
            AppUtils.showToast(activity, "已经退出登录");
        } else {
            AppUtils.showToast(activity, "未登录");
        }
    }

    /**
     * The title and index go to SeeMoreActivity as extras of the same names.
     */
    private void openSeeMore(String title, int index) {
        startActivity(new Intent(activity, SeeMoreActivity.class)
                .putExtra("title", title)
                .putExtra("index", index));
    }
}
