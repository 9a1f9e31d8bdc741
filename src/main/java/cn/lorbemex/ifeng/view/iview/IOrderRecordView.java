/*
 * Extends IBaseView with one callback that receives an OrderRecord.
 */
package cn.lorbemex.ifeng.view.iview;

import cn.lorbemex.ifeng.base.IBaseView;
import cn.lorbemex.ifeng.model.OrderRecord;

public interface IOrderRecordView extends IBaseView {
    void showOrderInfo(OrderRecord record);
}
