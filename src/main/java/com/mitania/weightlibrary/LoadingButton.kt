package com.mitania.weightlibrary

import android.animation.Animator
import android.graphics.Paint

/**
 * Animator calls onAnimationEnd after onAnimationCancel, so the action also runs when the
 * animation is cancelled.
 */
private inline fun Animator.doOnEnd(crossinline action: (animator: Animator) -> Unit) {
    addListener(object : Animator.AnimatorListener {
        override fun onAnimationEnd(animation: Animator) {
            action(animation)
        }

        override fun onAnimationCancel(animator: Animator) {}

        override fun onAnimationRepeat(animator: Animator) {}

        override fun onAnimationStart(animator: Animator) {}
    })
}

/**
 * The shadow is offset 2 px downward and drawn black at alpha 0x6f (111 of 255). A depth of 0
 * removes the shadow layer.
 */
private fun Paint.setShadowDepth(shadowDepth: Float) {
    setShadowLayer(shadowDepth, 0f, 2f, 0x6f000000);
}
