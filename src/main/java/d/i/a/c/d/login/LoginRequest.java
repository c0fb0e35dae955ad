package d.i.a.c.d.login;

import android.content.Context;

public interface LoginRequest {
    void login(Context context, boolean showLoading, String phone, String pwd, String token, LoginCallback callback);
}
