package com.calravia.yunketang.fragment.my.activity.shooping.activity.details;

import com.calravia.yunketang.basa.IBasePresenter;
import com.calravia.yunketang.basa.IBaseView;
import com.calravia.yunketang.fragment.my.activity.shooping.activity.been.GoodBeen;

/**
 * Pairs the two roles of the item details screen: the presenter fetches an item by its String id,
 * and the view receives the parsed GoodBeen reply.
 */
public interface ShoppingDetailsContract {
    interface ShoppingDetailsPresenter extends IBasePresenter {
        void getShoppingDetails(String id);
    }

    interface ShoppingDetailsView extends IBaseView {
        void setShoppingDetails(GoodBeen beens);
    }
}
