/*
 * Opens the language dialog from the welcome screen. The dialog gets a callback holding both the
 * dialog and this listener, so the activity can be recreated once the choice is applied.
 */
package tweeter.gif.twittervideodownloader.ui.welcome;

import android.view.View;


import tweeter.gif.twittervideodownloader.ui.dialog.LanguageDialog;

final class LanguageClickListener implements View.OnClickListener {
    final WelcomeActivity activity;

    @Override
    public final void onClick(View it) {
        LanguageDialog languageDialog = new LanguageDialog();
        languageDialog.setCallback(new LanguageChangeCallback(languageDialog, this));
        languageDialog.show(this.activity.getSupportFragmentManager(), LanguageDialog.class.getName());
    }

    LanguageClickListener(WelcomeActivity activity) {
        super();
        this.activity = activity;
    }
}
