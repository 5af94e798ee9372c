package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRatingBar;

/**
 * Stand-in for ScaleRatingBar of the willy rating-bar library (com.willy.ratingbar), written from the app's
 * callers: a row of stars that holds the rating, lets a tap or drag set it, and reports it (getRating/setRating).
 * Whole stars only, as the app stores ratings as whole numbers.
 */
public class ScaleRatingBar extends AppCompatRatingBar {

    public ScaleRatingBar(Context context) {
        this(context, null);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.ratingBarStyle);
        setStepSize(1f);
    }
}
