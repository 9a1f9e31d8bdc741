/*
 * Presenter contract with one load call keyed by a ticket code string.
 */
package cn.lorbemex.ifeng.presenter.ipresenter;

public interface ITicketPresenter {
    void loadingData(String ticketcode);
}
