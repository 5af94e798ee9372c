/*
 * Pairs an event key with an optional payload for a bus. updateType is typed Any, so it may hold
 * one of the string keys below or any other value. obj carries whatever data goes with the event
 * and may be null. Because both fields are Any, code that reads them must test or cast their
 * types.
 */
package com.quavoria.data

/**
 * Both properties are var, so a receiver can change an instance after it is sent.
 */
class RxBusUpdateResult(var updateType: Any, var obj: Any?) {

    /**
     * Each const val is inlined at its use sites, and keys compare as exact strings. Case matters,
     * so "refreshcommentlist" and "REFRESHCOMMENTLIST" would be different keys.
     */
    companion object {

        //***评论刷新
        const val REFRESHCOMMENTLIST = "refreshcommentlist"
        /**
         * Keys here mix lower and upper case. Copy a value exactly rather than rebuilding it from
         * its constant name.
         */
        const val FINDALLUNREADCOUNT = "FINDALLUNREADCOUNT"
        //***更新评论数据
        const val UPDATECOMMENTDATA = "UPDATECOMMENTDAT"
        const val UPDATENIGHTMODE = "updatenightmode"
        const val DELETESUBJECTINFO = "DELETESUBJECTINFO"
        const val SUBMIT_TICKET = "SUBMIT_TICKET"
        const val UPDATE_BUTTON_TEXT = "updatebuttontext"
        const val FINISH_ACTIVITY = "FINISH_ACTIVITY"
        /**
         * The string value differs from the constant name, so any code that matches on the raw
         * string must use "SCROLLTOBOTTOM".
         */
        const val AI_SCROLL_TO_BOTTOM = "SCROLLTOBOTTOM"
        const val RECHARGE_SUCCESS = "RECHARGE_SUCCESS"
        /**
         * Unlike the keys around them, code and errCode are mutable companion fields. One copy is
         * shared by the whole process and is not tied to any event instance. Whatever was written
         * last is what every reader sees.
         */
        var code: String? = null
        var errCode = 0
        const val WECHAT_LOGIN_SUCCESS = "wechat_login_success"
        const val  WECHAT_LOGIN_STATE= "wechat_login_state"
        const val LEAN_CLOUD_LOGIN_CLIENT_ID = "lean_cloud_login_client_id"

        const val UPDATE_COURSE_COMMENT = "UPDATE_COURSE_COMMENT"
        const val DELETE_COURSE_COMMENT = "DELETE_COURSE_COMMENT"
        const val OPEN_MINIPROGRAM_PAY = "open_pay"
        const val WECHAT_SHARE_SUCCESS = "wechat_share_success"

        //***********************权限处理***********
        const val PERMISSION_RESULT = "permission_result"
        const val SWITCH_TAB_MSG = "SWITCH_TAB_MSG"
        const val TRIAL_END = "TRIAL_END"
        const val CITY_NAME = "city_name"
        const val SEND_SELECT_CITY_ID = "SEND_SELECT_CITY_ID"
        const val AUDIO_SWITCH_MUSIC = "audio_switch_music"
        const val UPDATE_COURSE_COMMENT_BOTTOM = "UPDATE_COURSE_COMMENT_BOTTOM"
        const val UPLOAD_PIC_SUCCESS = "UPLOAD_PIC_SUCCESS"
        const val UPDATE_COLUMN_PROGRESS = "UPDATE_COLUMN_PROGRESS"
        const val MESSAGE_LOGIN = "message_login"
        const val MESSAGE_LOGOUT = "message_logout"
        const val SHOW_STUDY_NOTIFY = "SHOW_STUDY_NOTIFY"
        const val WEBSOCKET_MESSAGE = "WEBSOCKET_MESSAGE"
        // websocket 重新连接
        const val WEBSOCKET_RECONNECT = "WEBSOCKET_RECONNECT"
        const val COURSE_DETAIL_BOTTOM_STATE = "COURSE_DETAIL_BOTTOM_STATE"
        const val UPDATE_INVOICE_LIST = "update_invoice_list"
        const val REFRESH_COLLECT_LIST = "refresh_collect_list"
        const val WEBVIEW_HEIGHT = "WEBVIEW_HEIGHT"
        const val RECONNECTION_WEB_SOCKET_4_RESTART = "RECONNECTION_WEB_SOCKET_4_RESTART"
        const val CASE_MANAGE_LOGIN = "case_manage_login"
        const val PAY_FAILED = "pay_failed"
        const val PAY_SUCCESS = "pay_success"
        //******************自动转换优惠券*********************
        const val AUTO_CONVERT_COUPON = "AUTO_CONVERT_COUPON"
        const val SHOW_POP_4_GROUP_INVITATION = "show_pop_4_group_invitation"
        const val UPDATE_COMMENT_COUNT = "UPDATE_COMMENT_COUNT"
        const val PAY_SUCCESS_4_COURSE = "pay_success_4_course"
        const val UPDATE_UNREAD_MSG_COUNT = "update_unread_msg_count"
        const val CAPTCHA_VERIFY = "CAPTCHA_VERIFY"

        const val POST_FACE_FILE_PATH = "POST_FACE_FILE_PATH"
        /**
         * Keys may use lower-case underscore values or upper-case values, and each must stay
         * unique within this companion.
         */
        const val ORDER_PUBLISH_SUCCESS_REFRESH_LIST = "order_publish_success_refresh_list"


    }

}
