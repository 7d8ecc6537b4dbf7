/*
 * Binds the start_page_re view to StartPageActivity.startRe when ButterKnife.bind runs. The
 * returned unbinder sets that field back to null. findRequiredView makes a missing view fail at
 * bind time, not later.
 */
package com.calravia.yunketang.startpage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calravia.yunketang.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class StartPageActivity$$ViewBinder<T extends StartPageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.startRe = (AutoRelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.start_page_re, "field \'startRe\'"), R.id.start_page_re, "field \'startRe\'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends StartPageActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Each unbinder is single-use: a second unbind throws, because target is nulled after the
      // first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.startRe = null;
    }
  }
}
