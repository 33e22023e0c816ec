/*
 * Hosts a two-page swipeable screen: a tab strip over a pager whose pages are two BaseTheme
 * fragments, plus an add button that opens ABActivity. getInstance hands out one shared instance.
 * onCreateView inflates and binds the view and caches the activity, and onViewCreated wires the
 * pager and tabs. onDestroyView releases the bindings and the cached activity, so the button
 * handler can only run between creation and destruction of the view.
 */
package com.valnerix.lcb.februaryone.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.newbd.lcb.februaryone.R;
import com.valnerix.lcb.februaryone.ui.activity.ABActivity;
import com.valnerix.lcb.februaryone.ui.adapter.MyPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ThemeFragment extends Fragment {

    @BindView(R.id.t_tab)
    TabLayout tTab;
    @BindView(R.id.t_pager)
    ViewPager tPager;
    Unbinder unbinder;
    public static ThemeFragment instance;
    private Activity activity;
    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static ThemeFragment getInstance(){
        if(instance==null){
            instance = new ThemeFragment();
        }
        return instance;
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_theme,container,false);
        unbinder = ButterKnife.bind(this,view);
        activity = getActivity();
        return  view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        List<Fragment> fragments = new ArrayList<>(5);
        fragments.add(new BaseTheme(true));
        fragments.add(new BaseTheme(false));
        String[] titles ={"推荐","关注"};
        // The child fragment manager is used because the pages are nested inside this fragment,
        // and the fragments and titles are passed in matching order.
        MyPagerAdapter adapter = new MyPagerAdapter(getChildFragmentManager(),fragments,titles);
        tPager.setAdapter(adapter);
        tPager.setCurrentItem(0);
        // setupWithViewPager builds the tabs from the pager's adapter and keeps tab selection and
        // page selection in step, so it must run after setAdapter.
        tTab.setupWithViewPager(tPager);
        tTab.setSelectedTabIndicator(getResources().getDrawable(R.drawable.bg_submit));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        activity = null;
    }

    @OnClick(R.id.t_add)
    public void onViewClicked() {
      // Uses the activity cached in onCreateView, which onDestroyView nulls when the listener is
      // detached, and passes title and index extras to ABActivity.
      startActivity(new Intent(activity,ABActivity.class).putExtra("title","发表论坛").putExtra("index",3));
    }
}
