/*
 * Writes a Bitmap into the device's public Pictures area in two ways. saveBitmapToPictures names
 * the file from the current time in milliseconds and writes a PNG straight to a File in the public
 * Pictures directory. It returns the file's path, or "" on failure. saveImageToMediaStore, for API
 * 29 and above, inserts a MediaStore entry under Pictures, streams a JPEG into it and reports the
 * outcome by toast.
 */
package cn.com.peldetix.zgjyb.utils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.annotation.RequiresApi
import com.callenix.base.utils.ToastUtil
import java.io.File
import java.io.FileOutputStream

/**
 * 描述：保存bitmap
 *
 */
object SaveBitmapUtils {

    /**
     * 保存图片到手机公共 Pictures 目录
     */
    fun saveBitmapToPictures(bitmap: Bitmap): String {
        // Two saves in the same millisecond get the same name, and FileOutputStream overwrites the
        // earlier file.
        return saveBitmapToPictures(bitmap, System.currentTimeMillis().toString() + ".png")
    }

    private fun saveBitmapToPictures(bitmap: Bitmap, fileName: String): String {
        return saveBitmapToPublicPictures(bitmap, fileName)
    }

    private fun saveBitmapToPublicPictures(bitmap: Bitmap, fileName: String): String {
        val picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        if (!picturesDir.exists()) {
            // The result of mkdirs is not checked. If the directory is still missing, opening the
            // stream below throws and "" is returned.
            picturesDir.mkdirs()
        }
        val imageFile = File(picturesDir, fileName)
        return saveBitmapToFile(bitmap, imageFile)
    }

    private fun saveBitmapToFile(
        bitmap: Bitmap,
        file: File
    ): String {
        try {
            // Write errors are printed, not rethrown, and give an empty path.
            FileOutputStream(file).use { fos ->
                // 压缩格式
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                // Flushes before use closes the stream; file.path is returned only after the
                // stream is closed.
                fos.flush()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
        return file.path
    }

    /**
     * 将 bitmap 保存到 Pictures
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    fun saveImageToMediaStore(mContext: Context, bitmap: Bitmap) {
        val values = ContentValues().apply {
            // This route saves a JPEG at quality 100, while the File route saves a PNG.
            put(MediaStore.Images.Media.DISPLAY_NAME, "image_${System.currentTimeMillis()}.jpg")  // 按时间戳命名
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")  // 图片类型
            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)  // 存储路径
        }

        val contentResolver = mContext.contentResolver
        // insert may return null; in that case nothing is written and no toast is shown.
        val uri: Uri? = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)

        uri?.let {
            try {
                contentResolver.openOutputStream(uri)?.use { outputStream ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)  // 保存为 JPEG
                }
                // Shown after use has closed the output stream.
                ToastUtil.showToast("图片保存成功")
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtil.showToast("图片保存失败")
            }
        }
    }
}
