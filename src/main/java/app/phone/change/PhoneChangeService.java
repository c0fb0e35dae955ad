/*
 * Declares the phone-change request, which takes the old and new numbers with their codes and
 * reports through a ResultCallback.
 */
package app.phone.change;

import android.content.Context;

import app.mvp.ResultCallback;

public interface PhoneChangeService {
    void changePhone(Context context, boolean show, String phone, String phoneCode, String newPhone, String newPhoneCode, ResultCallback controller);
}
