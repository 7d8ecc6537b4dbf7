/*
 * A countdown that reports the time left on each tick and its end to listeners.
 */
package com.calravia.yunketang.utils;

import android.os.CountDownTimer;

public class PeterTimeCountRefresh extends CountDownTimer {
    private OnTimerProgressListener progressListener;
    private OnTimerFinishListener finishListener;

    public interface OnTimerProgressListener {
        void onTimerProgress(long millisUntilFinished);
    }

    public interface OnTimerFinishListener {
        void onTimerFinish();
    }

    public PeterTimeCountRefresh(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public void setOnTimerProgressListener(OnTimerProgressListener listener) {
        progressListener = listener;
    }

    public void setOnTimerFinishListener(OnTimerFinishListener listener) {
        finishListener = listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (progressListener != null) progressListener.onTimerProgress(millisUntilFinished);
    }

    @Override
    public void onFinish() {
        if (finishListener != null) finishListener.onTimerFinish();
    }
}
