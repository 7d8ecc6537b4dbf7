/*
 * Binds CertificateThreeAdapter.MViewHolder. bind looks up each of the holder's views by id in the
 * source view, casts it to the field's type, assigns it, and returns an Unbinder that clears those
 * fields. A missing id or a view of the wrong type fails inside the Finder calls, and the quoted
 * field description names the field. The returned unbinder can be used once; a second unbind
 * throws.
 */
package com.calravia.yunketang.fragment.certificate.twopage;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calravia.yunketang.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class CertificateThreeAdapter$MViewHolder$$ViewBinder<T extends CertificateThreeAdapter.MViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup and keeps the target, so unbind clears exactly
        // the fields set here.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails when the id is absent, so any view bound this way must contain
        // every one of these ids.
        view = finder.findRequiredView(source, R.id.item_title, "field 'itemTitle'");
        target.itemTitle = (TextView) finder.castView(view, R.id.item_title, "field 'itemTitle'");
        view = finder.findRequiredView(source, R.id.item_time, "field 'itemTime'");
        target.itemTime = (AutoLinearLayout) finder.castView(view, R.id.item_time, "field 'itemTime'");
        view = finder.findRequiredView(source, R.id.item_status, "field 'itemStatus'");
        target.itemStatus = (TextView) finder.castView(view, R.id.item_status, "field 'itemStatus'");
        view = finder.findRequiredView(source, R.id.item_participation, "field 'itemDuration'");
        target.itemDuration = (TextView) finder.castView(view, R.id.item_participation, "field 'itemDuration'");
        view = finder.findRequiredView(source, R.id.item_layout, "field 'lineimage'");
        target.lineimage = (AutoRelativeLayout) finder.castView(view, R.id.item_layout, "field 'lineimage'");
        view = finder.findRequiredView(source, R.id.rela_item, "field 'relaitem'");
        target.relaitem = (AutoRelativeLayout) finder.castView(view, R.id.rela_item, "field 'relaitem'");
        view = finder.findRequiredView(source, R.id.btn_tag_one, "field 'btn_tag_one'");
        target.btn_tag_one = (TextView) finder.castView(view, R.id.btn_tag_one, "field 'btn_tag_one'");
        view = finder.findRequiredView(source, R.id.btn_tag_two, "field 'btn_tag_two'");
        target.btn_tag_two = (TextView) finder.castView(view, R.id.btn_tag_two, "field 'btn_tag_two'");
        view = finder.findRequiredView(source, R.id.btn_tag_three, "field 'btn_tag_three'");
        target.btn_tag_three = (TextView) finder.castView(view, R.id.btn_tag_three, "field 'btn_tag_three'");
        return unbinder;
    }
    
    /**
     * Overridable hook, so a subclass binder can return an unbinder that also clears its own
     * fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }
    
    protected static class InnerUnbinder<T extends CertificateThreeAdapter.MViewHolder> implements Unbinder {
        private T target;
        
        protected InnerUnbinder(T target) {
            this.target = target;
        }
        
        @Override
        public final void unbind() {
            // Clearing target marks the bindings as released, so a repeated unbind reaches this
            // check and throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }
        
        /**
         * Nulls every field set in bind, releasing the holder's view references.
         */
        protected void unbind(T target) {
            target.itemTitle = null;
            target.itemTime = null;
            target.itemStatus = null;
            target.itemDuration = null;
            target.lineimage = null;
            target.relaitem = null;
            target.btn_tag_one = null;
            target.btn_tag_two = null;
            target.btn_tag_three = null;
        }
    }
}
