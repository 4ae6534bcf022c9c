package com.lanvalor.wuche_shipper.jpush;

/**
 * The extras of a push message: type names the screen, params is "key=value".
 */
public class PushBean {
    private String isSystem;
    private String type;
    private String params;

    public String getIsSystem() {
        return isSystem;
    }

    public String getType() {
        return type;
    }

    public String getParams() {
        return params;
    }
}
