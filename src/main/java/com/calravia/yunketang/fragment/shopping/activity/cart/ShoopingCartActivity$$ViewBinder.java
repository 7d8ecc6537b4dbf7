/*
 * Binds the checkout button for ShoopingCartActivity. bind finds the cart_shopp_moular view in the
 * source, attaches a debouncing listener that calls target.onClick(), and returns an unbinder
 * holding the view. Unbinding removes that listener and clears the target, so it may happen only
 * once.
 */
package com.calravia.yunketang.fragment.shopping.activity.cart;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calravia.yunketang.R;

public class ShoopingCartActivity$$ViewBinder<T extends ShoopingCartActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> viewBinding = createUnbinder(target);
        View view;
        // The string describes the binding in the error raised when the view is missing.
        view = finder.findRequiredView(source, R.id.cart_shopp_moular, "method 'onClick'");
        viewBinding.cartShoppMoularView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        return viewBinding;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ShoopingCartActivity> implements Unbinder {
        private T target;

        View cartShoppMoularView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A second unbind throws, because the target is cleared after the first.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        protected void unbind(final T target) {
            // Removes the click listener so the button no longer calls the activity.
            cartShoppMoularView.setOnClickListener(null);

        }
    }
}
