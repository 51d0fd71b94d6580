/*
 * Serves as a start command rather than a check: it asks the package manager for MAIN/LAUNCHER
 * activities in the app's package, builds the first match under Robolectric, and lays its decor
 * view out at 1080x2160. It then prints the visible texts depth-first and renders the same view
 * into a PNG. NATIVE graphics mode makes Canvas drawing produce real pixels, not blank bitmaps.
 * When no launcher or no class is found, it prints a note and returns, so the test still passes.
 */
package tweeter.gif.twittervideodownloader;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * The start command (README): starts the real App and the launcher activity that the manifest names under
 * Robolectric, lets the main looper run, prints the texts the screen shows and writes target/start.png.
 * Run with: mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + context.getClass().getName());
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(launcher, 0);
        // An empty result only prints a note, so the run does not fail.
        if (found.isEmpty()) {
            System.out.println("The manifest names no launcher activity yet.");
            return;
        }
        // Only the first match is started when several activities declare the launcher category.
        String name = found.get(0).activityInfo.name;
        Class<? extends Activity> type;
        try {
            // Only ClassNotFoundException is caught; a name that resolves to a non-Activity class
            // makes asSubclass throw ClassCastException and fails the run.
            type = Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println("The launcher " + name + " is not in the build yet.");
            return;
        }
        // setClassName turns the launcher intent into an explicit one for the activity being
        // built, so getIntent() there returns a MAIN/LAUNCHER intent.
        Activity activity = Robolectric.buildActivity(type, launcher.setClassName(context, name)).setup().get();
        // Lets work posted during creation run before the view tree is measured and printed.
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2160, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2160);
        System.out.println("Screen of " + name + ":");
        printTexts(root);
        Bitmap bitmap = Bitmap.createBitmap(1080, 2160, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, which is the project folder
        // when Maven runs it, so the target folder must exist there.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so Android ignores the quality argument of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote " + png.getAbsolutePath());
    }

    /**
     * Walks the tree depth-first and skips any view that is not VISIBLE, together with all its
     * children. A TextView prints its text, or its hint only when the text is null or empty,
     * marked "(hint)".
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text != null && text.length() > 0) System.out.println("  " + text);
            else if (hint != null && hint.length() > 0) System.out.println("  (hint) " + hint);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
