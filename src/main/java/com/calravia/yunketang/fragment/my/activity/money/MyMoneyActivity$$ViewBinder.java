/*
 * Binds the @BindView fields of MyMoneyActivity (ids looked up in source, cast to the field types); the unbinder
 * clears them once.
 */
package com.calravia.yunketang.fragment.my.activity.money;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calravia.yunketang.R;

public class MyMoneyActivity$$ViewBinder<T extends MyMoneyActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.rela_withdraw = (AutoRelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rela_withdraw, "field 'rela_withdraw'"), R.id.rela_withdraw, "field 'rela_withdraw'");
    target.recy_history = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recy_history, "field 'recy_history'"), R.id.recy_history, "field 'recy_history'");
    target.line_history = (AutoLinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.line_history, "field 'line_history'"), R.id.line_history, "field 'line_history'");
    target.text_money = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_money, "field 'text_money'"), R.id.text_money, "field 'text_money'");
    target.text_count = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_count, "field 'text_count'"), R.id.text_count, "field 'text_count'");
    target.text_allmoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_allmoney, "field 'text_allmoney'"), R.id.text_allmoney, "field 'text_allmoney'");
    target.text_distnum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_distnum, "field 'text_distnum'"), R.id.text_distnum, "field 'text_distnum'");
    target.text_withdrawmoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_withdrawmoney, "field 'text_withdrawmoney'"), R.id.text_withdrawmoney, "field 'text_withdrawmoney'");
    target.line_share = (AutoLinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.line_share, "field 'line_share'"), R.id.line_share, "field 'line_share'");
    target.order_default_layout = (AutoLinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.order_default_layout, "field 'order_default_layout'"), R.id.order_default_layout, "field 'order_default_layout'");
    target.main_SmartRefresh = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.main_SmartRefresh, "field 'main_SmartRefresh'"), R.id.main_SmartRefresh, "field 'main_SmartRefresh'");
    target.line_more = (AutoLinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.line_more, "field 'line_more'"), R.id.line_more, "field 'line_more'");
    target.left_img_view = (AutoRelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.left_img_view, "field 'left_img_view'"), R.id.left_img_view, "field 'left_img_view'");
    target.title_bar_text = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title_bar_text, "field 'title_bar_text'"), R.id.title_bar_text, "field 'title_bar_text'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MyMoneyActivity> implements Unbinder {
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
      target.rela_withdraw = null;
      target.recy_history = null;
      target.line_history = null;
      target.text_money = null;
      target.text_count = null;
      target.text_allmoney = null;
      target.text_distnum = null;
      target.text_withdrawmoney = null;
      target.line_share = null;
      target.order_default_layout = null;
      target.main_SmartRefresh = null;
      target.line_more = null;
      target.left_img_view = null;
      target.title_bar_text = null;
    }
  }
}
