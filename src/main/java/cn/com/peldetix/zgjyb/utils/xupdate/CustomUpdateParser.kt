/*
 * Turns the update check's JSON response into an UpdateEntity. A missing or non-object data field
 * becomes an empty object, and str reads missing or null fields as empty strings, so a bare
 * response yields version 0 and no update. showTip only decides whether the "up to date" toast
 * appears; it does not change the entity.
 */
package cn.com.peldetix.zgjyb.utils.xupdate

import com.callenix.base.utils.ToastUtil
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.xuexiang.xupdate.entity.UpdateEntity
import com.xuexiang.xupdate.proxy.IUpdateParser

/**
 * 解析 api/auth/agreement 的返回（{code, data:{androidVersionCode, androidVersionName,
 * androidUpdateDesc, androidDownloadUrl, androidForceUpdate, ...}}）：服务端版本号大于已安装版本时有更新。
 * @param showTip 手动检查时为 true，没有新版本时提示"已是最新版本"
 */
class CustomUpdateParser(private val showTip: Boolean) : IUpdateParser {

    companion object {
        /** 已安装版本号，由 CustomUpdateConfigProvider 写入 */
        var installedVersionCode = 0
    }

    override fun parseJson(json: String): UpdateEntity {
        val root = JsonParser.parseString(json).asJsonObject
        val data = root.get("data")?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
        // A non-numeric code also becomes 0. Example: with 12 installed, a server value of "13"
        // counts as an update, while "12" or "abc" does not.
        val versionCode = data.str("androidVersionCode").toIntOrNull() ?: 0
        val hasUpdate = versionCode > installedVersionCode
        if (!hasUpdate && showTip) {
            ToastUtil.showToast("已是最新版本")
        }
        return UpdateEntity()
            .setHasUpdate(hasUpdate)
            .setForce(data.str("androidForceUpdate") == "1")
            .setVersionCode(versionCode)
            .setVersionName(data.str("androidVersionName"))
            .setUpdateContent(data.str("androidUpdateDesc"))
            .setDownloadUrl(data.str("androidDownloadUrl"))
    }

    private fun JsonObject.str(key: String): String {
        val e = get(key)
        return if (e == null || e.isJsonNull) "" else e.asString
    }
}
