/*
 * Runs a three-page swipe guide. doBusiness inflates three layouts into a list and hands them to a
 * ViewPager through an adapter that reuses the same View objects. Three dot images are updated
 * whenever a page is selected. Only the third page's image is clickable; its click opens
 * MainActivity and closes the guide. doBusiness needs the ButterKnife-bound views, so initView
 * must have bound them first.
 */
package com.calravia.yunketang.startpage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calravia.yunketang.MainActivity;
import com.calravia.yunketang.R;
import com.calravia.yunketang.application.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class BotoPageActivity extends BaseActivity {

   @BindView(R.id.bootpage)
    ViewPager bootpage;
    /**
     * 存放引导页面
     */
    List<View> list;
    @BindView(R.id.yuan1)
    ImageView yuan1;
    @BindView(R.id.yuan2)
    ImageView yuan2;
    @BindView(R.id.yuan3)
    ImageView yuan3;

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public void initView(View view) {
        // Fills bootpage and yuan1 to yuan3; they stay null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    public void doBusiness(final Context mContext) {
        setThisStatusBarTextColor(true);
        // The adapter keeps a reference to this same list, so any later change to it changes the
        // pages.
        list = new ArrayList<View>();
        View viewpager1 = View.inflate(mContext, R.layout.bootpagerlayout1, null);
        View viewpager2 = View.inflate(mContext, R.layout.bootpagerlayout2, null);
        View viewpager3 = View.inflate(mContext, R.layout.bootpagerlayout3, null);
        ImageView start_image_03 =viewpager3.findViewById(R.id.start_image_03);

        // The activity is the click listener, and widgetClick matches this view's id; pages one
        // and two have no exit.
        start_image_03.setOnClickListener(this);
        list.add(viewpager1);
        list.add(viewpager2);
        list.add(viewpager3);
        bootpage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }


            @Override
            public void onPageSelected(int position) {
                // Dots change only here, so before the first swipe their state comes from the
                // layout.
                setyuan(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // 设置适配器
        bootpage.setAdapter(new MyViewPagerAdapter(list));
    }

    /**
     * Serves the pre-inflated views without recreating them. instantiateItem attaches a page and
     * returns the View itself as the key, and destroyItem detaches it. isViewFromObject works by
     * identity because the key and the view are the same object.
     */
    public class MyViewPagerAdapter extends PagerAdapter {

        private List<View> viewList;// 数据源

        MyViewPagerAdapter(List<View> viewList) {
            this.viewList = viewList;
        }


        @Override
        public int getCount() {

            return viewList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {// 创建一个View
            // addView throws if the view still has a parent, so a page can only be reattached
            // after destroyItem has removed it.
            container.addView(viewList.get(position));
            return viewList.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {// 销毁一个View
            container.removeView(viewList.get(position));
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }
    }
    /**
     * Resets all three dots to the inactive image, then marks the selected one. For example,
     * position 1 leaves yuan1 and yuan3 on cirle_02 and sets yuan2 to cirle_01. A position outside
     * 0 to 2 leaves every dot inactive.
     */
    private void setyuan(int position){
        yuan1.setImageDrawable(getResources().getDrawable(R.mipmap.startpage_cirle_02));
        yuan2.setImageDrawable(getResources().getDrawable(R.mipmap.startpage_cirle_02));
        yuan3.setImageDrawable(getResources().getDrawable(R.mipmap.startpage_cirle_02));
        switch (position){
            case 0:
                yuan1.setImageDrawable(getResources().getDrawable(R.mipmap.startpage_cirle_01));
                break;
            case 1:
                yuan2.setImageDrawable(getResources().getDrawable(R.mipmap.startpage_cirle_01));
                break;
            case 2:
                yuan3.setImageDrawable(getResources().getDrawable(R.mipmap.startpage_cirle_01));
                break;
        }
    }
    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.start_image_03:
				// Finishing keeps the guide off the back stack, so Back from MainActivity does not
				// return here; the override then sets the slide animation.
				startActivity(new Intent(this, MainActivity.class));
                finish();
				overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);

                break;


            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_botopage;
    }
}
