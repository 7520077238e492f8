/*
 * Looks up the three views a YuanyoukxFragment needs in its inflated layout and stores them in its
 * fields, then nulls those fields on reset; inject must run before the fragment touches them.
 */
package com.lanlelin.yuanyouqihuo.fragment;

import butterknife.ButterKnife;

import com.lanlelin.yuanyouqihuo.R;

public class YuanyoukxFragment$$ViewInjector<T extends com.lanlelin.yuanyouqihuo.fragment.YuanyoukxFragment> implements ButterKnife.Injector<T>
{

	@Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source)
	{
		// Each lookup is required, so a missing id or a view of the wrong type fails here, with
		// the quoted field name in the error.
		target.list_huanqiu = finder.castView(finder.findRequiredView(source, R.id.list_huanqiu, "field 'list_huanqiu'"), R.id.list_huanqiu, "field 'list_huanqiu'");
		target.loading = finder.castView(finder.findRequiredView(source, R.id.loading, "field 'loading'"), R.id.loading, "field 'loading'");
		target.refresh = finder.castView(finder.findRequiredView(source, R.id.refresh, "field 'refresh'"), R.id.refresh, "field 'refresh'");
	}

	@Override
  public void reset(T target)
	{
		target.list_huanqiu = null;
		target.loading = null;
		target.refresh = null;
	}

}
