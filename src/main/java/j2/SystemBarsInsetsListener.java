package j2;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Window-insets listener; kind 26 is the player's pager (PlayerActivity), whose pages keep their
 * controls clear of the system bars at the sides and the bottom. The app bar above takes the top.
 */
public final class SystemBarsInsetsListener implements OnApplyWindowInsetsListener {
    public final int kind;

    public SystemBarsInsetsListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        // Top padding is always 0, and each inset pass replaces any padding set by the layout.
        view.setPadding(bars.left, 0, bars.right, bars.bottom);
        // The insets are returned unconsumed, so child views still receive them.
        return insets;
    }
}
