/*
 * Reply of getMemberVipMenuData. Gson fills the list of plans, each with an id, a name, a
 * whole-number money amount, a length in months and a type.
 */
package cn.lorbemex.ifeng.model;

import cn.lorbemex.ifeng.net.Response;

import java.util.List;

/**
 * Membership plans; a plan of type 1 is bought for one subject.
 */
public class StudentVipMenu extends Response {
    /**
     * Null when the reply omits list.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private int id;
        private String name;
        private int money;
        private int months;
        /**
         * type is a plain int. Only the value 1 has a stated meaning; other values pass through
         * unchecked, and a missing key reads as 0.
         */
        private int type;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getMoney() {
            return money;
        }

        public int getMonths() {
            return months;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
