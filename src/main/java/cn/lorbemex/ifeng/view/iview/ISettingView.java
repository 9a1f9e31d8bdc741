/*
 * Callbacks carrying a showQqBindData type string, a head image string, or a head-image failure
 * message.
 */
package cn.lorbemex.ifeng.view.iview;

import cn.lorbemex.ifeng.base.IBaseView;

public interface ISettingView extends IBaseView {
    void showQqBindData(String type);

    void showHeadImgSetData(String img);

    void showHeadImgFail(String msg);
}
