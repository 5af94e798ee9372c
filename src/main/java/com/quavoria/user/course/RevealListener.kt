/*
 * Runs the last reveal step once the medal's horizontal move ends. It makes the star row visible
 * and starts each star's blink through the fragment. It then subscribes the countdown with a
 * CountdownObserver bound to the enter button.
 */
package com.quavoria.user.course

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout

import rx.Observable

class RevealListener(private val starLayout: LinearLayout?, private val fragment: MedalDialogFragment,
                     private val star1: ImageView?, private val star2: ImageView?,
                     private val star3: ImageView?, private val observable: Observable<Long>,
                     private val subscription: Button?) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        starLayout?.visibility = View.VISIBLE
        MedalDialogFragment.blinkImage(fragment, star1)
        MedalDialogFragment.blinkImage(fragment, star2)
        MedalDialogFragment.blinkImage(fragment, star3)
        // Storing the subscription in the fragment lets the enter click and onDestroyView cancel
        // it.
        fragment.subscription = observable.subscribe(CountdownObserver(fragment, subscription))
    }
}
