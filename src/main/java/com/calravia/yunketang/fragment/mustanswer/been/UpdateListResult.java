/*
 * Wraps a response made of a numeric status code, a message and a list of FileUpdateBeen items;
 * the accessors only store and return these values, so Data reads as null until setData runs and
 * the list passed in is the one handed back.
 */
package com.calravia.yunketang.fragment.mustanswer.been;

import com.calravia.yunketang.fragment.newseries.been.FileUpdateBeen;

import java.util.List;

/**
 * 类描述：更新
 */
public class UpdateListResult {
    private int Code;
    private String Msg;
    private List<FileUpdateBeen> Data;

    public int getCode() {
        return Code;
    }

    public void setCode(int code) {
        Code = code;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public List<FileUpdateBeen> getData() {
        return Data;
    }

    public void setData(List<FileUpdateBeen> data) {
        Data = data;
    }
}
