/*
 * Presenter contract: a load with no arguments, and a delete over a list of strings that returns a
 * boolean.
 */
package cn.lorbemex.ifeng.presenter.ipresenter;

import java.util.ArrayList;

public interface IFavoritePresenter {
    void loadData();

    boolean deleteData(ArrayList<String> strings);
}
