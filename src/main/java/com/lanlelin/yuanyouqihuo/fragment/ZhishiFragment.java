/*
 * Offers fourteen tappable entries, each opening BaikeActivity with a numeric channel and a title
 * passed as the extras "channel" and "title". onCreateView inflates the layout, binds the views,
 * and then registers this fragment as the single click listener for all of them. onClick tells the
 * views apart by id and picks the channel and title for each.
 */
package com.lanlelin.yuanyouqihuo.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lanlelin.yuanyouqihuo.R;
import com.lanlelin.yuanyouqihuo.activity.BaikeActivity;

/**
 * Implementing OnClickListener here lets one onClick serve all fourteen views.
 */
public class ZhishiFragment extends Fragment implements View.OnClickListener {

    /**
     * The first five fields are LinearLayouts and the other nine are ImageViews; all are filled by
     * ButterKnife.inject and used only for clicks.
     */
    @InjectView(R.id.sybk)
    LinearLayout sybk;
    @InjectView(R.id.rqbk)
    LinearLayout rqbk;
    @InjectView(R.id.mtbk)
    LinearLayout mtbk;
    @InjectView(R.id.dlbk)
    LinearLayout dlbk;
    @InjectView(R.id.xnybk)
    LinearLayout xnybk;
    @InjectView(R.id.jyjq)
    ImageView jyjq;
    @InjectView(R.id.jczs)
    ImageView jczs;
    @InjectView(R.id.qsfg)
    ImageView qsfg;
    @InjectView(R.id.rszn)
    ImageView rszn;
    @InjectView(R.id.fxjy)
    ImageView fxjy;
    @InjectView(R.id.tzjq)
    ImageView tzjq;
    @InjectView(R.id.jyll)
    ImageView jyll;
    @InjectView(R.id.pzdq)
    ImageView pzdq;
    @InjectView(R.id.gzqh)
    ImageView gzqh;


    @Override
    public void onClick(View v) {
        // Each case builds a fresh Intent with the same two extras, differing only in channel and
        // title; an id with no case does nothing.
        switch (v.getId()) {
            // The five LinearLayout entries use consecutive channels 2720 to 2724 in declaration
            // order.
            case R.id.sybk:
                startActivity(new Intent(getActivity(), BaikeActivity.class).putExtra("channel",2720).putExtra("title","石油百科"));
                break;
            case R.id.rqbk:
                startActivity(new Intent(getActivity(), BaikeActivity.class).putExtra("channel",2721).putExtra("title","燃气百科"));
                break;
            case R.id.mtbk:
                startActivity(new Intent(getActivity(), BaikeActivity.class).putExtra("channel",2722).putExtra("title","煤炭百科"));
                break;
            case R.id.dlbk:
                startActivity(new Intent(getActivity(), BaikeActivity.class).putExtra("channel",2723).putExtra("title","电力百科"));
                break;
            case R.id.xnybk:
                startActivity(new Intent(getActivity(), BaikeActivity.class).putExtra("channel",2724).putExtra("title","新能源百科"));
                break;
            // The ImageView entries use 615 to 617 for the first three, then count down from 183
            // to 178 for the remaining six.
            case R.id.jyjq:
                startActivity(new Intent(getActivity(), BaikeActivity.class).putExtra("channel",615).putExtra("title","交易技巧"));
                break;
            case R.id.jczs:
                startActivity(new Intent(getActivity(), BaikeActivity.class).putExtra("channel",616).putExtra("title","基础知识"));
                break;
            case R.id.qsfg:
                startActivity(new Intent(getActivity(), BaikeActivity.class).putExtra("channel",617).putExtra("title","期市法规"));
                break;
            case R.id.rszn:
                startActivity(new Intent(getActivity(), BaikeActivity.class).putExtra("channel",183).putExtra("title","入市指南"));
                break;
            case R.id.fxjy:
                startActivity(new Intent(getActivity(), BaikeActivity.class).putExtra("channel",182).putExtra("title","风险教育"));
                break;
            case R.id.tzjq:
                startActivity(new Intent(getActivity(), BaikeActivity.class).putExtra("channel",181).putExtra("title","投资技巧"));
                break;
            case R.id.jyll:
                startActivity(new Intent(getActivity(), BaikeActivity.class).putExtra("channel",180).putExtra("title","交易理论"));
                break;
            case R.id.pzdq:
                startActivity(new Intent(getActivity(), BaikeActivity.class).putExtra("channel",179).putExtra("title","品种大全"));
                break;
            case R.id.gzqh:
                startActivity(new Intent(getActivity(), BaikeActivity.class).putExtra("channel",178).putExtra("title","股指期货"));
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.zhishi_layout, container, false);
        // Binding must come before bindClickListeners, since it fills the fields that method
        // dereferences.
        ButterKnife.inject(this, view);
        bindClickListeners();
        return view;
    }

    /**
     * Registers this fragment on all fourteen views; a view left out here never reaches its
     * onClick case, and a view added without a case would do nothing.
     */
    private void bindClickListeners() {
        jyjq.setOnClickListener(this);
        jczs.setOnClickListener(this);
        qsfg.setOnClickListener(this);
        rszn.setOnClickListener(this);
        fxjy.setOnClickListener(this);
        tzjq.setOnClickListener(this);
        jyll.setOnClickListener(this);
        pzdq.setOnClickListener(this);
        gzqh.setOnClickListener(this);
        sybk.setOnClickListener(this);
        rqbk.setOnClickListener(this);
        mtbk.setOnClickListener(this);
        dlbk.setOnClickListener(this);
        xnybk.setOnClickListener(this);
    }
}
