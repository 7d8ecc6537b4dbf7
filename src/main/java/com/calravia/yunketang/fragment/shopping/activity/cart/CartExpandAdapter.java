package com.calravia.yunketang.fragment.shopping.activity.cart;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calravia.yunketang.R;
import com.calravia.yunketang.fragment.shopping.activity.cart.callback.OnClickAddCloseListenter;
import com.calravia.yunketang.fragment.shopping.activity.cart.callback.OnClickDeleteListenter;
import com.calravia.yunketang.fragment.shopping.activity.cart.callback.OnClickListenterModel;
import com.calravia.yunketang.fragment.shopping.activity.cart.callback.OnViewItemClickListener;
import com.calravia.yunketang.interfaces.OnRecyclerItemStoopingCartClickerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车：分组为商品分类（全选），子项为商品（选择、加减、删除、查看详情）
 */
public class CartExpandAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<CartInfo.DataBean> list = new ArrayList<>();
    private OnRecyclerItemStoopingCartClickerListener onItemClick;
    private OnViewItemClickListener groupListener;
    private OnClickListenterModel goodsListener;
    private OnClickDeleteListenter deleteListener;
    private OnClickAddCloseListenter addCloseListener;

    public CartExpandAdapter(Context context, ExpandableListView listView) {
        this.context = context;
    }

    public void setList(List<CartInfo.DataBean> list) {
        this.list = list;
    }

    public void setOnItemClick(OnRecyclerItemStoopingCartClickerListener onItemClick) {
        this.onItemClick = onItemClick;
    }

    public void setOnItemClickListener(OnViewItemClickListener groupListener) {
        this.groupListener = groupListener;
    }

    public void setOnClickListenterModel(OnClickListenterModel goodsListener) {
        this.goodsListener = goodsListener;
    }

    public void setOnClickDeleteListenter(OnClickDeleteListenter deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setOnClickAddCloseListenter(OnClickAddCloseListenter addCloseListener) {
        this.addCloseListener = addCloseListener;
    }

    @Override
    public int getGroupCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<CartInfo.DataBean.ItemsBean> goods = list.get(groupPosition).getGoodsList();
        return goods == null ? 0 : goods.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return list.get(groupPosition).getGoodsList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.shooping_title_item, parent, false);
            convertView.findViewById(R.id.recyclerview).setVisibility(View.GONE);
        }
        final CartInfo.DataBean group = list.get(groupPosition);
        ((TextView) convertView.findViewById(R.id.text_spen)).setText(group.getTypeName());
        CompoundButton check = (CompoundButton) convertView.findViewById(R.id.radio_check);
        check.setChecked(group.ischeck());
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (groupListener != null) groupListener.onItemClick(!group.ischeck(), v, groupPosition);
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.cart_expand_child_item, parent, false);
        }
        final CartInfo.DataBean.ItemsBean goods = list.get(groupPosition).getGoodsList().get(childPosition);
        CheckBox check = (CheckBox) convertView.findViewById(R.id.checkbox1);
        check.setChecked(goods.isIscheck());
        ((TextView) convertView.findViewById(R.id.f1_title)).setText(goods.getTitle());
        ((TextView) convertView.findViewById(R.id.f1_price)).setText("¥" + goods.getPrice());
        ((TextView) convertView.findViewById(R.id.text_etAmount)).setText(goods.getGoodsNum() + "");
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.loding_img);
        options.error(R.mipmap.lodingerror);
        Glide.with(context).load(goods.getCoverImg()).apply(options).into((ImageView) convertView.findViewById(R.id.image_coverimage));
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.checkbox1:
                        if (goodsListener != null)
                            goodsListener.onItemClick(!goods.isIscheck(), v, groupPosition, childPosition);
                        break;
                    case R.id.rela_btnDecrease:
                        if (goods.getGoodsNum() <= 1) break;//最少一件
                        if (onItemClick != null) onItemClick.deleteBtn(v, groupPosition, childPosition);
                        if (addCloseListener != null)
                            addCloseListener.onItemClick(v, 1, groupPosition, childPosition, goods.getGoodsNum());
                        break;
                    case R.id.btnIncrease:
                        if (onItemClick != null) onItemClick.addBtn(v, groupPosition, childPosition);
                        if (addCloseListener != null)
                            addCloseListener.onItemClick(v, 2, groupPosition, childPosition, goods.getGoodsNum());
                        break;
                    case R.id.title_del:
                        if (deleteListener != null) deleteListener.onItemClick(v, groupPosition, childPosition);
                        break;
                    default://id_front、rela_title_onclick：商品详情
                        if (onItemClick != null)
                            onItemClick.OnRecyclerItemStoopingItemClick(v, groupPosition, childPosition);
                        break;
                }
            }
        };
        int[] ids = {R.id.checkbox1, R.id.rela_btnDecrease, R.id.btnIncrease, R.id.title_del, R.id.id_front, R.id.rela_title_onclick};
        for (int id : ids) {
            convertView.findViewById(id).setOnClickListener(click);
        }
        return convertView;
    }
}
