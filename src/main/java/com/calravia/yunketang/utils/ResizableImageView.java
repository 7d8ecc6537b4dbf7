/*
 * Measures an ImageView so its height follows the drawable's aspect ratio at the width the parent
 * offers. With no drawable, ImageView's usual measuring is used.
 */
package com.calravia.yunketang.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class ResizableImageView extends ImageView{


	public ResizableImageView(Context context) {

		super(context);
	}

	public ResizableImageView(Context context, AttributeSet attrs) {

		super(context, attrs);
	}


	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		Drawable d = this.getDrawable();

		// The spec size is taken whatever the measure mode is.
		int imageLayoutWidth =  MeasureSpec.getSize(widthMeasureSpec);

		if(d!=null){
			// Example: width 300 and a 400x200 drawable give ceil(300*200/400) = 150; a fractional
			// height is rounded up.
			int imageHeight = (int)Math.ceil((float)imageLayoutWidth *(float)d.getIntrinsicHeight()/(float)d.getIntrinsicWidth());
			this.setMeasuredDimension(imageLayoutWidth, imageHeight);
		}else{
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}
}
