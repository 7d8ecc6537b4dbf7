/*
 * Connects MViewHolder's fields to the views in a row layout and clears them again later. bind
 * finds each required view by id, casts it and stores it in the matching holder field. It then
 * returns an InnerUnbinder that keeps the holder until unbind nulls those fields. Field names and
 * ids differ in places: itemDuration uses item_participation, lineimage uses item_layout and
 * imagetag uses image_tag.
 */
package com.calravia.yunketang.fragment.certificate;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calravia.yunketang.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class CertificateTwoAdapter$MViewHolder$$ViewBinder<T extends com.calravia.yunketang.fragment.certificate.CertificateTwoAdapter.MViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first and keeps the target so that unbind can later reach the same
    // holder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given field description when the id is missing from the
    // view, so every one of these ids must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.item_title, "field 'itemTitle'");
    target.itemTitle = finder.castView(view, R.id.item_title, "field 'itemTitle'");
    view = finder.findRequiredView(source, R.id.item_time, "field 'itemTime'");
    target.itemTime = finder.castView(view, R.id.item_time, "field 'itemTime'");
    view = finder.findRequiredView(source, R.id.image_tag, "field 'imagetag'");
    target.imagetag = finder.castView(view, R.id.image_tag, "field 'imagetag'");
    view = finder.findRequiredView(source, R.id.item_status, "field 'itemStatus'");
    target.itemStatus = finder.castView(view, R.id.item_status, "field 'itemStatus'");
    // itemDuration is bound to the item_participation id; the adapter writes the project-count
    // text into it.
    view = finder.findRequiredView(source, R.id.item_participation, "field 'itemDuration'");
    target.itemDuration = finder.castView(view, R.id.item_participation, "field 'itemDuration'");
    // lineimage is bound to the item_layout id, and relaitem below to rela_item, which carries the
    // row click listener.
    view = finder.findRequiredView(source, R.id.item_layout, "field 'lineimage'");
    target.lineimage = finder.castView(view, R.id.item_layout, "field 'lineimage'");
    view = finder.findRequiredView(source, R.id.rela_item, "field 'relaitem'");
    target.relaitem = finder.castView(view, R.id.rela_item, "field 'relaitem'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.calravia.yunketang.fragment.certificate.CertificateTwoAdapter.MViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind works only once; a second call throws because the target has already been cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every bound field so the holder keeps no references to the views.
     */
    protected void unbind(T target) {
      target.itemTitle = null;
      target.itemTime = null;
      target.imagetag = null;
      target.itemStatus = null;
      target.itemDuration = null;
      target.lineimage = null;
      target.relaitem = null;
    }
  }
}
