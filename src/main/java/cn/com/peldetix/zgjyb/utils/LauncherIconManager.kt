/*
 * Switches the home-screen icon by enabling one launcher activity-alias and disabling the rest,
 * based on a theme string from the server. applyTheme trims and lowercases the theme and compares
 * it with the value stored in shared preferences. If the theme has changed, it maps the theme to
 * one alias through aliasOf and sets every alias in ALL_ALIASES on or off. The new theme is stored
 * only after all the component updates succeed.
 */
package cn.com.peldetix.zgjyb.utils

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.edit
import com.callenix.base.utils.mSharedPreferences
import com.callenix.base.utils.log.GLog

/**
 * 桌面图标主题切换工具类。
 * 调用 [applyTheme]，根据服务器返回的 theme 字段
 * 启用对应的 activity-alias，禁用其他所有别名。
 *
 * theme 取值（不区分大小写）：
 *   default        → 默认图标
 *   springfestival → 春节图标
 *   labourday      → 劳动节图标
 *   newyearday     → 元旦图标
 *   nationalday    → 国庆图标
 */
object LauncherIconManager {

    private const val PKG = "cn.com.peldetix.zgjyb"

    /**
     * Holds the last normalised theme: trimmed and lowercased, or "" when the server sent null.
     */
    private const val KEY_LAST_THEME = "launcher_icon_theme"

    private const val ALIAS_DEFAULT = "$PKG.LauncherDefault"
    private const val ALIAS_SPRING_FESTIVAL = "$PKG.LauncherSpringFestival"
    private const val ALIAS_LABOUR_DAY = "$PKG.LauncherLabourDay"
    private const val ALIAS_NEW_YEAR_DAY = "$PKG.LauncherNewYearDay"
    private const val ALIAS_NATIONAL_DAY = "$PKG.LauncherNationalDay"

    /**
     * applyTheme sets the state of every alias in this list on each switch, so an alias left out
     * of it is never disabled.
     */
    private val ALL_ALIASES = listOf(
        ALIAS_DEFAULT,
        ALIAS_SPRING_FESTIVAL,
        ALIAS_LABOUR_DAY,
        ALIAS_NEW_YEAR_DAY,
        ALIAS_NATIONAL_DAY,
    )

    /**
     * Unknown, blank or null themes all fall back to ALIAS_DEFAULT; for example " NationalDay "
     * becomes "nationalday" and selects ALIAS_NATIONAL_DAY.
     */
    private fun aliasOf(theme: String?): String {
        return when (theme?.trim()?.lowercase()) {
            "springfestival" -> ALIAS_SPRING_FESTIVAL
            "labourday"      -> ALIAS_LABOUR_DAY
            "newyearday"     -> ALIAS_NEW_YEAR_DAY
            "nationalday"   -> ALIAS_NATIONAL_DAY
            else             -> ALIAS_DEFAULT
        }
    }

    /**
     * 根据 [serverTheme] 切换桌面图标。
     * 与上次使用的主题相同时直接跳过，不调用 PackageManager。
     */
    fun applyTheme(context: Context, serverTheme: String?) {
        // The comparison uses this string, not the alias, so "" and "abc" count as different
        // themes even though both select ALIAS_DEFAULT.
        val theme = serverTheme?.trim()?.lowercase() ?: ""

        // 与上次主题相同则跳过
        val lastTheme = mSharedPreferences.getString(KEY_LAST_THEME, null)
        // On first run lastTheme is null, which never equals the non-null theme, so the switch
        // runs at least once.
        if (lastTheme == theme) {
            GLog.d("LauncherIcon--主题未变化，跳过: $theme")
            return
        }

        val targetAlias = aliasOf(theme)
        val pm = context.packageManager
        try {
            ALL_ALIASES.forEach { alias ->
                val state = if (alias == targetAlias)
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                else
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                // DONT_KILL_APP keeps the app process running while the component state changes.
                pm.setComponentEnabledSetting(
                    ComponentName(PKG, alias),
                    state,
                    PackageManager.DONT_KILL_APP,
                )
            }
            // 记录本次主题，下次相同时跳过
            mSharedPreferences.edit { putString(KEY_LAST_THEME, theme) }
            GLog.d("LauncherIcon--切换成功: $theme")
        } catch (e: Exception) {
            // Failure is only logged, and the preference write above is skipped, so the same theme
            // is tried again on the next call; aliases already toggled before the exception keep
            // their new state.
            GLog.d("LauncherIcon--切换失败: ${e.message}")
        }
    }
}
