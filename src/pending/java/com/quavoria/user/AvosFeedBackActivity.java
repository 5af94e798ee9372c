package com.quavoria.user;

import com.quavoria.core.BaseActivity;

/**
 * Declares nothing itself, so all of its behaviour comes from BaseActivity.
 */
public class AvosFeedBackActivity extends BaseActivity {
}
