/*
 * Shows a bottom-anchored dialog for typing a comment on a course, sends the text through
 * RestClient and reports the outcome. The course id travels through the fragment arguments into
 * onCreate. onCreateView binds the views, loads the avatar and calls bindListeners to wire the
 * camera button, the submit button and the text watcher. Submitting validates the text, hides the
 * keyboard, opens a progress dialog and subscribes to the publish request. onSuccess or onError
 * then clears the subscription and the progress dialog, and onDestroy does the same if the
 * fragment goes away first.
 */
package com.quavoria.victory.comment.coursecomment

import android.Manifest
import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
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

import androidx.core.app.ActivityCompat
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
import com.quavoria.network.data.CourseCommentInfo
import com.quavoria.util.CommonUtils
import com.quavoria.util.DialogUtil
import com.quavoria.util.FixedToastUtils
import com.quavoria.util.RandomUtil

import java.io.File

import org.greenrobot.eventbus.EventBus

import rx.Subscription

/**
 * DialogFragment的评论输入框
 */
class CourseCommentDialogFragment : DialogFragment() {

    /**
     * Callback for the hosting activity; onAttach stores the activity as the listener only when it
     * implements this interface.
     */
    interface CommentSuccessListener {
        fun onCommentSuccess(commentInfo: CommentInfo)
    }

    /**
     * Set in onAttach and cleared in onDetach; it stays null when the host does not implement
     * CommentSuccessListener.
     */
    private var commentListener: CommentSuccessListener? = null

    //课程ID
    private var courseId: String? = null

    //自己的用户信息
    private var userInfo: FullUserInfo? = null

    //照相机图片
    private var imageFile: File? = null
    private var avatarView: ImageView? = null
    private var cameraView: ImageView? = null
    private var commentEditText: EditText? = null
    private var submitButton: Button? = null

    //评论的图片
    private var imagePath: String? = null
    /**
     * Holds the pending publish request from publishComment until its result arrives; both result
     * handlers reset it to null.
     */
    private var subscription: Subscription? = null

    //是否评论成功
    private var commentSent = false
    /**
     * Created in onSubmitClick and closed and nulled by onSuccess, onError and onDestroy, so
     * whichever of these runs first closes it and the later ones see null.
     */
    private var progressDialog: ProgressDialog? = null

    //用于存储评论内容
    private var articleDao: ArticleDao? = null


    /**
     * Builds a new fragment rather than configuring the receiver, and stores courseId under the
     * key "courseId", which onCreate reads back from the arguments Bundle.
     */
    fun newInstance(courseId: String): CourseCommentDialogFragment {

        val f = CourseCommentDialogFragment()

        val args = Bundle()
        args.putString("courseId", courseId)
        f.arguments = args

        return f
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is null when the fragment was created without the newInstance arguments;
        // publishComment then sends an empty string as the course id.
        courseId = arguments?.getString("courseId")
        // 取消系统title
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val contentView = inflater.inflate(R.layout.dialog_comment, container, false)
        avatarView = contentView?.findViewById(R.id.head_avatar)
        cameraView = contentView?.findViewById(R.id.camera_img)
        commentEditText = contentView?.findViewById(R.id.editText_comment)
        submitButton = contentView?.findViewById(R.id.comment_submit)
        userInfo=UserSessionCache.getFullUserInfo()
        // The avatar loads only when a full user info exists, but its URL comes from the login
        // user info; a null URL or a failed load shows the default avatar drawable.
        userInfo?.run {
            avatarView?.let {
                val info=UserSessionCache.getLoginUserInfo()
                Glide.with(this@CourseCommentDialogFragment).load(info?.avatarUrl)
                        .transform(RoundedCorners(100)).placeholder(R.drawable.icon_my_avatar_default)
                        .error(R.drawable.icon_my_avatar_default).into(it)

            }
        }

        // Anchors the dialog to the bottom of the screen and resizes it when the keyboard appears,
        // so the input stays visible above the keyboard.
        val window = dialog?.window
        window!!.let {

            //底部展示
            window!!.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
            //弹出软键盘时调整窗口大小
            window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }

        // 设置软键盘
        commentEditText?.let {
            // 自动获取焦点
            it.requestFocus()
        }

        // Listeners are attached only after the view fields are assigned above, because
        // bindListeners reads those fields.
        bindListeners()

        return contentView
    }

    fun bindListeners() {
        cameraView?.setOnClickListener{view->
            onCameraClick(view)
        }
        submitButton?.setOnClickListener{view->
            onSubmitClick(view)
        }
        commentEditText?.let {textView->
            textView.addTextChangedListener(object : TextWatcher {

                // Switches the submit button between the selected and normal shapes.
                // Whitespace-only text counts as empty, which matches the blank check in
                // onSubmitClick.
                override fun afterTextChanged(s: Editable?) {
                    if (!s.toString().isBlank()) {
                        submitButton?.setBackgroundResource(R.drawable.shape_comment_send_msg_select)
                    } else {
                        submitButton?.setBackgroundResource(R.drawable.shape_comment_send_msg_normal)
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                  }

                override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

            })
        }
    }
    /**
     * Adds SOFT_INPUT_STATE_VISIBLE so the keyboard opens for the focused edit text. ADJUST_RESIZE
     * is repeated because setSoftInputMode replaces the whole mode set in onCreateView.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // 设置软键盘自动弹出
        dialog?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
    }

    /**
     * 选取图片回调
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        data?.let {
            // Only request code 1001 with RESULT_OK is handled. Paths come from the "result"
            // string list extra and only the first one is used: ["a.jpg", "b.jpg"] sets imagePath
            // to "a.jpg". Any exception while reading is swallowed, leaving imagePath unchanged.
            if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
                try {
                    val intent: Intent = data
                    val images = intent.getStringArrayListExtra("result")
                    if (!images.isNullOrEmpty()) {
                        activity?.let { activity ->
                            cameraView?.let { avatarImg ->
                                Glide.with(activity).load(images[0]).error(R.drawable.camera).into(avatarImg)
                            }
                        }
                        imagePath = images[0]
                    }
                } catch (e: Exception) { }
            }
        }
    }

    override fun onAttach(activity: Context) {
        super.onAttach(activity)
        if (activity is CommentSuccessListener) {
            commentListener = activity
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        // This stops a pending request from calling onSuccess or onError on a destroyed fragment,
        // and closes its progress dialog.
        subscription?.unsubscribe()
        progressDialog?.dismiss()
        progressDialog = null
        super.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
        commentListener = null
    }

    /**
     * 发布评论
     */
    private fun publishComment(text: String?) {

        // A missing course id or text is sent as an empty string, and the third argument is passed
        // as null. The returned subscription is kept so onDestroy can cancel it.
        val observable = RestClient.get().courseFacePublishComment(courseId ?: "", text ?: "", null)
        subscription= observable.subscribe({ info ->
            onSuccess(info)
        }, { throwable -> onError(throwable) })

    }

    private fun onError(e: Throwable) {

        // Clearing the fields first means a later onDestroy finds nothing left to cancel or close.
        subscription = null
        progressDialog?.dismiss()
        progressDialog = null

        // Only QuavoRiaThrowable carries a message for the user. Other errors just close the
        // progress dialog.
        if (e is QuavoRiaThrowable) {
            FixedToastUtils.show(App.getContext(), e.msg)
        }
    }

    /**
     * Marks commentSent and shows a toast. It then posts an RxBusUpdateResult tagged
     * "UPDATE_COURSE_COMMENT_BOTTOM", carrying the server's info, on the EventBus default bus
     * before closing the dialog.
     */
    private fun onSuccess(info: CourseCommentInfo) {
        subscription= null
        progressDialog?.dismiss()
        progressDialog = null
        commentSent = true
        FixedToastUtils.show(App.getContext(), R.string.comment_success)
        EventBus.getDefault().post(RxBusUpdateResult("UPDATE_COURSE_COMMENT_BOTTOM", info))
        dismiss()
    }


    /**
     * 恢复草稿箱数据
     */
    private fun restoreCommentDraft() {
        // Skips the lookup when courseId is null or empty. Otherwise it puts the saved draft
        // content in the edit text; that content is null when there is no draft or articleDao is
        // null.
        if (!TextUtils.isEmpty(courseId)) {
            //获取草稿箱信息
            val articleContentEntity = articleDao?.getCommentContent(courseId!!)

            commentEditText?.setText(articleContentEntity?.content)

        }
    }

    /**
     * 获取相册图片
     */
    private fun startImageSelection() {
        openImageSelector()
    }

    /**
     * 进入图片选择界面
     */
    private fun openImageSelector() {
        activity?.let { CommonUtils.imgSelectConfig(it) }
    }


    /**
     * 拍照按钮点击
     */
    private fun onCameraClick(view: View) {
        // Storage permission is requested first, and camera permission only once storage is
        // granted. Each request returns early and leaves the next step to
        // onRequestPermissionsResult, which matches the shared WSConstant.requestCodeBase code.
        activity?.let {
            val hasCameraPermission = ContextCompat.checkSelfPermission(it, Manifest.permission.CAMERA)
            val hasStoragePermission = ContextCompat.checkSelfPermission(it, Manifest.permission.READ_EXTERNAL_STORAGE)
            if (hasStoragePermission != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), WSConstant.requestCodeBase)
                return
            }
            if (hasCameraPermission != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(arrayOf(Manifest.permission.CAMERA), WSConstant.requestCodeBase)
                return
            }
            startImageSelection()
        }
    }


    /**
     * 点击评论按钮
     */
    private fun onSubmitClick(view: View) {
        // Rejects blank text, including whitespace only, and text longer than 3000 characters,
        // each with a toast. For example, 3000 characters pass and 3001 are rejected.
        if (commentEditText?.text.toString().isBlank()) {
            FixedToastUtils.show(App.getContext(), "评论为空")
            return
        } else {
            if (commentEditText?.text.toString().length > 3000) {
                FixedToastUtils.show(App.getContext(), "您输入的内容过长，请控制在3000字以内")
                return
            }
        }
        //关闭软键盘
        val imm: InputMethodManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hides the keyboard before the progress dialog appears so it does not cover the dialog.
        imm?.hideSoftInputFromWindow(commentEditText?.windowToken, 0)

        val content = commentEditText?.text.toString()
        // This is null when the fragment has no activity; the later dismiss calls are null-safe.
        progressDialog = activity?.let {
            DialogUtil.showProgressDialog(it, getString(R.string.publish_comment), null)
        }
        // The blank check above means content is normally non-empty here, so this path usually
        // reaches publishComment.
        if (!TextUtils.isEmpty(content)) {
            publishComment(content)
        } else {
            FixedToastUtils.show(App.getContext(), R.string.comment_empty)
        }

    }


    /**
     * 权限申请结果回调
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Only the code used by onCameraClick is handled here, and only the first result is
        // checked because each request asks for one permission. A grant opens the system camera
        // with a new "comment_…jpg" file on external storage as its output.
        if (requestCode == WSConstant.requestCodeBase) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //创建拍照存储的图片文件
                val SDCardRoot = Environment.getExternalStorageDirectory().toString()
                imageFile = File(SDCardRoot, "comment_" + RandomUtil.generateString(5) + ".jpg")
                //跳转到调用系统相机
                val uri = Uri.fromFile(imageFile)
                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
                // Request code 1000 with EXTRA_OUTPUT makes the camera write the photo to
                // imageFile.
                startActivityForResult(intent, 1000)
            } else {
                FixedToastUtils.show(App.getContext(), "请打开相机权限")
            }
        } else {
            // Other request codes get the default DialogFragment handling.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

}
