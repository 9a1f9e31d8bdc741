package cn.lorbemex.ifeng.presenter.ipresenter;

import java.util.List;

public interface IPollcardPresenter {
    void loadingData(String videoId);

    void loadSubmitData(String formj, List<String> ansj);
}
