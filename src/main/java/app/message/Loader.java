/*
 * Contract for loading one item by string id and reporting the outcome through a ResultCallback.
 */
package app.message;

import app.mvp.ResultCallback;

public interface Loader {

     void load(String id, ResultCallback callback);

}
