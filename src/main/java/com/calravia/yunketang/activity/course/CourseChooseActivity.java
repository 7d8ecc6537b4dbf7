/*
 * Course filter screen with two three-column grids, one for specialties and one for teachers. It
 * receives the option lists and current selections as Intent extras, hands them to
 * CourseChooseAdapter and LessonsAdapter, and records taps from both grids through one click
 * callback. Confirming returns the chosen specialty value, its label and the teacher value with
 * RESULT_OK. If reset was the last action, the returned values are empty and the label is 全部.
 */
package com.calravia.yunketang.activity.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.calravia.yunketang.R;
import com.calravia.yunketang.ali.StatusBarUtil;
import com.calravia.yunketang.application.BaseActivity;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

public class CourseChooseActivity extends BaseActivity
        implements OnRecyclerItemClickerListener, CourseChooseContract.CourseChooseView {

    TextView title_bar_text;

    AutoRelativeLayout left_img_view;

    RecyclerView recy_specialty;//专业名字

    Button btn_resetting;

    RecyclerView recyc_give_lessons;//教师名字

    Button btn_define;


    CourseChooseAdapter coursechooseadapter;
    CourseChoosePresenter coursechoosepre;

    LessonsAdapter lessonadapter;

    private List<ConditionsBeen> Conditions;

    /**
     * Selected specialty value. It starts as the "FileId" extra and is returned under the key
     * "FileIds".
     */
    String FileIds="";
    String name="";
    /**
     * Selected teacher value. The "Pro" extra seeds it, and it also serves as the teacher grid's
     * preselection string.
     */
    String Pro="";
    String FileId="";

    private List<ConditionsBeen> ConditionsTeacher;
    AutoRelativeLayout rela_teacher;

    /**
     * Set by the reset button and cleared by any item tap, so confirm returns empty selections
     * only when reset was the last action.
     */
    boolean resetting=false;//是否重置

    @Override
    public void initParms(Bundle parms) {
        Intent intent=getIntent();
        if (intent!=null){
            FileIds=intent.getStringExtra("FileId");
            Pro=intent.getStringExtra("Pro");
            name=intent.getStringExtra("name");
            Conditions = (List<ConditionsBeen>) intent.getSerializableExtra("Conditions");
            ConditionsTeacher = (List<ConditionsBeen>) intent.getSerializableExtra("ConditionsTeacher");
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.coursechoose;
    }

    @Override
    public void initView(View view) {
        ButterKnife.bind(this);
        title_bar_text=findViewById(R.id.title_bar_text);
        left_img_view=findViewById(R.id.left_img_view);
        title_bar_text.setText("课程筛选");
        left_img_view.setOnClickListener(this);
        btn_resetting=findViewById(R.id.btn_resetting);
        btn_define=findViewById(R.id.btn_define);

        btn_resetting.setOnClickListener(this);
        btn_define.setOnClickListener(this);

        rela_teacher=findViewById(R.id.rela_teacher);

        StatusBarUtil.setRootViewFitsSystemWindows(this,false);
        StatusBarUtil.setTranslucentStatus(this);

        coursechoosepre=new CourseChoosePresenter(this,this);

        recy_specialty=findViewById(R.id.recy_specialty);
        recy_specialty.setLayoutManager(new GridLayoutManager(this,3));
        recy_specialty.setFocusable(false);
        recy_specialty.setNestedScrollingEnabled (false);
        initCourse();

        recyc_give_lessons=findViewById(R.id.recyc_give_lessons);
        recyc_give_lessons.setLayoutManager(new GridLayoutManager(this,3));
        recyc_give_lessons.setFocusable(false);
        recyc_give_lessons.setNestedScrollingEnabled (false);
        initLessons();

        // An empty teacher list hides the whole teacher section, leaving only the specialty grid.
        if (ConditionsTeacher.size()==0){
            rela_teacher.setVisibility(View.GONE);
        }

    }

    public void initCourse(){
        coursechooseadapter=new CourseChooseAdapter(this);
        coursechooseadapter.setOnItemClick(this);
        recy_specialty.setAdapter(coursechooseadapter);
        coursechooseadapter.setLists(Conditions);
        // The adapter highlights every item whose value equals this string, so the specialty
        // passed in shows as selected before any tap.
        coursechooseadapter.setFileId(FileIds);
        coursechooseadapter.notifyDataSetChanged();
    }

    public void initLessons(){
        lessonadapter=new LessonsAdapter(this);
        lessonadapter.setOnItemClick(this);
        recyc_give_lessons.setAdapter(lessonadapter);
        lessonadapter.setLists(ConditionsTeacher);
        lessonadapter.setFileId(Pro);
        lessonadapter.notifyDataSetChanged();
    }

    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);//沉浸式状态栏图标深色
    }

    @Override
    public void widgetClick(View v) {
        if (v.getId()==R.id.left_img_view){
            activityFinish(true);
        }else if (v.getId()==R.id.btn_resetting){
            // Replacing the preselection string drops the highlight from the incoming value, and
            // selectedId 0 highlights the first item of each grid instead.
            coursechooseadapter.setFileId("去掉默认");
            coursechooseadapter.setSelectedId(0);
            coursechooseadapter.notifyDataSetChanged();

            lessonadapter.setFileId("去掉默认");
            lessonadapter.setSelectedId(0);
            lessonadapter.notifyDataSetChanged();

            FileIds="";
            Pro="";
            name="全部";
            resetting=true;

        }else if (v.getId()==R.id.btn_define){
            // Example: tap reset, then confirm, and the result carries FileIds "", Pro "" and name
            // 全部, whatever was selected before.
            if (resetting){
                FileIds="";
                Pro="";
                name="全部";
            }
            Intent intent=new Intent();
            intent.putExtra("FileIds",FileIds);
            intent.putExtra("name",name);
            intent.putExtra("Pro",Pro);
            setResult(RESULT_OK, intent);
            finish();//finish当前activity
        }
    }

    /**
     * Both adapters report taps here, and the tapped view's id tells which grid the tap came from.
     * Position -1 clears that grid's value. Otherwise, tapping the third specialty passes 2 and
     * copies the label and value of Conditions[2] into name and FileIds.
     */
    @Override
    public void onRecyclerItemClick(View view, final int position) {
        resetting=false;
        if (view.getId()==R.id.btn_text_title){
            coursechooseadapter.setFileId("去掉默认");
            coursechooseadapter.setSelectedId(position);
            coursechooseadapter.notifyDataSetChanged();
            if (position==-1){
                FileIds="";
            }else {
                name = Conditions.get(position).getLabel();
                FileIds = Conditions.get(position).getValue();
            }
        }else if (view.getId()==R.id.btn_text_lessiom){

            // Teacher taps update only Pro, so the returned name always stays the specialty label.
            lessonadapter.setFileId("去掉默认");
            lessonadapter.setSelectedId(position);
            lessonadapter.notifyDataSetChanged();
            if (position==-1){
                Pro="";
            }else {
                Pro = ConditionsTeacher.get(position).getValue();
            }

        }
    }

    @Override
    public void onRecyclerItemLongClick(View view, int position) {

    }
}
