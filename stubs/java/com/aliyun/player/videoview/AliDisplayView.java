// Stand-in for the Aliyun player's com.aliyun.player.videoview.AliDisplayView (not served): a
// FrameLayout holding the surface a player would draw on (a TextureView unless SurfaceView is
// preferred). The stand-in player draws nothing on it; the TextureView is handed a detached
// SurfaceTexture, so it is available (isAvailable) without a hardware-drawn window.
package com.aliyun.player.videoview;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.TextureView;
import android.widget.FrameLayout;

public class AliDisplayView extends FrameLayout {

    public enum DisplayViewType {
        SurfaceView, TextureView
    }

    public AliDisplayView(Context context) {
        this(context, null);
    }

    public AliDisplayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AliDisplayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setPreferDisplayView(DisplayViewType.TextureView);
    }

    public void setPreferDisplayView(DisplayViewType type) {
        removeAllViews();
        addView(type == DisplayViewType.SurfaceView ? new SurfaceView(getContext()) : new TextureView(getContext()),
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        provideSurface();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        provideSurface();
    }

    /** A TextureView gives its SurfaceTexture up when detached, so a new one is handed on attach. */
    private void provideSurface() {
        if (getChildAt(0) instanceof TextureView) {
            TextureView texture = (TextureView) getChildAt(0);
            if (!texture.isAvailable()) texture.setSurfaceTexture(new SurfaceTexture(false));
        }
    }
}
