/*
 * A BaseLjzFragment subclass in which initPrepare, loadData, onInvisible, initData and referData
 * do nothing and initView returns null, so the fragment offers no view and fetches no data.
 */
package com.lanlelin.yuanyouqihuo.itemfragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanlelin.yuanyouqihuo.base.BaseLjzFragment;

public class NyhgFragment extends BaseLjzFragment {
    @Override
    protected void initPrepare() {

    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void loadData() {
    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected void initData() {
    }

    @Override
    public void referData() {

    }
}
