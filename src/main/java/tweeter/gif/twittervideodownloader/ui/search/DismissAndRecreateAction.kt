/*
 * Callback that calls c() on the language dialog, then recreates the activity held by the
 * release-note component.
 */
package tweeter.gif.twittervideodownloader.ui.search

import tweeter.gif.twittervideodownloader.ui.dialog.LanguageDialog

class DismissAndRecreateAction(
        private val dialog: LanguageDialog,
        private val component: SearchActivity.ReleaseNoteComponent): Function0<Unit> {

    override fun invoke() {
        dialog.c()
        component.activity.recreate()
    }
}
