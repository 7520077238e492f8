/*
 * Stand-in for SmartRefreshLayout 1.x, which no registry serves: only the members the app calls.
 * A pull down while the content under the finger is at its top refreshes; a pull up while it is
 * at its end loads more. The header or footer shows until finishRefresh or finishLoadMore.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * The library's layout derives from ViewGroup and places header, content and footer itself; this
 * stub uses a vertical LinearLayout and gives the content all spare height.
 */
public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {
    private static DefaultRefreshHeaderCreater headerCreater;
    private static DefaultRefreshFooterCreater footerCreater;

    private final int touchSlop;
    /** A pull must travel this far, in pixels, before its release refreshes or loads. */
    private final int triggerDistance;
    private int[] primaryColors;
    private RefreshHeader header;
    private RefreshFooter footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private float downX;
    private float downY;
    /** 1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int pulling;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (60 * getResources().getDisplayMetrics().density);
    }

    public static void setDefaultRefreshHeaderCreater(DefaultRefreshHeaderCreater creater) {
        headerCreater = creater;
    }

    public static void setDefaultRefreshFooterCreater(DefaultRefreshFooterCreater creater) {
        footerCreater = creater;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View content = getChildAt(0);
        content.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        header = headerCreater != null ? headerCreater.createRefreshHeader(getContext(), this) : new ClassicsHeader(getContext());
        footer = footerCreater != null ? footerCreater.createRefreshFooter(getContext(), this) : new ClassicsFooter(getContext());
        if (primaryColors != null) {
            header.setPrimaryColors(primaryColors);
            footer.setPrimaryColors(primaryColors);
        }
        addView((View) header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView((View) footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        ((View) header).setVisibility(GONE);
        ((View) footer).setVisibility(GONE);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    @Override
    public void setPrimaryColorsId(int... colorIds) {
        primaryColors = new int[colorIds.length];
        for (int i = 0; i < colorIds.length; i++) {
            primaryColors[i] = ContextCompat.getColor(getContext(), colorIds[i]);
        }
    }

    @Override
    public void finishRefresh(int delayed) {
        hideLater((View) header, delayed);
    }

    @Override
    public void finishLoadMore(int delayed) {
        hideLater((View) footer, delayed);
    }

    /**
     * The library animates the header or footer back out when finishing; this stub only sets it
     * GONE after the delay.
     */
    private void hideLater(final View view, int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setVisibility(GONE);
            }
        }, delayed);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            pulling = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            pulling = pullDirection(ev);
        }
        return pulling != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                pulling = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pulling == 0) {
                    pulling = pullDirection(ev);
                }
                return true;
            case MotionEvent.ACTION_UP:
                // Unlike the library, whose header or footer slides in under the finger during the
                // pull, this stub moves nothing while pulling. The indicator only turns visible
                // here, on release, once the pull along its direction has reached triggerDistance.
                float distance = (ev.getY() - downY) * pulling;
                if (pulling == 1 && distance >= triggerDistance) {
                    start((View) header);
                    refreshListener.onRefresh(this);
                } else if (pulling == -1 && distance >= triggerDistance) {
                    start((View) footer);
                    loadMoreListener.onLoadMore(this);
                }
                pulling = 0;
                return true;
            default:
                pulling = 0;
                return true;
        }
    }

    private void start(View indicator) {
        indicator.setVisibility(VISIBLE);
    }

    /**
     * 1 for a pull down at the content's top, -1 for a pull up at its end, 0 for neither.
     */
    private int pullDirection(MotionEvent ev) {
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        if (Math.abs(dy) <= touchSlop || Math.abs(dy) <= Math.abs(dx)) {
            return 0;
        }
        int direction = dy > 0 ? -1 : 1;
        if (canScroll(this, direction, downX, downY)) {
            return 0;
        }
        if (dy > 0 && refreshListener != null && ((View) header).getVisibility() != VISIBLE) {
            return 1;
        }
        if (dy < 0 && loadMoreListener != null && ((View) footer).getVisibility() != VISIBLE) {
            return -1;
        }
        return 0;
    }

    /**
     * Whether the view under the point, or a view inside it, can still scroll that way.
     */
    private static boolean canScroll(View view, int direction, float x, float y) {
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                float childX = x + group.getScrollX() - child.getLeft();
                float childY = y + group.getScrollY() - child.getTop();
                if (child.getVisibility() == VISIBLE && childX >= 0 && childY >= 0
                        && childX < child.getWidth() && childY < child.getHeight()) {
                    return canScroll(child, direction, childX, childY);
                }
            }
        }
        return false;
    }
}
