/*
 * Screen for choosing fields: it lists field groups through FieldChooseAdapter and collects tapped
 * tags into a summary flow. initView sets up the title bar and calls initChooseField, which
 * creates the adapter with this activity as both listeners and then fills it through addValue. A
 * chip tap arrives in onRecyclerTwoConmmentItemClick, which marks the chip in the map shared with
 * the adapter, appends a tag to listschoose, and redraws both the summary flow and the list.
 */
package com.calravia.yunketang.fragment.allopatry.activity.field;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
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
import com.calravia.yunketang.fragment.allopatry.been.FieldChooseBeen;
import com.calravia.yunketang.fragment.allopatry.been.FieldChooseIndex;
import com.calravia.yunketang.fragment.allopatry.been.SonIndex;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.calravia.yunketang.interfaces.OnRecyclerItemFreldClickerListener;
import com.calravia.yunketang.utils.ZFlowLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FieldScreenActivity extends BaseActivity implements OnRecyclerItemClickerListener, OnRecyclerItemFreldClickerListener {
    TextView title_bar_text;
    AutoRelativeLayout left_img_view;
    AutoLinearLayout line_break;
    TextView title_keep,text_prompt;
    ZFlowLayout historyFl;
    RecyclerView recy_choosefield;
    FieldChooseAdapter fieldadapter;
    private List<FieldChooseBeen> lists=new ArrayList<>();   //整体集合
    private List<ConditionsBeen> listschoose=new ArrayList<>();  //选中集合
    /**
     * Handed to the adapter by reference, so changes made here are seen by the adapter's next
     * bind.
     */
    Map<Object,FieldChooseIndex > map=new HashMap<>();
    @Override
    public void initParms(Bundle parms) {
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_field;
    }

    @Override
    public void initView(View view) {
        title_bar_text=view.findViewById(R.id.title_bar_text);
        left_img_view=view.findViewById(R.id.left_img_view);
        line_break=view.findViewById(R.id.line_break);
        title_keep=view.findViewById(R.id.title_keep);
        title_keep.setVisibility(View.VISIBLE);
        title_keep.setTextColor(0xCC2075F5);
        left_img_view.setOnClickListener(this);
        title_bar_text.setText("领域筛选");
        recy_choosefield=view.findViewById(R.id.recy_choosefield);
        // initChooseField uses only recy_choosefield and the adapter, so text_prompt and historyFl
        // can be looked up after it; both are first needed when a chip is tapped.
        initChooseField();
        text_prompt=view.findViewById(R.id.text_prompt);
        historyFl=(ZFlowLayout)findViewById(R.id.history_fl);
    }

    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
    }

    @Override
    public void widgetClick(View v) {
        int i = v.getId();
        if (i == R.id.left_img_view) {
            activityFinish(true);

        }
    }

    /**
     * Required by OnRecyclerItemClickerListener; the adapter stores this listener but its code
     * never calls it.
     */
    @Override
    public void onRecyclerItemClick(View view, int position) {

    }

    @Override
    public void onRecyclerItemLongClick(View view, int position) {

    }
    public void initChooseField(){
        recy_choosefield.setLayoutManager(new LinearLayoutManager(FieldScreenActivity.this));
        // The same object is passed as context and as activity; the adapter uses the activity's
        // layout inflater to build chips.
        fieldadapter=new FieldChooseAdapter(this,this);
        fieldadapter.setOnItemClick(this);
        fieldadapter.setOnItemTwoClick(this);
        recy_choosefield.setAdapter(fieldadapter);
        addValue();
    }
    public void addValue(){
        // Builds three sample groups of three tags each, all SonIndex entries unchosen, so every
        // chip starts gray; posionperson gets 1, 2 and 3.
        for (int i=0;i<3;i++){
            FieldChooseBeen fieldChooseBeen=new FieldChooseBeen();
            fieldChooseBeen.setTitle("婚姻家事");
            List<ConditionsBeen> list = new ArrayList<>();
            List<SonIndex > sonIndexes=new ArrayList<>();
            for (int j=0;j<3;j++){
                ConditionsBeen beenSS=new ConditionsBeen();
                beenSS.setLabel("婚姻家事纠纷");
                list.add(beenSS);

                SonIndex sonIndex=new SonIndex();
                sonIndex.setChoose(false);
                sonIndexes.add(sonIndex);
            }
            FieldChooseIndex fieldChooseIndex=new FieldChooseIndex();
            fieldChooseIndex.setPosionperson(i+1);
            fieldChooseIndex.setSondex(sonIndexes);
            map.put(i,fieldChooseIndex);
            fieldChooseBeen.setListtag(list);
            lists.add(fieldChooseBeen);
        }
        // The adapter's setters do not notify, so notifyDataSetChanged is what makes the rows
        // appear.
        fieldadapter.setMap(map);
        fieldadapter.setLists(lists);
        fieldadapter.notifyDataSetChanged();
    }

    /**
     * Redraws the summary from scratch: one highlighted chip per listschoose entry, in the order
     * tapped, stopping at the first empty label.
     */
    private void initHistory(){
        ViewGroup.MarginLayoutParams mp= new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mp.setMargins(20, 10, 20, 20);
        historyFl.removeAllViews();

        for (int i = 0; i < listschoose.size(); i++) {
            if (TextUtils.isEmpty(listschoose.get(i).getLabel()))
                return;

            LayoutInflater inflater = this.getLayoutInflater();

            View keywordView = inflater.inflate(R.layout.adapter_search_keyword, null);
            final TextView mTVContent = (TextView) keywordView.findViewById(R.id.tv_content);
            AutoLinearLayout line_bag=keywordView.findViewById(R.id.line_bag);

            mTVContent.setText(listschoose.get(i).getLabel());
            line_bag.setBackgroundResource(R.drawable.choose_freld);
            historyFl.addView(keywordView, mp);
        }
    }
    @Override
    public void onRecyclerTwoConmmentItemClick(View view, int parentPosition, int childPosition) {

        // Acts only when the view passed from the adapter is the chip's line_bag.
        if (view.getId()==R.id.line_bag){
        ConditionsBeen  been= lists.get(parentPosition).getListtag().get(childPosition);
        // Stores the child index plus one; tapping chip 0 stores 1.
        fieldadapter.setSelectedId(childPosition+1);
        fieldadapter.setSelectparent(parentPosition);
        try {
            if (map.get(parentPosition).getPosionperson()==parentPosition+1) {
                for (int i=0;i<map.get(parentPosition).getSondex().size();i++){

                    map.get(parentPosition).getSondex().get(i).setChoose(false);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // Needs a map entry for parentPosition with a SonIndex at childPosition; unlike the
        // block above, it is not wrapped in try.
        map.get(parentPosition).getSondex().get(childPosition).setChoose(true);
            fieldadapter.setMap(map);

        // initHistory redraws the summary, then notifyDataSetChanged rebinds the rows so chip
        // colours are read again from the map.
        if (!listschoose.contains(been)) listschoose.add(been);
            initHistory();
        fieldadapter.notifyDataSetChanged();
            // Once a tag has been chosen the prompt is hidden; nothing here shows it again.
            if (listschoose.size()>0){
                text_prompt.setVisibility(View.GONE);
            }
        }
    }


}
