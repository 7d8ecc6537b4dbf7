/*
 * Fills the widget fields of VideoCenternewAdapter.MViewHolder from a row view and later clears
 * them. bind looks up each widget by its resource id in the source view, casts it to the field's
 * type and assigns it. Every field uses findRequiredView, so every id must exist in the bound
 * layout. The returned InnerUnbinder holds the holder until unbind sets all six fields back to
 * null, and it works only once.
 */
package com.calravia.yunketang.fragment.certificate.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calravia.yunketang.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class VideoCenternewAdapter$MViewHolder$$ViewBinder<T extends VideoCenternewAdapter.MViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup and is returned only after all six fields are
        // set.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // The description string names the field in any error raised by the lookup or the cast.
        target.itemImage = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.item_image, "field 'itemImage'"), R.id.item_image, "field 'itemImage'");
        target.itemTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_title, "field 'itemTitle'"), R.id.item_title, "field 'itemTitle'");
        target.itemTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_time, "field 'itemTime'"), R.id.item_time, "field 'itemTime'");
        target.itemnumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_number, "field 'itemnumber'"), R.id.item_number, "field 'itemnumber'");
        target.itemStatus = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_status, "field 'itemStatus'"), R.id.item_status, "field 'itemStatus'");
        target.itemlayoutonclick = (AutoRelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.item_layout_onclick, "field 'itemlayoutonclick'"), R.id.item_layout_onclick, "field 'itemlayoutonclick'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends VideoCenternewAdapter.MViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind throws, because the first one cleared target.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                // Clearing the reference releases the holder and marks this unbinder as used.
                this.target = null;
            }
        }

        /**
         * Subclasses can override this to clear more fields; it runs once, from unbind.
         */
        protected void unbind(T target) {
            target.itemImage = null;
            target.itemTitle = null;
            target.itemTime = null;
            target.itemnumber = null;
            target.itemStatus = null;
            target.itemlayoutonclick = null;
        }
    }
}
