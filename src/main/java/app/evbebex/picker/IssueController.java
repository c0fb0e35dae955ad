/*
 * Routes the place publish screen's requests to two models, wrapping each call's result in a
 * forwarder built around this controller. Detail loads, publishes and updates go to a PickerModel,
 * while picture uploads go to an AttestModelImpl. Both models are made once in the constructor,
 * but each request gets a fresh forwarder, so calls made in parallel do not share a forwarder
 * object.
 */
package app.evbebex.picker;

import android.content.Context;

import d.i.a.c.d.attest.AttestModel;
import d.i.a.c.d.attest.AttestModelImpl;

import java.io.File;

/**
 * Presenter of the place publish screen. The forwarders read the public callback on every result.
 * A publish ends in onIssueUpdated ("提交成功"), an update in onIssueSaved ("提交修改成功").
 */
public class IssueController {

    public IssueCallback callback;
    public IssuePresenter issueModel;
    public AttestModel uploadModel;

    /**
     * All three fields are public and not final, so code holding this controller can replace the
     * callback or either model after construction.
     */
    public IssueController(IssueCallback callback) {
        this.callback = callback;
        issueModel = new PickerModel();
        uploadModel = new AttestModelImpl();
    }

    public void getIssueDetail(Context context, boolean showDialog, String id) {
        // The detail result comes back through a DetailForwarder rather than one of the result
        // forwarders used by publish and update.
        issueModel.loadDetail(context, showDialog, id, new DetailForwarder(this));
    }

    /**
     * The cycle and pay types go out as nego and minmoney, the plate as placenum.
     */
    public void publishIssue(Context context, boolean showDialog, String date1, String date2, String time1,
                             String time2, String money, String nego, String minmoney, String placenum,
                             String province, String city, String districts, String address, String poititle,
                             String latitude, String longitude, String tips, String picurl, String tName,
                             String tContact, String picSize) {
        issueModel.publishIssue(context, showDialog, date1, date2, time1, time2, money, nego, minmoney,
                placenum, province, city, districts, address, poititle, latitude, longitude, tips, picurl,
                tName, tContact, picSize, new UpdateForwarder(this));
    }

    public void updateIssue(Context context, boolean showDialog, int id, String date1, String date2,
                            String time1, String time2, String money, String nego, String minmoney,
                            String placenum, String province, String city, String districts, String address,
                            String poititle, String latitude, String longitude, String tips, String picurl,
                            String tName, String tContact, String picSize) {
        // The int id is turned into its decimal string for the model, e.g. 42 becomes "42". The
        // result goes to a SubmitForwarder, while publishIssue uses an UpdateForwarder, so the two
        // paths end in different callback methods.
        issueModel.updateIssue(context, showDialog, String.valueOf(id), date1, date2, time1, time2, money,
                nego, minmoney, placenum, province, city, districts, address, poititle, latitude, longitude,
                tips, picurl, tName, tContact, picSize, new SubmitForwarder(this));
    }

    public void uploadPic(File file, String type) {
        // The upload uses uploadModel, not issueModel, and its result reaches a PicForwarder bound
        // to this controller.
        uploadModel.uploadPic(file, type, new PicForwarder(this));
    }
}
