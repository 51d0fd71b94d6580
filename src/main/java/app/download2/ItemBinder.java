/*
 * Fills a DetailInfoSheet's views from one Post when invoked, and reads the sheet's binding afresh
 * before each write. It also wires the action button to a TaggedClickListener of kind 0, which
 * dismisses the sheet and passes the post to the sheet's onRenameClick callback. Returns Unit, as
 * a one-argument Kotlin function must.
 */
package app.download2;

import app.binding.DetailBinding;
import app.media.Post;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.util.SizeFormatter;

public final class ItemBinder extends Lambda implements Function1 {
  public final DetailInfoSheet sheet;

  public ItemBinder(DetailInfoSheet sheet) {
    super(1);
    this.sheet = sheet;
  }

  @Override
  public final Object invoke(Object o) {
    Post post = (Post) o;

    DetailBinding binding = this.sheet.binding;
    Intrinsics.checkNotNull(binding);
    binding.nameText.setText(post.fileName);
    DetailBinding detailBinding1 = this.sheet.binding;
    Intrinsics.checkNotNull(detailBinding1);
    detailBinding1.captionText.setText(post.caption);
    DetailBinding detailBinding2 = this.sheet.binding;
    Intrinsics.checkNotNull(detailBinding2);
    detailBinding2.pathText.setText(post.getPath());
    DetailBinding detailBinding3 = this.sheet.binding;
    Intrinsics.checkNotNull(detailBinding3);
    // Shows the total size when it is positive and otherwise the bytes received so far; for
    // example, totalBytes 0 with currentBytes 5000 displays 5000 formatted.
    detailBinding3.sizeText.setText(SizeFormatter.format((post.totalBytes > 0L) ? post.totalBytes : post.currentBytes));
    DetailBinding detailBinding4 = this.sheet.binding;
    Intrinsics.checkNotNull(detailBinding4);

    // A resolution of "n/a" gives N/A. Otherwise HD needs both width at least 1280 and height at
    // least 720, so 1920x720 is HD but 1280x719 is SD.
    String quality = (Intrinsics.areEqual(post.getResolution(), "n/a") ? "N/A" : ((post.width >= 1280 && post.height >= 720) ? "HD" : "SD"));
    detailBinding4.qualityText.setText(quality);

    DetailBinding detailBinding5 = this.sheet.binding;
    Intrinsics.checkNotNull(detailBinding5);

    detailBinding5.resolutionText.setText(post.getResolution());

    DetailBinding binding1 = this.sheet.binding;
    Intrinsics.checkNotNull(binding1);

    // The duration is in milliseconds and is truncated to whole seconds. For example, 3725400 ms
    // gives 3725 s: hour 1, minute 2, second 5, shown as "1:02:05". Hours wrap at 24, so 25 hours
    // shows as 1.
    long duration = post.duration / 1000L;

    long second = duration % 60L;
    long minute = duration / 60L % 60L;
    long hour = duration / 3600L % 24L;
    String durationLabel;
    if (hour > 0L) {
      durationLabel = String.format("%d:%02d:%02d", new Object[] { Long.valueOf(hour), Long.valueOf(minute), Long.valueOf(second) });
    } else {
      // Under an hour only minutes and seconds are shown, so 125 s becomes "02:05".
      durationLabel = String.format("%02d:%02d", new Object[] { Long.valueOf(minute), Long.valueOf(second) });
    }
    binding1.durationText.setText(durationLabel);

    DetailBinding detailBinding6 = this.sheet.binding;
    Intrinsics.checkNotNull(detailBinding6);

    detailBinding6.actionButton.setOnClickListener(new TaggedClickListener(this.sheet, 0, post));

    return Unit.INSTANCE;
  }
}
