/*
 * Holds the shared string keys, URL schemes and prefixes that college pages use to match links,
 * events and bundle entries. Every value is a compile-time constant, so callers read the fields
 * statically and never need the instance.
 */
package college;

import org.jetbrains.annotations.NotNull;

public final class CollegeConstants {
    @NotNull
    public static final String MY_COURSE_LIST = "myCourseList";
    @NotNull
    public static final String RETRY_URL = "sampleapp://retry";
    @NotNull
    public static final String SECKILL_MORE_URL_PREFIX = "seckillmore://url=";
    @NotNull
    public static final String EVENT_USE_COLLEGE = "event_use_college_event";
    @NotNull
    public static final String SHARE_LAWYER_CARD_URL = "sharelawyercard://";
    @NotNull
    public static final String CLICK_BACK_PREFIX = "clickback:";
    @NotNull
    public static final String CLICK_NAVIGATION_BACK = "click:navigationback";
    @NotNull
    public static final String CLOSE_WINDOW_PREFIX = "closewindow:";
    @NotNull
    public static final String TEL_PREFIX = "tel:";
    @NotNull
    public static final String CLICK_SHOW_CARD = "click:showcard";
    @NotNull
    public static final String CLICK_EDIT_CARD = "click:editcard";
    @NotNull
    public static final String CLICK_ACCOUNT_SETTING = "click:accountsetting";
    @NotNull
    public static final String WS_COURSE = "wscourse";
    @NotNull
    public static final String COURSE_ID_KEY = "courseid";
    @NotNull
    public static final String WS_OFFLINE_COURSE = "wsofflinecourse";
    @NotNull
    public static final String XET_COURSE_PREVIEW_URL_PREFIX = "xetcoursepreviewurl=";
    @NotNull
    public static final String LIVE_COURSE_URL = "livecourse://";
    @NotNull
    public static final String PREVIEW_URL_KEY = "previewurl";
    @NotNull
    public static final String DOWNLOAD_FILE_ID_KEY = "dowloadfileid";
    @NotNull
    public static final String COURSE_LIST_KEY = "courselist";
    @NotNull
    public static final String WS_COURSE_PREVIEW_CHAT_IMG_PREFIX = "wscoursepreviewchatimg=";
    @NotNull
    public static final String VIDEO_COLUMN_KEY = "videoColumn";
    @NotNull
    public static final String COURSE_COLUMN_KEY = "courseColumn";
    @NotNull
    public static final String FACE_ID_KEY = "faceId";
    @NotNull
    public static final String VIDEO_ID_KEY = "videoId";
    @NotNull
    public static final String COLUMN_ID_KEY = "columnId";
    @NotNull
    public static final String CLICK_ENABLE_COUPONS_ICON = "clickEnableCouponsIcon";
    @NotNull
    public static final String FLUTTER_COUPON_DETAIL = "flutterCouponDetail";
    @NotNull
    public static final String COUPON_DETAIL_KEY = "couponDetail";

    /**
     * The constructor is private, so this is the only instance. It adds nothing to the static
     * fields, which are reachable without it.
     */
    @NotNull
    public static final CollegeConstants INSTANCE = new CollegeConstants();

    private CollegeConstants() {
    }
}
