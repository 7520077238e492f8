/*
 * Tab screen that ties pages 0 and 1 of a ViewPager to two radio buttons. initView inflates the
 * layout and injects the views. The base class's delayed initData then creates the pager adapter
 * and links the two controls both ways, so a tap moves the pager and a swipe checks the matching
 * button. The remaining hooks are empty.
 */
package com.lanlelin.yuanyouqihuo.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lanlelin.yuanyouqihuo.R;
import com.lanlelin.yuanyouqihuo.adapter.MyFragmentPagerAdapter;
import com.lanlelin.yuanyouqihuo.base.BaseLjzFragment;

public class KuaixunFragment extends BaseLjzFragment {
    private MyFragmentPagerAdapter pagerAdapter;
    @InjectView(R.id.viewPager)
    ViewPager mViewPager;
    @InjectView(R.id.bt_cj)
    RadioButton bt_cj;
    @InjectView(R.id.bt_sc)
    RadioButton bt_sc;
    @InjectView(R.id.radiogroup1)
    RadioGroup radiogroup;
    @SuppressLint("ResourceAsColor")
    @Override
    protected void initData() {
        // Starts on page 0 with no scroll animation, matching the button checked on the next line.
        mViewPager.setCurrentItem(0, false);
        radiogroup.check(bt_cj.getId());
        // The child pages belong to this fragment's child manager, so they come and go with it.
        pagerAdapter = new MyFragmentPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Button ids map to pages: bt_cj to 0, bt_sc to 1.
                switch (checkedId) {
                    case R.id.bt_cj:
                        mViewPager.setCurrentItem(0);
                        break;
                    case R.id.bt_sc:
                        mViewPager.setCurrentItem(1);
                        break;

                    default:
                        break;
                }
            }
        });
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Trace: a swipe to page 1 checks bt_sc, and the group then calls
                // onCheckedChanged, which asks for page 1 again. The pager is already there, and
                // checking a button that is already checked does nothing, so the two listeners do
                // not loop.
                switch (position) {
                case 0:
                    bt_cj.setChecked(true);
                    break;
                case 1:
                    bt_sc.setChecked(true);

                    break;

                default:
                    break;
            }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }



    @Override
    protected void initPrepare() {

    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.caijing_layout, container, false);
        // Injection must happen here because initData later reads all four injected views.
        ButterKnife.inject(this, view);

        return view;

    }

    @Override
    protected void onInvisible() {

    }
    @Override
    public void loadData() {

    }

    @Override
    public void referData() {
    }
}
