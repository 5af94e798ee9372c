/*
 * When the observed animator ends, this starts both given animators in the same call, so the two
 * run side by side after it.
 */
package com.quavoria.user.course

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator

class StartAnimatorsOnEnd(private var animator: ObjectAnimator, private var animator2: ObjectAnimator) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        animator.start()
        animator2.start()
    }
}
