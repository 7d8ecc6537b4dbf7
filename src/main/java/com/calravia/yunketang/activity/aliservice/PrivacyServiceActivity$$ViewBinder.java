/*
 * Fills PrivacyServiceActivity's five view fields from a source object through ButterKnife's
 * Finder, and returns an Unbinder that sets them back to null. Each lookup is required and its
 * result is cast to the field's declared type, so the layout must provide all five ids with
 * matching view classes. The Unbinder holds the target until unbind, which may run only once.
 */
package com.calravia.yunketang.activity.aliservice;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calravia.yunketang.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class PrivacyServiceActivity$$ViewBinder<T extends PrivacyServiceActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup so it holds the same target that the fields
        // are written into.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The description string names the field in any error the Finder raises, tying a missing
        // id back to this activity.
        view = finder.findRequiredView(source, R.id.left_img_view, "field 'left_img_view'");
        target.left_img_view = (AutoRelativeLayout) finder.castView(view, R.id.left_img_view, "field 'left_img_view'");
        view = finder.findRequiredView(source, R.id.activity_text, "field 'activityText'");
        target.activityText = (TextView) finder.castView(view, R.id.activity_text, "field 'activityText'");
        view = finder.findRequiredView(source, R.id.activity_title, "field 'activityTitle'");
        target.activityTitle = (TextView) finder.castView(view, R.id.activity_title, "field 'activityTitle'");
        view = finder.findRequiredView(source, R.id.details_web, "field 'detailsWeb'");
        target.detailsWeb = (WebView) finder.castView(view, R.id.details_web, "field 'detailsWeb'");
        view = finder.findRequiredView(source, R.id.nested_scroll, "field 'nestedscroll'");
        target.nestedscroll = (NestedScrollView) finder.castView(view, R.id.nested_scroll, "field 'nestedscroll'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends PrivacyServiceActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second call finds target already null and throws, so the bindings are cleared
            // exactly once.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Releasing the reference keeps the unbinder from holding on to the activity after its
            // views are released.
            target = null;
        }

        protected void unbind(T target) {
            // Nulls exactly the five fields that bind assigned, so a later bind starts from the
            // same state.
            target.left_img_view = null;
            target.activityText = null;
            target.activityTitle = null;
            target.detailsWeb = null;
            target.nestedscroll = null;
        }
    }
}
