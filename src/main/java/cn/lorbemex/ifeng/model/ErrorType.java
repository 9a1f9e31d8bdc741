package cn.lorbemex.ifeng.model;

import java.util.List;

/**
 * Filter values of the error book: time (baseList), difficulty (ndList), question type
 * (txList) and frequency (pcList).
 */
public class ErrorType {

    private String msg;
    private String state;
    private List<BaseListBean> baseList;
    private List<NdListBean> ndList;
    private List<TxListBean> txList;
    private List<PcListBean> pcList;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public List<BaseListBean> getBaseList() {
        return baseList;
    }

    public List<NdListBean> getNdList() {
        return ndList;
    }

    public List<TxListBean> getTxList() {
        return txList;
    }

    public List<PcListBean> getPcList() {
        return pcList;
    }

    public static class BaseListBean {

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public static class NdListBean {

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public static class TxListBean {

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public static class PcListBean {

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
