/*
 * Binds the @BindView fields of MustLiveActivity (ids looked up in source, cast to the field types); the unbinder
 * clears them once.
 */
package com.calravia.yunketang.fragment.mustanswer.activity.mustLive;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.easefun.polyvsdk.marquee.PolyvMarqueeView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calravia.yunketang.R;

public class MustLiveActivity$$ViewBinder<T extends MustLiveActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.firstStartView = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.polyv_player_first_start_view, "field 'firstStartView'"), R.id.polyv_player_first_start_view, "field 'firstStartView'");
    target.landPalyerBut = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.land_palyer_but, "field 'landPalyerBut'"), R.id.land_palyer_but, "field 'landPalyerBut'");
    target.landPlayerSeek = (SeekBar) finder.castView((View) finder.findRequiredView(source, R.id.land_player_seek, "field 'landPlayerSeek'"), R.id.land_player_seek, "field 'landPlayerSeek'");
    target.polyvMarqueeView = (PolyvMarqueeView) finder.castView((View) finder.findRequiredView(source, R.id.polyv_marquee_view, "field 'polyvMarqueeView'"), R.id.polyv_marquee_view, "field 'polyvMarqueeView'");
    target.controller_player = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.controller_player, "field 'controller_player'"), R.id.controller_player, "field 'controller_player'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MustLiveActivity> implements Unbinder {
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
      target.firstStartView = null;
      target.landPalyerBut = null;
      target.landPlayerSeek = null;
      target.polyvMarqueeView = null;
      target.controller_player = null;
    }
  }
}
