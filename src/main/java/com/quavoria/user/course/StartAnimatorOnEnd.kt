/*
 * Chains two animations: when the observed animator ends, this starts the one it was given, so the
 * two run in sequence.
 */
package com.quavoria.user.course

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator

class StartAnimatorOnEnd(private val animator: ObjectAnimator) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        animator.start()
    }
}
