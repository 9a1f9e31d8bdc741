/*
 * Presenter contract: two loads with no arguments, and an order call taking good and subject ids.
 */
package cn.lorbemex.ifeng.presenter.ipresenter;

public interface IMemberCenterPresenter {
    void loadingData();

    void loadMenuVipData();

    void loadOrderData(String goodId, String subjectId, String subjectName);
}
