/*
 * Assigns the guide activity's ViewPager and three dot ImageViews by id through ButterKnife's
 * Finder, casting each to its field type. findRequiredView fails when an id is absent, so the
 * layout must contain all four. The returned unbinder clears the same fields.
 */
package com.calravia.yunketang.startpage;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calravia.yunketang.R;

public class BotoPageActivity$$ViewBinder<T extends BotoPageActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.bootpage = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.bootpage, "field 'bootpage'"), R.id.bootpage, "field 'bootpage'");
    target.yuan1 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.yuan1, "field 'yuan1'"), R.id.yuan1, "field 'yuan1'");
    target.yuan2 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.yuan2, "field 'yuan2'"), R.id.yuan2, "field 'yuan2'");
    target.yuan3 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.yuan3, "field 'yuan3'"), R.id.yuan3, "field 'yuan3'");
    return unbinder;
  }

  /**
   * Protected factory so a subclass binder can return its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends BotoPageActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Works once: target is nulled after clearing, so a second call throws IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Hook that nulls the four views; a subclass can override it to clear more fields.
     */
    protected void unbind(T target) {
      target.bootpage = null;
      target.yuan1 = null;
      target.yuan2 = null;
      target.yuan3 = null;
    }
  }
}
