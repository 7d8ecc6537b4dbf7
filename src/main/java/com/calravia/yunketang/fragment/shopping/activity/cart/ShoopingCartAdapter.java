/*
 * Shows cart groups in a RecyclerView. Each row holds a title, a group check button and a nested
 * RecyclerView of that group's entries, driven by a ShoopingCartTwoAdapter. Each bind builds a
 * fresh child adapter for the group's list. It hooks both check levels into the one allCheck
 * callback on this adapter, adding the group position to child events so the listener gets group
 * and child pairs. The callback can be set at any time, because each listener reads mCallBack only
 * when a change fires.
 */
package com.calravia.yunketang.fragment.shopping.activity.cart;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calravia.yunketang.R;
import com.calravia.yunketang.utils.MyRadioButton;

import java.util.List;

public class ShoopingCartAdapter extends RecyclerView.Adapter<ShoopingCartAdapter.MyHolder> {
    /**
     * Receiver for group and item check events; while it is null, check changes in rows are not
     * passed on.
     */
    private allCheck mCallBack;
    private List<Shoopringcart> list;
    public ShoopingCartAdapter(List<Shoopringcart> list){
        this.list=list;
    }

    public List<Shoopringcart> getList() {
        return list;
    }

    /**
     * Only swaps the reference; the caller must notify the adapter for the rows to redraw.
     */
    public void setList(List<Shoopringcart> list) {
        this.list = list;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.shooping_title_item,null);
        MyHolder myHolder=new MyHolder(v);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        // A new child adapter on every bind, so the nested list always shows this group's entries,
        // even when the holder was last bound to another group.
        holder.adapter=new ShoopingCartTwoAdapter(list.get(position).getList());
        holder.recyclerView.setAdapter(holder.adapter);
        holder.getTextView().setText(list.get(position).getText());
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.getCheckBox().setChecked(list.get(position).ischeck());
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (ShoopingCartAdapter.this.mCallBack!=null){

                    ShoopingCartAdapter.this.mCallBack.OnCheckListener(isChecked,position);

                }
            }
        });
        // Child events carry only the child's index, so the group position is added here. For
        // example, ticking entry 2 in group 1 reaches the listener as OnItemCheckListener(true, 1,
        // 2).
        holder.adapter.setCallBack(new ShoopingCartTwoAdapter.allCheck() {
            @Override
            public void OnCheckListener(boolean isselectd, int position2) {
                if(ShoopingCartAdapter.this.mCallBack!=null){
                    ShoopingCartAdapter.this.mCallBack.OnItemCheckListener(isselectd,position,position2);
                }
            }
        });

        // Tags the row with its group object, so code holding only the view can get back to the
        // data.
        holder.itemView.setTag(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    public void setCallBack(allCheck callBack){
        mCallBack=callBack;
    }
    /**
     * OnCheckListener fires for a group's own check button; OnItemCheckListener fires for an entry
     * inside a group.
     */
    public interface allCheck{
        void OnCheckListener(boolean isselected,int position);
        void OnItemCheckListener(boolean isselectd,int position1,int position2);
    }
    public static class MyHolder extends RecyclerView.ViewHolder{
        private ShoopingCartTwoAdapter adapter;
        private RecyclerView recyclerView;
        private MyRadioButton checkBox;
        private TextView textView;
        private RecyclerView.LayoutManager manager;

        public MyRadioButton getCheckBox() {
            return checkBox;
        }

        public RecyclerView getRecyclerView() {
            return recyclerView;
        }

        public TextView getTextView() {
            return textView;
        }

        public MyHolder(View v) {
            super(v);
            recyclerView=(RecyclerView)v.findViewById(R.id.recyclerview);
            textView=(TextView)v.findViewById(R.id.text_spen);
            checkBox=(MyRadioButton)v.findViewById(R.id.radio_check);
            // The layout manager is attached once, when the holder is created; rebinding only
            // replaces the adapter.
            manager=new LinearLayoutManager(v.getContext());
            recyclerView.setLayoutManager(manager);
        }
    }
}
