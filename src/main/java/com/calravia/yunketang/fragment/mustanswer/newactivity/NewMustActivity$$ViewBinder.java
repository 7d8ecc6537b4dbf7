/*
 * Binds views for NewMustActivity when ButterKnife.bind runs: it looks up nine views by id in the
 * source, assigns them to the activity's package-private fields, and returns an Unbinder that
 * nulls those same fields. findRequiredView fails the bind when a view is missing, and the field
 * description strings appear only in that error. The back-area view is not included and is looked
 * up in initView instead.
 */
package com.calravia.yunketang.fragment.mustanswer.newactivity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calravia.yunketang.R;
import com.calravia.yunketang.view.StatusBarHeightView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class NewMustActivity$$ViewBinder<T extends NewMustActivity> implements ViewBinder<T> {
  /**
   * Each lookup is paired with castView, which checks that the view fits the field's type;
   * mainSpinKit is declared as View, so it takes the result directly.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.main_framelayout, "field 'mainFramelayout'");
    target.mainFramelayout = (FrameLayout) finder.castView(view, R.id.main_framelayout, "field 'mainFramelayout'");
    view = finder.findRequiredView(source, R.id.main_SmartRefresh, "field 'mainSmartRefresh'");
    target.mainSmartRefresh = (SmartRefreshLayout) finder.castView(view, R.id.main_SmartRefresh, "field 'mainSmartRefresh'");
    view = finder.findRequiredView(source, R.id.Main_Bottom_View, "field 'MainBottomView'");
    target.MainBottomView = (TopimgThreeDowntextView) finder.castView(view, R.id.Main_Bottom_View, "field 'MainBottomView'");
    view = finder.findRequiredView(source, R.id.spin_kit, "field 'mainSpinKit'");
    target.mainSpinKit = view;
    view = finder.findRequiredView(source, R.id.title_bar_text, "field 'title_bar_text'");
    target.title_bar_text = (TextView) finder.castView(view, R.id.title_bar_text, "field 'title_bar_text'");
    view = finder.findRequiredView(source, R.id.rela_title, "field 'rela_title'");
    target.rela_title = (AutoRelativeLayout) finder.castView(view, R.id.rela_title, "field 'rela_title'");
    view = finder.findRequiredView(source, R.id.image_sousuo, "field 'image_sousuo'");
    target.image_sousuo = (ImageView) finder.castView(view, R.id.image_sousuo, "field 'image_sousuo'");
    view = finder.findRequiredView(source, R.id.Main_Bottom_layout, "field 'Main_Bottom_layout'");
    target.Main_Bottom_layout = (AutoLinearLayout) finder.castView(view, R.id.Main_Bottom_layout, "field 'Main_Bottom_layout'");
    view = finder.findRequiredView(source, R.id.main_StatusBarHeightView, "field 'main_StatusBarHeightView'");
    target.main_StatusBarHeightView = (StatusBarHeightView) finder.castView(view, R.id.main_StatusBarHeightView, "field 'main_StatusBarHeightView'");
    return unbinder;
  }

  /**
   * Kept as an overridable factory so a subclass binder can return its own unbinder that also
   * clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends NewMustActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Unbinding works once: target is cleared after the first call, so a second call throws
     * instead of touching a released activity.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must list exactly the fields bound above; a field left out here would keep its view after
     * unbinding.
     */
    protected void unbind(T target) {
      target.mainFramelayout = null;
      target.mainSmartRefresh = null;
      target.MainBottomView = null;
      target.mainSpinKit = null;
      target.title_bar_text = null;
      target.rela_title = null;
      target.image_sousuo = null;
      target.Main_Bottom_layout = null;
      target.main_StatusBarHeightView = null;
    }
  }
}
