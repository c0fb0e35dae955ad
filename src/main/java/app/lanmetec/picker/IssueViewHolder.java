/*
 * Coordinates the car request publish screen by handing each request to an OrderModelImpl along
 * with a listener that wraps this holder. A detail load reports through LanmeTecDetailListener, a
 * publish through LanmeTecListenerAdapter, and an update through LanmeTecSaveListenerAdapter. The
 * holder keeps only the view and the model, and each call creates a new listener.
 */
package app.lanmetec.picker;

import android.content.Context;

/**
 * Presenter of the car request publish screen. The listeners read the public view on every
 * result. A publish ends in onSubmitSuccess, an update in onSaveSuccess.
 */
public class IssueViewHolder {

    public LanmeTecView view;
    public IssuePresenter issueModel;

    public IssueViewHolder(LanmeTecView view) {
        this.view = view;
        // The model is always an OrderModelImpl, since the constructor takes no model argument;
        // issueModel is public, so it can still be swapped afterwards.
        issueModel = new OrderModelImpl();
    }

    public void getLanmeTecDetail(Context context, boolean showLoading, String id) {
        // The detail listener is built around this holder rather than the view, so a view replaced
        // later still gets the result.
        issueModel.loadIssueDetail(context, showLoading, id, new LanmeTecDetailListener(this));
    }

    /**
     * The remark goes out as picSize.
     */
    public void issueTenant(Context context, boolean showLoading, String date1, String date2, String time1,
                            String time2, String money, String carnum, String province, String city,
                            String districts, String address, String poititle, String latitude,
                            String longitude, String tips, String picurl, String tName, String tContact,
                            String picSize) {
        issueModel.issueTenant(context, showLoading, date1, date2, time1, time2, money, carnum, province,
                city, districts, address, poititle, latitude, longitude, tips, picurl, tName, tContact,
                picSize, new LanmeTecListenerAdapter(this));
    }

    public void updateLanmeTec(Context context, boolean showLoading, int id, String date1, String date2,
                               String time1, String time2, String money, String carnum, String province,
                               String city, String districts, String address, String poititle,
                               String latitude, String longitude, String tips, String picurl, String tName,
                               String tContact, String picSize) {
        // The int id is sent as its decimal string, e.g. 7 becomes "7" and -7 becomes "-7"; no
        // range check is made.
        issueModel.updateLanmeTec(context, showLoading, String.valueOf(id), date1, date2, time1, time2,
                money, carnum, province, city, districts, address, poititle, latitude, longitude, tips,
                picurl, tName, tContact, picSize, new LanmeTecSaveListenerAdapter(this));
    }
}
