/*
 * Binds the four view fields of AnswerWebViewActivity by finding each required view id in source
 * and casting it to the field's type. It then returns an unbinder that clears those fields. A
 * missing view or a wrong type makes bind fail, and the quoted field description names the field
 * in that failure.
 */
package com.calravia.yunketang.fragment.mustanswer.activity.answer;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calravia.yunketang.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class AnswerWebViewActivity$$ViewBinder<T extends AnswerWebViewActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.help_web = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.help_web, "field 'help_web'"), R.id.help_web, "field 'help_web'");
    target.help_web_nonet = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.help_web_nonet, "field 'help_web_nonet'"), R.id.help_web_nonet, "field 'help_web_nonet'");
    target.title_bartext = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title_bar_text, "field 'title_bartext'"), R.id.title_bar_text, "field 'title_bartext'");
    target.left_imgview = (AutoRelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.left_img_view, "field 'left_imgview'"), R.id.left_img_view, "field 'left_imgview'");
    return unbinder;
  }

  /**
   * This is protected so a subclass binder can supply an unbinder whose unbind(T) also clears
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AnswerWebViewActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws instead of clearing the
      // fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.help_web = null;
      target.help_web_nonet = null;
      target.title_bartext = null;
      target.left_imgview = null;
    }
  }
}
