/*
 * A horizontal row of tab items that build creates from the items added through the chained
 * setters. Tapping an item calls select, which hides the shown fragment and adds or shows the
 * chosen one in one transaction, then recolours every item.
 */
package com.lanlelin.yuanyouqihuo.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom tab bar. Each item shows its fragment in the container; a fragment is created the first
 * time its tab is chosen and kept, hidden, while another tab is shown.
 */
public class BottomBar extends LinearLayout {
    /**
     * Layout id the fragments are added into; set it before build.
     */
    private int containerId;
    /**
     * Colours for unselected (before) and selected (after) titles. parseColor throws on a string
     * it cannot parse.
     */
    private int titleColorBefore;
    private int titleColorAfter;
    /**
     * Five parallel lists indexed by item position; addItem grows all five together.
     */
    private final List<Class<? extends Fragment>> fragmentClasses = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private final List<Integer> iconsBefore = new ArrayList<>();
    private final List<Integer> iconsAfter = new ArrayList<>();
    private final List<Fragment> fragments = new ArrayList<>();
    /**
     * Index of the shown tab; -1 until the first select.
     */
    private int current = -1;

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public BottomBar setContainer(int containerId) {
        this.containerId = containerId;
        return this;
    }

    public BottomBar setTitleBeforeAndAfterColor(String before, String after) {
        titleColorBefore = Color.parseColor(before);
        titleColorAfter = Color.parseColor(after);
        return this;
    }

    public BottomBar addItem(Class<? extends Fragment> fragmentClass, String title, int iconBefore, int iconAfter) {
        fragmentClasses.add(fragmentClass);
        titles.add(title);
        iconsBefore.add(iconBefore);
        iconsAfter.add(iconAfter);
        // A null slot marks a fragment not yet created, and keeps the lists aligned.
        fragments.add(null);
        return this;
    }

    /**
     * Call after every addItem. The context must be a FragmentActivity.
     */
    public void build() {
        // Clears earlier item views so a second build does not duplicate them.
        removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            // Final copy of i for the click listener.
            final int index = i;
            LinearLayout item = new LinearLayout(getContext());
            item.setOrientation(VERTICAL);
            item.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(getContext());
            // Height 0 with weight 1 lets the icon take the space the title leaves.
            item.addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, 0, 1));
            TextView title = new TextView(getContext());
            title.setText(titles.get(i));
            item.addView(title);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(index);
                }
            });
            // Weight 1 at width 0 gives each item an equal share of the bar.
            addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Shows the first tab. With no items, fragments.get(0) throws.
        select(0);
    }

    private void select(int index) {
        // Tapping the shown tab again does nothing.
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = ((FragmentActivity) getContext()).getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            // Hiding rather than removing keeps the old fragment and its state for a later show.
            transaction.hide(fragments.get(current));
        }
        Fragment fragment = fragments.get(index);
        if (fragment == null) {
            // Created by class name through its no-argument constructor, on the first choice only.
            fragment = Fragment.instantiate(getContext(), fragmentClasses.get(index).getName());
            fragments.set(index, fragment);
            transaction.add(containerId, fragment);
        } else {
            transaction.show(fragment);
        }
        // commit runs later on the main looper, so the fragment's views exist only after that.
        transaction.commit();
        current = index;
        // Restyles every item. For example, select(2) with four items gives item 2 its after icon
        // and colour, and items 0, 1 and 3 their before ones.
        for (int i = 0; i < getChildCount(); i++) {
            // Relies on build's layout: the icon is child 0 and the title is child 1.
            LinearLayout item = (LinearLayout) getChildAt(i);
            ((ImageView) item.getChildAt(0)).setImageResource(i == index ? iconsAfter.get(i) : iconsBefore.get(i));
            ((TextView) item.getChildAt(1)).setTextColor(i == index ? titleColorAfter : titleColorBefore);
        }
    }
}
