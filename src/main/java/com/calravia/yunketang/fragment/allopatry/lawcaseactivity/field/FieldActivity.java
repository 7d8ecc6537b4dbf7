/*
 * Lets the user pick any number of sub-field tags from a grouped list and returns them to the
 * caller. initView asks the presenter for the groups and sets up FieldLawcaseAdapter.
 * setlayersCity stores the groups in lists and gives the adapter that same list object, so choose
 * flags changed here show on the next notifyDataSetChanged. A tag tap reaches
 * onRecyclerTwoConmmentItemClick, which flips the flag and keeps listschoose in step, and
 * initHistory redraws the chosen tags, each with a remove control. Save joins the chosen values
 * and labels into the result intent.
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
import com.calravia.yunketang.ali.StatusBarUtil;
import com.calravia.yunketang.application.BaseActivity;
import com.calravia.yunketang.fragment.allopatry.AllopatryCoordinationContract;
import com.calravia.yunketang.fragment.allopatry.AllopatryCoordinationPresenter;
import com.calravia.yunketang.fragment.allopatry.activity.field.ChooseAdapter;
import com.calravia.yunketang.fragment.allopatry.been.FieldChooseBeen;
import com.calravia.yunketang.fragment.allopatry.been.LaywerBeen;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.calravia.yunketang.interfaces.OnRecyclerItemFreldClickerListener;
import com.calravia.yunketang.utils.ZFlowLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class FieldActivity extends BaseActivity implements AllopatryCoordinationContract.AllopatryCoordinationView, OnRecyclerItemClickerListener, OnRecyclerItemFreldClickerListener {

    TextView title_bar_text;
    AutoLinearLayout line_break;
    AutoRelativeLayout left_img_view;
    TextView title_keep;

    AllopatryCoordinationPresenter presenter;

    RecyclerView recy_choosefield;

    private List<FieldChooseBeen> lists=new ArrayList<>();    //领域总集合
    /**
     * Each entry copies its group's id, label and value and holds the picked child in
     * choosechildren. Entries stay in the order the tags were picked, and this list drives both
     * the chosen-tag strip and the saved result.
     */
    private List<FieldChooseBeen> listschoose=new ArrayList<>();    //领域选择集合
    FieldLawcaseAdapter fieldadapter;
    TextView text_prompt;

    ZFlowLayout historyFl;      //历史搜索标签

    ChooseAdapter adapter = new ChooseAdapter(this);
    @Override
    public void initParms(Bundle parms) {
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
    }

    @Override
    public void initView(View view) {
        // The presenter reports back through this activity's AllopatryCoordinationView methods,
        // such as setlayersCity.
        presenter=new AllopatryCoordinationPresenter(this,this);
        //标题
        title_bar_text= (TextView) view.findViewById(R.id.title_bar_text);
        left_img_view= (AutoRelativeLayout) view.findViewById(R.id.left_img_view);
        line_break= (AutoLinearLayout) view.findViewById(R.id.line_break);
        title_keep= (TextView)view.findViewById(R.id.title_keep);
        title_keep.setVisibility(View.VISIBLE);         //保存按钮
        title_keep.setTextColor(0xcc2075f5);         //保存按钮颜色
        title_keep.setOnClickListener(this);
        left_img_view.setOnClickListener(this);
        title_bar_text.setText("领域筛选");
        recy_choosefield= (RecyclerView) view.findViewById(R.id.recy_choosefield);

        //获取领域数据
        presenter.layersCity();

        //初始化领域选择筛选
        initChooseField();

        text_prompt= (TextView) view.findViewById(R.id.text_prompt);

        // Looked up on the activity rather than on the passed view; this strip shows the chosen
        // tags, while each adapter row has its own history_fl.
        historyFl= (ZFlowLayout) findViewById(R.id.history_fl);  //已选标签
    }



    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
    }

    /**
     * 设置领域集合
     * @param laywerBeen
     */
    @Override
    public void setlayersCity(LaywerBeen laywerBeen) {
        // This dereferences fieldadapter, so it has to run after initChooseField has created it; a
        // null bean leaves the current list as it is.
        if (null!=laywerBeen){
            // lists is replaced by the response list, and the adapter gets the same reference, so
            // later setChoose calls in this activity change what the adapter draws.
            lists=laywerBeen.getData().getLayersDomain();
            fieldadapter.setLists(lists);
            fieldadapter.notifyDataSetChanged();
        }
    }

    /**
     * This activity is passed both as context and as the Activity whose inflater the adapter uses
     * for tags; the row click callback does nothing here, and tag taps arrive in
     * onRecyclerTwoConmmentItemClick.
     */
    public void initChooseField(){
        recy_choosefield.setLayoutManager(new LinearLayoutManager(this));
        fieldadapter=new FieldLawcaseAdapter(this,this);
        fieldadapter.setOnItemClick(this);
        fieldadapter.setOnItemTwoClick(this);
        recy_choosefield.setAdapter(fieldadapter);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.left_img_view:
                activityFinish(true);
                break;
            case R.id.title_keep:

                // The launching intent is reused as the result intent.
                Intent intent=getIntent();

                String value="";
                String lable="";
                // Builds comma-joined strings in pick order. For example, picks with values 3 and
                // 7 and labels A and B give value "3,7" and lable "A,B"; with nothing picked, both
                // stay empty strings.
                for(int i=0;i<listschoose.size();i++){
                    if(i==0){
                        value=listschoose.get(i).getChoosechildren().getValue();
                        lable=listschoose.get(i).getChoosechildren().getLabel();
                    }else {
                        value+=","+listschoose.get(i).getChoosechildren().getValue();
                        lable+=","+listschoose.get(i).getChoosechildren().getLabel();
                    }
                }

                intent.putExtra("value",value);
                intent.putExtra("lable",lable);
                // The caller must check for result code 1001; the data travels under the keys
                // value and lable.
                setResult(1001,intent);
                finish();
                break;
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_field;
    }

    @Override
    public void onRecyclerItemClick(View v, int position) {

    }

    //已选标签
    private void initHistory() {

        // The strip is rebuilt from scratch on every change: all tags are removed, then one tag is
        // inflated per listschoose entry with fixed pixel margins.
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        params.setMargins(20, 10, 20, 20);
        historyFl.removeAllViews();   //移除旧标签，避免布局被刷新上去

        for (int i = 0; i < listschoose.size(); i++) {
            // index is fixed when the tag is built, which is why the strip is rebuilt after every
            // removal so the remaining tags get fresh indices.
            final int index=i;
            // An empty label ends the whole loop, so no tags after that entry are drawn.
            if(TextUtils.isEmpty(listschoose.get(i).getChoosechildren().getLabel())) return;
            View view = getLayoutInflater().inflate(R.layout.adapter_search_keyword, null);
            TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
            AutoLinearLayout line_bag = (AutoLinearLayout) view.findViewById(R.id.line_bag);
            AutoLinearLayout line_clone = (AutoLinearLayout) view.findViewById(R.id.line_clone);
            tvContent.setText(listschoose.get(i).getChoosechildren().getLabel());
            line_bag.setBackgroundResource(R.drawable.choose_freld);
            historyFl.addView(view, params);
            line_clone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Finds the group whose value matches the picked entry, then the child with
                    // the same value, and clears its choose flag so that tag turns grey again in
                    // the list on refresh.
                    for(int k=0;k<lists.size();k++){
                        if(lists.get(k).getValue().equals(listschoose.get(index).getValue())){
                            for(int l=0;l<lists.get(k).getChildren().size();l++){
                                if(lists.get(k).getChildren().get(l).getValue().equals(listschoose.get(index).getChoosechildren().getValue())){
                                    lists.get(k).getChildren().get(l).setChoose(false);
                                }
                            }
                        }
                    }
                    listschoose.remove(index);
                    fieldadapter.notifyDataSetChanged();
                    // The prompt comes back only when the last tag is removed; it is hidden again
                    // once something is picked.
                    if(listschoose.size()==0){
                        text_prompt.setVisibility(View.VISIBLE);
                    }
                    initHistory();
                }
            });
        }


    }


    @Override
    public void setMsgCount(int count) {

    }

    @Override
    public void onRecyclerItemLongClick(View v, int position) {

    }

    @Override
    public void onRecyclerTwoConmmentItemClick(View v, int parentPosition, int childPositon) {
        // Only taps on a tag's line_bag count; parentPosition and childPositon index into lists
        // and into that group's children, as the adapter passes them.
        if (v.getId() == R.id.line_bag) {

            for (int i = 0; i < lists.size(); i++) {
                if (i == parentPosition) {
                    for (int j = 0; j < lists.get(i).getChildren().size(); j++) {
                        if (j == childPositon) {
                            // A tag that is already chosen is deselected, and each listschoose
                            // entry with the same child value is dropped. Otherwise the tag is
                            // marked, and a new entry holding the group's id, label and value plus
                            // that child is appended.
                            if(lists.get(i).getChildren().get(j).getChoose()){
                                lists.get(i).getChildren().get(j).setChoose(false);
                                //清除选择项
                                for(int k=0;k<listschoose.size();k++){
                                    if(listschoose.get(k).getChoosechildren().getValue().equals(lists.get(i).getChildren().get(j).getValue())){
                                        listschoose.remove(k);
                                    }
                                }

                            }else {
                                lists.get(i).getChildren().get(j).setChoose(true);
                                FieldChooseBeen fieldbeen=new FieldChooseBeen();
                                fieldbeen.setId(lists.get(i).getId());
                                fieldbeen.setLabel(lists.get(i).getLabel());
                                fieldbeen.setValue(lists.get(i).getValue());
                                fieldbeen.setChoosechildren(lists.get(i).getChildren().get(j));
                                listschoose.add(fieldbeen);
                            }

                        }
                    }
                }

            }

            // The chosen-tag strip is redrawn first, then the list, so both show the new state.
            initHistory();

            fieldadapter.notifyDataSetChanged();

            if(listschoose.size()>0){
                text_prompt.setVisibility(View.GONE);
            }else {
                text_prompt.setVisibility(View.VISIBLE);
            }
        }
    }
}
