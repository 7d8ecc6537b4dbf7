/*
 * Shows a list of PartBeen rows in a RecyclerView, with room for one optional header view at
 * position 0 and one optional footer view at the last position. Whenever a header exists, adapter
 * positions are shifted down by one to get data indexes. Which row is selected comes only from
 * be_selected_item, set by callers. Each bind compares the row's index to it and records the
 * result in map, which sets the radio state and background of rows not yet signed up. Taps on
 * those rows pass the data index and the radio's checked state to the
 * OnRecyclerItemBoolenListener. Once attached to a GridLayoutManager, header and footer span a
 * full row.
 */
package com.calravia.yunketang.fragment.offline.activity.part;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calravia.yunketang.R;
import com.calravia.yunketang.fragment.offline.activity.bean.PartBeen;
import com.calravia.yunketang.interfaces.OnRecyclerItemBoolenListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PartListAdapter extends RecyclerView.Adapter<PartListAdapter.MViewHolder> {
    /**
     * Set through setOnItemClick; the click handlers call it without a null check, so it must be
     * set before an unsigned row can be tapped.
     */
    private OnRecyclerItemBoolenListener onItemClick;
    /**
     * Captured on first attach and used only by ifGridLayoutManager to reach the layout manager.
     */
    private RecyclerView mRecyclerView;
    private Context mContext;
    /**
     * Data index (header excluded) of the selected row; -1 matches no index, so nothing is checked
     * until setBe_selected_item is called.
     */
    private int be_selected_item = -1;
    /**
     * Stored for callers only; nothing in this adapter reads it.
     */
    private String selected_name = "";

    public String getSelected_name() {
        return selected_name;
    }

    public void setSelected_name(String selected_name) {
        this.selected_name = selected_name;
    }

    /**
     * Keyed by data index and rewritten on every bind, so it always mirrors be_selected_item for
     * the rows bound so far.
     */
    private Map<Integer, Boolean> map = new HashMap<Integer, Boolean>();

    /**
     * Swaps the list reference without notifying; callers follow up with a notify call.
     */
    public void setLists(List<PartBeen> lists) {
        this.lists = lists;
    }

    private List<PartBeen> lists = new ArrayList<>();

    /**
     * Used for header, footer and data rows alike; for header and footer views the lookups may
     * find nothing, which is harmless because binding returns early for them.
     */
    public class MViewHolder extends RecyclerView.ViewHolder {
        RadioButton radio_check;
        AutoLinearLayout yellow_line;
        TextView text_title, text_typename, text_price, text_price_1, text_time;
        AutoRelativeLayout line_childs_bag;
        LinearLayout line_sign_no, line_sign_yes;

        public RadioButton getCheckBox() {
            return radio_check;
        }

        MViewHolder(View view) {
            super(view);
            radio_check = view.findViewById(R.id.radio_check);
            yellow_line = view.findViewById(R.id.yellow_line);
            text_title = view.findViewById(R.id.text_title);
            text_typename = view.findViewById(R.id.text_typename);
            text_price = view.findViewById(R.id.text_price);
            text_price_1 = view.findViewById(R.id.text_price_1);
            text_time = view.findViewById(R.id.text_time);
            line_sign_no = view.findViewById(R.id.line_sign_no);
            line_sign_yes = view.findViewById(R.id.line_sign_yes);
        }
    }

    /**
     * At most one of each; a non-null view adds one to getItemCount and takes position 0 or the
     * last position.
     */
    private View VIEW_HEADER;
    private View VIEW_FOOTER;

    public PartListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return new MViewHolder(VIEW_FOOTER);
        }
        if (viewType == TYPE_HEADER) {
            return new MViewHolder(VIEW_HEADER);
        }
        // Inflated with no parent, so the row layout's own root layout_ attributes are not
        // applied.
        return new MViewHolder(getLayout(R.layout.activity_part_vip));
    }

    public int getBe_selected_item() {
        return be_selected_item;
    }

    public void setBe_selected_item(int be_selected_item) {
        this.be_selected_item = be_selected_item;
    }

    @Override
    public void onBindViewHolder(final MViewHolder holder, int position) {
        // Header and footer views are fixed, so there is nothing to bind for them.
        if (isHeaderView(position)) {
            return;
        }
        if (isFooterView(position)) {
            return;
        }
        // Example: with a header, adapter position 3 maps to data index 2.
        if (haveHeaderView()) {
            //跳过HeaderView，得到数据在列表中的位置
            position -= 1;
        }
        try {
            if (be_selected_item == position) {
                map.put(position, true);
            } else {
                map.put(position, false);
            }
            // Signed-up rows hide the radio and show the signed block, so they can never look
            // selected.
            if (lists.get(position).isSign()) {
                //已经报名
                holder.line_sign_no.setVisibility(View.GONE);
                holder.line_sign_yes.setVisibility(View.VISIBLE);
                holder.yellow_line.setBackgroundResource(R.mipmap.baoming_bg);
                holder.text_title.setTextColor(0xccE7CCB3);
                holder.text_price.setTextColor(0xccE7CCB3);
                holder.text_price_1.setTextColor(0xccE7CCB3);
                holder.text_time.setTextColor(0xcc9698AC);
                holder.radio_check.setVisibility(View.GONE);
            } else {
                //没报名
                holder.line_sign_no.setVisibility(View.VISIBLE);
                holder.line_sign_yes.setVisibility(View.GONE);
                holder.yellow_line.setBackgroundResource(R.mipmap.nobaoming_bg);
                holder.text_title.setTextColor(0xcc666666);
                holder.text_price.setTextColor(0xccA31919);
                holder.text_price_1.setTextColor(0xccA31919);
                holder.text_time.setTextColor(0xccE4965B);
                holder.radio_check.setVisibility(View.VISIBLE);
                // Only unsigned rows reflect selection: checked ones get the selected background,
                // others the plain one.
                if (map.get(position)) {
                    holder.getCheckBox().setChecked(true);
                    holder.yellow_line.setBackgroundResource(R.mipmap.yespart_bag);
                } else {
                    holder.getCheckBox().setChecked(false);
                    holder.yellow_line.setBackgroundResource(R.mipmap.nobaoming_bg);
                }
            }
            holder.text_typename.setText(lists.get(position).getTypeName());
            holder.text_title.setText(lists.get(position).getTitle());
            holder.text_price.setText(lists.get(position).getPriceFormat());
            holder.text_time.setText("开课时间：" + lists.get(position).getStartTimeFormat());
            // Copied into a local so the listeners below capture this bind's data index.
            int mposition = position;
            // A row tap reports the radio's state as last bound; signed rows ignore taps.
            holder.yellow_line.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!lists.get(mposition).isSign()) {
                        boolean check = holder.radio_check.isChecked();
                        onItemClick.onRecyclerItemBoolenClick(v, mposition, check);
                    }
                }
            });
            // RadioButton toggles only from unchecked to checked before this runs, so a tap on the
            // radio always reports true.
            holder.radio_check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!lists.get(mposition).isSign()) {
                        boolean check = holder.radio_check.isChecked();
                        onItemClick.onRecyclerItemBoolenClick(v, mposition, check);
                    }
                }
            });
        } catch (Exception e) {
            // Any bind failure is only printed, and the recycled holder keeps whatever it showed
            // before.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Example: 5 items plus header and footer gives 7; a null list counts as 0.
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
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        try {
            // Stores a RecyclerView only when none is stored yet, so later attaches keep the first
            // one.
            if (mRecyclerView == null && mRecyclerView != recyclerView) {
                mRecyclerView = recyclerView;
            }
            // Applies the span rule now in case a header or footer was added before attaching.
            ifGridLayoutManager();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private View getLayout(int layout_id) {
        View view = LayoutInflater.from(mContext).inflate(layout_id, null);
        return view;
    }

    /**
     * 自定义一些维护成员的方法（暴露接口）
     */
    //添加HeaderView的方法
    public void addHeaderView(View headerView) {
        // Only one header is allowed; a second call throws instead of replacing it.
        if (haveHeaderView()) {
            throw new IllegalStateException("hearview has already exists!");
        } else {
            //避免出现宽度自适应
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            headerView.setLayoutParams(params);
            VIEW_HEADER = headerView;
            //当类型为grid时，设置headerview占满一行
            ifGridLayoutManager();
            // The header is announced at position 0, shifting every data row down by one.
            notifyItemInserted(0);
        }
    }

    //添加FooterView的方法
    public void addFooterView(View view) {
        if (haveFooterView()) {
            throw new IllegalStateException("footerView has already exists!");
        } else {
            //避免出现宽度自适应
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(params);
            VIEW_FOOTER = view;
            ifGridLayoutManager();
            // getItemCount already includes the new footer here, so this is the footer's own last
            // position.
            notifyItemInserted(getItemCount() - 1);
        }
    }

    //对GridLayoutManager的处理，header和footer占满一行，item占一个
    private void ifGridLayoutManager() {
        // Before attach this does nothing; onAttachedToRecyclerView calls it again later.
        if (mRecyclerView == null) return;
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.getSpanSizeLookup();
            // Example: with span count 3, header and footer take all 3 spans and each data row
            // takes 1, giving three rows per line.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (isHeaderView(position) || isFooterView(position)) {
                        return gridLayoutManager.getSpanCount();
                    } else {
                        return 1;
                    }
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

    //显示类型
    private int TYPE_NORMAL = 1000;
    private int TYPE_HEADER = 1001;
    private int TYPE_FOOTER = 1002;

    private boolean isHeaderView(int position) {
        return haveHeaderView() && position == 0;
    }

    private boolean isFooterView(int position) {
        // Depends on getItemCount, so it always checks the current last position.
        return haveFooterView() && position == getItemCount() - 1;
    }

    //一共有三种类型的item，头部，尾部，普通数据。头部和尾部View是用户自己定义的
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

    //设置点击事件的监听
    public void setOnItemClick(OnRecyclerItemBoolenListener onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * Stored for callers only; nothing in this adapter reads it.
     */
    private String judje = "";

    public String getJudje() {
        return judje;
    }

    public void setJudje(String judje) {
        this.judje = judje;
    }

    public List<PartBeen> getLists() {
        // Returns the live list, which the presenter keeps appending to.
        return lists;
    }
}
