package com.quavoria.lawyer.apply;

import org.jetbrains.annotations.NotNull;

/**
 * 律师入驻相关
 */

public final class LawyerApplyConstants {
    /**
     * 请求码
     */
    public static final int REQUEST_CODE_APPLY = 1000;

    /**
     * 入驻标记key
     */
    @NotNull
    public static final String FIRST_APPLY_TAG = "FIRST_APPLY";


    /**
     * 标签key
     */
    @NotNull
    public static final String LABELS_KEY = "labelsKey";
}
