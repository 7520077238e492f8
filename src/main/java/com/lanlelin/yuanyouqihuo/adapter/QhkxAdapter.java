/*
 * Lists Qhkx.DataBean items, each row showing the item's add time and content in the views of
 * item_sszx_layout. A new row stores its two text views in a ViewHolder tag; a reused row has them
 * looked up again and refilled with the current item.
 */
package com.lanlelin.yuanyouqihuo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlelin.yuanyouqihuo.R;
import com.lanlelin.yuanyouqihuo.server.base.Qhkx;

import java.util.List;

public class QhkxAdapter extends BaseAdapter {
    private Context context;
    private List<Qhkx.DataBean> data;
    /**
     * Shared across getView calls and replaced on each one, so it holds only the row returned
     * last.
     */
    private RelativeLayout itemView;
    static class ViewHolder {
        TextView timeView;
        TextView contentView;
    }
    public QhkxAdapter(Context context, List<Qhkx.DataBean> data) {
        this.context=context;
        this.data = data;
    }

    @Override
    public int getCount() {
        // data must not be null; the caller's list is read on each call, so its changes show once
        // the list is refreshed.
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override

    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            ViewHolder viewHolder = new ViewHolder();
            // Inflated without a parent; the cast requires item_sszx_layout to have a
            // RelativeLayout as its root.
            itemView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.item_sszx_layout, null);
            viewHolder.timeView = itemView.findViewById(R.id.news_time);
            viewHolder.contentView = itemView.findViewById(R.id.news_text);
            viewHolder.timeView.setText(data.get(position).getAddTime());
            viewHolder.contentView.setText(data.get(position).getContent());
            itemView.setTag(viewHolder);//放入tag进行缓存
        } else {
            // A recycled view must be a RelativeLayout from this adapter with a ViewHolder in its
            // tag, or the casts fail.
            itemView = (RelativeLayout) convertView;
            ViewHolder viewHolder = (ViewHolder) itemView.getTag();//通过重用转换视图来节省内存空间
            viewHolder.timeView = itemView.findViewById(R.id.news_time);
            viewHolder.contentView = itemView.findViewById(R.id.news_text);
            viewHolder.timeView.setText(data.get(position).getAddTime());
            viewHolder.contentView.setText(data.get(position).getContent());
        }
        return itemView;
    }
}
