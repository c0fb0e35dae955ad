package app.mvp;

/**
 * A screen that a presenter reports to. showError shows a message from a failed request or a
 * check.
 */
public interface BaseView {

    void showError(String msg);
}
