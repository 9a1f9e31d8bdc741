/*
 * Holds the error book's filter options as parsed by Gson from the getErrorTypeListData reply.
 * Each of the four lists holds entries that carry only a display name, and the getters return the
 * lists as they were parsed.
 */
package cn.lorbemex.ifeng.model;

import cn.lorbemex.ifeng.net.Response;

import java.util.List;

/**
 * Filter values of the error book: time (baseList), difficulty (ndList), question type
 * (txList) and frequency (pcList).
 */
public class ErrorType extends Response {
    /**
     * Gson fills this list and the three below by matching JSON keys to field names. A list the
     * reply omits stays null, so check for null before iterating.
     */
    private List<BaseListBean> baseList;
    private List<NdListBean> ndList;
    private List<TxListBean> txList;
    private List<PcListBean> pcList;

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

    /**
     * The four entry types each have a single name field but are separate classes, so every list
     * keeps its own element type.
     */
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
