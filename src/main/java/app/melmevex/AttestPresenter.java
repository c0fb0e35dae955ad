/*
 * Connects one AttestView to an AttestModelImpl. Each call builds a new callback holding this
 * presenter, and the callback looks the view up through getView when the result arrives.
 */
package app.melmevex;

import android.content.Context;

import java.io.File;

/**
 * 这层只做调度
 */

public class AttestPresenter {

    /**
     * Public and mutable. Replacing it sends later results to the new view, because callbacks read
     * it at delivery time.
     */
    public AttestView attestView;
    public AttestModel attestModel;


    public AttestPresenter(AttestView attestView) {
        this.attestView = attestView;
        this.attestModel = new AttestModelImpl();
    }

    public static AttestView getView(AttestPresenter presenter) {
        return presenter.attestView;
    }

    public void uploadPic(File file, String type) {
        attestModel.uploadPic(file, type, new AttestUploadCallback(this));
    }

    public void submitAttest(Context context, boolean showDialog, String wxNumber, String qqNumber, String name, String frontPic, String backPic) {
        attestModel.submitAttest(context, showDialog, wxNumber, qqNumber, name, frontPic, backPic, new AttestSubmitCallback(this));
    }

    public void loadAttest(Context context, boolean showDialog) {
        attestModel.loadAttest(context, showDialog, new AttestLoadCallback(this));
    }

}
