/*
 * Caches objects as Gson JSON in files under a CBJ folder in the app's internal files directory.
 * It reads back the first line as a raw string, and callers must parse it themselves. The path
 * helper creates the folder when it is missing.
 */
package cn.com.peldetix.zgjyb.utils

import android.text.TextUtils
import com.callenix.base.utils.BaseContext
import com.google.gson.Gson
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStreamReader

/**
 * 类描述：缓存数据
 */
object FileCacheUtils {
    /***
     * 写入数据到文件
     * @param fromData 写入的内容
     * @param fileName 文件名称
     */
    fun <T> saveRequestData(
        fromData: T,
        fileName: String
    ): Boolean {
        // 使用 Gson 将对象转换为 JSON 字符串
        val gson = Gson()
        // Gson's default output is compact JSON on one line, which readData relies on because it
        // reads only the first line.
        val jsonBean = gson.toJson(fromData)
        //文件路径
        val realFileName = getFrameSavePath(fileName)
        try {
            // Opens without append, so an existing cache file is overwritten.
            FileOutputStream(realFileName).use { fos ->
                fos.write(jsonBean.toByteArray())
                fos.flush()
            }
            return true
        } catch (e: Exception) {
            // On a failure the exception is printed and the method returns false instead of
            // throwing.
            e.printStackTrace()
        }
        return false
    }

    /**
     * 从文件读取数据
     *
     * @param fileName 文件名称
     * @return 文件第一行内容，没有则返回null
     */
    fun readData(
        fileName: String
    ): String? {
        //文件路径
        val realFileName = getFrameSavePath(fileName)
        // 读取文件第一行内容
        val file = File(realFileName)
        // A missing file gives null.
        if (file.isFile) { //判读有没有此文件
            try {
                BufferedReader(
                    InputStreamReader(FileInputStream(file))
                ).use { reader1 ->
                    val jsonBean = reader1.readLine()
                    // An empty first line falls through to the null return.
                    if (!TextUtils.isEmpty(jsonBean)) {
                        return jsonBean
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return null
    }

    /**
     * 获得文件路径
     *
     * @param fileName 缓存数据文件名称
     * @return
     */
    private fun getFrameSavePath(fileName: String): String {
        // 使用 app 内部目录来存储文件
        val directory: File = File(BaseContext.getInstance().context.filesDir.absolutePath+"/CBJ")
        if (!directory.exists()){
            // Created on first use so that the write can open a file inside it.
            directory.mkdir()
        }

        // File's string form is its path, so this gives "<filesDir>/CBJ/<fileName>".
        return "$directory/$fileName"
    }
}
