/*
 * Binds and clears the views of TestSimulateEndActivity. bind looks up each required view by id in
 * source, casts it to the field's type and stores it on the target, then returns an InnerUnbinder
 * that holds the target. Calling unbind nulls the same fields exactly once, and a second call
 * throws. A view missing from the layout, or one of the wrong type, fails in findRequiredView or
 * castView with the quoted field description in the message.
 */
package com.calravia.yunketang.fragment.my.activity.lawyers.activity.result;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calravia.yunketang.R;

@SuppressWarnings("unchecked"/* cast */)
public class TestSimulateEndActivity$$ViewBinder<T extends TestSimulateEndActivity> implements ViewBinder<T> {

  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder only keeps the target reference, so creating it before the fields are assigned
    // does not change what it later clears.
    InnerUnbinder<T> new_unbound = createUnbinder(target);
    // The trailing string is only the description used in the failure message when lookup or cast
    // fails.
    target.testName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.test_name, "field 'testName'"), R.id.test_name, "field 'testName'");
    target.testGrade = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.test_grade, "field 'testGrade'"), R.id.test_grade, "field 'testGrade'");
    target.testTimeTxt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.test_time_txt, "field 'testTimeTxt'"), R.id.test_time_txt, "field 'testTimeTxt'");
    target.testOverTxt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.test_over_txt, "field 'testOverTxt'"), R.id.test_over_txt, "field 'testOverTxt'");
    target.testEndHeader = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.test_end_header, "field 'testEndHeader'"), R.id.test_end_header, "field 'testEndHeader'");
    target.imagelevel = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_level, "field 'imagelevel'"), R.id.image_level, "field 'imagelevel'");
    target.textwenben = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_wenben, "field 'textwenben'"), R.id.text_wenben, "field 'textwenben'");
    return new_unbound;
  }

  /**
   * Being protected, this lets a subclass binder return its own InnerUnbinder, for example one
   * that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends TestSimulateEndActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Setting target to null after unbinding makes a second call throw instead of clearing again,
     * and stops the unbinder from keeping the activity reachable.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must null every field that bind assigns. A field added to bind but not cleared here keeps
     * its view referenced after unbind.
     */
    protected void unbind(T target) {
      target.testName = null;
      target.testGrade = null;
      target.testTimeTxt = null;
      target.testOverTxt = null;
      target.testEndHeader = null;
      target.imagelevel = null;
      target.textwenben = null;
    }
  }
}
