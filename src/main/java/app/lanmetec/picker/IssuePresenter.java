package app.lanmetec.picker;

import android.content.Context;

import app.mvp.ResultCallback;

/**
 * Model of the car request publish screen: besides the detail, it publishes a new request or
 * updates one. The strings keep the order of ApiManager.addCar and updateCar.
 */
public interface IssuePresenter extends OrderModel {

    void issueTenant(Context context, boolean showLoading, String date1, String date2, String time1,
                     String time2, String money, String carnum, String province, String city,
                     String districts, String address, String poititle, String latitude,
                     String longitude, String tips, String picurl, String tName, String tContact,
                     String picSize, ResultCallback callback);

    void updateLanmeTec(Context context, boolean showLoading, String id, String date1, String date2,
                        String time1, String time2, String money, String carnum, String province,
                        String city, String districts, String address, String poititle,
                        String latitude, String longitude, String tips, String picurl, String tName,
                        String tContact, String picSize, ResultCallback callback);
}
