/*
 * Base fragment that delays its first data load until the view is prepared and the fragment is
 * visible to the user. onActivityCreated marks it prepared, and setUserVisibleHint records
 * visibility and calls ljzLoad or onInvisible. ljzLoad calls initData at most once per instance.
 * onResume replays a visible hint, which covers a hint that arrived before the view existed.
 */
package com.lanlelin.yuanyouqihuo.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseLjzFragment extends Fragment {
    protected Context mContext;
    protected View mRootView;
    protected boolean isVisible;
    private boolean isPrepared;
    private boolean isFirst =true;


    /**
     * Searches inside mRootView, so it may only be called after onCreateView has set that view.
     */
    public final <T extends View> T findViewById(int id) {
        return mRootView.findViewById(id);
    }
    protected abstract void initData();
    public void ljzLoad(){
        // Trace: a ViewPager sets the hint to true before the view exists, so isPrepared is false
        // and nothing loads. onActivityCreated then sets isPrepared and onResume re-sends the
        // hint, so initData runs at that point, and isFirst blocks any later call.
        if(isPrepared&&isVisible&&isFirst){
            initData();
            isFirst=false;
        }
    }
    protected abstract void onInvisible();

    public abstract void loadData();
    public abstract void referData();

    /**
     * 初始化参数
     */
    protected abstract void initPrepare();

    /**
     * 当生命周期执行到onActivityCreated()方法说明与其相关联的碎片界面已经创建完毕
     * 在该方法中执行初始化
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isPrepared = true;
        initPrepare();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
    }

    /**
     * 初始化布局
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is kept when the view is recreated, so initView runs once per instance.
        // initPrepare runs here and again in onActivityCreated, so subclasses see it more than
        // once.
        if (mRootView == null) {
            mRootView = initView(inflater, container, savedInstanceState);
        }
        initPrepare();
        return mRootView;
    }

    /**
     * 创建view 初始化
     */
    protected abstract View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    /**
     * 当Fragment对用户可见或者不可见时触发此方法
     * 如果Fragment对用户可见 则isVisibleToUser为true 否则为false
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            isVisible = true;
            ljzLoad();
        } else {
            isVisible = false;
            onInvisible();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // 可见时重新分发可见事件
        if (getUserVisibleHint()) {
            setUserVisibleHint(true);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

}
