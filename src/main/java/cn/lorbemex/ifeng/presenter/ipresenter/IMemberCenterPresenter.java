package cn.lorbemex.ifeng.presenter.ipresenter;

public interface IMemberCenterPresenter {
    void loadingData();

    void loadMenuVipData();

    void loadOrderData(String productId, String CouponId, String giveCoin);
}
