/*
 * Contract of the error-book presenter: per subject, load its errors, load its filter options, and
 * export with filters, a delivery type and an email.
 */
package cn.lorbemex.ifeng.presenter.ipresenter;

public interface IErrorIPresenter {
    void loadingData(String subjectId);

    void loadingErrorTypeData(String subjectId);

    void loadingErrorExportData(String subjectId, String subjectName, String sm, String jm, String zm, String type,
                                String pc, String sj, String tx, String email);
}
