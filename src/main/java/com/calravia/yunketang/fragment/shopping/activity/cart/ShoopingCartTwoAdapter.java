/*
 * Lists one group's cart entries as rows, each with a title and a check box. A box change is
 * reported through allCheck with the row's index. The owning group adapter sets the callback, so
 * it can add the group index before passing the event on.
 */
package com.calravia.yunketang.fragment.shopping.activity.cart;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calravia.yunketang.R;

import java.util.List;

public class ShoopingCartTwoAdapter extends RecyclerView.Adapter<ShoopingCartTwoAdapter.MyHolder> {
    private allCheck mCallBack;
    private List<cbean> cbeanList1;
    /**
     * Receives the list in the constructor; cbeanList1 holds the same reference, and all reads go
     * through cbeanList.
     */
    private List<cbean> cbeanList;
    public ShoopingCartTwoAdapter(List<cbean>cbeanList){
        this.cbeanList=cbeanList;
        this.cbeanList1=cbeanList;
    }
    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.shooping_list_item,null);
        MyHolder myHolder=new MyHolder(v);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        holder.getTextView().setText(cbeanList.get(position).getText());
        holder.getCheckBox().setOnCheckedChangeListener(null);
        holder.getCheckBox().setChecked(cbeanList.get(position).ischeck());
        holder.getCheckBox().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(ShoopingCartTwoAdapter.this.mCallBack!=null){
                    // position is the index captured when this row was bound.
                    ShoopingCartTwoAdapter.this.mCallBack.OnCheckListener(isChecked,position);
                }
            }
        });
        // The row's view id is set to its index; for example, the third row gets id 2.
        holder.itemView.setId(position);
    }

    @Override
    public int getItemCount() {
        return cbeanList.size();
    }
    public void setCallBack(allCheck callBack){
        mCallBack=callBack;
    }
    /**
     * Carries only the index within this list; the group index is supplied by whoever sets the
     * callback.
     */
    public interface allCheck{
        void OnCheckListener(boolean isselected,int position);
    }
    public static class MyHolder extends RecyclerView.ViewHolder{
        private CheckBox checkBox;
        private TextView f1_title;
        public TextView getTextView() {
            return f1_title;
        }
        public CheckBox getCheckBox() {
            return checkBox;
        }
        public MyHolder(View v) {
            super(v);
            f1_title=(TextView)v.findViewById(R.id.f1_title);
            checkBox=(CheckBox)v.findViewById(R.id.checkbox1);
        }
    }
}
