/*
 * Click listener whose onClick body is empty, so every click is ignored.
 */
package app.settings;

import android.view.View;


public final class NoOpClickListener implements View.OnClickListener {

    public NoOpClickListener() {
    }

    @Override
    public final void onClick(View view) {
    }
}
