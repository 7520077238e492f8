package com.lanlelin.yuanyouqihuo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanlelin.yuanyouqihuo.R;

/**
 * Shows an array of strings in a list, one row per entry, and marks the row at selectedPosition as
 * selected. Rows are reused through a ViewHolder kept in each view's tag.
 */
public class MyAdapter extends BaseAdapter {
    private Context context;
    private String[] items;
    /**
     * -1 matches no row, so nothing is selected until setSelectedPosition is called.
     */
    private int selectedPosition = -1;
    /**
     * Shared by all instances; it is set only when a new row is inflated, not when a row is
     * reused.
     */
    public static int lastViewedPosition = 0; // 存储最后查看的位置

    public MyAdapter(Context context,  String[] items) {

        this.context=context;
        this.items = items;
    }

    /**
     * The new selection appears only when rows are bound again, for example after
     * notifyDataSetChanged.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }


    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // 检查是否有可复用的视图
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_item, null);
            holder = new ViewHolder();
            // The holder keeps this text view so that reused rows need no further lookup.
            holder.textView=convertView.findViewById(R.id.tv);
            // 设置最后查看的位置为当前位置
            lastViewedPosition = position;
            holder.textView.setText(items[position]);
            // 根据选中位置设置文字样式
            if (selectedPosition == position) {
                holder.textView.setSelected(true);
            } else {
                holder.textView.setSelected(false);
            }

            // 将ViewHolder保存到tag中
            convertView.setTag(holder);
        } else {
            // 复用视图时，直接从tag中获取ViewHolder
            holder = (ViewHolder) convertView.getTag();
        }


        // 设置文字
        holder.textView.setText(items[position]);

        // 根据选中位置设置文字样式
        if (selectedPosition == position) {
            // Set for new and reused rows alike, so a recycled view never keeps the selected state
            // of the row it showed before.
            holder.textView.setSelected(true);
        } else {
            holder.textView.setSelected(false);
        }

        return convertView;
    }

    private static class ViewHolder {
        TextView textView;
    }

}
