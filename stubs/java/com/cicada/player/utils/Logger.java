// Stand-in for the Aliyun player's log switch com.cicada.player.utils.Logger (not served): the
// stand-in player writes no log, so the settings are only kept.
package com.cicada.player.utils;

import android.content.Context;

public class Logger {
    private static Logger instance;
    private boolean consoleLog;
    private LogLevel logLevel = LogLevel.AF_LOG_LEVEL_INFO;

    public enum LogLevel {
        AF_LOG_LEVEL_INFO
    }

    public static synchronized Logger getInstance(Context context) {
        if (instance == null) instance = new Logger();
        return instance;
    }

    public void enableConsoleLog(boolean enable) {
        consoleLog = enable;
    }

    public void setLogLevel(LogLevel level) {
        logLevel = level;
    }
}
