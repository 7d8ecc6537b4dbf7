/*
 * Contract between the detail screen and its presenter. The presenter exposes the detail and cart
 * requests, and the view receives the parsed item, the add-cart reply and a quantity-based add
 * result.
 */
package com.calravia.yunketang.fragment.shopping.activity.details;

import com.calravia.yunketang.basa.IBasePresenter;
import com.calravia.yunketang.basa.IBaseView;
import com.calravia.yunketang.fragment.my.activity.shooping.activity.been.GoodBeen;
import com.calravia.yunketang.fragment.shopping.been.GoodsAddCart;

public interface ShooppingBookTotalDetailsContract {

    interface ShooppingBookTotalDetailsView extends IBaseView{
        void setShoppingDetails(GoodBeen goodBeen);
        void setCart(GoodsAddCart addcart);
        /**
         * The activity adds its own quantity to the cart count when this is called.
         */
        void setCartBynum(Boolean aBoolean);
    }

    interface ShooppingBookTotalDetailsPresenter extends IBasePresenter {
        void getDetails(String id);
        void addCart(String id);
        void addCartBynum(String id,int num);
    }


}
