/*
 * Extends IBaseView with one callback that delivers a VersionInfo.
 */
package cn.lorbemex.ifeng.view.iview;

import cn.lorbemex.ifeng.base.IBaseView;
import cn.lorbemex.ifeng.model.VersionInfo;

public interface IUpdateView extends IBaseView {
    void getVersionSuccess(VersionInfo version);
}
