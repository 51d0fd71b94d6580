/*
 * Each invocation returns a new StateActionHandler bound to this provider's activity.
 */
package tweeter.gif.twittervideodownloader.ui.search

class StateActionProvider(val activity: SearchActivity): Function0<Function0<Unit>> {

    override fun invoke(): () -> Unit = StateActionHandler(this)
}
