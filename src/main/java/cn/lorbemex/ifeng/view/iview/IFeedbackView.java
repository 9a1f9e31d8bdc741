/*
 * View type that adds no methods beyond those IBaseView declares.
 */
package cn.lorbemex.ifeng.view.iview;

import cn.lorbemex.ifeng.base.IBaseView;

public interface IFeedbackView extends IBaseView {
}
