// Stand-in for the Aliyun player's com.aliyun.player.source.PlayAuthInfo (not served).
package com.aliyun.player.source;

public class PlayAuthInfo {
    private String playAuth;

    public String getPlayAuth() {
        return playAuth;
    }

    public void setPlayAuth(String playAuth) {
        this.playAuth = playAuth;
    }
}
