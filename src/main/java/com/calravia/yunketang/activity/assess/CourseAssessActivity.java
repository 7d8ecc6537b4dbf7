/*
 * Shows a course review screen where the cover image and title come from a JSON "details" extra,
 * and the user picks a star rating, toggles tags in a four-column grid and types a comment.
 * initView builds the presenter first, then the adapter, and asks the presenter to fill that
 * adapter with tags. Tag clicks come back from the adapter, flip entries in its selectedIdmap and
 * rebuild FileIds. The release button sends FileIds with the star count and text once both are
 * set. The presenter's setSubsitComment callback then closes the screen.
 */
package com.calravia.yunketang.activity.assess;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.calravia.yunketang.R;
import com.calravia.yunketang.activity.Llive.xuanting.been.LiveBeen;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.application.BaseActivity;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.calravia.yunketang.utils.RadiuImageView;
import com.calravia.yunketang.utils.RatingBar;
import com.zhy.autolayout.AutoRelativeLayout;

public class CourseAssessActivity extends BaseActivity implements View.OnTouchListener, OnRecyclerItemClickerListener, CourseAssessContract.CourseAssessView{
     AutoRelativeLayout left_img_view;
     TextView title_bar_text;
     Button btn_release;
     RadiuImageView f1_js_icon_iv;
     TextView f1_js_name_tv;
     EditText edit_context;
     RatingBar rc_rate;
     ImageView f1__iv;
     private RecyclerView recy_specialty;
     CourseAssessAdapter courseadapter;
     CourseAssessPresenter coursepre;
     /**
      * Filled only by initParms; initView dereferences it right away, so the "details" extra must
      * be present when the screen opens.
      */
     LiveBeen.DetailsBeen details;
     /**
      * Comma-joined values of the selected tags, rebuilt on every tag click; it stays empty if no
      * tag is ever picked, and is sent as is.
      */
     String FileIds="";
     int style=1;
    @Override
    public void initParms(Bundle bundle) {
        if(bundle!=null){
            String string = bundle.getString("details");
            Gson gson = new Gson();
            details=gson.fromJson(string,LiveBeen.DetailsBeen.class);
            style=bundle.getInt("style");
        }
    }

    @Override
    public void initView(View view) {
        // Must be created before initCourse runs, since that method hands the adapter to this
        // presenter.
        coursepre = new CourseAssessPresenter(this,this);
        title_bar_text = (TextView) findViewById(R.id.title_bar_text);
        left_img_view = (AutoRelativeLayout) findViewById(R.id.left_img_view);
        title_bar_text.setText("课程评价");
        left_img_view.setOnClickListener(this);
        btn_release=(Button)findViewById(R.id.btn_release);
        btn_release.setOnClickListener(this);

        f1_js_icon_iv=(RadiuImageView)findViewById(R.id.f1_js_icon_iv);
        f1_js_name_tv=(TextView)findViewById(R.id.f1_js_name_tv);
        edit_context=(EditText)findViewById(R.id.edit_context);
        edit_context.setOnTouchListener(this);
        f1__iv=(ImageView)findViewById(R.id.f1__iv);
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.loding_img);
        options.error(R.mipmap.lodingerror);
        Glide.with(this).load(details.getVideoCoverImg())
                .apply(options).into(f1_js_icon_iv);

        f1_js_icon_iv.setVisibility(View.VISIBLE);
        f1__iv.setVisibility(View.GONE);
        f1_js_name_tv.setText(details.getTitle());

        rc_rate=(RatingBar)findViewById(R.id.rc_rate);
        rc_rate.setStar(0);
        recy_specialty=(RecyclerView)findViewById(R.id.recy_specialty);
        GridLayoutManager grid=new GridLayoutManager(this,4);
        recy_specialty.setLayoutManager(grid);
        recy_specialty.setFocusable(false);
        // The grid is made non-focusable and has nested scrolling switched off, so it moves with
        // the surrounding page instead of scrolling on its own.
        recy_specialty.setNestedScrollingEnabled(false);
        initCourse();

    }

    public void initCourse(){

        courseadapter=new CourseAssessAdapter(this);
        courseadapter.setOnItemClick(this);
        recy_specialty.setAdapter(courseadapter);
        coursepre.getCommentTag(courseadapter);
        }
    @Override
    public void setSubsitComment() {
        activityFinish(true);
    }

    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()){
            case R.id.btn_release:
                String questionTypeId=details.getId();
                rc_rate.getForeground();
                // A rating of zero means no star was chosen; this check and the trimmed-text check
                // below each show a toast and return before the presenter is called.
                int starNum = rc_rate.getRating();
                if(starNum==0){
                    ToastUtils.showToast(this,"请选择评价分数");
                    return;

                }
                String content = edit_context.getText().toString().trim();
                if(TextUtils.isEmpty(content)){
                    ToastUtils.showToast(this,"请留下你的宝贵意见");
                    return;
                }
                // The presenter receives the course id, the literal type 2, the star count, the
                // tag list and the trimmed text.
                coursepre.getSubsitComment(questionTypeId,2,starNum,FileIds,content);
                break;
            case R.id.left_img_view:
                finish();
                break;

        }
    }

    @Override
    public void onRecyclerItemClick(View view, int position) {
         if(view.getId()==R.id.btn_text_title){
             FileIds="";
             // The position is the adapter's list index, not the raw row position; the Boolean is
             // unboxed, so the map needs an entry at that index.
             boolean aBoolean = courseadapter.selectedIdmap.get(position);
             courseadapter.selectedIdmap.put(position,!aBoolean);
             courseadapter.notifyDataSetChanged();
             // rebuild the comma-separated list of selected tag values
             for(int i=0;i<courseadapter.selectedIdmap.size();i++){
                 boolean aBoolean1 = courseadapter.selectedIdmap.get(i);
                 if(aBoolean1){
                     if(!TextUtils.isEmpty(FileIds)){
                         // Later selections are prepended. With tags 0 and 2 selected, holding
                         // values "a" and "c", i=0 gives "a" and i=2 gives "c,a", so the list
                         // comes out in descending index order.
                         FileIds=courseadapter.getLists().get(i).getValue()+","+FileIds;
                     }else {
                         FileIds=courseadapter.getLists().get(i).getValue();
                     }

                     }
                 }
             }


    }

    @Override
    public void onRecyclerItemLongClick(View view, int position) {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_courseassess;
    }




    /**
     * While the text box can scroll, the parent is told not to intercept touches, so drags scroll
     * the text rather than the page; ACTION_UP lifts that hold. Returning false lets the EditText
     * still handle the event itself.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if(v.getId() == R.id.edit_context) {
            if(canVerticalScroll(edit_context)){
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if(event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }

        return false;
    }
    /**
     * Example: content 300 px high, view 200 px with paddings 10 and 10 gives an extent of 180 and
     * a difference of 120. At scrollY 0 the check 0 < 119 holds, so this returns true. If the
     * content is shorter, say a difference of -50, both tests fail at scrollY 0 and it returns
     * false.
     */
    private boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;
        if(scrollDifference == 0) {
            return false;
        }
        //判断scrollY > 0 和 scrollY < scrollDifference - 1 是否满足其中一个条件，
        // 如果满足那么该EditText可以上下滚动
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }
}
