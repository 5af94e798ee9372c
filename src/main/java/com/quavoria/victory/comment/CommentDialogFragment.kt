/*
 * A dialog for writing a comment on one article, with an optional photo taken by the camera or
 * chosen through an image selector. The article id comes from the fragment arguments. The view
 * setup opens Realm and an ArticleDao, restores any saved draft and wires the buttons, and onPause
 * later saves the draft or deletes it once a publish has succeeded. Sending first uploads the
 * chosen image, if there is one, then publishes the text with the returned URLs. Both steps share
 * subscription and progressDialog, and on success the dialog notifies the listener, posts an
 * EventBus event and closes itself.
 */
package com.quavoria.victory.comment

import android.Manifest
import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.UserSessionCache
import com.quavoria.core.WSConstant
import com.quavoria.data.CommentInfo
import com.quavoria.data.FullUserInfo
import com.quavoria.data.RxBusUpdateResult
import com.quavoria.database.dao.ArticleDao
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.util.CommonUtils
import com.quavoria.util.DialogUtil
import com.quavoria.util.FixedToastUtils
import com.quavoria.util.RandomUtil
import io.realm.Realm
import org.greenrobot.eventbus.EventBus
import rx.Subscription
import java.io.File
import kotlin.properties.Delegates

class CommentDialogFragment : DialogFragment() {

    private var articleId: String? = null

    private var headAvatar: ImageView? = null
    private var cameraImg: ImageView? = null
    private var commentEditText: EditText? = null
    private var commentSubmit: Button? = null
    /**
     * Set just before the camera is launched so that the result for request 1000 knows which file
     * the camera wrote to.
     */
    private var photoFile: File? = null
    /**
     * The picture most recently shown; when it is non-empty, sending uploads it before the comment
     * is published.
     */
    private var imagePath: String? = null
    private var userInfo: FullUserInfo? = null

    private var subscription: Subscription? = null
    /**
     * Read by onPause to decide whether the stored draft is deleted or saved.
     */
    private var commentPushSuccess = false
    private var progressDialog: ProgressDialog? = null

    /**
     * Delegates.notNull makes any read before onCreateView assigns it throw instead of returning
     * null.
     */
    private var realm: Realm by Delegates.notNull()
    private var articleDao: ArticleDao? = null

    /**
     * Set only when the hosting context implements CommentSuccessListener, and cleared on detach
     * so no callback reaches a detached host.
     */
    private var listener: CommentSuccessListener? = null

    interface CommentSuccessListener {
        fun onCommentSuccess(commentInfo: CommentInfo)
    }

    fun newInstance(articleId: String): CommentDialogFragment {
        val fragment = CommentDialogFragment()
        val args = Bundle()
        // onCreate reads the id back under this same key.
        args.putString("articleId", articleId)
        fragment.arguments = args
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        articleId = arguments?.getString("articleId")
        // DialogFragment applies the style when it builds its dialog, which happens after
        // onCreate, so the style has to be set here.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog)
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is CommentSuccessListener) {
            listener = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_comment, container, false)

        headAvatar = view.findViewById(R.id.head_avatar)
        cameraImg = view.findViewById(R.id.camera_img)
        commentEditText = view.findViewById(R.id.editText_comment)
        commentSubmit = view.findViewById(R.id.comment_submit)

        userInfo = UserSessionCache.getFullUserInfo()
        // The avatar is loaded only when full user info is cached, but its URL comes from the
        // login user info; RoundedCorners(100) rounds with a 100-pixel radius.
        userInfo?.let {
            headAvatar?.let { avatar ->
                Glide.with(this)
                    .load(UserSessionCache.getLoginUserInfo()?.avatarUrl)
                    .transform(RoundedCorners(100))
                    .placeholder(R.drawable.icon_my_avatar_default)
                    .error(R.drawable.icon_my_avatar_default)
                    .into(avatar)
            }
        }

        dialog?.window?.let {
            // Anchors the dialog to the bottom edge and lets it resize above the soft keyboard.
            it.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
            it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }

        commentEditText?.requestFocus()

        // One Realm instance per view lifetime, closed in onDestroyView. The DAO must exist before
        // restoreDraft reads from it.
        realm = Realm.getDefaultInstance()
        articleDao = ArticleDao(realm)

        restoreDraft()
        setupListeners()

        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Adds SOFT_INPUT_STATE_VISIBLE so the keyboard opens for the edit text focused in
        // onCreateView.
        dialog?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
    }

    override fun onDestroyView() {
        realm.close()
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Both permission requests in onCameraClick use this code, so a grant of either one
        // reaches this branch.
        if (requestCode == WSConstant.REQUEST_CODE_BASE) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                val path = Environment.getExternalStorageDirectory().toString()
                // The file name is "comment_" plus five random characters plus ".jpg", placed in
                // the root of external storage.
                val file = File(path, "comment_" + RandomUtil.generateString(5) + ".jpg")
                photoFile = file
                val uri = Uri.fromFile(file)
                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
                // With EXTRA_OUTPUT set, the camera writes into photoFile, and onActivityResult
                // reads the picture from there rather than from the returned intent.
                startActivityForResult(intent, 1000)
            } else {
                FixedToastUtils.show(App.instance, "请打开相机权限")
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The camera result is handled first and returns early, because it is read from photoFile
        // whatever data holds.
        if (requestCode == 1000) {
            if (resultCode == Activity.RESULT_OK) {
                photoFile?.let { showPicture(it.absolutePath) }
            }
            return
        }
        if (data != null) {
            when (requestCode) {
                // The selector returns a list of paths under "result". Each path is shown in turn,
                // so when several are returned only the last one stays in imagePath.
                1001 -> {
                    if (resultCode == Activity.RESULT_OK) {
                        try {
                            val path = data.getStringArrayListExtra("result")
                            path?.forEach { showPicture(it) }
                        } catch (e: Exception) {
                            // ignore
                        }
                    }
                }
            }
        }
    }

    /** Shows the picture at [path] in cameraImg and keeps it as the one to send. */
    private fun showPicture(path: String) {
        activity?.let { activity ->
            cameraImg?.let { img ->
                Glide.with(activity)
                    .load(path)
                    .error(R.drawable.camera)
                    .into(img)
            }
        }
        imagePath = path
    }

    override fun onDestroy() {
        // Stops a pending upload or publish so its callbacks do not run after the fragment is
        // destroyed, and closes its progress dialog.
        subscription?.unsubscribe()
        progressDialog?.dismiss()
        progressDialog = null
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Once the comment has been published, the saved draft for this article is removed.
        // Otherwise non-blank text is stored so it comes back on the next open. Blank text leaves
        // any earlier draft as it was.
        if (commentPushSuccess) {
            articleDao?.deleteComment(articleId ?: "")
        } else {
            if (!commentEditText?.text.toString().isBlank()) {
                articleDao?.saveComment(articleId ?: "", commentEditText?.text.toString())
            }
        }
    }

    fun setupListeners() {
        cameraImg?.setOnClickListener { onCameraClick() }
        commentSubmit?.setOnClickListener { onSendClick() }

        // Changes the send button background to match whether the text is blank; it does not
        // enable or disable the button.
        commentEditText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (!s.toString().isBlank()) {
                    commentSubmit?.setBackgroundResource(R.drawable.shape_comment_send_msg_select)
                } else {
                    commentSubmit?.setBackgroundResource(R.drawable.shape_comment_send_msg_normal)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    private fun restoreDraft() {
        // The draft is looked up only when an article id is present.
        if (!TextUtils.isEmpty(articleId)) {
            val savedContent = articleDao?.getCommentContent(articleId!!)
            commentEditText?.setText(savedContent?.content)
        }
    }

    private fun onCameraClick() {
        val activity = activity ?: return
        val cameraPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
        val storagePermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)

        // Storage is checked before the camera, and each tap requests at most one missing
        // permission. Only when both are already granted does the tap open the image selector; a
        // new grant instead leads onRequestPermissionsResult to launch the camera.
        when {
            storagePermission != PackageManager.PERMISSION_GRANTED -> {
                requestPermissions(
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    WSConstant.REQUEST_CODE_BASE
                )
            }
            cameraPermission != PackageManager.PERMISSION_GRANTED -> {
                requestPermissions(
                    arrayOf(Manifest.permission.CAMERA),
                    WSConstant.REQUEST_CODE_BASE
                )
            }
            else -> {
                choosePicture()
            }
        }
    }

    private fun onSendClick() {
        if (commentEditText?.text.toString().isBlank()) {
            FixedToastUtils.show(App.instance, "评论为空")
            return
        }

        // The keyboard is hidden before the progress dialog appears.
        val inputManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(commentEditText?.windowToken, 0)
        val content = commentEditText?.text.toString()

        progressDialog = activity?.let {
            DialogUtil.showProgressDialog(it, getString(R.string.publish_comment), null)
        }

        // When a picture is set, it is uploaded first. The success callback reads the edit text
        // again at that moment, then publishComment replaces subscription with the publish call.
        if (!TextUtils.isEmpty(imagePath)) {
            subscription = RestClient.get().upLoadImg(imagePath, WSConstant.getExternalStorageDir())
                .subscribe(
                    { imgContent ->
                        val finalContent = commentEditText?.text.toString()
                        publishComment(
                            finalContent,
                            imgContent.originalImageUrl,
                            imgContent.thumbnailUrl
                        )
                    },
                    { e ->
                        subscription = null
                        // On failure the subscription and progress dialog are cleared, but a
                        // message is shown only for QuavoRiaThrowable errors.
                        progressDialog?.let {
                            it.dismiss()
                            progressDialog = null
                        }
                        if (e is QuavoRiaThrowable) {
                            FixedToastUtils.show(App.instance, e.msg)
                        }
                    }
                )
        } else if (!TextUtils.isEmpty(content)) {
            // A comment without a picture passes null for both image URLs.
            publishComment(content, null, null)
        } else {
            FixedToastUtils.show(App.instance, R.string.comment_empty)
        }
    }

    private fun publishComment(content: String, originalUrl: String?, thumbUrl: String?) {
        // The request is made only when articleId is non-null, and subscription holds it so that
        // onDestroy can cancel it.
        subscription = articleId?.let {
            RestClient.get().articlePublishComment(
                null, it, content, originalUrl, thumbUrl, null
            ).subscribe(
                { commentInfo ->
                    subscription = null
                    progressDialog?.let {
                        it.dismiss()
                        progressDialog = null
                    }
                    // Set before dismiss so the onPause caused by closing deletes the draft
                    // instead of saving the published text.
                    commentPushSuccess = true
                    FixedToastUtils.show(App.instance, R.string.comment_success)
                    listener?.onCommentSuccess(commentInfo)
                    // Tells other screens, through the "UPDATE_COURSE_COMMENT_BOTTOM" event, that
                    // a new comment exists.
                    EventBus.getDefault().post(RxBusUpdateResult("UPDATE_COURSE_COMMENT_BOTTOM", commentInfo))
                    dismiss()
                },
                { e ->
                    subscription = null
                    progressDialog?.let {
                        it.dismiss()
                        progressDialog = null
                    }
                    if (e is QuavoRiaThrowable) {
                        FixedToastUtils.show(App.instance, e.msg)
                    }
                }
            )
        }
    }

    private fun choosePicture() {
        openImageSelector()
    }

    private fun openImageSelector() {
        val activity = activity ?: return
        CommonUtils.imgSelectConfig(activity)
    }

    /**
     * Returns the largest power of two that keeps both halved dimensions above the request. For
     * example, a 1000×800 image with a 120×120 request has halves of 500 and 400: 500>120 and
     * 400>120 give 2, 250>120 and 200>120 give 4, then 125>120 but 100 is not above 120, so the
     * result is 4.
     */
    fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = 1
        if (height > reqHeight || width > reqWidth) {
            val halfHeight = height / 2
            val halfWidth = width / 2
            while (halfHeight / inSampleSize > reqHeight && halfWidth / inSampleSize > reqWidth) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }

    private fun decodeSampledBitmapFromResource(path: String): Bitmap {
        val options = BitmapFactory.Options()
        // The first decode reads only the size into options. The second decode uses the sample
        // size computed for a 120×120 target.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        options.inSampleSize = calculateInSampleSize(options, 120, 120)
        options.inJustDecodeBounds = false
        return BitmapFactory.decodeFile(path, options)
    }
}
