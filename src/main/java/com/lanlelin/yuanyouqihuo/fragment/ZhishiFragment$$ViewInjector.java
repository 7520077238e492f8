/*
 * Binds the fourteen views ZhishiFragment listens to, five LinearLayouts and nine ImageViews by
 * their field types, and nulls them again on reset.
 */
package com.lanlelin.yuanyouqihuo.fragment;

import butterknife.ButterKnife;

import com.lanlelin.yuanyouqihuo.R;

public class ZhishiFragment$$ViewInjector<T extends com.lanlelin.yuanyouqihuo.fragment.ZhishiFragment> implements ButterKnife.Injector<T>
{

	@Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source)
	{
		// Every lookup is required, so a layout lacking any of these ids fails during inject
		// rather than leaving a null field for bindClickListeners to dereference.
		target.sybk = finder.castView(finder.findRequiredView(source, R.id.sybk, "field 'sybk'"), R.id.sybk, "field 'sybk'");
		target.rqbk = finder.castView(finder.findRequiredView(source, R.id.rqbk, "field 'rqbk'"), R.id.rqbk, "field 'rqbk'");
		target.mtbk = finder.castView(finder.findRequiredView(source, R.id.mtbk, "field 'mtbk'"), R.id.mtbk, "field 'mtbk'");
		target.dlbk = finder.castView(finder.findRequiredView(source, R.id.dlbk, "field 'dlbk'"), R.id.dlbk, "field 'dlbk'");
		target.xnybk = finder.castView(finder.findRequiredView(source, R.id.xnybk, "field 'xnybk'"), R.id.xnybk, "field 'xnybk'");
		// From here on the fields are ImageViews; castView converts to the field's declared type,
		// so a different view type under one of these ids fails the cast.
		target.jyjq = finder.castView(finder.findRequiredView(source, R.id.jyjq, "field 'jyjq'"), R.id.jyjq, "field 'jyjq'");
		target.jczs = finder.castView(finder.findRequiredView(source, R.id.jczs, "field 'jczs'"), R.id.jczs, "field 'jczs'");
		target.qsfg = finder.castView(finder.findRequiredView(source, R.id.qsfg, "field 'qsfg'"), R.id.qsfg, "field 'qsfg'");
		target.rszn = finder.castView(finder.findRequiredView(source, R.id.rszn, "field 'rszn'"), R.id.rszn, "field 'rszn'");
		target.fxjy = finder.castView(finder.findRequiredView(source, R.id.fxjy, "field 'fxjy'"), R.id.fxjy, "field 'fxjy'");
		target.tzjq = finder.castView(finder.findRequiredView(source, R.id.tzjq, "field 'tzjq'"), R.id.tzjq, "field 'tzjq'");
		target.jyll = finder.castView(finder.findRequiredView(source, R.id.jyll, "field 'jyll'"), R.id.jyll, "field 'jyll'");
		target.pzdq = finder.castView(finder.findRequiredView(source, R.id.pzdq, "field 'pzdq'"), R.id.pzdq, "field 'pzdq'");
		target.gzqh = finder.castView(finder.findRequiredView(source, R.id.gzqh, "field 'gzqh'"), R.id.gzqh, "field 'gzqh'");
	}

	@Override
  public void reset(T target)
	{
		// Reset clears each field that inject set, so a view added to inject needs a matching line
		// here.
		target.sybk = null;
		target.rqbk = null;
		target.mtbk = null;
		target.dlbk = null;
		target.xnybk = null;
		target.jyjq = null;
		target.jczs = null;
		target.qsfg = null;
		target.rszn = null;
		target.fxjy = null;
		target.tzjq = null;
		target.jyll = null;
		target.pzdq = null;
		target.gzqh = null;
	}

}
