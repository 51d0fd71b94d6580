/*
 * Turns the bitmap this target receives into a round drawable for the ImageView. When borderWidth
 * is positive, it first redraws the bitmap on a larger canvas, clipped to a circle and ringed with
 * borderColor. A null bitmap sets a null drawable, which clears the view's image.
 */
package app.ui2;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.widget.ImageView;

import fb.Intrinsics;

/** Shows the loaded bitmap as a circle, with a colored ring when borderWidth is positive. */
public final class CircleBorderTarget extends q3.b_2 {
   public final int borderColor;
   public final float borderWidth;
   public final ImageView imageView;

   @Override public final void i(Bitmap bitmap) {
      g0.c_2 drawable = null;
      ImageView view = this.imageView;
      if (bitmap != null) {
         Resources resources = view.getResources();
         float width = this.borderWidth;
         if (width > 0.0F) {
            // The canvas grows by the border width on each side, truncated to whole pixels. For
            // example, width 3.5 gives extra 7.
            int extra = (int)(width * 2);
            int halfWidth = bitmap.getWidth() / 2;
            int halfHeight = bitmap.getHeight() / 2;
            // The circle uses half of the shorter side, so a 200x100 bitmap gets radius 50 and
            // loses its left and right ends.
            float radius = (float)Math.min(halfWidth, halfHeight);
            Bitmap newBitmap = Bitmap.createBitmap(bitmap.getWidth() + extra, bitmap.getHeight() + extra, Bitmap.Config.ARGB_8888);
            // The center is shifted by width because the bitmap is drawn at offset (width, width)
            // on the larger canvas.
            float centerX = halfWidth + width;
            float centerY = halfHeight + width;
            Paint paint = new Paint();
            Canvas canvas = new Canvas(newBitmap);
            // Clearing to fully transparent keeps the area outside the circle see-through once
            // SRC_IN is applied.
            canvas.drawARGB(0, 0, 0, 0);
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(centerX, centerY, radius, paint);
            // Keep only the part of the bitmap inside the filled circle
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(bitmap, width, width, paint);
            // The xfermode is removed so that the ring is drawn over the image instead of being
            // clipped by it.
            paint.setXfermode(null);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(this.borderColor);
            paint.setStrokeWidth(width);
            // A stroke is centered on its path, so half the ring covers the outer edge of the
            // circular image.
            canvas.drawCircle(centerX, centerY, radius, paint);
            Intrinsics.checkNotNullExpressionValue(newBitmap, "newBitmap");
            bitmap = newBitmap;
         }

         drawable = new g0.c_2(resources, bitmap);
         drawable.k = true;
         drawable.j = true;
         BitmapShader shader = drawable.e;
         Paint drawablePaint = drawable.d;
         drawable.g = Math.min(drawable.m, drawable.l) / 2;
         drawablePaint.setShader(shader);
         drawable.invalidateSelf();
      }

      view.setImageDrawable(drawable);
   }

   public CircleBorderTarget(ImageView imageView, float borderWidth, int borderColor) {
      super(imageView);
      this.imageView = imageView;
      this.borderWidth = borderWidth;
      this.borderColor = borderColor;
   }
}
