/*
 * Base of the presenters: keeps the view it serves.
 */
package com.calravia.yunketang.basa;

public class BasePresenter {
    protected IBaseView mView;

    public BasePresenter(IBaseView view) {
        mView = view;
    }
}
