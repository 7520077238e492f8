/*
 * Binds the web-page screen's views to its fields, and its menu controls to its click handler.
 * inject looks up each view by ID in source and casts it into the matching field of target. For
 * the menu container and seven menu buttons it also installs a debouncing listener that passes the
 * tapped view to target.onClick, which tells the actions apart by view ID. reset clears the same
 * eleven fields so target stops holding the view tree. inject must run before target touches any
 * of these fields.
 */
package com.lanlelin.yuanyouqihuo.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

import com.lanlelin.yuanyouqihuo.R;

public class WebOpenActivity$$ViewInjector<T extends com.lanlelin.yuanyouqihuo.activity.WebOpenActivity> implements Injector<T> {
    @Override public void inject(final Finder finder, final T target, Object source) {
      View view;
      // findRequiredView fails with an error built from the quoted description when the ID is
      // absent from the layout, so every view bound here must exist in the inflated layout.
      view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
      target.webView = finder.castView(view, R.id.webView, "field 'webView'");
      view = finder.findRequiredView(source, R.id.menu, "field 'menu' and method 'onClick'");
      target.menu = finder.castView(view, R.id.menu, "field 'menu'");
      // DebouncingOnClickListener drops further clicks that arrive in quick succession while an
      // earlier one is being handled, so a double tap on a menu control runs onClick once.
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.onClick(p0);
          }
        });
      // menuBt only gets its field set here; the activity installs its click and touch listeners
      // itself.
      view = finder.findRequiredView(source, R.id.menu_bt, "field 'menuBt'");
      target.menuBt = finder.castView(view, R.id.menu_bt, "field 'menuBt'");
      view = finder.findRequiredView(source, R.id.clear_menu, "field 'b1' and method 'onClick'");
      target.clearButton = finder.castView(view, R.id.clear_menu, "field 'b1'");
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.onClick(p0);
          }
        });
      view = finder.findRequiredView(source, R.id.share_menu, "field 'b2' and method 'onClick'");
      target.shareButton = finder.castView(view, R.id.share_menu, "field 'b2'");
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.onClick(p0);
          }
        });
      view = finder.findRequiredView(source, R.id.left_menu, "field 'b3' and method 'onClick'");
      target.leftButton = finder.castView(view, R.id.left_menu, "field 'b3'");
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.onClick(p0);
          }
        });
      view = finder.findRequiredView(source, R.id.qq_menu, "field 'b4' and method 'onClick'");
      target.qqButton = finder.castView(view, R.id.qq_menu, "field 'b4'");
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.onClick(p0);
          }
        });
      view = finder.findRequiredView(source, R.id.right_menu, "field 'b5' and method 'onClick'");
      target.rightButton = finder.castView(view, R.id.right_menu, "field 'b5'");
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.onClick(p0);
          }
        });
      view = finder.findRequiredView(source, R.id.home_menu, "field 'b6' and method 'onClick'");
      target.homeButton = finder.castView(view, R.id.home_menu, "field 'b6'");
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.onClick(p0);
          }
        });
      view = finder.findRequiredView(source, R.id.refresh_menu, "field 'b7' and method 'onClick'");
      target.refreshButton = finder.castView(view, R.id.refresh_menu, "field 'b7'");
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.onClick(p0);
          }
        });
      // loading is bound without a listener; the activity hides it once the page reports full
      // progress.
      view = finder.findRequiredView(source, R.id.loading, "field 'loading'");
      target.loading = finder.castView(view, R.id.loading, "field 'loading'");
    }

    /**
     * Nulls the same eleven fields inject set, so the activity holds no references to views after
     * teardown.
     */
    @Override public void reset(T target) {
      target.webView = null;
      target.menu = null;
      target.menuBt = null;
      target.clearButton = null;
      target.shareButton = null;
      target.leftButton = null;
      target.qqButton = null;
      target.rightButton = null;
      target.homeButton = null;
      target.refreshButton = null;
      target.loading = null;
    }
  }
