/*
 * Forwards each load(id) to the Loader in its public field, RemoteLoader by default, with a new
 * ErrorCallback tied to this holder.
 */
package app.message;

public class LoaderHolder {

    public Loader loader = new RemoteLoader();


    public void load(String id) {
        loader.load(id, new ErrorCallback(this));
    }

}
