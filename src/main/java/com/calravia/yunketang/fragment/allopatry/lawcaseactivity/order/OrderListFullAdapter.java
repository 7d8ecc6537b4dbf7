/*
 * Binds a list of LawCaseTypeDataBeen orders to RecyclerView rows and can wrap them in one
 * optional header view and one optional footer view. When a header exists, adapter positions are
 * shifted by one. getItemViewType, onCreateViewHolder and onBindViewHolder all use isHeaderView
 * and isFooterView to tell those extra rows apart from data rows. Each data row picks its icon
 * from its tip, shows or hides status and bottom-bar views from its state, and forwards taps on
 * three areas to one OnRecyclerItemClickerListener with the list index. If the RecyclerView uses a
 * GridLayoutManager, a span lookup makes the header and footer fill a whole row.
 */
package com.calravia.yunketang.fragment.allopatry.lawcaseactivity.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calravia.yunketang.R;
import com.calravia.yunketang.fragment.allopatry.been.LawCaseTypeDataBeen;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class OrderListFullAdapter extends RecyclerView.Adapter<OrderListFullAdapter.MViewHolder> {

    /**
     * Receives every row tap. The click handlers call it with no null check, so it must be set
     * through setOnItemClick before any row can be tapped.
     */
    private OnRecyclerItemClickerListener onItemClick;
    private Context mContext;
    /**
     * setLists stores the caller's list itself, not a copy, so rows appended to that list show up
     * here after the next notify call.
     */
    private List<LawCaseTypeDataBeen> lists;
    /**
     * Starts at 1, but onBindViewHolder overwrites it with the state of each row it binds, so
     * getType returns the state of the most recently bound row.
     */
    private int type = 1;

    public OrderListFullAdapter(Context context){
         this.mContext = context;
    }

    public void setLists(List<LawCaseTypeDataBeen> lists) {
        this.lists = lists;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    // 底部View
    private View VIEW_FOOTER;
    // 头部View
    private View VIEW_HEADER;
    // Item View
    private int TYPE_NORMAL = 1000;
    // 头部View type
    private int TYPE_HEADER = 1001;
    // 底部View type
    private int TYPE_FOOTER = 1002;
    // 获取RecyclerView的相关参数，便于计算Header View和Footer View的宽高
    private RecyclerView mRecyclerView;

    /**
     * Header and footer types wrap the same stored View in a new holder each time. All other types
     * inflate full_item.
     */
    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            // 注意传参
            return new MViewHolder(VIEW_FOOTER);
        } else if (viewType == TYPE_HEADER) {
            return new MViewHolder(VIEW_HEADER);
        }
        MViewHolder holder =  new MViewHolder(getLayout(R.layout.full_item));
        return holder;
    }

    /**
     * Header and footer rows are bound as supplied. For a data row, one is subtracted from the
     * adapter position when a header exists, so with a header, adapter position 3 binds
     * lists.get(2).
     */
    @Override
    public void onBindViewHolder(@NonNull MViewHolder holder, int position) {
        // 处理Header View和Footer View对应的position的变化
        if (isHeaderView(position)) {

        } else if (isFooterView(position)) {

        } else {
            if(haveHeaderView()){
                position--;
            }

            // The icon is chosen by an exact string match on getTip(). Any other tip clears the
            // icon view.
            if(lists.get(position).getTip().equals("协")) {
                Glide.with(mContext).load(R.mipmap.xie).into(holder.f1_js_icon_iv);
            }else if(lists.get(position).getTip().equals("查")){
                Glide.with(mContext).load(R.mipmap.cha).into(holder.f1_js_icon_iv);
            }else if(lists.get(position).getTip().equals("代")){
                Glide.with(mContext).load(R.mipmap.dai).into(holder.f1_js_icon_iv);
            }else{
                Glide.with(mContext).clear(holder.f1_js_icon_iv);
            }

            holder.f1_js_name_tv.setText(lists.get(position).getShowOrderType()+"-"+lists.get(position).getOrderCaseType());
            holder.f1_time.setText(lists.get(position).getShowCreateDate());
            holder.text_adress.setText(lists.get(position).getCity());

            // State 1 shows only the bottom bar, and state 2 also shows the bottom finish button.
            // States 3 and 4 hide the bottom bar and show the finish badge. Any other state
            // changes none of these three views.
            type = lists.get(position).getState();
            if(type == 1){
                 holder.rela_finish.setVisibility(View.GONE);
                 holder.line_bottom.setVisibility(View.VISIBLE);
                 holder.rela_bottom_finish.setVisibility(View.GONE);
             }else if(type == 2){
                 holder.rela_finish.setVisibility(View.GONE);
                 holder.line_bottom.setVisibility(View.VISIBLE);
                 holder.rela_bottom_finish.setVisibility(View.VISIBLE);
             }else if(type == 3||type == 4){
                 holder.rela_finish.setVisibility(View.VISIBLE);
                 holder.line_bottom.setVisibility(View.GONE);
             }

            // Only the two order-state strings checked here restyle the finish badge and set its
            // text. Any other string leaves text_finish untouched.
            String textStr = lists.get(position).getOrderState();
            if(textStr.equals("已完成")){
                holder.rela_finish.setBackgroundResource(R.drawable.shape_blue_home_bg);
                holder.text_finish.setTextColor(0xcc2075f5);
                holder.text_finish.setText(textStr);
            }else if(textStr.equals("已撤单")){
                holder.rela_finish.setBackgroundResource(R.mipmap.shape_gray_home_bg);
                holder.text_finish.setText(textStr);
                holder.text_finish.setTextColor(0xccb3b3b3);
            }

            // The captured value is the header-adjusted list index, not the adapter position, so
            // the listener can pass it straight to lists.get. All three tap areas send the same
            // index, and the listener receives the tapped View to tell them apart.
            final int mposition = position;
            holder.rela_lvdetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick.onRecyclerItemClick(v, mposition);
                }
            });

            holder.rela_bottom_finish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick.onRecyclerItemClick(v, mposition);
                }
            });

            holder.rela_full.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick.onRecyclerItemClick(v, mposition);
                }
            });
        }
    }

    /**
     * Counts the list plus one for each extra view, and a null list counts as empty. For example,
     * 3 orders with a header and a footer give 5 rows: header at 0, orders at 1 to 3, footer at 4.
     */
    @Override
    public int getItemCount() {
        int count = lists == null ? 0 : lists.size();
        if (VIEW_FOOTER != null) {
            count++;
        }

        if (VIEW_HEADER != null) {
            count++;
        }
        return count;
    }

    /**
     * The header is checked first. With an empty list and both extras present, position 0 is the
     * header and position 1 is the footer.
     */
    @Override
    public int getItemViewType(int position) {
        if (isHeaderView(position)) {
            return TYPE_HEADER;
        }
        if (isFooterView(position)) {
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    /**
     * Stores the RecyclerView only when none is stored yet, then installs the grid span lookup.
     * Any exception here is printed and swallowed, so attaching still completes.
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        try {
            if (mRecyclerView == null && mRecyclerView != recyclerView) {
                mRecyclerView = recyclerView;
            }
            ifGridLayoutManager();

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Looks up every row view once by id. For header and footer views these lookups find nothing
     * unless those views contain the same ids, and binding never touches these fields for such
     * rows.
     */
    public class MViewHolder extends RecyclerView.ViewHolder{
        TextView f1_js_name_tv ;
        AutoRelativeLayout rela_lvdetails;
        AutoRelativeLayout rela_finish;
        AutoLinearLayout line_bottom;
        AutoRelativeLayout rela_bottom_finish;
        AutoRelativeLayout rela_full;
        TextView f1_time;
        TextView text_adress;
        CircleImageView f1_js_icon_iv;
        TextView text_finish;

        MViewHolder(@NonNull View itemView) {
            super(itemView);
            f1_js_name_tv = (TextView) itemView.findViewById(R.id.f1_js_name_tv);
            rela_lvdetails = (AutoRelativeLayout) itemView.findViewById(R.id.rela_lvdetails);
            rela_finish = (AutoRelativeLayout) itemView.findViewById(R.id.rela_finish);
            line_bottom = (AutoLinearLayout) itemView.findViewById(R.id.line_bottom);
            rela_bottom_finish = (AutoRelativeLayout) itemView.findViewById(R.id.rela_bottom_finish);
            rela_full = (AutoRelativeLayout) itemView.findViewById(R.id.rela_full);
            f1_js_icon_iv = (CircleImageView) itemView.findViewById(R.id.f1_js_icon_iv);
            f1_time = (TextView) itemView.findViewById(R.id.f1_time);
            text_adress = (TextView) itemView.findViewById(R.id.text_adress);
            text_finish = (TextView) itemView.findViewById(R.id.text_finish);
        }
    }

    /**
     * Inflating with no parent means the layout params on the XML root are not applied to the row
     * view.
     */
    private View getLayout(int layoutid) {
        return LayoutInflater.from(mContext).inflate(layoutid, null);
    }

    /**
     * 添加头部
     */
    public void addHeaderView(View v) {
        // Only one header is allowed, and a second call throws rather than replacing it. After the
        // view is stored, the span lookup is refreshed and row 0 is reported as inserted.
        if (haveHeaderView()) {
            throw new IllegalStateException("hearview has already exists!");
        } else {
            //避免出现宽度自适应
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            v.setLayoutParams(params);
            VIEW_HEADER = v;
            ifGridLayoutManager();
            notifyItemInserted(0);
        }
    }

    /**
     * 添加底部
     */
    public void addFooterView(View v) {
        // The footer is stored before the notify call, so getItemCount already includes it and
        // getItemCount() - 1 is the footer's own position.
        if (haveFooterView()) {
            throw new IllegalStateException("footerView has already exists!");
        } else {
            //避免出现宽度自适应
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            v.setLayoutParams(params);
            VIEW_FOOTER = v;
            ifGridLayoutManager();
            notifyItemInserted(getItemCount() - 1);
        }
    }

    /**
     * Does nothing until a RecyclerView is stored, which is why onAttachedToRecyclerView calls it
     * as well as the add methods. The header and footer take getSpanCount() spans and each data
     * row takes one, so with 3 spans the header fills a whole row and orders sit three per line.
     */
    private void ifGridLayoutManager() {
        if (mRecyclerView == null) return;
        final RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return ((isHeaderView(position) || isFooterView(position))
                            ? ((GridLayoutManager) layoutManager).getSpanCount() : 1);
                }
            });
            gridManager.getSpanSizeLookup();
        }
    }

    private boolean haveHeaderView() {
        return VIEW_HEADER != null;
    }

    public boolean haveFooterView() {
        return VIEW_FOOTER != null;
    }

    private boolean isHeaderView(int position) {
        return haveHeaderView() && position == 0;
    }

    /**
     * Depends on getItemCount, so the footer always sits at the last adapter position, even as the
     * list grows.
     */
    private boolean isFooterView(int position) {
        return haveFooterView() && position == getItemCount() - 1;
    }

    public void setOnItemClick(OnRecyclerItemClickerListener onItemClick) {
        this.onItemClick = onItemClick;
    }

    public List<LawCaseTypeDataBeen> getLists() {
        return lists;
    }
}
