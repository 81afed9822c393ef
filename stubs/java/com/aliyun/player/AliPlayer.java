// Stand-in for the Aliyun player's com.aliyun.player.AliPlayer (not served). It decodes and renders
// nothing: prepare() reports prepared, start() reports rendering start and then advances the
// position on a main-thread Handler clock until completion at DURATION_MS (or loops).
package com.aliyun.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;
import com.aliyun.player.videoview.AliDisplayView;

public class AliPlayer implements IPlayer {
    /** Length every source is given, as nothing is decoded. */
    public static final long DURATION_MS = 15_000;
    private static final long TICK_MS = 250;

    protected final Context context;
    protected final Handler handler = new Handler(Looper.getMainLooper());
    protected Object source;
    private boolean prepared, playing, rendered, startWanted, loop, autoPlay, mute;
    private long position;
    private String traceId;
    private ScaleMode scaleMode = ScaleMode.SCALE_ASPECT_FIT;
    private AliDisplayView displayView;
    private PlayerConfig config = new PlayerConfig();
    private OnPreparedListener onPrepared;
    private OnRenderingStartListener onRenderingStart;
    private OnCompletionListener onCompletion;
    private OnSeekCompleteListener onSeekComplete;
    private OnErrorListener onError;
    private OnLoadingStatusListener onLoadingStatus;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            position += TICK_MS;
            if (position >= DURATION_MS) {
                if (loop) {
                    position = 0;
                } else {
                    position = DURATION_MS;
                    playing = false;
                    if (onCompletion != null) onCompletion.onCompletion();
                    return;
                }
            }
            handler.postDelayed(this, TICK_MS);
        }
    };

    AliPlayer(Context context) {
        this.context = context;
    }

    public void setDataSource(UrlSource urlSource) {
        source = urlSource;
    }

    public void setDataSource(VidAuth vidAuth) {
        source = vidAuth;
    }

    public void prepare() {
        halt();
        if (source == null) {
            postError("未设置播放源");
            return;
        }
        handler.post(() -> {
            prepared = true;
            if (onPrepared != null) onPrepared.onPrepared();
            if (autoPlay || startWanted) begin();
        });
    }

    protected void postError(String msg) {
        handler.post(() -> {
            if (onError != null) onError.onError(new ErrorInfo(msg));
        });
    }

    public void start() {
        if (prepared) begin();
        else startWanted = true;
    }

    private void begin() {
        if (playing) return;
        if (position >= DURATION_MS) position = 0;
        playing = true;
        if (!rendered) {
            rendered = true;
            handler.post(() -> {
                if (onRenderingStart != null) onRenderingStart.onRenderingStart();
            });
        }
        handler.postDelayed(tick, TICK_MS);
    }

    public void pause() {
        playing = false;
        handler.removeCallbacks(tick);
    }

    public void stop() {
        halt();
    }

    public void release() {
        halt();
        source = null;
        displayView = null;
    }

    private void halt() {
        handler.removeCallbacksAndMessages(null);
        prepared = playing = rendered = startWanted = false;
        position = 0;
    }

    public void seekTo(long positionMs) {
        position = Math.max(0, Math.min(positionMs, DURATION_MS));
        handler.post(() -> {
            if (onSeekComplete != null) onSeekComplete.onSeekComplete();
        });
    }

    /** Not in the SDK (it has seekTo(long)); VideoPlayerDtsActivity passes a SeekBar's Int. */
    public void seekTo(int positionMs) {
        seekTo((long) positionMs);
    }

    public long getDuration() {
        return prepared ? DURATION_MS : 0;
    }

    public long getCurrentPosition() {
        return position;
    }

    public void surfaceChanged() {
    }

    /**
     * The view is only kept here; the SDK player renders video into its display view.
     */
    public void setDisplayView(AliDisplayView displayView) {
        this.displayView = displayView;
    }

    /**
     * The scale mode is only stored here, whereas the SDK player uses it to fit the picture into
     * the view.
     */
    public void setScaleMode(ScaleMode scaleMode) {
        this.scaleMode = scaleMode;
    }

    public boolean isLoop() {
        return loop;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /**
     * The mute flag is only stored here, whereas the SDK player silences the audio.
     */
    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public String getTraceId() {
        return traceId;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public PlayerConfig getConfig() {
        return config;
    }

    public void setConfig(PlayerConfig config) {
        this.config = config;
    }

    public void setOnPreparedListener(OnPreparedListener l) {
        onPrepared = l;
    }

    public void setOnRenderingStartListener(OnRenderingStartListener l) {
        onRenderingStart = l;
    }

    public void setOnCompletionListener(OnCompletionListener l) {
        onCompletion = l;
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener l) {
        onSeekComplete = l;
    }

    public void setOnErrorListener(OnErrorListener l) {
        onError = l;
    }

    /** No buffering happens, so the loading listener is kept but never called. */
    public void setOnLoadingStatusListener(OnLoadingStatusListener l) {
        onLoadingStatus = l;
    }
}
