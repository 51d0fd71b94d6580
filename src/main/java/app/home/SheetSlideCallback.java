/*
 * Bottom-sheet callback that drives the main activity's header from the sheet's slide offset. Each
 * onSlide resizes the toolbar, header and content container in proportion to the offset, grows the
 * large title's text size, and fades icons, the collapsed title and both title colours, all
 * through the activity's binding and lazily held sizes. onStateChanged and onSlide share the
 * expanded flag to swap a square-top background when fully expanded for the rounded one once the
 * offset falls to 0.96 or less.
 */
package app.home;

import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.binding.MainBinding;
import androidx.core.graphics.ColorUtils;
import androidx.core.math.MathUtils;
import tweeter.gif.twittervideodownloader.R;
import tweeter.gif.twittervideodownloader.ui.home.MainActivity;

public final class SheetSlideCallback extends BottomSheetBehavior.BottomSheetCallback {

    public final MainActivity activity;

    public final int collapsedColor;

    public final int expandedColor;

    public final int hiderHeight;
    /**
     * Scratch alpha rewritten three times per onSlide; afterwards it holds the unclamped subtitle
     * alpha.
     */
    public float iconAlpha;

    /**
     * Starts true; false means the square background is on and the next slide to 0.96 or less
     * restores the rounded one.
     */
    public boolean expanded;
    public int overflowAlpha;
    /**
     * Also reused: first the toolbar height, then the content container height capped at
     * newHeight.
     */
    public float slideOffset;
    public SheetSlideCallback(int collapsedHeight, MainActivity mainActivity, int collapsedColor, int expandedColor) {
        super();
        this.expanded = true;
        this.hiderHeight = collapsedHeight;
        this.activity = mainActivity;
        this.collapsedColor = collapsedColor;
        this.expandedColor = expandedColor;
    }

    @Override // com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
    public final void onSlide(View bottomSheet, float slideOffset) {
        // The flag keeps the background from being reset on every slide event below the threshold.
        if (slideOffset <= 0.96d && !this.expanded) {
            this.expanded = true;
            bottomSheet.setBackgroundResource(R.drawable.sheet_top_bg);
        }
        float toolbarHeight = (this.hiderHeight * slideOffset);
        this.slideOffset = toolbarHeight;
        // With hiderHeight 200 and icon size 40, offset 0.5 gives toolbar 100 and fraction 60/160
        // = 0.375, alpha 95; offset 0.1 gives a negative fraction, clamped to 0.
        float iconFraction = ((toolbarHeight - ((Number) activity.actionBarIconSize.getValue()).intValue()) / (this.hiderHeight - ((Number) activity.actionBarIconSize.getValue()).intValue()));
        this.iconAlpha = iconFraction;
        int iconAlpha255 = MathUtils.clamp((int) (iconFraction * 255), 0, 255);
        this.overflowAlpha = iconAlpha255;
        Drawable drawable = activity.getSettingIcon();
        if (drawable != null) {
            drawable.setAlpha(iconAlpha255);
        }
        MainBinding binding = activity.binding;
        Drawable overflowIcon = binding.toolbar.getOverflowIcon();
        if (overflowIcon != null) {
            overflowIcon.setAlpha(this.overflowAlpha);
        }
        binding = activity.binding;
        AppBarLayout.LayoutParams toolbarParams = new AppBarLayout.LayoutParams(AppBarLayout.LayoutParams.MATCH_PARENT, (int) this.slideOffset);
        binding.toolbar.setLayoutParams(toolbarParams);
        binding = activity.binding;
        float largeSize = ((Number) activity.titleLargeSize.getValue()).floatValue();
        // Linear from titleLargeSize at offset 0 to titleLargestSize at offset 1.
        float textSize = (((Number) activity.titleLargestSize.getValue()).floatValue() - ((Number) activity.titleLargeSize.getValue()).floatValue()) * slideOffset + largeSize;
        binding.largeTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        binding = activity.binding;
        binding.backIcon.setAlpha(MathUtils.clamp(slideOffset, 0f, 1f));
        binding = activity.binding;
        binding.menuIcon.setAlpha(MathUtils.clamp(slideOffset, 0f, 1f));
        binding = activity.binding;
        LinearLayoutCompat.LayoutParams headerParams = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, (int) (((Number) activity.hiderHeight.getValue()).intValue() * slideOffset));
        binding.headerContainer.setLayoutParams(headerParams);
        // Fully faded by offset 0.5; offset 0.25 gives 0.5, so the title colour gets alpha 127.
        this.iconAlpha = MathUtils.clamp(1f - (2f * slideOffset), 0f, 1f);
        int titleAlpha255 = MathUtils.clamp((int) (this.iconAlpha * 255), 0, 255);
        this.overflowAlpha = titleAlpha255;
        binding = activity.binding;
        binding.collapsedTitle.setAlpha(this.iconAlpha);
        binding = activity.binding;
        int titleColor = ColorUtils.setAlphaComponent(collapsedColor, this.overflowAlpha);
        binding.titleText.setTextColor(titleColor);
        // Equals 30 × (offset − 0.07) + 0.1: offset 0.07 gives 0.1 (alpha 25), offset 0.1 gives
        // 1.0 (alpha 255), and offset 0 clamps to 0.
        float subtitleAlpha = (slideOffset - 0.07f) * 0.9f / 0.030000001f + 0.1f;
        this.iconAlpha = subtitleAlpha;
        int subtitleAlpha255 = MathUtils.clamp((int) (subtitleAlpha * 255), 0, 255);
        this.overflowAlpha = subtitleAlpha255;
        binding = activity.binding;
        int subtitleColor = ColorUtils.setAlphaComponent(expandedColor, subtitleAlpha255);
        binding.subtitleText.setTextColor(subtitleColor);
        // Reaches full newHeight at offset 0.07: with newHeight 300, offset 0.035 gives 150, and
        // any larger offset is capped at 300.
        this.slideOffset = ((Number) this.activity.newHeight.getValue()).intValue() * slideOffset / 0.07f;
        if (this.slideOffset > ((Number) this.activity.newHeight.getValue()).intValue()) {
            this.slideOffset = ((Number) this.activity.newHeight.getValue()).intValue() * 1.0f;
        }
        binding = activity.binding;
        LinearLayoutCompat.LayoutParams contentParams = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, (int) this.slideOffset);
        binding.containerContent.setLayoutParams(contentParams);
    }

    @Override
    public final void onStateChanged(View view, int state) {

        // Only the expanded state is handled; other states leave the flag and background as they
        // are.
        if (state == BottomSheetBehavior.STATE_EXPANDED) {
            this.expanded = false;
            view.setBackgroundResource(R.drawable.sheet_top_square_bg);
        }
    }
}
