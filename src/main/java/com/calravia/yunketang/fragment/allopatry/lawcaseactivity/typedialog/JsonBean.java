/*
 * Holds a three-level region tree. A JsonBean is the top level and holds a list of CityBean, and
 * each CityBean holds a list of ResBean. Every level carries an ID, a PARENT_ID and a REGION_NAME.
 * Only the top level implements IPickerViewData, so only its name reaches a picker through
 * getPickerViewText, and the nested levels are plain holders with getters and setters.
 */
package com.calravia.yunketang.fragment.allopatry.lawcaseactivity.typedialog;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class JsonBean implements IPickerViewData {

    private int ID;
    private int PARENT_ID;
    private String REGION_NAME;
    /**
     * Child regions of this entry, which stay null until setCity is called, since nothing here
     * creates the list.
     */
    private List<CityBean> city;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getPARENT_ID() {
        return PARENT_ID;
    }

    public void setPARENT_ID(int PARENT_ID) {
        this.PARENT_ID = PARENT_ID;
    }

    public String getREGION_NAME() {
        return REGION_NAME;
    }

    public void setREGION_NAME(String REGION_NAME) {
        this.REGION_NAME = REGION_NAME;
    }

    public List<CityBean> getCity() {
        return city;
    }

    public void setCity(List<CityBean> city) {
        this.city = city;
    }

    /**
     * The picker shows this text for the entry, and a null REGION_NAME is returned unchanged.
     */
    @Override
    public String getPickerViewText() {
        return this.REGION_NAME;
    }

    /**
     * Second level, declared static so it can be created without a JsonBean instance.
     */
    public static class CityBean {

        private int ID;
        private int PARENT_ID;
        private String REGION_NAME;
        private List<ResBean> res;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public int getPARENT_ID() {
            return PARENT_ID;
        }

        public void setPARENT_ID(int PARENT_ID) {
            this.PARENT_ID = PARENT_ID;
        }

        public String getREGION_NAME() {
            return REGION_NAME;
        }

        public void setREGION_NAME(String REGION_NAME) {
            this.REGION_NAME = REGION_NAME;
        }

        public List<ResBean> getRes() {
            return res;
        }

        public void setRes(List<ResBean> res) {
            this.res = res;
        }

        /**
         * Leaf level, which has no child list below it.
         */
        public static class ResBean {

            private int ID;
            private int PARENT_ID;
            private String REGION_NAME;

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public int getPARENT_ID() {
                return PARENT_ID;
            }

            public void setPARENT_ID(int PARENT_ID) {
                this.PARENT_ID = PARENT_ID;
            }

            public String getREGION_NAME() {
                return REGION_NAME;
            }

            public void setREGION_NAME(String REGION_NAME) {
                this.REGION_NAME = REGION_NAME;
            }
        }
    }
}
