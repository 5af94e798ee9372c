/*
 * Empty final activity taking all of its behaviour from BaseActivity.
 */
package com.pelrivel.readlaw.util;

import com.quavoria.core.BaseActivity;

public final class CropPictureActivity extends BaseActivity{
}
