// Stand-in for the Aliyun player's com.aliyun.player.AliListPlayer (not served): an AliPlayer that
// keeps vids by uid and prepares the one moveTo() names (autoplaying if asked).
package com.aliyun.player;

import android.content.Context;

import com.aliyun.player.source.PlayAuthInfo;
import com.aliyun.player.source.VidAuth;

import java.util.HashMap;
import java.util.Map;

public class AliListPlayer extends AliPlayer {
    private final Map<String, String> vids = new HashMap<>();
    private int preloadCount;

    AliListPlayer(Context context) {
        super(context);
    }

    public void addVid(String vid, String uid) {
        vids.put(uid, vid);
    }

    public void setPreloadCount(int count) {
        preloadCount = count;
    }

    public void moveTo(String uid, PlayAuthInfo authInfo) {
        String vid = vids.get(uid);
        if (vid == null) {
            stop();
            postError("未找到播放源：" + uid);
            return;
        }
        VidAuth vidAuth = new VidAuth();
        vidAuth.setVid(vid);
        vidAuth.setPlayAuth(authInfo.getPlayAuth());
        setDataSource(vidAuth);
        prepare();
    }
}
