package app.evbebex.picker;

import android.content.Context;

import app.mvp.ResultCallback;

/**
 * Model of the place publish screen: besides the detail, it publishes a new place or updates one.
 * The strings keep the order of ApiManager.addPlace and updatePlace.
 */
public interface IssuePresenter extends PickerContract {

    void publishIssue(Context context, boolean showDialog, String date1, String date2, String time1,
                      String time2, String money, String nego, String minmoney, String placenum,
                      String province, String city, String districts, String address, String poititle,
                      String latitude, String longitude, String tips, String picurl, String tName,
                      String tContact, String picSize, ResultCallback callback);

    void updateIssue(Context context, boolean showDialog, String id, String date1, String date2,
                     String time1, String time2, String money, String nego, String minmoney,
                     String placenum, String province, String city, String districts, String address,
                     String poititle, String latitude, String longitude, String tips, String picurl,
                     String tName, String tContact, String picSize, ResultCallback callback);
}
