package com.galdedor.android.bean;

/**
 * One entry of comm/config/get. The app reads no field of it.
 */
public class ConfigBean {
}
