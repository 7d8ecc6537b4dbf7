/*
 * Connects MainActivity's four view fields to views in the inflated layout and clears them again
 * on unbind. bind looks up each id with findRequiredView, which fails with a message naming the
 * field if the view is absent, and casts where the field type needs it. It returns an unbinder
 * that holds the target; the unbinder works once, because unbind nulls the fields and the target,
 * and a second call throws.
 */
package com.calravia.yunketang;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calravia.yunketang.view.TopimgDowntextView;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.main_framelayout, "field 'mainFramelayout'");
    target.mainFramelayout = finder.castView(view, R.id.main_framelayout, "field 'mainFramelayout'");
    view = finder.findRequiredView(source, R.id.main_SmartRefresh, "field 'mainSmartRefresh'");
    target.mainSmartRefresh = finder.castView(view, R.id.main_SmartRefresh, "field 'mainSmartRefresh'");
    view = finder.findRequiredView(source, R.id.Main_Bottom_View, "field 'MainBottomView'");
    target.MainBottomView = finder.castView(view, R.id.Main_Bottom_View, "field 'MainBottomView'");
    view = finder.findRequiredView(source, R.id.spin_kit, "field 'mainSpinKit'");
    // mainSpinKit is declared as a plain View, so it needs no cast.
    target.mainSpinKit = view;
    return unbinder;
  }

  /**
   * Kept separate so a subclass can supply an unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends MainActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran; failing here stops the fields from being cleared
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mainFramelayout = null;
      target.mainSmartRefresh = null;
      target.MainBottomView = null;
      target.mainSpinKit = null;
    }
  }
}
