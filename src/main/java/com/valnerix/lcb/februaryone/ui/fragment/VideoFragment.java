/*
 * Shows four pages of BaseVideo fragments in a pager, with two selectors over it that stay in
 * step: a tab strip and a row of four radio buttons. Choosing a radio button moves the pager to
 * its page, and the pager change selects the matching tab. The tab listener then checks the
 * matching radio button. This closes the loop without re-triggering the click handler, because
 * setChecked does not fire click listeners. Views are bound in onCreateView and released in
 * onDestroyView, and getInstance hands out one shared instance.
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

public class VideoFragment extends Fragment {
    @BindView(R.id.v_tab)
    TabLayout vTab;
    @BindView(R.id.fv_futures)
    RadioButton fvFutures;
    @BindView(R.id.fv_cash_commodity)
    RadioButton fvCashCommodity;
    @BindView(R.id.fv_forex)
    RadioButton fvForex;
    @BindView(R.id.fv_stock)
    RadioButton fvStock;
    @BindView(R.id.v_pager)
    ViewPager vPager;
    Unbinder unbinder;
    public static VideoFragment instance;
    public static VideoFragment getInstance(){
        if(instance==null){
            instance = new VideoFragment();
        }
        return instance;
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video,container,false);
        unbinder = ButterKnife.bind(this,view);
        return  view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        List<Fragment> fragments = new ArrayList<>(4);
        // Each page gets an int through its constructor. The order here fixes positions 0 to 3,
        // which both switches below depend on, so adding or reordering a page means updating both
        // switches.
        fragments.add(new BaseVideo(231));
        fragments.add(new BaseVideo(232));
        fragments.add(new BaseVideo(228));
        fragments.add(new BaseVideo(226));
        String[] titles = {"期货","现货","外汇","股票"};
        MyPagerAdapter adapter = new MyPagerAdapter(getChildFragmentManager(),fragments,titles);
        vPager.setAdapter(adapter);
        vTab.setupWithViewPager(vPager);
        vPager.setCurrentItem(0);
        // Keeps one page on each side of the current one alive. For example, at page 2, pages 1
        // and 3 stay created while page 0 may be destroyed.
        vPager.setOffscreenPageLimit(1);
        // This listener is registered after the initial selection, so it does not fire for page 0
        // at start, and the first checked radio button comes from the layout. Positions outside 0
        // to 3 fall through the switch and change nothing.
        vTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int pos = tab.getPosition();
                switch (pos){
                    case 0:
                        fvFutures.setChecked(true);
                        break;
                    case 1:
                        fvCashCommodity.setChecked(true);
                        break;
                    case 2:
                        fvForex.setChecked(true);
                        break;
                    case 3:
                        fvStock.setChecked(true);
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
        unbinder.unbind();
    }

    @OnClick({R.id.fv_futures, R.id.fv_cash_commodity, R.id.fv_forex, R.id.fv_stock})
    public void onViewClicked(View view) {
        // Radio ids map to the same positions the tab listener uses: fv_futures 0,
        // fv_cash_commodity 1, fv_forex 2, fv_stock 3.
        switch (view.getId()) {
            case R.id.fv_futures:
                vPager.setCurrentItem(0);
                break;
            case R.id.fv_cash_commodity:
                vPager.setCurrentItem(1);
                break;
            case R.id.fv_forex:
                vPager.setCurrentItem(2);
                break;
            case R.id.fv_stock:
                vPager.setCurrentItem(3);
                break;
        }
    }
}
