/*
 * Collects the string keys used to put and read Intent extras, so the sender and the receiver of
 * an activity start share one spelling. The values are compile-time constants, so callers compile
 * the literal in, and a changed value needs those callers rebuilt. Key spellings mix snake_case,
 * camelCase and one uppercase key. Only the exact string matters: a reader using a different key
 * gets the default value, not an error.
 */
package com.quavoria.core;

import androidx.annotation.NonNull;

public final class IntentKeys {
    /**
     * The article id and its category id travel as two separate extras under these keys.
     */
    @NonNull
    public static final String EXTRA_ARTICLE_ID = "article_id";

    @NonNull
    public static final String EXTRA_ARTICLE_CATEGORY_ID = "article_category_id";

    @NonNull
    public static final String EXTRA_ORDER_PAGE_TYPE = "order_page_type";

    @NonNull
    public static final String EXTRA_COURSE_SEARCH_LABEL  = "course_search_label";

    @NonNull
    public static final String EXTRA_GROUP_ORDER_ID = "group_order_id";

    @NonNull
    public static final String EXTRA_LOAD_WEB_URL = "load_web_url";

    /**
     * Coupon keys are camelCase, and the selected-coupon key is a separate extra from the coupon
     * id.
     */
    @NonNull
    public static final String EXTRA_COUPON_ID = "couponId";

    @NonNull
    public static final String EXTRA_SELECTED_COUPON_ID = "selectedCouponId";

    @NonNull
    public static final String EXTRA_SOURCE_PAGE = "source_page_4_gio";

    @NonNull
    public static final String EXTRA_VIDEO_CACHE_FILE_PATH  = "video_cache_play_file_path";
    @NonNull
    public static final String EXTRA_VIDEO_CACHE_IN_COLUMN_LIST = "video_cache_in_column_list";
    /**
     * The only key whose value is uppercase; lookups are case-sensitive, so the value must be used
     * exactly as written.
     */
    @NonNull
    public static final String EXTRA_VIDEO_CACHE_TASK_INFO = "VIDEO_CACHE_TASK_INFO";
    @NonNull
    public static final String EXTRA_USER_ID = "user_id";

    @NonNull
    public static final String EXTRA_UPDATE_USER_INFO_TYPE = "update_user_info_type";

    /**
     * Distinct from EXTRA_SECKILL_TITLE and EXTRA_COURSE_TITLE; a title put under one key is not
     * found under the others.
     */
    @NonNull
    public static final String EXTRA_WEB_TITLE = "webTitle";

    @NonNull
    public static final String EXTRA_PARAMS = "params";

    @NonNull
    public static final String EXTRA_RELOAD_URL = "reload_url";

    /**
     * Course id, name, photo, type and title travel as five separate extras, so a receiver must
     * read each key on its own.
     */
    @NonNull
    public static final String EXTRA_COURSE_ID = "courseId";

    @NonNull
    public static final String EXTRA_COURSE_NAME = "courseName";

    @NonNull
    public static final String EXTRA_COURSE_PHOTO = "coursePhoto";

    @NonNull
    public static final String EXTRA_COURSE_TYPE = "courseType";

    @NonNull
    public static final String EXTRA_COURSE_TITLE = "courseTitle";

    @NonNull
    public static final String EXTRA_TAB_COLLEGE_HOME = "tabCollegeHome";

    @NonNull
    public static final String EXTRA_EXAM_ID = "examId";

    @NonNull
    public static final String EXTRA_MARKETING_CHANNEL = "marketingChannel";

    @NonNull
    public static final String EXTRA_MARKETING_ID = "marketingId";

    @NonNull
    public static final String EXTRA_MARKETING_PRICE = "marketingPrice";

    /**
     * Unlike the other marketing keys, this one carries a JSON text that the receiver has to parse
     * itself.
     */
    @NonNull
    public static final String EXTRA_MARKETING_JSON = "marketingJson";

    /**
     * Distinct from EXTRA_LOAD_WEB_URL ("load_web_url"); a URL put under one key is not found
     * under the other.
     */
    @NonNull
    public static final String EXTRA_WEB_URL = "webUrl";

    @NonNull
    public static final String EXTRA_SECKILL_TITLE = "seckill_title";

    @NonNull
    public static final String EXTRA_HIDE_NAVIGATION_BAR = "hide_navigation_bar";

    @NonNull
    public static final String EXTRA_STATUS_BAR_COLOR = "status_bar_color";


    @NonNull
    public static final String EXTRA_COLUMN_ID = "columnId";

    @NonNull
    public static final String EXTRA_CONTINUE_COURSE = "continue_course";

    /**
     * Invoice screens read these keys together; the selected and unselected order lists travel as
     * two separate extras.
     */
    @NonNull
    public static final String EXTRA_INVOICE_PRICE = "invoice_price";
    @NonNull
    public static final String EXTRA_INVOICE_MORE_INFO = "invoice_more_info";
    @NonNull
    public static final String EXTRA_INVOICE_SELECT_ORDERS = "invoice_select_orders";
    @NonNull
    public static final String EXTRA_INVOICE_UNSELECT_ORDERS = "invoice_unselect_orders";
    @NonNull
    public static final String EXTRA_INVOICE_SELECT_STATE = "invoice_select_state";
    @NonNull
    public static final String EXTRA_INVOICE_ID = "invoice_id";

    @NonNull
    public static final String EXTRA_WECHAT_BIND_INFO = "wechat_bind_info";
    @NonNull
    public static final String EXTRA_SHOW_LOGIN_NAVIGATION = "show_login_navigation";

    private IntentKeys() {
    }

    @NonNull
    public static final IntentKeys INSTANCE = new IntentKeys();
}
