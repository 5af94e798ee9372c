package college.face

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import com.quavoria.data.RxBusUpdateResult
import com.quavoria.widget.AutoFitTextureView
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.io.FileOutputStream

/**
 * Stands in for the front camera of the face check (a device that is not here): the picture it
 * takes is the preview surface's current frame (a blank frame of the preview's size when the
 * surface has none), saved as a JPEG in the app's cache; its path goes out as POST_FACE_FILE_PATH.
 */
class CameraController(private val activity: Activity, private val textureView: AutoFitTextureView) {

    private var previewing = true
    private var picture: File? = null

    fun startPreview() {
        previewing = true
    }

    fun takePicture() {
        if (!previewing) return
        previewing = false
        val frame = textureView.bitmap ?: Bitmap.createBitmap(textureView.width.coerceAtLeast(1),
                textureView.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLACK) }
        val file = File(activity.cacheDir, "face_${System.currentTimeMillis()}.jpg")
        FileOutputStream(file).use { frame.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        picture = file
        EventBus.getDefault().post(RxBusUpdateResult("POST_FACE_FILE_PATH", file.absolutePath))
    }

    /** The uploaded picture is not kept. */
    fun onFaceUploaded() {
        picture?.delete()
        picture = null
    }

    fun closeCamera() {
        previewing = false
    }

    fun stopBackgroundThread() {
    }
}
