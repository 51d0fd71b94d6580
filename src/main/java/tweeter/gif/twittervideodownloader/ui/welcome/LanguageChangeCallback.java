/*
 * Runs after a language is picked in the dialog. It applies the chosen language, then recreates
 * the welcome activity so its views are rebuilt with that language. As a no-argument Kotlin
 * lambda, it returns Unit.
 */
package tweeter.gif.twittervideodownloader.ui.welcome;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import tweeter.gif.twittervideodownloader.ui.dialog.LanguageDialog;

final class LanguageChangeCallback extends Lambda implements Function0 {
    final LanguageDialog dialog;
    final LanguageClickListener clickListener;

    public final Object invoke() {
        this.dialog.applyLanguage();
        this.clickListener.activity.recreate();
        return Unit.INSTANCE;
    }

    LanguageChangeCallback(LanguageDialog dialog, LanguageClickListener clickListener) {
        super(0);
        this.dialog = dialog;
        this.clickListener = clickListener;
    }
}
