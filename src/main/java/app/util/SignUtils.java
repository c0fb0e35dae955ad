package app.util;

import app.api.AppConstants;

import java.security.MessageDigest;

/**
 * The request sign: MD5 (hex) of the API prefix, the endpoint path, the timestamp sent with the
 * call, whether the call is public (may run logged out), and the app's secret.
 */
public class SignUtils {

    public static String sign(boolean isPublic, String timestamp, String path) {
        String text = AppConstants.API_PREFIX + "/" + path + timestamp + (isPublic ? "1" : "0") + AppConstants.SIGN_SECRET;
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
