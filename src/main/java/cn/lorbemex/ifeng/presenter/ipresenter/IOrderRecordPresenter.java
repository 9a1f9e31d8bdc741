/*
 * Presenter contract with two overloaded loads: one by order state, good and subject, and one by
 * cache flag.
 */
package cn.lorbemex.ifeng.presenter.ipresenter;

public interface IOrderRecordPresenter {
    void loadingData(String orderState, String goodId, String subjectId, String subjectName);
    void loadingData(boolean isCleanCache);
}
