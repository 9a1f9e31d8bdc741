/*
 * Extends IBaseView with one callback that receives a StudylastReport to display.
 */
package cn.lorbemex.ifeng.view.iview;

import cn.lorbemex.ifeng.base.IBaseView;
import cn.lorbemex.ifeng.model.StudylastReport;

public interface IStudyView extends IBaseView {
    void showCompleteLastInfo(StudylastReport report);
}
