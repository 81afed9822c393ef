/*
 * Reads the installed app's version code once and stores it in
 * CustomUpdateParser.installedVersionCode for the later comparison.
 */
package cn.com.peldetix.zgjyb.utils.xupdate

import android.app.Application
import android.os.Build
import com.xuexiang.xupdate.easy.config.IUpdateConfigProvider

/**
 * 版本更新的初始化配置：EasyUpdate 第一次检查前调用，记下已安装的版本号，
 * 供 CustomUpdateParser 与服务端的 androidVersionCode 比较。
 */
class CustomUpdateConfigProvider : IUpdateConfigProvider {

    override fun initUpdateConfig(application: Application) {
        CustomUpdateParser.installedVersionCode = try {
            val info = application.packageManager.getPackageInfo(application.packageName, 0)
            // longVersionCode exists from API 28 (P); toInt keeps its low 32 bits, which hold
            // versionCode.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) info.longVersionCode.toInt()
            else @Suppress("DEPRECATION") info.versionCode
        } catch (e: Exception) {
            // On failure the code is 0, so any positive server version counts as an update.
            0
        }
    }
}
