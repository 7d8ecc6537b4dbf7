/*
 * Marker base of the screens' contract presenters.
 */
package com.calravia.yunketang.basa;

public interface IBasePresenter {
}
