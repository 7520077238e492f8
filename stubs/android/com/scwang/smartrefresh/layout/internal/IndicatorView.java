/*
 * Stand-in for SmartRefreshLayout 1.x, which no registry serves: the text view that its classic
 * header and footer share.
 */
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class IndicatorView extends TextView {

    public IndicatorView(Context context, String text) {
        super(context);
        setText(text);
        setGravity(Gravity.CENTER);
        setPadding(0, 24, 0, 24);
    }

    /**
     * The background colour, then the text colour.
     */
    public void setPrimaryColors(int... colors) {
        setBackgroundColor(colors[0]);
        if (colors.length > 1) {
            setTextColor(colors[1]);
        }
    }
}
