/*
 * Hosts four top-level fragments in a MainPager and switches pages when one of four bottom views
 * is tapped. The list order fixes each page's index, and onViewClicked must match it: 0 home, 1
 * video, 2 theme, 3 personal. Touch moves that reach the activity decide, from their raw screen
 * position, whether the pager's setScroll gets true or false.
 */
package com.valnerix.lcb.februaryone.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.newbd.lcb.februaryone.R;
import com.valnerix.lcb.februaryone.ui.adapter.MainPagerAdapter;
import com.valnerix.lcb.februaryone.ui.fragment.HomeFragment;
import com.valnerix.lcb.februaryone.ui.fragment.PersonalFragment;
import com.valnerix.lcb.februaryone.ui.fragment.ThemeFragment;
import com.valnerix.lcb.februaryone.ui.fragment.VideoFragment;
import com.valnerix.lcb.februaryone.ui.view.MainPager;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {

    @BindView(R.id.m_pager)
    MainPager mPager;

    private List<Fragment> fragments;
    private MainPagerAdapter pagerAdapter;

    /**
     * The last raw screen coordinates seen by onTouchEvent.
     */
    float rawX = 0f;
    float rawY = 0f;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Each fragment comes from its class's getInstance rather than new, and the list is
        // rebuilt on every onCreate.
        fragments = new ArrayList<>(4);
        fragments.add(HomeFragment.getInstance());
        fragments.add(VideoFragment.getInstance());
        fragments.add(ThemeFragment.getInstance());
        fragments.add(PersonalFragment.getInstance());

        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), fragments);
        mPager.setAdapter(pagerAdapter);
        mPager.setCurrentItem(0);
    }

    @OnClick({R.id.m_home, R.id.m_video, R.id.m_theme, R.id.m_personal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_home:
                mPager.setCurrentItem(0);
                break;
            case R.id.m_video:
                mPager.setCurrentItem(1);
                break;
            case R.id.m_theme:
                mPager.setCurrentItem(2);
                break;
            case R.id.m_personal:
                mPager.setCurrentItem(3);
                break;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_MOVE is inspected; down and up events leave the pager's setting unchanged.
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            rawX = event.getRawX();
            rawY = event.getRawY();
            // Either coordinate above zero is enough. For example, a move at (120, 0) passes true,
            // and only a move at the corner (0, 0) passes false.
            if (rawY > 0 || rawX > 0) {
                mPager.setScroll(true);
            } else {
                mPager.setScroll(false);
            }
        }
        // Returning true consumes every touch that reaches the activity, so the default handling
        // never runs.
        return true;
    }
}
