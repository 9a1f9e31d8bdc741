package cn.lorbemex.ifeng.view.iview;

import cn.lorbemex.ifeng.base.IBaseView;

public interface ITicketView extends IBaseView {
    /** The discount of the ticket just redeemed, as shown on the pay screen. */
    void showTicket(String ticket);
}
