/*
 * Binds a list of Yuanyou.DataBean entries to list rows, one row per entry, each with a title, an
 * optional time and an optional image loaded by Glide. getView either inflates a new row and
 * stores a ViewHolder in its tag, or reuses the recycled row and its holder. Both branches fill
 * the same three views from the entry at the given position. A null field hides its view, so the
 * reuse branch must also make views visible again.
 */
package com.lanlelin.yuanyouqihuo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lanlelin.yuanyouqihuo.R;
import com.lanlelin.yuanyouqihuo.server.base.Yuanyou;

import java.util.List;

public class YuanyouAdapter extends BaseAdapter{
    Context context ;
    /**
     * Kept by reference. getCount and getView read it on every call, so the caller's changes
     * appear once the adapter is notified.
     */
    List<Yuanyou.DataBean> items;
    /**
     * Shared across calls: it holds whichever row getView handled last, and getView returns it.
     */
    private RelativeLayout itemView;
    public YuanyouAdapter(Context context,List<Yuanyou.DataBean> items){
        this.context=context;
        this.items=items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id stays the same only while the list order does.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A null convertView means no recycled row is offered, so a new row is inflated and given
        // a fresh holder.
        if(convertView==null){
            ViewHolder holder = new ViewHolder();
            itemView = (RelativeLayout)LayoutInflater.from(context).inflate(R.layout.item_yuanyou_layout,null);
            holder.titleView = itemView.findViewById(R.id.news_name);
            holder.timeView = itemView.findViewById(R.id.news_time);
            holder.imageView = itemView.findViewById(R.id.news_img);

            holder.titleView.setText(items.get(position).getTitle());
            if(items.get(position).getTime()==null){
                holder.timeView.setVisibility(View.GONE);
            }else{
                holder.timeView.setText(items.get(position).getTime());

            }
            // A null image URL hides the image view. Otherwise Glide shows the placeholder until
            // the download finishes, and DiskCacheStrategy.NONE keeps no copy on disk.
            if(items.get(position).getImg() == null){
                holder.imageView.setVisibility(View.GONE);
            }else{
                Glide.with(context).load(items.get(position).getImg())
                        .placeholder(R.mipmap.imageview_default_bc)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(holder.imageView);
            }

            itemView.setTag(holder);
        }else {
            // A recycled row may have shown another entry, so every view is refilled and
            // visibility is set explicitly in each branch below.
            itemView = (RelativeLayout)convertView;
            ViewHolder tag = (ViewHolder) itemView.getTag();
            tag.titleView = itemView.findViewById(R.id.news_name);
            tag.timeView = itemView.findViewById(R.id.news_time);
            tag.imageView = itemView.findViewById(R.id.news_img);
            tag.titleView.setText(items.get(position).getTitle());
            if(items.get(position).getTime()==null){
                tag.timeView.setVisibility(View.GONE);
            }else{
                // 复用的条目可能之前被隐藏
                tag.timeView.setVisibility(View.VISIBLE);
                tag.timeView.setText(items.get(position).getTime());

            }
            if(items.get(position).getImg() == null){
                tag.imageView.setVisibility(View.GONE);
            }else{
                // Restores visibility in case this recycled row hid its image for an earlier entry
                // that had none.
                tag.imageView.setVisibility(View.VISIBLE);
                Glide.with(context).load(items.get(position).getImg())
                        .placeholder(R.mipmap.imageview_default_bc)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(tag.imageView);
            }
        }

        return itemView;
    }


    static class ViewHolder {
        TextView titleView;//新闻标题
        TextView timeView;//时间
        ImageView imageView; //新闻图片
    }
}
