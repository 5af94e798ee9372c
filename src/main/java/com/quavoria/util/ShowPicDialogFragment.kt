/*
 * Full-screen dialog that loads one image URL with Glide into a zoomable view and closes on tap.
 * The URL travels in the fragment arguments under the key "imgUrl", written by newInstance and
 * read back in onCreate; a fragment created without it has a null imgUrl.
 */
package com.quavoria.util

import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.github.chrisbanes.photoview.PhotoViewAttacher
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R

class ShowPicDialogFragment : DialogFragment() {

    var imgUrl: String? = null
    var mAttacher: PhotoViewAttacher? = null

    /**
     * A member rather than a companion function, so it needs an existing instance; it returns a
     * new fragment whose argument holds articleId as the URL.
     */
    fun newInstance(articleId: String): ShowPicDialogFragment {
        val f = ShowPicDialogFragment()
        val args = Bundle()
        args.putString("imgUrl", articleId)
        f.arguments = args
        return f
    }

    /**
     * Arguments are read here, before onCreateView loads the image.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        imgUrl = arguments?.getString("imgUrl")
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Light_NoTitleBar_Fullscreen)//可是设置不同的主题
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.fragment_picture, container, false)

        val window = dialog?.window
        window?.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        val imageZoomView = v?.findViewById<ImageView>(R.id.image_zoom_view);
        // The attacher adds pinch-zoom to the image view and supplies the click handlers set
        // below.
        mAttacher = PhotoViewAttacher(imageZoomView)
        val progressBar = v?.findViewById<ProgressBar>(R.id.progressBar)
        // The spinner is hidden after a fixed 2000 ms, independent of when Glide finishes.
        Handler().postDelayed({ progressBar?.visibility = View.GONE }, 2000)

        // Loading is skipped when the fragment has no activity or the layout lacks the image view.
        activity?.let {
            if (imageZoomView != null) {
                Glide.with(it)
                        .load(imgUrl)
                        .into(imageZoomView)
            }
        }

        mAttacher?.setOnClickListener {
            dismiss()
        }
        // Returning true consumes the long press after the toast.
        mAttacher?.setOnLongClickListener {
            FixedToastUtils.show(App.getAppContext(), "长按保存");
            true
        }

        return v;

    }
}
