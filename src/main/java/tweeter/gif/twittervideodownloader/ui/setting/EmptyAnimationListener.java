/*
 * Implements every Animation.AnimationListener callback as a no-op; PrivateActivity attaches it to
 * the llLayer3 fade-in.
 */
package tweeter.gif.twittervideodownloader.ui.setting;

import android.view.animation.Animation;

public final class EmptyAnimationListener implements Animation.AnimationListener {
   EmptyAnimationListener() {
   }

   public final void onAnimationEnd(Animation animation) {
   }

   public final void onAnimationRepeat(Animation animation) {
   }

   public final void onAnimationStart(Animation animation) {
   }
}
