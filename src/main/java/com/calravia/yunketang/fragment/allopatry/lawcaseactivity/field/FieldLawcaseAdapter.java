/*
 * Shows field groups as a vertical list in which each row holds a title and a flow of tappable
 * child tags, with optional header and footer views. setLists keeps the caller's list rather than
 * a copy, so the caller changes choose flags and then calls notifyDataSetChanged. onBindViewHolder
 * maps adapter positions to list indexes past the header, and initHistory rebuilds each row's
 * tags. initHistory sends each tag tap to the listener set with setOnItemTwoClick, passing the
 * group and child index. A header and a footer can each be added once, and they take the full span
 * under a GridLayoutManager.
 */
package com.calravia.yunketang.fragment.allopatry.lawcaseactivity.field;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calravia.yunketang.R;
import com.calravia.yunketang.fragment.allopatry.activity.field.FieldAdapter;
import com.calravia.yunketang.fragment.allopatry.been.ChildrenBeen;
import com.calravia.yunketang.fragment.allopatry.been.FieldChooseBeen;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.calravia.yunketang.interfaces.OnRecyclerItemFreldClickerListener;
import com.calravia.yunketang.utils.ZFlowLayout;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class FieldLawcaseAdapter extends RecyclerView.Adapter<FieldLawcaseAdapter.MViewHolder> {

    private Context mContext;
    private List<FieldChooseBeen> lists = new ArrayList<>();
    private OnRecyclerItemClickerListener onItemClick;
    private OnRecyclerItemFreldClickerListener onItemClickperson;
    /**
     * Type codes returned by getItemViewType and read back in onCreateViewHolder to choose the
     * header view, the footer view or an inflated row.
     */
    private int TYPE_NORMAL = 1000;
    private int TYPE_HEADER = 1001;
    private int TYPE_FOOTER = 1002;
    private View VIEW_HEADER; //头部
    private View VIEW_FOOTER; //脚部
    /**
     * Set on first attach so ifGridLayoutManager can reach the layout manager; until then the span
     * setup is skipped.
     */
    private RecyclerView mRecyclerView;
    private Activity activity;
    /**
     * 选择
     */
    private int selectedId = -1;
    private int selectparent = -1;

    public FieldLawcaseAdapter(Context mContext, Activity activity) {
        this.mContext = mContext;
        this.activity=activity;
    }


    /**
     * Stores the reference as given; a null list makes getItemCount count only the header and
     * footer.
     */
    public void setLists(List<FieldChooseBeen> lists) {
        this.lists = lists;
    }

    @Override
    public FieldLawcaseAdapter.MViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Header and footer holders reuse the single view passed to addHeaderView or addFooterView
        // rather than inflating a new one.
        if (i == TYPE_FOOTER) {   //脚部
            return new FieldLawcaseAdapter.MViewHolder(VIEW_FOOTER);
        } else if (i == TYPE_HEADER) {   //头部
            return new FieldLawcaseAdapter.MViewHolder(VIEW_HEADER);
        }

        return new FieldLawcaseAdapter.MViewHolder(getLayout(R.layout.field_item_one));
    }

    @Override
    public void onBindViewHolder(FieldLawcaseAdapter.MViewHolder viewHolder, int postion) {

        if (isHeaderView(postion) || isFooterView(postion)) {
            return;
        }
        // With a header, adapter position 1 becomes list index 0; header and footer positions have
        // already returned above, so the shifted index falls inside the list.
        if (haveHeaderView()) {
            postion = postion - 1;
        }


        viewHolder.field_title.setText(lists.get(postion).getLabel());
        initHistory(viewHolder.history_fl, lists.get(postion).getChildren(), postion);

    }

    @Override
    public int getItemCount() {
        // Example: 5 groups with both a header and a footer give 7 items, with the header at 0 and
        // the footer at 6.
        int count = (lists == null ? 0 : lists.size());
        if (VIEW_FOOTER != null) {
            count++;
        }
        if (VIEW_HEADER != null) {
            count++;
        }

        return count;
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderView(position)) {
            return TYPE_HEADER;
        } else if (isFooterView(position)) {
            return TYPE_FOOTER;
        } else {
            return TYPE_NORMAL;
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        try {
            //第一次绑定RecyclerView的时候
            if (mRecyclerView == null && mRecyclerView != recyclerView) {
                mRecyclerView = recyclerView;
            }
            ifGridLayoutManager();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private View getLayout(int layoutId) {
        return LayoutInflater.from(mContext).inflate(layoutId, null);
    }

    /**
     * 设置布局到头部
     */
    public void addHeaderView(View headerView) {
        if (haveHeaderView()) {
            // Only one header is allowed; a second call throws IllegalStateException.
            throw new IllegalStateException("hearview has already exists!");
        } else {
            //避免出现宽度自适应
            headerView.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
            VIEW_HEADER = headerView;
            //如果我是GridLayoutMnager的时候需要做特殊处理
            ifGridLayoutManager();
            notifyItemInserted(0);
        }
    }

    /**
     * 设置布局到底部
     */
    public void addFooterView(View footerView) {
        if (haveFooterView()) {
            throw new IllegalStateException("footerView has already exists!");
        } else {
            //避免出现宽度自适应
            footerView.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
            VIEW_FOOTER = footerView;
            //如果我是GridLayoutMnager的时候需要做特殊处理
            ifGridLayoutManager();
            //这儿getItemCount()已经+1了
            notifyItemInserted(getItemCount() - 1);
        }
    }

    /**
     * 如果是GridLayoutManager的需要重新设置SpanSizeLookup
     */
    private void ifGridLayoutManager() {
        if (mRecyclerView == null) return;
        final RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = ((GridLayoutManager) layoutManager);
            gridLayoutManager.getSpanSizeLookup();
            // Replaces any existing lookup: header and footer rows fill the whole span count, and
            // every other row takes one span.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return  (isHeaderView(position) || isFooterView(position)) ?
                            ((GridLayoutManager) layoutManager).getSpanCount() : 1;
                }
            });
        }
    }

    private boolean haveHeaderView() {
        return VIEW_HEADER != null;
    }

    public boolean haveFooterView() {
        return VIEW_FOOTER != null;
    }

    /**
     * 判断当前item是否是HeadView
     *
     * @param position
     * @return
     */
    private boolean isHeaderView(int position) {
        return haveHeaderView() && position == 0;
    }

    /**
     * 判断当前item是否是FooterView
     *
     * @param position
     * @return
     */
    private boolean isFooterView(int position) {
        // Because this depends on getItemCount, the footer is always the last position whatever
        // the list size.
        return haveFooterView() && position == getItemCount() - 1;
    }

    public class MViewHolder extends RecyclerView.ViewHolder {
        TextView field_title;
        RecyclerView recy_field_list;
        FieldAdapter fieldadapter;
        ZFlowLayout history_fl;

        MViewHolder(View itemView) {
            super(itemView);
            field_title = (TextView) itemView.findViewById(R.id.field_title);
            history_fl = (ZFlowLayout) itemView.findViewById(R.id.history_fl);
        }
    }


    public void setOnItemClick(OnRecyclerItemClickerListener onItemClick) {
        this.onItemClick = onItemClick;
    }

    public void setOnItemTwoClick(OnRecyclerItemFreldClickerListener onItemClickperson) {
        this.onItemClickperson = onItemClickperson;
    }

    /**
     * 子领域标签
     *
     * @param historyFl 标签布局
     * @param list      数据
     */
    private void initHistory(ZFlowLayout historyFl, List<ChildrenBeen> list, final int postion) {
        // The row's old tags are cleared before new ones are added, so a recycled holder never
        // keeps tags from the group it showed before.
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        params.setMargins(20, 10, 20, 20);
        historyFl.removeAllViews();   //移除旧标签，避免布局被刷新上去

        for (int i = 0; i < list.size(); i++) {
            final int index = i;
            // A child with an empty label is skipped, and the rest of that group's children are still drawn.
            if (TextUtils.isEmpty(list.get(i).getLabel())) continue;
            View view = activity.getLayoutInflater().inflate(R.layout.adapter_search_keyword, null);
            TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
            AutoLinearLayout line_bag = (AutoLinearLayout) view.findViewById(R.id.line_bag);
            ImageView image_clone = (ImageView) view.findViewById(R.id.image_clone);
            tvContent.setText(list.get(i).getLabel());
            historyFl.addView(view, params);
            // Each tag starts grey with dark text and its remove icon hidden; only a child whose
            // choose flag is set in lists switches to the blue selected look.
            image_clone.setVisibility(View.GONE);
            line_bag.setBackgroundResource(R.drawable.choose_freld_gray);
            tvContent.setTextColor(Color.parseColor("#333333"));
            // The flag is read through lists rather than list; any exception while reading it is
            // printed, and the tag stays grey.
            try {
                if(lists.get(postion).getChildren().get(index).getChoose()){
                    line_bag.setBackgroundResource(R.drawable.choose_freld);
                    tvContent.setTextColor(Color.parseColor("#2075F5"));     //点击状态
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            line_bag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // postion is the list index after the header shift, and index is the child
                    // index; these are the indexes the activities use to look up lists.
                    onItemClickperson.onRecyclerTwoConmmentItemClick(v, postion, index);
                }
            });
        }
    }

    public int getSelectedId() {
        return selectedId;
    }

    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
    }


    public int getSelectparent() {
        return selectparent;
    }

    public void setSelectparent(int selectparent) {
        this.selectparent = selectparent;
    }



}
