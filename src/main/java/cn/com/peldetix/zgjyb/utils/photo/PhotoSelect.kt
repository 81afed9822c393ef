/*
 * Runs a capture-or-pick photo flow, with an optional crop step, and hands the resulting file and
 * Uri to a listener. takePhoto and selectPhoto start external activities under the companion's
 * request codes. The host activity must pass its activity results to attachToActivityForResult,
 * which routes them by code. When cropping, the input and output files wait in lateinit fields
 * between the first result and the crop result, so both results must reach the same instance. The
 * camera file path is fixed at construction, so every capture from one instance overwrites the
 * same file.
 */
package cn.com.peldetix.zgjyb.utils.photo

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore

import androidx.core.content.FileProvider

import com.githang.clipimage.ClipImageActivity

import java.io.File

/**
 * When mShouldCrop is false, the camera or album file goes straight to the listener; otherwise it
 * first passes through ClipImageActivity.
 */
class PhotoSelect(
    private val activity: Activity,
    private val listener: PhotoSelectListener,
    private val mShouldCrop: Boolean = true) {
    interface PhotoSelectListener {
        fun onFinish(outputFile: File, outputUri: Uri)
    }

    companion object {
        /**
         * These codes are how attachToActivityForResult tells the three results apart, so the host
         * must forward requestCode unchanged.
         */
        val REQ_TAKE_PHOTO = 10001
        val REQ_SELECT_PHOTO = 10002
        val REQ_ZOOM_PHOTO = 10003
    }

    /**
     * Built once, from the app's internal files directory and the construction-time milliseconds.
     */
    private val imgPath = activity.filesDir.absolutePath + File.separator + System.currentTimeMillis() + ".jpg";// 调用照相后返回文件
    private var mAspectX = 1//裁剪图片宽高比
    private var mAspectY = 1//裁剪图片宽高比
    private var mOutputX = 1000//裁剪保存宽度
    private var mOutputY = 1000//裁剪保存高度
    private lateinit var mInputFile: File// 拍照后最初的文件
    private lateinit var mOutputFile: File// 裁剪后的文件
    private lateinit var mOutputUri: Uri// 裁剪后的文件uri
    /**
     * Set only by takePhoto; reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var imgUri: Uri


    fun takePhoto() {
        // create Intent to take a picture and return control to the calling application
        val file = File(imgPath)

        if (!file.parentFile.exists()) {
            file.parentFile.mkdirs()
        }

        val cv = ContentValues(1)
        cv.put(MediaStore.Images.Media.DATA, file.absolutePath)

        // The authority string must match a FileProvider declared for the app, or getUriForFile
        // throws; the content Uri lets the camera app write into this app-private file.
        imgUri = FileProvider.getUriForFile(activity, "cn.com.peldetix.zgjyb.FileProvider", file)

        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // set the image file name
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri)
        activity.startActivityForResult(intent, REQ_TAKE_PHOTO)
    }

    fun selectPhoto() {
        // The picker returns the chosen media item's content Uri in the result Intent's data.
        val intent = Intent(Intent.ACTION_PICK, null)
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        activity.startActivityForResult(intent, REQ_SELECT_PHOTO)
    }

    private fun zoomPhoto(inputFile: File, outputFile: File) {

        // The cropped image is written to outputPath, and the result comes back under
        // REQ_ZOOM_PHOTO.
        ClipImageActivity.prepare().aspectX(2)
            .aspectY(2)
            .inputPath(inputFile.absolutePath)
            .outputPath(outputFile.absolutePath)
            .startForResult(activity, REQ_ZOOM_PHOTO)
    }

    private fun outPutUri(outputFile: File): Uri {
        return FileProvider.getUriForFile(activity, "cn.com.peldetix.zgjyb.FileProvider", outputFile)!!
    }

    fun attachToActivityForResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results other than RESULT_OK, such as a user cancel, are ignored and no callback fires.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQ_TAKE_PHOTO) {// 拍照完成回调
                // The camera wrote to imgPath through EXTRA_OUTPUT, so the file is read from there
                // rather than from data.
                mInputFile = File(imgPath)
                if (mShouldCrop) {
                    mOutputFile = File(generateImagePath())
                    mOutputUri = outPutUri(mOutputFile)
                    zoomPhoto(mInputFile, mOutputFile)
                } else {
                    mOutputUri = Uri.fromFile(mInputFile)
                    listener.onFinish(mInputFile, mOutputUri)
                }

            } else if (requestCode == REQ_SELECT_PHOTO) {// 访问相册完成回调
                if (data != null) {

                    val selectedImage = data.data
                    val filePathColumns = arrayOf(MediaStore.Images.Media.DATA)
                    // The DATA column is queried to turn the content Uri into a file path; a null
                    // Uri, a null cursor or an empty cursor all leave the path null.
                    val c = if (selectedImage != null) {
                        activity.contentResolver.query(selectedImage, filePathColumns, null, null, null)
                    } else {
                        null
                    }
                    val columnIndex = c?.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                    val imgPath = if (columnIndex != null && c != null && c.moveToFirst()) {
                        c.getString(columnIndex)
                    } else {
                        null
                    }
                    c?.close()
                    // Returns before any field is set, so an unresolved pick ends with no
                    // callback.
                    if (imgPath == null) return
                    mInputFile = File(imgPath)
                    if (mShouldCrop) {
                        mOutputFile = File(generateImagePath())
                        mOutputUri = Uri.fromFile(mOutputFile)

                        zoomPhoto(mInputFile, mOutputFile)
                    } else {
                        mOutputUri = Uri.fromFile(mInputFile)
                        listener.onFinish(mInputFile, mOutputUri)
                    }
                }
            } else if (requestCode == REQ_ZOOM_PHOTO) {// 裁剪完成回调
                if (data != null) {
                    // This uses the fields set while handling the earlier take or select result;
                    // on an instance that never handled one, mOutputFile is uninitialized and this
                    // throws.
                    listener.onFinish(mOutputFile, mOutputUri)
                }
            }
        }
    }

    /**
     * 把普通的 Uri（file://） 转换为 content://media/external/images/media/..
     */
    private fun getImageContentUri(context: Context, imageFile: File): Uri? {
        val filePath = imageFile.absolutePath
        val cursor = context.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Images.Media._ID), MediaStore.Images.Media.DATA + "=? ", arrayOf(filePath), null)

        if (cursor != null && cursor.moveToFirst()) {
            val id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID))
            val baseUri = Uri.parse("content://media/external/images/media")
            return Uri.withAppendedPath(baseUri, "" + id)
        } else {
            if (imageFile.exists()) {
                val values = ContentValues()
                values.put(MediaStore.Images.Media.DATA, filePath)
                return context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            } else {
                return null
            }
        }
    }

    /**
     * 创建照片路径
     */
    private fun generateImagePath(): String {
        // Produces a path of the form <external root>/Android/data/<package>/<millis>.jpg.
        return getExternalStoragePath() + File.separator + System.currentTimeMillis() + ".jpg"
    }

    private fun getExternalStoragePath(): String {
        // 获取SD卡路径

        return Environment.getExternalStorageDirectory().absolutePath +
                File.separator + "Android/data/" +
                activity.packageName + File.separator
    }
}
