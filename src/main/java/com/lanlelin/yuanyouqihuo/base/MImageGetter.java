/*
 * Supplies drawables for images in HTML shown in a TextView. getDrawable returns an empty
 * LevelListDrawable at once and starts a Glide bitmap load. When the bitmap arrives it becomes
 * level 1 of that same drawable, sized to the bitmap, and the TextView is made to redraw.
 */
package com.lanlelin.yuanyouqihuo.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 *    功能描述:  解决html加载图片显示的问题
 */


public class MImageGetter implements Html.ImageGetter {
    Context context;
    TextView container;

    public MImageGetter(TextView container, Context context) {
        this.context = context;
        this.container = container;
    }

    @Override
    public Drawable getDrawable(String source) {

        // Level 0 has no drawable, so nothing shows until the bitmap is added as level 1.
        final LevelListDrawable drawable = new LevelListDrawable();
        Glide.with(context)
                .load(source)
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                        if (bitmap != null) {
                            BitmapDrawable db = new BitmapDrawable(bitmap);
                            drawable.addLevel(1, 1, db);
                            drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                            drawable.setLevel(1);
                            // 图片加载完后刷新文本以显示图片
                            container.invalidate();
                            // Setting the same text again makes the TextView measure the image
                            // span anew with the new bounds.
                            container.setText(container.getText());
                        }
                    }
                });

        return drawable;
    }

}
