/*
 * Presenter contract: load by paper id, or submit a paper id with a list of strings.
 */
package cn.lorbemex.ifeng.presenter.ipresenter;

import java.util.List;

public interface IPollcardPresenter {
    void loadingData(String paperId);

    void loadSubmitData(String paperId, List<String> questionInfo);
}
