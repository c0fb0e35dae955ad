package com.galdedor.android.bean;

/**
 * The envelope of every backend reply: {code, msg, data} and, on place/list only, adv.
 * data and adv are left as parsed (any JSON value); subscribers re-serialise them and parse
 * the text into the bean they expect.
 */
public class BaseBean {
    private int code;
    private String msg;
    private Object data;
    private Object adv; // top-level advert of galdedor/place/list, null elsewhere

    // The backend answers code 200 on success.
    public boolean isSuccess() {
        return code == 200;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public Object getAdv() {
        return adv;
    }

    public void setAdv(Object adv) {
        this.adv = adv;
    }
}
