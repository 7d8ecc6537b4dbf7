/*
 * RecyclerView adapter that shows a list of MyAnswerMemberBeen rows, with at most one header view
 * at position 0 and one footer view at the last position. Adapter positions include the header, so
 * binding subtracts one before indexing lists. One selected data index, be_selected_item, decides
 * which row shows a checked radio and the highlighted background. Clicks on three areas of a row
 * go to the OnRecyclerItemBoolenListener as the data index and the radio's current state. When
 * attached to a GridLayoutManager, the header and footer span the full row. setLists and
 * setOnItemClick are expected to be called before rows are bound.
 */
package com.calravia.yunketang.fragment.my.activity.member;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calravia.yunketang.R;
import com.calravia.yunketang.interfaces.OnRecyclerItemBoolenListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyAnswerAdapter extends RecyclerView.Adapter<MyAnswerAdapter.MViewHolder> {
    private Context mContext;
    /**
     * Only stored and returned by this class; binding never reads it.
     */
    private String selected_name = "";
    /**
     * Maps a data index to its selected state. Every bind rewrites the entry from
     * be_selected_item, so it mirrors that field and holds no state of its own.
     */
    private Map<Integer, Boolean> map = new HashMap<>();
    private OnRecyclerItemBoolenListener onItemClick;
    private List<MyAnswerMemberBeen> lists = new ArrayList<>();
    /**
     * View type codes that getItemViewType returns and onCreateViewHolder checks to pick the
     * header, footer or row holder.
     */
    private int TYPE_NORMAL = 1000;
    private int TYPE_HEADER = 1001;
    private int TYPE_FOOTER = 1002;
    private String judje = "";
    /**
     * A null header or footer view means it is absent, and it then counts neither in getItemCount
     * nor in the position shift.
     */
    private View VIEW_FOOTER;
    private View VIEW_HEADER;
    /**
     * Set on attachment, and ifGridLayoutManager needs it to reach the layout manager.
     */
    private RecyclerView mRecyclerView;
    public MyAnswerAdapter(Context context) {
        this.mContext = context;
    }
    public String getSelected_name() {
        return selected_name;
    }

    public void setSelected_name(String selected_name) {
        this.selected_name = selected_name;
    }

    /**
     * Replaces the list reference without notifying observers, so the caller has to trigger a
     * refresh for the change to show.
     */
    public void setLists(List<MyAnswerMemberBeen> lists) {
        this.lists = lists;

    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // Header and footer holders wrap the stored views as they are; binding returns early for
        // them, so their empty view fields are never used.
        if (viewType == TYPE_FOOTER) {
            return new MViewHolder(VIEW_FOOTER);
        }
        if (viewType == TYPE_HEADER) {
            return new MViewHolder(VIEW_HEADER);
        }

        // Normal rows inflate activity_answer_vip fresh for each new holder.
        MViewHolder holder = new MViewHolder(getLayout(R.layout.activity_answer_vip));
        return holder;
    }
    /**
     * -1 selects no row, because data indices start at 0.
     */
    private int be_selected_item = -1;
    public int getBe_selected_item() {
        return be_selected_item;
    }

    public void setBe_selected_item(int be_selected_item) {
        this.be_selected_item = be_selected_item;
    }

    @Override
    public void onBindViewHolder(final MViewHolder holder, int position) {
        if (isHeaderView(position)) {
            return;
        }
        if (isFooterView(position)) {
            return;
        }
        // Converts the adapter position to a data index. With a header, adapter position 3 maps to
        // lists index 2.
        if (haveHeaderView()) {
            position--;
        }
        try {
            // The data index is captured here so that the click listeners below report it rather
            // than the adapter position.
            final int mposition = position;
            if (be_selected_item == position) {
                map.put(position, true);
            } else {
                map.put(position, false);
            }
            if (map.get(position)) {
                holder.getCheckBox().setChecked(true);
                holder.yellow_line.setBackgroundResource(R.mipmap.yellow_vip_yes);
            } else {
                holder.getCheckBox().setChecked(false);
                holder.yellow_line.setBackgroundResource(R.mipmap.yellow_vip);
            }
            // Both visibilities are set on every bind because holders are reused. A bought row
            // shows rela_play_xilie, and any other row shows rela_play_radio.
            if (lists.get(position).isBuy()) {
                holder.rela_play_radio.setVisibility(View.GONE);
                holder.rela_play_xilie.setVisibility(View.VISIBLE);
            } else {
                holder.rela_play_radio.setVisibility(View.VISIBLE);
                holder.rela_play_xilie.setVisibility(View.GONE);
            }

            holder.text_title_vip.setText(lists.get(position).getName());
            holder.text_content_vip.setText(lists.get(position).getRemark());
            holder.text_money_vip.setText(lists.get(position).getFormatPrice());
            String endTime = lists.get(position).getFormatEndTime();
            // A non-empty end time is shown after the end-time label prefix.
            if (!TextUtils.isEmpty(endTime)) {
                holder.text_endtime.setText("结束时间：" + endTime);
            } else {
                holder.text_endtime.setText("");
            }
            //回调访问
            holder.yellow_line.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View views) {
                    // Passes the radio's state at click time. The adapter never changes
                    // be_selected_item itself, so the listener has to call setBe_selected_item and
                    // refresh to move the selection.
                    boolean check = holder.radio_check.isChecked();
                    onItemClick.onRecyclerItemBoolenClick(views, mposition, check);
                }
            });
            holder.radio_check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View views) {
                    boolean check = holder.radio_check.isChecked();
                    onItemClick.onRecyclerItemBoolenClick(views, mposition, check);
                }
            });
            holder.rela_play_xilie.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View views) {
                    boolean check = holder.radio_check.isChecked();
                    onItemClick.onRecyclerItemBoolenClick(views, mposition, check);
                }
            });
        } catch (Exception e) {
            // Any exception while binding, such as an index past the list's end, is printed, and
            // the holder keeps whatever it showed before.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // With 3 items, a header and a footer, the count is 5. A null list with both views gives
        // 2.
        int header = VIEW_HEADER == null ? 0 : 1;
        int footcoun = VIEW_FOOTER == null ? 0 : 1;
        if (lists == null) {
            return header + footcoun;
        }
        return lists.size() + header + footcoun;
    }

    @Override
    public int getItemViewType(int position) {
        // Header is tested first, so with a header and an empty list the single position 0 is the
        // header.
        if (isHeaderView(position)) {
            return TYPE_HEADER;
        }
        if (isFooterView(position)) {
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        try {
            // Stores the recycler view only when none is stored yet, so later attachments keep the
            // first one.
            if (mRecyclerView == null && mRecyclerView != recyclerView) {
                mRecyclerView = recyclerView;
            }
            ifGridLayoutManager();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class MViewHolder extends RecyclerView.ViewHolder {
        RadioButton radio_check;
        AutoLinearLayout yellow_line;
        TextView text_title_vip, text_content_vip, text_money_vip;
        AutoRelativeLayout rela_play_radio, rela_play_xilie;
        TextView text_endtime;
        AutoRelativeLayout line_childs_bag;

        public RadioButton getCheckBox() {
            return radio_check;
        }

        MViewHolder(View itemView) {
            super(itemView);
            radio_check = (RadioButton) itemView.findViewById(R.id.radio_check);
            yellow_line = (AutoLinearLayout) itemView.findViewById(R.id.yellow_line);
            text_title_vip = (TextView) itemView.findViewById(R.id.text_title_vip);
            text_content_vip = (TextView) itemView.findViewById(R.id.text_content_vip);
            text_money_vip = (TextView) itemView.findViewById(R.id.text_money_vip);
            rela_play_radio = (AutoRelativeLayout) itemView.findViewById(R.id.rela_play_radio);
            rela_play_xilie = (AutoRelativeLayout) itemView.findViewById(R.id.rela_play_xilie);
            text_endtime = (TextView) itemView.findViewById(R.id.text_endtime);
        }
    }

    private View getLayout(int id) {
        // Inflates with no parent; the RecyclerView attaches the row later.
        return LayoutInflater.from(mContext).inflate(id, null);
    }

    /**
     * 头部添加
     *
     * @param headerView
     */
    public void addHeaderView(View headerView) {
        // A second header is rejected with IllegalStateException, which keeps the rule that only
        // position 0 can be a header.
        if (haveHeaderView()) {
            throw new IllegalStateException("hearview has already exists!");
        } else {
            //避免出现宽度自适应
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            headerView.setLayoutParams(params);
            VIEW_HEADER = headerView;
            // Reapplies the span lookup so the grid sees the new header. This does nothing before
            // the adapter is attached.
            ifGridLayoutManager();
            notifyItemInserted(0);
        }
    }

    /**
     * 底部添加
     *
     * @param footView
     */
    public void addFooterView(View footView) {
        if (haveFooterView()) {
            throw new IllegalStateException("footerView has already exists!");
        } else {
            //避免出现宽度自适应
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            footView.setLayoutParams(params);
            VIEW_FOOTER = footView;
            ifGridLayoutManager();
            // VIEW_FOOTER is already set, so getItemCount includes the footer and its last index
            // is the footer. For example, 3 items and a header give a count of 5, and the footer
            // is inserted at 4.
            notifyItemInserted(getItemCount() - 1);
        }
    }

    /****
     * 网格布局
     */
    private void ifGridLayoutManager() {
        if (mRecyclerView == null) {
            return;
        }
        final RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
            gridManager.getSpanSizeLookup();
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // With a span count of 3, the header and footer each take all 3 columns, and
                    // every data row takes 1.
                    return (isHeaderView(position) || isFooterView(position)) ? (gridManager.getSpanCount()) : 1;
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

    private boolean isHeaderView(int position) {
        return haveHeaderView() && position == 0;
    }

    private boolean isFooterView(int position) {
        // Depends on getItemCount, so the footer is always the last position whatever the list
        // size.
        return haveFooterView() && position == getItemCount() - 1;
    }

    /**
     * The listener receives the clicked view, the data index and the radio's checked state for all
     * three click targets.
     */
    public void setOnItemClick(OnRecyclerItemBoolenListener onItemClick) {
        this.onItemClick = onItemClick;
    }


    public String getJudje() {
        return judje;
    }

    public void setJudje(String judje) {
        this.judje = judje;
    }

    /**
     * Returns the stored list itself, so edits to it change what the adapter binds.
     */
    public List<MyAnswerMemberBeen> getLists() {
        return lists;
    }

}
