package com.calravia.yunketang.fragment.shopping.activity.cart;

import java.util.List;

/**
 * 购物车：按商品分类分组，每组含若干商品及其选中状态
 */
public class CartInfo {

    public static class DataBean {
        private String TypeId;
        private String TypeName;
        private boolean Ischeck;
        private List<ItemsBean> GoodsList;

        public String getTypeId() {
            return TypeId;
        }

        public void setTypeId(String typeId) {
            TypeId = typeId;
        }

        public String getTypeName() {
            return TypeName;
        }

        public void setTypeName(String typeName) {
            TypeName = typeName;
        }

        public boolean ischeck() {
            return Ischeck;
        }

        public void setIscheck(boolean ischeck) {
            Ischeck = ischeck;
        }

        public List<ItemsBean> getGoodsList() {
            return GoodsList;
        }

        public void setGoodsList(List<ItemsBean> goodsList) {
            GoodsList = goodsList;
        }

        public static class ItemsBean {
            private String CartId;
            private String Id;
            private String Title;
            private String CoverImg;
            private String Price;
            private int GoodsNum;
            private int Num;
            private boolean Ischeck;

            public String getCartId() {
                return CartId;
            }

            public String getId() {
                return Id;
            }

            public void setId(String id) {
                Id = id;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String title) {
                Title = title;
            }

            public String getCoverImg() {
                return CoverImg;
            }

            public void setCoverImg(String coverImg) {
                CoverImg = coverImg;
            }

            public String getPrice() {
                return Price;
            }

            public void setPrice(String price) {
                Price = price;
            }

            public int getGoodsNum() {
                return GoodsNum;
            }

            public void setGoodsNum(int goodsNum) {
                GoodsNum = goodsNum;
            }

            public int getNum() {
                return Num;
            }

            public void setNum(int num) {
                Num = num;
            }

            public boolean isIscheck() {
                return Ischeck;
            }

            public void setIscheck(boolean ischeck) {
                Ischeck = ischeck;
            }
        }
    }
}
