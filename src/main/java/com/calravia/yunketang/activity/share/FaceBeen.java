/*
 * The share image downloaded by ShareActvivity: the decoded bitmap and the file it was saved to.
 */
package com.calravia.yunketang.activity.share;

import android.graphics.Bitmap;

public class FaceBeen {
    private Bitmap bitmap;
    private String filepath;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String getFilepath() {
        return filepath;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }
}
