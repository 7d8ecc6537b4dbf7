/*
 * Base of the multi-type list models; type picks the view holder.
 */
package com.calravia.yunketang.fragment.home.been;

public abstract class BaseMulDataModel {
    protected int type;
}
