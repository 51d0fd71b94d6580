/*
 * A ViewPager that pages vertically. Touch coordinates are swapped before the horizontal pager
 * logic sees them, and a page transformer turns each page's horizontal offset into a vertical one.
 * Construction also disables overscroll and swaps in a fixed-duration scroller through reflection.
 */
package tweeter.gif.twittervideodownloader.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class VerticalViewPager extends ViewPager {
    private final MotionEvent swapAxes(MotionEvent event) {
        float width = (float) this.getWidth();
        float height = (float) this.getHeight();
        // Scales y into x and x into y by the view's aspect, so two calls restore the original: in
        // a 1000x2000 view, (250, 1000) becomes (500, 500), and a second call gives (250, 1000)
        // back.
        event.setLocation(event.getY() / height * width, event.getX() / width * height);
        return event;
    }

    public boolean onInterceptTouchEvent(MotionEvent event) {
        MotionEvent intercepted = this.swapAxes(event);
        boolean intercept = super.onInterceptTouchEvent(intercepted);
        // The event is changed in place, so it is swapped back before returning to leave its
        // coordinates intact for other handlers.
        this.swapAxes(event);
        return intercept;
    }

    public boolean onTouchEvent(MotionEvent event) {
        MotionEvent swappedEvent = this.swapAxes(event);
        boolean eventIntercepted = super.onTouchEvent(swappedEvent);
        this.swapAxes(event);
        return eventIntercepted;
    }

    public boolean canScrollHorizontally(int direction) {
        return false;
    }

    public boolean canScrollVertically(int direction) {
        // Vertical scrollability is the pager's horizontal ability, since its paging runs along
        // the swapped axis.
        return super.canScrollHorizontally(direction);
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setPageTransformer(false, new VerticalPageTransformer());
        this.setOverScrollMode(View.OVER_SCROLL_NEVER);

        try {
            Class type = ViewPager.class;
            // Replaces the pager's private scroller; if the field is absent or inaccessible, the
            // default scroller stays without any error.
            Field scroller = type.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            scroller.set(this, new DurationScroller(this.getContext(), new DecelerateInterpolator()));
        } catch (Exception ignored) {
        }

    }

    final class DurationScroller extends Scroller {
        private int duration = 500;

        public final void startScroll(int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy, this.duration);
        }

        /**
         * The requested duration is ignored, so each scroll this scroller runs takes 500 ms.
         */
        public final void startScroll(int startX, int startY, int dx, int dy, int duration) {
            super.startScroll(startX, startY, dx, dy, this.duration);
        }

        DurationScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }
    }

    static final class VerticalPageTransformer implements PageTransformer {
        public final void transformPage(View view, float position) {
            int pageWidth = view.getWidth();
            int pageHeight = view.getHeight();
            if (position >= -1.0F && position <= 1.0F) {
                view.setAlpha(1.0F);
                // Cancels the pager's horizontal slide and shifts the page by the same fraction of
                // its height: position 0.5 moves it half a page down. Pages more than one position
                // away are hidden.
                view.setTranslationX((float) pageWidth * -position);
                float yPosition = (float) pageHeight * position;
                view.setTranslationY(yPosition);
            } else {
                view.setAlpha(0.0F);
            }

        }

        private VerticalPageTransformer() {
        }
    }
}
