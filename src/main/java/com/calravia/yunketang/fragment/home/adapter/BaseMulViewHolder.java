/*
 * Subclasses bind one BaseMulDataModel subtype T to their item view through bindData.
 */
package com.calravia.yunketang.fragment.home.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calravia.yunketang.fragment.home.been.BaseMulDataModel;

/***
 * 多类型列表的 ViewHolder 基类
 * @param <T>
 */
public abstract class BaseMulViewHolder<T extends BaseMulDataModel> extends RecyclerView.ViewHolder {
    public BaseMulViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * Each subclass decides how T fills its own views.
     */
    protected abstract void bindData(T data);
}
