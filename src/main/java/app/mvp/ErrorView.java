package app.mvp;

/**
 * A view that shows the message of a failed request.
 */
public interface ErrorView {

    void showError(String msg);
}
