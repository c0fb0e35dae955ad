/*
 * Presenter for update checks; each call to checkUpdate sends a new version request whose result
 * goes to the view.
 */
package app.update;

public class UpdatePresenter {

    public UpdateView view;
    public VersionLoader loader;

    public UpdatePresenter(UpdateView view) {
        this.view = view;
        this.loader = new VersionLoaderImpl();
    }

    public void checkUpdate() {
        loader.load(new UpdateListenerAdapter(this));
    }
}
