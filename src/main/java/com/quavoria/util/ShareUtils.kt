/*
 * Shows a bottom-sheet menu with share actions and an optional video-download entry. Callers go
 * through setCallBack, which forwards to showDialog. Each share button reports one of the SHARE_*
 * codes to the listener and closes the sheet; with a null listener it only closes. The download
 * button resets each given course's cache state, gathers the courses into the object-wide
 * videoCacheList and opens the download list sheet.
 */
package com.quavoria.util

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pelrivel.readlaw.R
import com.quavoria.network.data.CacheCourse
import com.quavoria.network.data.VideoCacheColumnInfo
import com.quavoria.user.videocache.BottomDownloadVideoList

object ShareUtils {

    /**
     * Codes passed to OnShareClickListener.onShareListener to tell which button was tapped.
     */
    const val SHARE_WECHAT = 1
    const val SHARE_WECHAT_MOMENT = 2
    const val SHARE_URL = 3
    const val SHARE_POSTER = 4

    private fun showDialog(context: Context, listener: OnShareClickListener? = null,haveShowPoster:Boolean = false, sharePosterTitle :String? =null,videoCacheColumnInfo: VideoCacheColumnInfo? = null,
                                    videoCacheCourseList:List<CacheCourse>? = emptyList()) {
        val dialog = BottomSheetDialog(context)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_bottomsheet_share, null)
        val txtCancel = view.findViewById<TextView>(R.id.txtCancel)
        val shareWechat = view.findViewById<TextView>(R.id.shareWechat)
        val shareMoments = view.findViewById<TextView>(R.id.shareMoments)
        val shareUrl = view.findViewById<TextView>(R.id.shareUrl)
        val sharePoster = view.findViewById<TextView>(R.id.sharePoster)
        val newMenu = view.findViewById<LinearLayout>(R.id.newMenu)
        val downloadVideo = view.findViewById<TextView>(R.id.downloadVideo)
        val lastView = view.findViewById<TextView>(R.id.lastView)
        // INVISIBLE rather than GONE keeps the poster button's space in the layout; a null or
        // empty title leaves the layout's own text.
        if(haveShowPoster){
            sharePoster.visibility = View.VISIBLE
            if(sharePosterTitle != null&&""!=sharePosterTitle){
                sharePoster.text = sharePosterTitle
            }
        }else{
            sharePoster.visibility = View.INVISIBLE
        }
        // isEmpty() == true is false for a null list, so null shows the download button; only a
        // non-null empty list hides it and shows lastView instead.
        if (videoCacheCourseList?.isEmpty() == true) {
            downloadVideo.visibility = View.GONE
            lastView.visibility = View.VISIBLE
        } else {
            downloadVideo.visibility = View.VISIBLE
            lastView.visibility = View.GONE
        }


        // The whole row is removed only when neither poster nor download applies, e.g.
        // haveShowPoster false with the default emptyList().
        if(!haveShowPoster&&videoCacheCourseList?.isEmpty()==true){
            newMenu.visibility = View.GONE
        }
        // Cleared on every build so the shared list holds only courses from the latest sheet.
        videoCacheList.clear()
        downloadVideo.setOnClickListener {
            // A null list skips the reset and the download sheet, so the tap only closes this
            // dialog; courses are changed in place, so the caller's objects see the reset state.
            videoCacheCourseList?.let {
                val iterator = videoCacheCourseList.iterator()
                while (iterator.hasNext()) {
                    val course = iterator.next()
                    course.videoCacheState = 0 //未开始下载
                    videoCacheList.add(course)
                }
                BottomDownloadVideoList.showVideoList(context, videoCacheCourseList, videoCacheColumnInfo)
            }
            dialog.dismiss()
        }
        txtCancel.setOnClickListener { dialog.dismiss() }
        shareWechat.setOnClickListener {
            listener?.onShareListener(SHARE_WECHAT);
            dialog.dismiss()
        }
        shareMoments.setOnClickListener {
            listener?.onShareListener(SHARE_WECHAT_MOMENT);
            dialog.dismiss()
        }
        shareUrl.setOnClickListener {
            listener?.onShareListener(SHARE_URL);
            dialog.dismiss()
        }
        sharePoster.setOnClickListener {
            listener?.onShareListener(SHARE_POSTER);
            dialog.dismiss()
        }

        dialog.setContentView(view)
        dialog.show()

        // Runs after setContentView and show, once the content sits in the design_bottom_sheet
        // container; clearing its background lets the layout's own shape show, and any exception
        // leaves the default background.
        try{
            val parent = dialog.window?.findViewById(com.pelrivel.readlaw.R.id.design_bottom_sheet) as FrameLayout?
            parent?.setBackgroundResource(android.R.color.transparent)
        }catch (e:Exception){

        }

    }
    /**
     * Lives in the singleton object, so it is shared by every call to showDialog.
     */
    private val videoCacheList = ArrayList<CacheCourse>()
    /**
     * With the defaults the menu has no poster and, because the course list is empty, no download
     * row.
     */
    fun setCallBack(context: Context,  listener: OnShareClickListener?
                    ,haveShowPoster:Boolean = false,
                    sharePosterTitle :String? =null,
                    videoCacheColumnInfo: VideoCacheColumnInfo? = null,
                    videoCacheCourseList:List<CacheCourse>? = emptyList()){
        showDialog(context, listener,haveShowPoster,sharePosterTitle,videoCacheColumnInfo,videoCacheCourseList)
    }
}
