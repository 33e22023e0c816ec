/*
 * Hosts a five-page ViewPager of BaseHome fragments, links it to a TabLayout, and keeps a row of
 * five radio buttons in step with both. Views are bound in onCreateView and released in
 * onDestroyView through the stored Unbinder, so the pager setup in onViewCreated relies on that
 * binding having run first. Selection flows both ways: a tab change checks the radio button at the
 * same position, and a radio click moves the pager, which then selects the matching tab.
 */
package com.valnerix.lcb.februaryone.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.newbd.lcb.februaryone.R;
import com.valnerix.lcb.februaryone.ui.adapter.MyPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends Fragment {
    /**
     * Filled by getInstance on its first call; the same object is handed back on every later call.
     */
    public static HomeFragment instance;
    Unbinder unbinder;

    @BindView(R.id.h_tab)
    TabLayout hTab;
    @BindView(R.id.h_pager)
    ViewPager hPager;
    @BindView(R.id.h_one)
    RadioButton hOne;
    @BindView(R.id.h_two)
    RadioButton hTwo;
    @BindView(R.id.h_three)
    RadioButton hThree;
    @BindView(R.id.h_four)
    RadioButton hFour;
    @BindView(R.id.h_five)
    RadioButton hFive;


    /**
     * Creates the fragment on the first call and returns the stored one afterwards.
     */
    public static HomeFragment getInstance() {
        if (instance == null) {
            instance = new HomeFragment();
            return instance;
        }
        return instance;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Fills the @BindView fields; the returned Unbinder is kept so onDestroyView can release
        // them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pages and titles are matched by index, so both must keep five entries in the same order
        // as the radio cases below.
        List<Fragment> list = new ArrayList<>(5);
        list.add(new BaseHome("1921"));
        list.add(new BaseHome("6666"));
        list.add(new BaseHome("1615"));
        list.add(new BaseHome("4389"));
        list.add(new BaseHome("4108"));

        String[] title = {"热点推荐", "名家论市", "机构论市", "精品原创", "期市动态"};
        MyPagerAdapter adapter = new MyPagerAdapter(getChildFragmentManager(), list, title);
        hPager.setAdapter(adapter);
        // Builds the tabs from the pager's adapter, so it must come after setAdapter.
        hTab.setupWithViewPager(hPager);
        hPager.setCurrentItem(0);
        // Added after setCurrentItem(0), so it does not fire for the starting page, and this code
        // checks no radio button for it.
        hTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A position beyond 4 matches no case and checks nothing.
                switch (tab.getPosition()) {
                    case 0:
                        hOne.setChecked(true);
                        break;
                    case 1:
                        hTwo.setChecked(true);
                        break;
                    case 2:
                        hThree.setChecked(true);
                        break;
                    case 3:
                        hFour.setChecked(true);
                        break;
                    case 4:
                        hFive.setChecked(true);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; none of them may be touched after this point.
        unbinder.unbind();
    }

    @OnClick({R.id.h_one, R.id.h_two, R.id.h_three, R.id.h_four, R.id.h_five})
    public void onViewClicked(View view) {
        // Each button maps to the page with the same index. For example, h_three moves to page 2,
        // whose tab then checks h_three again through the listener above.
        switch (view.getId()) {
            case R.id.h_one:
                hPager.setCurrentItem(0);
                break;
            case R.id.h_two:
                hPager.setCurrentItem(1);
                break;
            case R.id.h_three:
                hPager.setCurrentItem(2);
                break;
            case R.id.h_four:
                hPager.setCurrentItem(3);
                break;
            case R.id.h_five:
                hPager.setCurrentItem(4);
                break;
        }
    }
}
