/*
 * Shows and hides views, either at once or by fading alpha, and offers small helpers for dp
 * conversion, display size and soft input. An animated show or hide tags the view under
 * R.id.hidden_key while its fade runs and cancels any running animation first, so the latest
 * request wins. Each fade's CancellableAnimatorListener ignores the end of a cancelled run, so a
 * superseded fade never changes visibility or runs its action.
 */
package app.ui

import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import com.zipscene.mobile.sns.R
import logging.Logger
import app.util2.ActivityUtils

object ViewVisibilityUtils
{



    @JvmStatic
    @JvmOverloads
    fun setViewVisible(view: View, visible: Boolean, animate: Boolean = false, endAction: () -> Unit = {})
    {
        when
        {
            visible     -> showView(view, animate, endAction)
            visible == false -> hideView(view, animate, endAction)
        }
    }

    @JvmStatic
    fun dpToPx(context: Context?, floatValue: Float): Int {
        if (context == null) return 0

        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                floatValue,
                context.resources.displayMetrics
        ).toInt()
    }

    @JvmStatic
    fun getDisplaySize(activity: Activity): Point {
        val display = activity.windowManager.defaultDisplay
        val point = Point()
        display.getSize(point)
        return point
    }

    private val LONG_DURATION_MILLIS: Long = 7e3.toLong()
    private val SHORT_DURATION_MILLIS: Long = 4e3.toLong()



    @JvmStatic
    fun configureSoftInput(activity: Activity) {
        // Failures from the window or from ActivityUtils are logged rather than thrown. When there
        // is no window, nothing changes.
        try {
            val window = activity.window

            if (window != null)
            {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
                ActivityUtils.adjustForSoftInput(activity = activity)
            }
        }
        catch (throwable: Throwable)
        {
            Logger.error(throwable)
        }
    }


    // The guards only check whether the tag is null, so either object marks a fade in progress.
    private val showTag = Any()
    private val hideTag = Any()

    @JvmStatic
    @JvmOverloads
    fun hideView(view: View, animate: Boolean, action: () -> Unit) {

        // The immediate path hides the view and runs action synchronously, even when the view is
        // already hidden.
        if (!animate) {
            // cancels if running
            view.animate().cancel()
            view.visibility = View.GONE
            action()
        }
        else {
            // An animated hide of a view that is already GONE with no fade pending returns without
            // calling action.
            if (view.visibility == View.GONE && view.getTag(R.id.hidden_key) == null) {
                return
            }


            view.setTag(R.id.hidden_key, hideTag)
            // Cancelling fires the previous listener's onAnimationCancel, so its end callback
            // returns early and cannot clear this tag or change visibility.
            view.animate().cancel()

            view.animate()
                    .alpha(0f)
                    .setListener(object : CancellableAnimatorListener() {
                        override fun onAnimationEnd(animator: Animator) {
                            if (isCancelled) {
                                return
                            }
                            super.onAnimationEnd(animator)
                            view.visibility = View.GONE
                            // Clearing the tag after a completed fade lets the early-return guards
                            // apply again.
                            view.setTag(R.id.hidden_key, null)

                            action()
                        }
                    })
                    .start()
        }
    }

    @JvmStatic
    @JvmOverloads
    fun showView(view: View, animate: Boolean, endAction: () -> Unit) {
        if (!animate) {
            // cancels if running
            view.animate().cancel()
            view.alpha = 1.0f
            view.visibility = View.VISIBLE
            endAction()
        }
        else {
            // As with hide, a view that is already visible, fully opaque and untagged returns here
            // without calling endAction.
            if (view.visibility == View.VISIBLE && view.alpha == 1.0f && view.getTag(R.id.hidden_key) == null) {
                return
            }


            view.setTag(R.id.hidden_key, showTag)

            view.animate().cancel()

            view.animate()
                    .alpha(1.0f)
                    .setListener(object : CancellableAnimatorListener() {
                        override fun onAnimationStart(animator: Animator) {
                            super.onAnimationStart(animator)
                            // A view that starts hidden is set to alpha 0 first, so it fades in
                            // from transparent rather than appearing at whatever alpha it last
                            // had.
                            if (view.visibility != View.VISIBLE) {
                                view.alpha = 0.0f
                                view.visibility = View.VISIBLE
                            }
                        }

                        override fun onAnimationEnd(animator: Animator) {
                            if (isCancelled) {
                                return
                            }
                            super.onAnimationEnd(animator)
                            view.visibility = View.VISIBLE
                            view.setTag(R.id.hidden_key, null)
                            endAction()
                        }
                    })
                    .start()
        }
    }

    // Tracks whether the current run was cancelled. The flag resets on each start and the default
    // end callback does nothing, so subclasses check isCancelled before acting.
    abstract class CancellableAnimatorListener : Animator.AnimatorListener {
        var isCancelled = false
            private set

        override fun onAnimationEnd(animation: Animator) = Unit

        override fun onAnimationRepeat(animation: Animator) = Unit

        override fun onAnimationCancel(animation: Animator) {
            isCancelled = true
        }

        override fun onAnimationStart(animation: Animator) {
            isCancelled = false
        }
    }
}
