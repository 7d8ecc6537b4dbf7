/*
 * Lists comment tags in a RecyclerView, each row showing a label and a selected or unselected
 * image, with at most one header view at the first position and one footer view at the last. Row
 * positions shift by one when a header exists, so onBindViewHolder converts them to list indices
 * before reading lists and selectedIdmap. Clicking a label forwards the view and that list index
 * to the registered listener, which toggles selectedIdmap and refreshes. When attached to a grid,
 * a span lookup makes the header and footer fill a whole row.
 */
package com.calravia.yunketang.activity.assess;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calravia.yunketang.R;
import com.calravia.yunketang.activity.course.ConditionsBeen;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CourseAssessAdapter extends RecyclerView.Adapter<CourseAssessAdapter.MViewHolder> {
    /**
     * These view type codes let onCreateViewHolder reuse the single stored header or footer view
     * instead of inflating a tag row.
     */
    private int TYPE_NORMAL=1000;
    private int TYPE_HEADER=1001;
    private int TYPE_FOOTER=1002;
    private View VIEW_HEADER;
    private View VIEW_FOOTER;
    private RecyclerView mRecyclerView;
    private List<ConditionsBeen> lists;
    private Context mContext;
    private OnRecyclerItemClickerListener onItemClick;
    private int selectedId = -1;  //设置默认选中项
    /**
     * Maps list index to selected state. It is read here on every bind and toggled from outside;
     * each bound index needs an entry, because the value is unboxed.
     */
    public Map<Integer,Boolean> selectedIdmap;
    public CourseAssessAdapter(Context mContext) {
        super();
        this.mContext = mContext;
        selectedIdmap=new HashMap<>();


    }
    /**
     * The list is only stored here, with no notify call, so the caller must refresh the adapter
     * itself.
     */
    public void setLists(List<ConditionsBeen> lists) {
        this.lists = lists;

    }
    @Override
    public MViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if(i==TYPE_FOOTER){
            return new MViewHolder(VIEW_FOOTER);
        }else if(i==TYPE_HEADER){
            return new MViewHolder(VIEW_HEADER);
        }
        View layout = getLayout(R.layout.assess_choose_item);
        MViewHolder mHolder = new MViewHolder(layout);
        return mHolder;
    }
    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
    }



    @Override
    public void onBindViewHolder(MViewHolder mViewHolder, int positions) {
          if(isHeaderView(positions) || isFooterView(positions)){
            return ;
        }

        // Example: with a header, row position 3 becomes list index 2.
        if(haveHeaderView()){
            positions--;
        }
        mViewHolder.btn_text_title.setText(lists.get(positions).getLabel());
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.loding_img);
        options.error(R.mipmap.lodingerror);
       // Selected tags get the chooseassess_yes image and one text colour; unselected tags get
       // chooseassess_no and another.
       boolean aBoolean = selectedIdmap.get(positions);
        if(aBoolean){
            Glide.with(mContext).load(R.mipmap.chooseassess_yes)
                    .apply(options).into(mViewHolder.image_bag);

            mViewHolder.btn_text_title.setTextColor(Color.parseColor("#2075F5"));
        }else {
            Glide.with(mContext).load(R.mipmap.chooseassess_no)
                    .apply(options).into(mViewHolder.image_bag);
            mViewHolder.btn_text_title.setTextColor(Color.parseColor("#333333"));
        }

        // A separate copy is needed because positions was reassigned above, and the anonymous
        // listener can only capture an effectively final value. The listener therefore receives
        // the list index.
        int pos = positions;
        mViewHolder.btn_text_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onRecyclerItemClick(v, pos);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Example: 8 tags plus a header and a footer give 10 rows.
        int Count = (lists == null ? 0 : lists.size());
        if(VIEW_FOOTER!=null){
            Count++;
        }
        if(VIEW_HEADER!=null){
            Count++;
        }
        return Count;
    }

    @Override
    public int getItemViewType(int position) {

        if(isHeaderView(position)){
            return TYPE_HEADER;
        }
        if(isFooterView(position)){
            return TYPE_FOOTER;
        }

        return TYPE_NORMAL;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        try {
            // Only the first RecyclerView seen is kept. The span lookup is applied at once, in
            // case a grid layout manager is already set; any exception is printed and swallowed.
            if (mRecyclerView == null&&mRecyclerView!=recyclerView){
                mRecyclerView = recyclerView;
            }
            ifGridLayoutManager();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public class MViewHolder extends RecyclerView.ViewHolder{
        TextView btn_text_title;
        ImageView image_bag;
        MViewHolder(View view) {
            super(view);
            btn_text_title=(TextView) view.findViewById(R.id.btn_text_title);
            image_bag=(ImageView) view.findViewById(R.id.image_bag);
        }

    }


    private View getLayout(int layoutId) {

        return LayoutInflater.from(mContext).inflate(layoutId, null);
    }

    public void addHeaderView(View headerView) {
        if (haveHeaderView()) {
            // Only one header is allowed, so a second add throws.
            throw new IllegalStateException("hearview has already exists!");
        } else {
            //避免出现宽度自适应
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            headerView.setLayoutParams(params);
            VIEW_HEADER = headerView;

            // The span lookup is reapplied so the new header takes a full row; before attachment
            // mRecyclerView is null and this does nothing.
            ifGridLayoutManager();

            notifyItemInserted(0);
        }
    }

    public void addFooterView(View footView) {
        if (haveFooterView()) {
            throw new IllegalStateException("footerView has already exists!");
        } else {
            //避免出现宽度自适应
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            footView.setLayoutParams(params);
            VIEW_FOOTER = footView;

            ifGridLayoutManager();

            // getItemCount already counts the footer, so with 8 tags and no header it is inserted
            // at position 8.
            notifyItemInserted(getItemCount() - 1);
        }
    }

    private void ifGridLayoutManager() {
        if (mRecyclerView == null) return;
        final RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();

        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup(){
                @Override
                public int getSpanSize(int position) {
                    // Example: in a 4-column grid, the header or footer returns 4 and each tag
                    // returns 1.
                    return
                            //如果是头部或尾部, 占满
                            isHeaderView(position) || isFooterView(position)
                                    ? ((GridLayoutManager) layoutManager).getSpanCount()
                                    : 1;
                }
            });
        }
    }
    private boolean haveHeaderView() {
        return VIEW_HEADER!=null;
    }
    public boolean haveFooterView() {
        return VIEW_FOOTER!=null;
    }
    private boolean isHeaderView(int position) {
        return haveHeaderView()&&position==0;
    }

    private boolean isFooterView(int position) {
        // This depends on getItemCount, so with 8 tags, a header and a footer, the footer sits at
        // position 9.
        return haveFooterView()&&position==getItemCount()-1;
    }
    public void setOnItemClick(OnRecyclerItemClickerListener onItemClick) {
        this.onItemClick=onItemClick;
    }

    public List<ConditionsBeen> getLists() {
        return lists;
    }
}
