package com.ixtevel.android;

/** The build's constants; the app ids are the placeholders the login managers use too. */
public final class BuildConfig {
    public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
}
