/*
 * Gson parses one reply shape for two uses. Only the fields the reply sends are set, and any
 * others stay null, or 0 for the ints in the entries.
 */
package cn.lorbemex.ifeng.model;

import cn.lorbemex.ifeng.net.Response;

import java.util.List;

/**
 * Reply of getOrderRecordListData: the new order (orderCode, orderDate) when one is placed,
 * or the student's orders (orderList) when they are listed.
 */
public class OrderRecord extends Response {
    private String orderCode;
    private String orderDate;
    /**
     * Null when the reply only reports a newly placed order.
     */
    private List<OrderListBean> orderList;

    public String getOrderCode() {
        return orderCode;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public List<OrderListBean> getOrderList() {
        return orderList;
    }

    public static class OrderListBean {

        private String orderCode;
        private String orderDate;
        /**
         * orderState is text as sent by the server; nothing here maps it to fixed values.
         */
        private String orderState;
        private String name;
        private String subjectName;
        /**
         * money and months are ints, so a missing key reads as 0 and cannot be told apart from a
         * real zero.
         */
        private int money;
        private int months;

        public String getOrderCode() {
            return orderCode;
        }

        public String getOrderDate() {
            return orderDate;
        }

        public String getOrderState() {
            return orderState;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public int getMoney() {
            return money;
        }

        public int getMonths() {
            return months;
        }
    }
}
