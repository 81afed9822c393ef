/*
 * Stores the chosen night mode in its own preferences file and applies it through
 * AppCompatDelegate. init reads the saved value at startup and caches the preferences.
 * applyDayMode and applyNightMode save and apply a fixed mode. isDarkMode answers from the current
 * default mode, and reads the configuration only when the app is following the system.
 */
package cn.com.peldetix.zgjyb.utils

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.content.res.Resources
import androidx.appcompat.app.AppCompatDelegate

/**
 * 日间/夜间模式：用户的选择存在单独的偏好文件里（退出登录清空 cbj_global 时不受影响），
 * 启动时由 init 恢复；从未选择过时跟随系统。
 */
object DarkModeUtils {

    private const val PREFS_NAME = "dark_mode"
    private const val KEY_NIGHT_MODE = "night_mode"

    /**
     * Cached by init; applyMode opens the file itself if init has not run.
     */
    private var prefs: SharedPreferences? = null

    /**
     * 在 Application.onCreate 中调用，应用上次选择的模式。
     */
    fun init(app: Application) {
        val sp = app.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        prefs = sp
        // With no saved value the app follows the system.
        val mode = sp.getInt(KEY_NIGHT_MODE, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        AppCompatDelegate.setDefaultNightMode(mode)
    }

    /**
     * 当前是否为夜间模式。用户选过日间/夜间时以选择为准（Application 的 Context 不随
     * AppCompat 的夜间设置变化，不能只看它的 uiMode）；跟随系统时看系统的设置。
     */
    fun isDarkMode(context: Context): Boolean {
        return when (AppCompatDelegate.getDefaultNightMode()) {
            AppCompatDelegate.MODE_NIGHT_YES -> true
            AppCompatDelegate.MODE_NIGHT_NO -> false
            else -> {
                val uiMode = context.applicationContext?.resources?.configuration?.uiMode
                    ?: Resources.getSystem().configuration.uiMode
                // Masking leaves only the night bits of uiMode, so other flags in it, such as the
                // UI type, do not affect the answer.
                uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
            }
        }
    }

    /** 切换到日间模式并保存 */
    fun applyDayMode(context: Context) {
        applyMode(context, AppCompatDelegate.MODE_NIGHT_NO)
    }

    /** 切换到夜间模式并保存 */
    fun applyNightMode(context: Context) {
        applyMode(context, AppCompatDelegate.MODE_NIGHT_YES)
    }

    private fun applyMode(context: Context, mode: Int) {
        val sp = prefs ?: context.applicationContext
            .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).also { prefs = it }
        // apply() writes in the background; the mode is set straight after without waiting for the
        // write.
        sp.edit().putInt(KEY_NIGHT_MODE, mode).apply()
        AppCompatDelegate.setDefaultNightMode(mode)
    }
}
