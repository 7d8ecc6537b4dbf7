/*
 * A quantity stepper for a shopping item: minus and plus buttons move an integer amount between 1
 * and a stock limit and write it into a text view. A click goes ahead only when
 * BaseApplication.isShoopingFastClick() returns true; it then notifies the listener through
 * deleteBtn or addBtn. Every text change, including those the buttons and setText make, passes
 * through afterTextChanged. That method stores the parsed value, caps it at the stock limit by
 * rewriting the text, and otherwise reports onAmountChange. The limit starts at 1, so plus does
 * nothing until setGoods_storage raises it.
 */
package com.calravia.yunketang.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calravia.yunketang.R;
import com.calravia.yunketang.application.BaseApplication;
import com.zhy.autolayout.AutoRelativeLayout;

public class ShoopingDetailsNumber extends LinearLayout implements View.OnClickListener, TextWatcher {


    private static final String TAG = "AmountView";

    private AutoRelativeLayout btnDecrease;
    private AutoRelativeLayout btnIncrease;
    private TextView etAmount;



    /**
     * The current quantity. The buttons keep it within 1..goods_storage, but setText assigns it
     * with no bounds check.
     */
    private int amount = 1;
    /**
     * The upper bound for plus clicks and for typed values.
     */
    private int goods_storage = 1;

    private ShoopringAmountView.OnAmountChangeListener mListener;
    private Handler handler = new Handler();
    /**
     * Counts accepted clicks and is used only in the log line.
     */
    int clickCount = 0;

    public ShoopingDetailsNumber(Context context) {
        this(context, null);
    }

    ImageView image_add, image_minus;

    public ShoopingDetailsNumber(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_amount_item, this);

        etAmount = findViewById(R.id.etAmount);
        btnDecrease = findViewById(R.id.rela_btnDecrease);
        btnIncrease = findViewById(R.id.btnIncrease);
        image_add = (ImageView) findViewById(R.id.image_add);
        image_minus = (ImageView) findViewById(R.id.image_minus);

        btnDecrease.setOnClickListener(this);
        btnIncrease.setOnClickListener(this);

        etAmount.addTextChangedListener(this);

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.AmountView);

        // A default of -2 equals ViewGroup.LayoutParams.WRAP_CONTENT, so buttons wrap their
        // content when the attribute is absent.
        int btnWidth = typedArray.getDimensionPixelSize(1, -2);
        int tvWidth = typedArray.getDimensionPixelSize(3, -2);
        // A text size of 0 means the attribute is absent, and the size from the inflated layout is
        // kept.
        int tvTextSize = typedArray.getDimensionPixelSize(2, 0);
        int btnTextSize = typedArray.getDimensionPixelSize(0, 0);
        typedArray.recycle();

        // Both buttons share this single LayoutParams instance.
        LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(btnWidth, LayoutParams.MATCH_PARENT);
        btnDecrease.setLayoutParams(btnParams);
        btnIncrease.setLayoutParams(btnParams);

        LinearLayout.LayoutParams tvParams = null;
        if (tvWidth != -2) {
            tvParams = new LinearLayout.LayoutParams(tvWidth, LayoutParams.MATCH_PARENT);
        } else {
            tvParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        }
        etAmount.setLayoutParams(tvParams);

        if (tvTextSize != 0) {
            etAmount.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvTextSize);
        }

    }


    public void setOnAmountChangeListener(ShoopringAmountView.OnAmountChangeListener onAmountChangeListener) {
        mListener = onAmountChangeListener;
    }


    public void setGoods_storage(int storage) {
        this.goods_storage = storage;

    }

    /**
     * 加减按钮
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // Clicks for which the application check returns false are dropped entirely.
        if (BaseApplication.isShoopingFastClick()){
            clickCount++;
            Log.d("加减", "点击了几次："+clickCount);
            switch (v.getId()) {
                case R.id.rela_btnDecrease:
                    // At amount 1 the click has no effect and the listener is not told.
                    if (amount > 1) {
                        amount--;
                        // This setText re-enters afterTextChanged before deleteBtn runs. Example:
                        // going from 3 to 2, onAmountChange(this, 2) fires first, then deleteBtn.
                        etAmount.setText(amount + "");
                        if (mListener != null) {
                            mListener.deleteBtn(this);
                        }
                    }
                    break;
                case R.id.btnIncrease:
                    // Example: with storage 5 and amount 5, plus is ignored.
                    if (amount < goods_storage) {
                        amount++;
                        etAmount.setText(amount + "");
                        if (mListener != null) {
                            mListener.addBtn(this);
                        }
                    }
                    break;
                default:
                    break;
            }
            etAmount.clearFocus();
        }

    }


    //减号图片：数量不大于1时置灰
    public void setImage(Context context, int one) {

        // The caller passes the amount; at 1 or less the grey minus icon is shown.
        if (one <= 1) {

            Glide.with(context).load(R.mipmap.shooping_jian_gray).into(image_minus);
        } else {
            Glide.with(context).load(R.mipmap.shooping_jian).into(image_minus);

        }
    }


    private void startNextPage(long delay, final Handler handler) {
        try {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {


                }

            }, delay);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The text change still triggers afterTextChanged, so a value above goods_storage is capped
     * and the listener is notified.
     */
    public void setText(int amount) {
        this.amount = amount;
        etAmount.setText(amount + "");
    }

    public void setBtnVisibility() {
        // An amount of 0, reachable only through setText, hides the minus button and the text and
        // leaves plus visible.
        if (amount == 0) {
            btnDecrease.setVisibility(GONE);
            etAmount.setVisibility(GONE);
        } else {
            btnDecrease.setVisibility(VISIBLE);
            etAmount.setVisibility(VISIBLE);
        }
    }

    public interface OnAmountChangeListener {
        //加号点击事件
        void addBtn(View view);

        void deleteBtn(View view);

        void onAmountChange(View view, int amount);
    }

    public void imgaeBag() {
        image_add = (ImageView) findViewById(R.id.image_add);
        image_minus = (ImageView) findViewById(R.id.image_minus);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Empty text is ignored, so clearing the field leaves amount unchanged.
        if (s.toString().isEmpty()) return;
        // The text must parse as an int; otherwise Integer.valueOf throws NumberFormatException.
        int amt = Integer.valueOf(s.toString());
        amount = amt;
        if (amount > goods_storage) {
            // Rewriting the text re-enters this method with the capped value, which then reports
            // onAmountChange. Example: with storage 5 and text "8", amount is briefly 8, the text
            // becomes "5", and the listener only ever receives 5.
            etAmount.setText(goods_storage + "");
        } else {
            if (mListener != null) {
                mListener.onAmountChange(this, amt);
            }
        }

    }

}
