/*
 * Data-layer contract for the attestation screen: uploading one picture, submitting the
 * attestation form and loading saved attestation data, each answering through its own callback
 * type.
 */
package d.i.a.c.d.attest;

import android.content.Context;

import java.io.File;

public interface AttestModel {

    void uploadPic(File file, String typeId, UploadPicCallback callback);

    void submitAttest(Context context, boolean showProgress, String wechatNo, String qqNo, String realName, String zhengmianPic, String fanmianPic, String xingshiPic, AttestCallback callback);

    void loadAttest(Context context, boolean showProgress, TenantAttestCallback callback);

}
