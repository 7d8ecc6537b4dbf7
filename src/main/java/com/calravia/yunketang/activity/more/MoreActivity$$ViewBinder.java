/*
 * Fills MoreActivity's four @BindView fields through ButterKnife's Finder and returns an Unbinder
 * that sets them back to null, once.
 */
package com.calravia.yunketang.activity.more;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calravia.yunketang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;

public class MoreActivity$$ViewBinder<T extends MoreActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.more_rv, "field 'more_rv'");
        target.more_rv = (RecyclerView) finder.castView(view, R.id.more_rv, "field 'more_rv'");
        view = finder.findRequiredView(source, R.id.main_SmartRefresh, "field 'main_SmartRefresh'");
        target.main_SmartRefresh = (SmartRefreshLayout) finder.castView(view, R.id.main_SmartRefresh, "field 'main_SmartRefresh'");
        view = finder.findRequiredView(source, R.id.spin_kit, "field 'spinKit'");
        target.spinKit = view;
        view = finder.findRequiredView(source, R.id.order_default_layout, "field 'order_default_layout'");
        target.order_default_layout = (AutoLinearLayout) finder.castView(view, R.id.order_default_layout, "field 'order_default_layout'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends MoreActivity> implements Unbinder {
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
            target.more_rv = null;
            target.main_SmartRefresh = null;
            target.spinKit = null;
            target.order_default_layout = null;
        }
    }
}
