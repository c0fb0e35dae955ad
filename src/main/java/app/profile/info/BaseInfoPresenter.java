/*
 * Presenter for the profile info screen that drives three independent actions: sending a nickname,
 * sending a face URL and uploading an avatar file. Each call builds its own callback tied to this
 * presenter, and that callback sends the outcome to the matching BaseInfoView method.
 */
package app.profile.info;

import android.content.Context;

import d.i.a.c.d.attest.AttestModel;
import d.i.a.c.d.attest.AttestModelImpl;

import java.io.File;

public class BaseInfoPresenter {
    public AttestModel repository;
    public BaseInfoView view;
    public InfoDataSource source;

    public BaseInfoPresenter(BaseInfoView view) {
        this.view = view;
        this.source = new InfoRepository();
        this.repository = new AttestModelImpl();
    }

    public static BaseInfoView getView(BaseInfoPresenter presenter) {
        return presenter.view;
    }

    /**
     * Sends name as the nickname through InfoRepository; success reaches the view as onInfoLoaded.
     */
    public void loadInfo(Context cxt, boolean showDialog, String name) {
        this.source.loadInfo(cxt, showDialog, name, new BindAccountCallback(this));
    }

    /**
     * Sends icon as the face URL; success reaches the view as onInfoSaved.
     */
    public void saveInfo(Context cxt, boolean showDialog, String icon) {
        this.source.saveInfo(cxt, showDialog, icon, new BindPhoneCallback(this));
    }

    /**
     * The upload goes to the attest model rather than InfoRepository, and its result comes back
     * through UploadAvatarCallback.
     */
    public void uploadAvatar(File file, String type) {
        this.repository.uploadPic(file, type, new UploadAvatarCallback(this));
    }
}
