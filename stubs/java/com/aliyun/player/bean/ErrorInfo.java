// Stand-in for the Aliyun player's com.aliyun.player.bean.ErrorInfo (not served).
package com.aliyun.player.bean;

public class ErrorInfo {
    private final String msg;

    public ErrorInfo(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
