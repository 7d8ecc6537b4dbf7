/*
 * A single-choice variant of the field picker: at most one tag stays picked across all groups, and
 * saving returns only its label. initChooseField sets up FieldLawcaseAdapter, and addValue fills
 * lists with built-in groups. A tag tap reaches onRecyclerTwoConmmentItemClick, which clears every
 * choose flag, sets the tapped one and replaces the content of listschoose with that tag.
 * initHistory then redraws the picked tag with no remove handling, and the list is refreshed.
 */
package com.calravia.yunketang.fragment.allopatry.lawcaseactivity.field;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.calravia.yunketang.R;
import com.calravia.yunketang.activity.course.ConditionsBeen;
import com.calravia.yunketang.ali.StatusBarUtil;
import com.calravia.yunketang.application.BaseActivity;
import com.calravia.yunketang.fragment.allopatry.activity.field.ChooseAdapter;
import com.calravia.yunketang.fragment.allopatry.been.FieldChooseBeen;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.calravia.yunketang.interfaces.OnRecyclerItemFreldClickerListener;
import com.calravia.yunketang.utils.ZFlowLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class FieldSingleActivity extends BaseActivity implements OnRecyclerItemClickerListener, OnRecyclerItemFreldClickerListener {

    TextView title_bar_text;
    AutoLinearLayout line_break;
    AutoRelativeLayout left_img_view;
    TextView title_keep;

    RecyclerView recy_choosefield;
    FieldLawcaseAdapter fieldadapter;
    TextView text_prompt;

    ZFlowLayout historyFl;      //已选标签

    private List<FieldChooseBeen> lists=new ArrayList<>();    //领域总集合
    /**
     * Holds at most one ConditionsBeen, because every tap clears it before adding.
     */
    private List<ConditionsBeen> listschoose=new ArrayList<>();    //领域选择集合
    ChooseAdapter adapter = new ChooseAdapter(this);
    @Override
    public void initParms(Bundle parms) {
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
    }

    @Override
    public void initView(View view) {
        //标题
        title_bar_text= (TextView) view.findViewById(R.id.title_bar_text);
        left_img_view= (AutoRelativeLayout) view.findViewById(R.id.left_img_view);
        line_break= (AutoLinearLayout) view.findViewById(R.id.line_break);
        title_keep= (TextView)view.findViewById(R.id.title_keep);
        title_keep.setVisibility(View.VISIBLE);         //保存按钮
        title_keep.setTextColor(0xcc2075f5);         //保存按钮颜色
        left_img_view.setOnClickListener(this);
        title_keep.setOnClickListener(this);
        title_bar_text.setText("领域筛选");
        recy_choosefield= (RecyclerView) view.findViewById(R.id.recy_choosefield);
        //初始化领域选择筛选
        initChooseField();

        text_prompt= (TextView) view.findViewById(R.id.text_prompt);

        historyFl= (ZFlowLayout) findViewById(R.id.history_fl);  //已选标签
    }

    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
    }


    public void initChooseField(){
        recy_choosefield.setLayoutManager(new LinearLayoutManager(this));
        fieldadapter=new FieldLawcaseAdapter(this,this);
        fieldadapter.setOnItemClick(this);
        fieldadapter.setOnItemTwoClick(this);
        recy_choosefield.setAdapter(fieldadapter);
        // Runs after setAdapter, so fieldadapter already exists when addValue hands it the list.
        addValue();
    }

    /**
     * 添加测试值
     */
    public void addValue(){
        // Makes three groups, each with three unselected tags that share one label, so all nine
        // tags look alike.
        for (int i=0;i<3;i++){
            FieldChooseBeen fieldchoosebeen=new FieldChooseBeen();
            fieldchoosebeen.setTitle("婚姻家事");
            List<ConditionsBeen> listtag=new ArrayList<>();
            new ArrayList<>();

            for (int j=0;j<3;j++){
                ConditionsBeen conditionsbeen=new ConditionsBeen();
                conditionsbeen.setLabel("婚姻家事纠纷");
                conditionsbeen.setChoose(false);
                listtag.add(conditionsbeen);
            }
            fieldchoosebeen.setListtag(listtag);
            lists.add(fieldchoosebeen);
        }
        // The adapter gets the same list reference, so choose flags set later show after
        // notifyDataSetChanged.
        fieldadapter.setLists(lists);
        fieldadapter.notifyDataSetChanged();
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
           case R.id.left_img_view:
               activityFinish(true);
                break;
            case R.id.title_keep:

                Intent intent=getIntent();

                // Only the label is returned, under the key lable with RESULT_OK; when nothing is
                // picked it is an empty string.
                intent.putExtra("lable", listschoose.isEmpty() ? "" : listschoose.get(0).getLabel());
                setResult(RESULT_OK,intent);
                finish();
                break;
        }
    }

    //已选标签
    private void initHistory() {

        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        params.setMargins(20, 10, 20, 20);
        // Redrawn from listschoose each time; no click listener is set on these tags, so only a
        // new pick changes them.
        historyFl.removeAllViews();   //移除旧标签，避免布局被刷新上去

        for (int i = 0; i < listschoose.size(); i++) {
            // An empty label stops the drawing.
            if(TextUtils.isEmpty(listschoose.get(i).getLabel())) return;
            View view = getLayoutInflater().inflate(R.layout.adapter_search_keyword, null);
            TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
            AutoLinearLayout line_bag = (AutoLinearLayout) view.findViewById(R.id.line_bag);
            tvContent.setText(listschoose.get(i).getLabel());
            line_bag.setBackgroundResource(R.drawable.choose_freld);
            historyFl.addView(view, params);
        }


    }

    @Override
    public void onRecyclerItemClick(View v, int position) {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_field;
    }



    @Override
    public void onRecyclerItemLongClick(View v, int position) {

    }

    @Override
    public void onRecyclerTwoConmmentItemClick(View v, int parentPosition, int childPositon) {
        if (v.getId() == R.id.line_bag) {

            ConditionsBeen fieldbeen =null;
            // Clearing first keeps the single-choice rule.
            if(listschoose.size()>0){
                listschoose.clear();
            }
            // Every group is walked. In the tapped group only childPositon is set and its siblings
            // are cleared; in every other group all tags are cleared. Example: tapping group 1,
            // child 2 leaves exactly that one of the nine tags chosen.
            for (int i = 0; i < lists.size(); i++) {
                if (i == parentPosition) {
                    for (int j = 0; j < lists.get(i).getListtag().size(); j++) {
                        if (j == childPositon) {
                               lists.get(i).getListtag().get(j).setChoose(true);
                                fieldbeen=lists.get(i).getListtag().get(j);
                        }else {
                            lists.get(i).getListtag().get(j).setChoose(false);
                        }
                    }
                }else {
                    for (int k = 0; k < lists.get(i).getListtag().size(); k++) {
                        lists.get(i).getListtag().get(k).setChoose(false);
                    }
                }

            }

            // fieldbeen is the tapped ConditionsBeen itself, so the choose flag and the saved
            // label come from one object.
            listschoose.add(fieldbeen);
            initHistory();

            fieldadapter.notifyDataSetChanged();

            // The prompt is hidden on the first pick and never shown again here, because a single
            // choice cannot be emptied in this activity.
            if(listschoose.size()>0){
                text_prompt.setVisibility(View.GONE);
            }
        }
    }
}
