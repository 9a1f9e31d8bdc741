/*
 * Callbacks for a view that receives an untyped ArrayList of models and, separately, a single
 * OrderRecord.
 */
package cn.lorbemex.ifeng.view.iview;

import cn.lorbemex.ifeng.base.IBaseView;
import cn.lorbemex.ifeng.model.OrderRecord;

import java.util.ArrayList;

public interface IMemberCenterView extends IBaseView {
    void showMenVipList(ArrayList<?> models);

    void showOrderInfo(OrderRecord record);
}
