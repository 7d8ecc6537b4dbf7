/*
 * Binds the @BindView fields of ConsultFileActivity (ids looked up in source, cast to the field types); the
 * unbinder clears them once.
 */
package com.calravia.yunketang.fragment.allopatry.lawcaseactivity.consultfile;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calravia.yunketang.R;

public class ConsultFileActivity$$ViewBinder<T extends ConsultFileActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.title_bar_text = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title_bar_text, "field 'title_bar_text'"), R.id.title_bar_text, "field 'title_bar_text'");
    target.left_img_view = (AutoRelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.left_img_view, "field 'left_img_view'"), R.id.left_img_view, "field 'left_img_view'");
    target.line_break = (AutoLinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.line_break, "field 'line_break'"), R.id.line_break, "field 'line_break'");
    target.rela_adress = (AutoRelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rela_adress, "field 'rela_adress'"), R.id.rela_adress, "field 'rela_adress'");
    target.text_adress = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_adress, "field 'text_adress'"), R.id.text_adress, "field 'text_adress'");
    target.rela_field = (AutoRelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rela_field, "field 'rela_field'"), R.id.rela_field, "field 'rela_field'");
    target.text_field = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_field, "field 'text_field'"), R.id.text_field, "field 'text_field'");
    target.rela_means = (AutoRelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rela_means, "field 'rela_means'"), R.id.rela_means, "field 'rela_means'");
    target.text_means = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_means, "field 'text_means'"), R.id.text_means, "field 'text_means'");
    target.rela_enroll = (AutoRelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rela_enroll, "field 'rela_enroll'"), R.id.rela_enroll, "field 'rela_enroll'");
    target.edit_context = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edit_context, "field 'edit_context'"), R.id.edit_context, "field 'edit_context'");
    target.edit_name = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edit_name, "field 'edit_name'"), R.id.edit_name, "field 'edit_name'");
    target.edit_phone = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edit_phone, "field 'edit_phone'"), R.id.edit_phone, "field 'edit_phone'");
    target.spin_kit = finder.findRequiredView(source, R.id.spin_kit, "field 'spin_kit'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ConsultFileActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.title_bar_text = null;
      target.left_img_view = null;
      target.line_break = null;
      target.rela_adress = null;
      target.text_adress = null;
      target.rela_field = null;
      target.text_field = null;
      target.rela_means = null;
      target.text_means = null;
      target.rela_enroll = null;
      target.edit_context = null;
      target.edit_name = null;
      target.edit_phone = null;
      target.spin_kit = null;
    }
  }
}
