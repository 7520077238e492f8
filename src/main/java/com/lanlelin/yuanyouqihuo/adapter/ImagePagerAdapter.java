/*
 * Fills a CarouselViewPager with images loaded by Glide from a list of URLs, one page per URL.
 */
package com.lanlelin.yuanyouqihuo.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.lanlelin.yuanyouqihuo.base.GlideRoundTransform;
import com.lanlelin.yuanyouqihuo.view.CarouselViewPager;

import java.util.List;

public class ImagePagerAdapter extends CarouselPagerAdapter<CarouselViewPager> {
    Context context;
    List<String> urls;
    public ImagePagerAdapter(Context context, CarouselViewPager viewPager, List<String> urls) {
        super(viewPager);
        this.urls = urls;
        this.context =context;
    }

    @Override
    public int getRealCount() {
        // A null list counts as zero pages.
        return urls != null ? urls.size() : 0;
    }

    @Override
    public Object createItem(ViewGroup container, final int position) {
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setAdjustViewBounds(true);
        // position is already a real index below urls.size(), so the modulo leaves it as it is;
        // the image passes through GlideRoundTransform with 8 before display.
        Glide.with(context).load(urls.get(position % urls.size())).transform(new GlideRoundTransform(context,8)).into(imageView);
        // Each page view is fixed at 900 by 400 pixels.
        LinearLayout.LayoutParams params =new LinearLayout.LayoutParams(900,400);
        imageView.setLayoutParams(params);
        container.addView(imageView);
        return imageView;
    }
}
