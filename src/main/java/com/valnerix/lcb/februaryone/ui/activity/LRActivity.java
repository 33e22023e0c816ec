/*
 * Shows a login page and a register page in a ViewPager linked to a TabLayout, and picks the
 * starting page from the launching intent's "index" extra. setPage lets other code switch pages,
 * and the back view closes the activity.
 */
package com.valnerix.lcb.februaryone.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.newbd.lcb.februaryone.R;
import com.valnerix.lcb.februaryone.ui.adapter.MyPagerAdapter;
import com.valnerix.lcb.februaryone.ui.fragment.LoginFragment;
import com.valnerix.lcb.februaryone.ui.fragment.RegisterFragment;

import java.util.ArrayList;
import java.util.List;

public class LRActivity extends AppCompatActivity {

    @BindView(R.id.rl_tab)
    TabLayout rlTab;
    @BindView(R.id.lr_pager)
    ViewPager lrPager;

    private List<Fragment> fragments;
    private MyPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lr);
        ButterKnife.bind(this);

        setupViews();
    }

    private void setupViews() {
        // The null checks stop setupViews from creating new fragments or a new adapter if it runs
        // again.
        if (fragments == null) {
            fragments = new ArrayList();
            fragments.add(new LoginFragment());
            fragments.add(new RegisterFragment());
        }

        // The order must match fragments: position 0 is LoginFragment and position 1 is
        // RegisterFragment.
        String[] title = new String[]{"登录", "注册"};

        if (pagerAdapter == null) {
            pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragments, title);
        }

        lrPager.setAdapter(pagerAdapter);
        // setupWithViewPager builds one tab per adapter page and keeps tab selection in step with
        // swipes.
        rlTab.setupWithViewPager(lrPager);

        rlTab.setSelectedTabIndicator(getResources().getDrawable(R.drawable.style_indicator));

        Intent intent = getIntent();
        // Index 1 opens the register page. Any other value, such as 5 or -1, falls back to the
        // login page, and without the extra the pager keeps its default first page.
        if (intent.hasExtra("index")) {
            int index = intent.getIntExtra("index", 0);
            if (index == 1) {
                lrPager.setCurrentItem(1);
            } else {
                lrPager.setCurrentItem(0);
            }
        }
    }

    /**
     * Passes the index straight to the pager, which clamps values outside 0..1 to the nearest
     * page.
     */
    public void setPage(int index) {
        lrPager.setCurrentItem(index);
    }

    @OnClick(R.id.lr_back)
    public void onViewClicked() {
        finish();
    }

}
