package com.calravia.yunketang.interfaces;

/**
 * 回调结果
 *
 */
public interface OnCallBack {

    /**
     * 获取数据成功
     *
     * @param data
     */
    void callSuccessBack(String data);

    /**
     * 获取数据失败
     *
     * @param message
     */
    void callErrorBack(String message);

}
