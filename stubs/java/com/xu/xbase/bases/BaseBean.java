package com.xu.xbase.bases;

/**
 * Stand-in for the xbase library (not served by a registry): the envelope of every server reply,
 * {"status":0,"msg":"...","data":...}. Status 0 means success.
 */
public class BaseBean {
    public int status;
    public String msg;
}
