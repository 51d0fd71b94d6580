/*
 * Wraps the component's showReleaseNote so it can run later as a callback.
 */
package tweeter.gif.twittervideodownloader.ui.search

class ReleaseNoteAction(private val component: SearchActivity.ReleaseNoteComponent): Function0<Unit> {

    override fun invoke() {
        component.showReleaseNote()
    }
}
