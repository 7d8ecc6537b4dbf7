/*
 * Connects LawyerMainActivity's four view fields to views found in its layout by id, and clears
 * them later. bind looks up each required view, casts all but spin_kit to the field's type, and
 * returns an unbinder that holds the activity until unbind nulls those fields.
 */
package com.calravia.yunketang.fragment.my.activity.lawyers.main;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calravia.yunketang.R;
import com.calravia.yunketang.fragment.my.activity.lawyers.util.TopimgTwoDowntextView;

public class LawyerMainActivity$$ViewBinder<T extends LawyerMainActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing from source, and the quoted field name is used
    // in that error; castView likewise reports a view of the wrong type.
    view = finder.findRequiredView(source, R.id.main_framelayout, "field 'mainFramelayout'");
    target.mainFramelayout = finder.castView(view, R.id.main_framelayout, "field 'mainFramelayout'");
    view = finder.findRequiredView(source, R.id.main_SmartRefresh, "field 'mainSmartRefresh'");
    target.mainSmartRefresh = finder.castView(view, R.id.main_SmartRefresh, "field 'mainSmartRefresh'");
    view = finder.findRequiredView(source, R.id.Main_Bottom_View, "field 'MainBottomView'");
    target.MainBottomView = finder.castView(view, R.id.Main_Bottom_View, "field 'MainBottomView'");
    view = finder.findRequiredView(source, R.id.spin_kit, "field 'mainSpinKit'");
    // Assigned as a plain View, so no cast is needed for this field.
    target.mainSpinKit = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends LawyerMainActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target is nulled after the first.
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
