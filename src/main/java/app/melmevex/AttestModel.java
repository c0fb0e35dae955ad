/*
 * Contract that AttestPresenter calls and AttestModelImpl implements. Each method returns void, so
 * results come back only through the listener or callback argument.
 */
package app.melmevex;

import android.content.Context;

import d.i.a.c.d.attest.UploadPicCallback;

import java.io.File;

/**
 * 业务层的接口
 */

public interface AttestModel {

    void loadAttest(Context context, boolean showDialog, AttestLoadListener listener);

    void submitAttest(Context context, boolean showDialog, String wxNumber, String qqNumber, String name, String frontPic, String backPic, AttestCallback callback);

    void uploadPic(File file, String type, UploadPicCallback callback);

}
