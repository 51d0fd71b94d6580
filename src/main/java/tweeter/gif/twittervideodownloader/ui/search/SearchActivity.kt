/*
 * Hosts the main search screen, where a pasted or shared tweet or Instagram link is fetched and
 * its download progress shown as a list of rows. Setup in onCreate wires LiveData observers on
 * SearchViewModel for premium state, remote config, native ads and retries, then registers
 * billing, remote-config, download, clipboard and release-note components as lifecycle observers.
 * Text enters through shared intents, clipboard changes or the keyword field, and processKeyword
 * asks for storage permission before the view model fetches the tweet. Dialogs that arrive while
 * the screen is not started are parked in DownloadComponent fields and shown from
 * onResumeFragments or onResume, because fragment transactions after state is saved would throw.
 * Several callbacks check that viewModel is initialized because onCreate can return before
 * assigning it.
 */
package tweeter.gif.twittervideodownloader.ui.search

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.facebook.ads.AdOptionsView
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdLayout
import com.google.android.gms.ads.formats.MediaView
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import io.reactivex.BackpressureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.Locale
import kotlinx.android.synthetic.main.activity_search.*
import kotlinx.android.synthetic.main.native_ad_layout_fb.*
import tweeter.gif.twittervideodownloader.R
import tweeter.gif.twittervideodownloader.ads.AdManager
import tweeter.gif.twittervideodownloader.analytics.Analytics
import tweeter.gif.twittervideodownloader.component.BillingComponent
import tweeter.gif.twittervideodownloader.component.RemoteConfigComponent
import tweeter.gif.twittervideodownloader.model.DownloadItem
import tweeter.gif.twittervideodownloader.pref.Pref
import tweeter.gif.twittervideodownloader.ui.BaseActivity
import tweeter.gif.twittervideodownloader.ui.LifecycleComponent
import tweeter.gif.twittervideodownloader.ui.bookmark.BookmarkActivity
import tweeter.gif.twittervideodownloader.ui.browser.LinkFragment
import tweeter.gif.twittervideodownloader.ui.dialog.ConfirmDialog
import tweeter.gif.twittervideodownloader.ui.dialog.DownloadDialog
import tweeter.gif.twittervideodownloader.ui.dialog.DownloadDialogIds
import tweeter.gif.twittervideodownloader.ui.dialog.ExitDialog
import tweeter.gif.twittervideodownloader.ui.dialog.InfoDialog
import tweeter.gif.twittervideodownloader.ui.dialog.LanguageDialog
import tweeter.gif.twittervideodownloader.ui.dialog.LinkDialog
import tweeter.gif.twittervideodownloader.ui.dialog.LinkMenuDialog
import tweeter.gif.twittervideodownloader.ui.dialog.PromptDialog
import tweeter.gif.twittervideodownloader.ui.dialog.ReleaseNoteDialog
import tweeter.gif.twittervideodownloader.ui.scroll.ScrollActivity
import tweeter.gif.twittervideodownloader.ui.setting.SettingActivity
import tweeter.gif.twittervideodownloader.ui.views.DownloadActionListener
import tweeter.gif.twittervideodownloader.ui.views.DownloadItemView
import tweeter.gif.twittervideodownloader.ui.welcome.WelcomeActivity
import tweeter.gif.twittervideodownloader.util.GifActions
import tweeter.gif.twittervideodownloader.util.TextHasher

class SearchActivity : BaseActivity(), LinkFragment.AdListener {

    /**
     * Loaded on first use; handleIntentText starts it on fab2 to draw attention to the download
     * button.
     */
    private val shakeInfinity: Animation by lazy { AnimationUtils.loadAnimation(this, R.anim.shake_infinitive) }
    /**
     * A single lazily created instance, so onCreate and onResumeFragments both reach the same
     * pending dialog state.
     */
    private val downloadComponent by lazy { DownloadComponent() }

    private lateinit var viewModel: SearchViewModel

    companion object Launcher {

        /**
         * The flags clear the existing task and start a new one, so the search screen is left as
         * the only activity in its task.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, SearchActivity::class.java)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                            or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        }

    }

    /**
     * Closing an interstitial posts to retry, whose observer in onCreate calls reloadAds, so a
     * fresh ad replaces the one just shown.
     */
    private val onClosedInterstitial: () -> Unit by lazy { { viewModel.retry.value = Unit } }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // On first launch with no shared text, the welcome screen takes over; returning here skips
        // setContentView and the viewModel assignment, and Pref.isFirstLaunch stays true, which
        // onDestroy relies on.
        if (Pref.isFirstLaunch) {
            val uri = intent?.extras?.getCharSequence(Intent.EXTRA_TEXT)
            if (uri == null) {
                WelcomeActivity.start(this)
                // Zero animations make the hand-off to the welcome screen look like a direct
                // launch.
                overridePendingTransition(0, 0)
                finish()
                return
            }
        }

        setContentView(R.layout.activity_search)

        viewModel = ViewModelProviders.of(this).get(SearchViewModel::class.java)

        // Each removeObservers call clears any observers this activity already attached before
        // observing again, so at most one from here reacts to each value.
        viewModel.premium.removeObservers(this)

        viewModel.premium.observe(this, Observer<Boolean> { premium ->
            llAds.visibility = if (premium == true) View.GONE else View.VISIBLE
        })

        viewModel.remoteConfigLoaded.removeObservers(this)

        viewModel.remoteConfigLoaded.observe(this, Observer<Boolean> {
            loadAds()
        })

        viewModel.nativeAd.removeObservers(this)

        // Either ad network may deliver the ad, so the concrete type picks the renderer; any other
        // type is ignored.
        viewModel.nativeAd.observe(this, Observer<Any> { nativeAd ->
            when (nativeAd) {
                is UnifiedNativeAd -> showAdmobAd(nativeAd)
                is NativeAd -> showFacebookAd(nativeAd)
            }
        })

        viewModel.retry.removeObservers(this)

        viewModel.retry.observe(this, Observer<Unit> {
            reloadAds()
        })

        // Lifecycle observers receive events in the order they are added, so billing and remote
        // config are set up before the download, clipboard and release-note components.
        lifecycle.addObserver(BillingComponent(this, viewModel))

        lifecycle.addObserver(RemoteConfigComponent(this) {
            viewModel.remoteConfigLoaded.value = true
        })

        // Removing before adding keeps downloadComponent registered just once.
        lifecycle.removeObserver(downloadComponent)
        lifecycle.addObserver(downloadComponent)
        lifecycle.addObserver(ClipboardComponent())
        lifecycle.addObserver(ReleaseNoteComponent())

        scrollViewDownload.isSmoothScrollingEnabled = true
        barHistory.setOnClickListener { openHistory() }
        barBookmark.setOnClickListener { openBookmarks() }
        barHelp.setOnClickListener { showHelp() }
        barSetting.setOnClickListener { openSettings() }
        fab2.setOnClickListener { processKeyword() }

        // Shared text and a path extra are both handled on creation, and the same pair is handled
        // again in onNewIntent.
        val charSequence = intent?.extras?.getCharSequence(Intent.EXTRA_TEXT)
        handleIntentText(charSequence?.toString())
        searchFor(intent?.getStringExtra("extra_path"))

        viewModel.refresh()

        // Cleared only after the screen is fully set up, so later launches skip the welcome check
        // and onDestroy frees the ad manager.
        if (Pref.isFirstLaunch) {
            Pref.finishFirstLaunch()
        }

    }

    /**
     * Builds the native ad card by assigning each asset view to the UnifiedNativeAdView before
     * setNativeAd, which registers those views with the SDK for impressions and clicks.
     */
    private fun showAdmobAd(unifiedNativeAd: UnifiedNativeAd) {
        val nativeAdView = LayoutInflater.from(this)
                .inflate(R.layout.native_ad_layout_admob, llAds, false) as UnifiedNativeAdView
        val primaryView = nativeAdView.findViewById<TextView>(R.id.primary)
        val secondaryView = nativeAdView.findViewById<TextView>(R.id.secondary)
        val ratingBar = nativeAdView.findViewById<RatingBar>(R.id.rating_bar)
        val tertiaryView = nativeAdView.findViewById<TextView>(R.id.tertiary)
        val tertiaryParentView = nativeAdView.findViewById<LinearLayout>(R.id.third_line)
        val callToActionView = nativeAdView.findViewById<TextView>(R.id.cta)
        val iconView = nativeAdView.findViewById<ImageView>(R.id.icon)
        val mediaView = nativeAdView.findViewById<MediaView>(R.id.media_view)
        val headlineView = nativeAdView.findViewById<LinearLayout>(R.id.headline)
        val callToActionParentView = nativeAdView.findViewById<LinearLayout>(R.id.cta_parent)

        val store = unifiedNativeAd.store
        val advertiser = unifiedNativeAd.advertiser
        val headline = unifiedNativeAd.headline
        val body = unifiedNativeAd.body
        val callToAction = unifiedNativeAd.callToAction
        val starRating = unifiedNativeAd.starRating
        val icon = unifiedNativeAd.icon

        // These are lambdas rather than values, so each check reads store and advertiser only when
        // the branch below runs.
        val adHasOnlyStore = { !store.isNullOrEmpty() && advertiser.isNullOrEmpty() }
        val adHasOnlyAdvertiser = { store.isNullOrEmpty() && !advertiser.isNullOrEmpty() }
        val adHasStoreAndAdvertiser = { !store.isNullOrEmpty() && !advertiser.isNullOrEmpty() }

        nativeAdView.callToActionView = callToActionParentView
        nativeAdView.headlineView = headlineView
        nativeAdView.mediaView = mediaView

        val tertiaryText: String
        // Third line choice: store "Play" with no advertiser shows the store; any advertiser, with
        // or without a store, shows the advertiser and shrinks the body to one line; neither hides
        // the third line and lets the body use three lines.
        if (adHasOnlyStore()) {
            nativeAdView.storeView = tertiaryView
            tertiaryParentView.visibility = View.VISIBLE
            tertiaryText = store
        } else if (adHasOnlyAdvertiser() || adHasStoreAndAdvertiser()) {
            nativeAdView.advertiserView = tertiaryView
            tertiaryParentView.visibility = View.VISIBLE
            secondaryView.setLines(1)
            tertiaryText = advertiser
        } else {
            tertiaryText = ""
            tertiaryParentView.visibility = View.GONE
            secondaryView.setLines(3)
        }

        primaryView.text = headline
        tertiaryView.text = tertiaryText
        callToActionView.text = callToAction

        // A positive rating replaces the body text with the rating bar; a null or zero rating
        // shows the body instead, so only one of the two views is registered.
        if (starRating != null && starRating > 0.0) {
            secondaryView.visibility = View.GONE
            ratingBar.visibility = View.VISIBLE
            ratingBar.rating = starRating.toFloat()
            nativeAdView.starRatingView = ratingBar
        } else {
            secondaryView.text = body
            secondaryView.visibility = View.VISIBLE
            ratingBar.visibility = View.GONE
            nativeAdView.bodyView = secondaryView
        }

        if (icon != null) {
            iconView.visibility = View.VISIBLE
            iconView.setImageDrawable(icon.drawable)
            nativeAdView.iconView = iconView
        } else {
            iconView.visibility = View.GONE
        }

        nativeAdView.setNativeAd(unifiedNativeAd)
        // The previous ad view is dropped so the container always holds exactly one ad.
        llAds.removeAllViews()
        llAds.addView(nativeAdView)
    }

    /**
     * Renders a Facebook native ad into a freshly inflated layout, first unregistering the ad from
     * any views it was bound to earlier.
     */
    private fun showFacebookAd(nativeAd: NativeAd) {
        nativeAd.unregisterView()

        val adLayout = LayoutInflater.from(this)
                .inflate(R.layout.native_ad_layout_fb, llAds, false) as NativeAdLayout
        // The layout is attached before the synthetic ad_* properties are used, since those
        // resolve by id within the activity's view hierarchy.
        llAds.removeAllViews()
        llAds.addView(adLayout)

        val adChoicesView = AdOptionsView(this, nativeAd, adLayout)
        ad_choices_container.removeAllViews()
        ad_choices_container.addView(adChoicesView, 0)

        native_ad_title.text = nativeAd.advertiserName
        native_ad_body.text = nativeAd.adBodyText
        native_ad_social_context.text = nativeAd.adSocialContext
        native_ad_call_to_action.visibility = if (nativeAd.hasCallToAction()) View.VISIBLE else View.INVISIBLE
        native_ad_call_to_action.text = nativeAd.adCallToAction
        native_ad_sponsored_label.text = nativeAd.sponsoredTranslation

        // Only the title and call-to-action respond to clicks; the media and icon are passed
        // separately to registerViewForInteraction.
        val clickableViews = ArrayList<View>()
        clickableViews.add(native_ad_title)
        clickableViews.add(native_ad_call_to_action)
        nativeAd.registerViewForInteraction(ad_unit, native_ad_media, native_ad_icon, clickableViews)
    }

    /**
     * Runs once fragments can be shown safely, so it flushes dialogs parked while the screen was
     * not started; ids win over a link if both are pending.
     */
    override fun onResumeFragments() {
        super.onResumeFragments()

        if (!::viewModel.isInitialized) return

        downloadComponent.let {
            with(it) {
                if (pendingIds.isNotEmpty()) {
                    showIdsDialog(pendingIds.copyOf())
                    pendingIds = longArrayOf()
                } else if (pendingLink.isNotEmpty()) {
                    showLinkDialog(pendingLink)
                    pendingLink = ""
                }
            }
        }

        // A rating state of 2 is set in onPause from 1, so the prompt appears on the first resume
        // after leaving; otherwise an interstitial state of 1 with a pending item shows a
        // confirmation for that item.
        if (viewModel.ratingState == 2 && !Pref.rated) {
            showRatingDialog(false)
        } else if (viewModel.interstitialState == 1 && viewModel.pendingItem != null) {
            val dialog = ConfirmDialog.Factory.newInstance(viewModel.pendingItem!!.caption, true)
            dialog.setConfirmAction { dialog.dismiss() }
            dialog.show(supportFragmentManager, ConfirmDialog::class.java.name)
        }

        // Both states are reset on every resume, so each prompt shows at most once per pause and
        // resume cycle.
        viewModel.interstitialState = -1
        viewModel.ratingState = 0
    }

    /**
     * Called by LinkFragment through its ad listener; routes through the same retry LiveData as a
     * closed interstitial.
     */
    override fun onRetry() {
        viewModel.retry.value = Unit
    }

    override fun onBackPressed() {
        // With fragments on the back stack, back pops them normally; only at the root can a rating
        // prompt or exit dialog intercept it.
        if (supportFragmentManager.backStackEntryCount <= 0) {
            if (::viewModel.isInitialized && viewModel.shouldAskRating && !Pref.rated) {
                showRatingDialog(true)
                return
            }
            if (!Pref.purchased && Pref.exitDialogEnabled) {
                ExitDialog().show(supportFragmentManager, ExitDialog::class.java.name)
                return
            }
        }
        super.onBackPressed()
    }

    /**
     * The same shared-text and path handling as onCreate for an activity that is already running;
     * skipped when onCreate returned early to the welcome screen.
     */
    override fun onNewIntent(newIntent: Intent?) {
        super.onNewIntent(newIntent)

        if (!::viewModel.isInitialized) return

        val charSequence = newIntent?.extras?.getCharSequence(Intent.EXTRA_TEXT)
        handleIntentText(charSequence?.toString())
        searchFor(newIntent?.getStringExtra("extra_path"))

        GifActions.hideKeyboard(this)
    }

    override fun onPause() {
        super.onPause()

        if (::viewModel.isInitialized) {
            // Moves a requested rating prompt to its ready state; onResumeFragments shows it on
            // return.
            if (viewModel.ratingState == 1) {
                viewModel.ratingState = 2
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // On a first launch redirected to the welcome screen, the flag was never cleared, so the
        // ad manager is left untouched.
        if (!Pref.isFirstLaunch) {
            AdManager.get(this).destroy()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Request code 110 matches the one processKeyword passes to GifActions.requestPermission;
        // once storage write is granted the keyword is processed again.
        if (requestCode == 110 && permissions.isNotEmpty() && grantResults.isNotEmpty()) {
            if (permissions[0] == Manifest.permission.WRITE_EXTERNAL_STORAGE && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                processKeyword()
            }
        }
    }

    /**
     * Called from onCreate, onNewIntent and the clipboard component with shared or copied text.
     */
    private fun handleIntentText(str: String?) {
        str?.let {
            val index = it.indexOfAny(listOf<String>())

            if (index >= 0) {
                val linkText = it.substring(index)
                etKeyword.setText(linkText)
                etKeyword.setSelection(linkText.length)

                // With auto-download on, the same path as a fab2 tap runs immediately after hiding
                // the keyboard; otherwise fab2 keeps shaking until pressed.
                if (Pref.autoDownload) {
                    GifActions.hideKeyboard(this)
                    processKeyword()
                } else {
                    fab2.startAnimation(shakeInfinity)
                }
            }
        }
    }

    /**
     * Opens the download dialog for an item, passing in any password already typed; submitting
     * calls fetchDownloadInfo.
     */
    private fun showDownloadDialog(item: DownloadItem, password: String) {
        val dialogDownload = DownloadDialog.DownloadDialogFactory.newInstance(item.name, password)
        dialogDownload.setOnSubmit { str ->
            fetchDownloadInfo(item, str)
        }
        dialogDownload.show(supportFragmentManager, DownloadDialog::class.java.name)
    }

    /**
     * On success an interstitial may be shown; on failure the dialog reopens with an empty
     * password so the user can try again.
     */
    private fun fetchDownloadInfo(item: DownloadItem, password: String) {
        viewModel.fetch(this, password, item)
                .subscribe(Consumer { shouldShowInterstitial(item) }, Consumer { showDownloadDialog(item, "") })
    }

    /**
     * Returns true only for non-premium users when the ad manager actually shows an interstitial;
     * the item is kept in pendingItem for the confirmation shown after returning.
     */
    private fun shouldShowInterstitial(item: DownloadItem?): Boolean {
        if (viewModel.premium.value != true &&
            AdManager.get(this).showInterstitial(onClosedInterstitial)) {
            viewModel.pendingItem = item
            return true
        }
        return false
    }

    /**
     * Logs the impression after showing; with exiting true, either answer leads to exit, so back
     * press continues after the prompt.
     */
    private fun showRatingDialog(exiting: Boolean) {
        val ratingDialog = PromptDialog.Factory.newInstance(R.string.enjoy, exiting, R.string.not_really, R.string.yes)
        ratingDialog.setPositiveAction {
            if (exiting) {
                exit()
            }
        }
        ratingDialog.setNegativeAction {
            if (exiting) {
                exit()
            }
        }

        ratingDialog.show(supportFragmentManager, PromptDialog::class.java.name)
        Analytics.logRatingShown(this)
    }

    private fun searchFor(str: String?) = viewModel.handlePath(str)

    private fun openHistory() {
        ScrollActivity.start(this, isPrivateKeyEntered(), viewModel.premium.value == true)
    }

    private fun openBookmarks() {
        BookmarkActivity.start(this, isPrivateKeyEntered(), viewModel.premium.value == true)
    }

    private fun openSettings() {
        val unlocked = isPrivateKeyEntered()
        // remembers the language so a change can be noticed on return
        Pref.lastLanguage = Pref.language
        SettingActivity.start(this, unlocked)
    }

    /**
     * Non-purchased users with the exit dialog enabled see it instead of closing, the same rule
     * onBackPressed applies.
     */
    private fun exit() {
        if (!Pref.purchased && Pref.exitDialogEnabled) {
            ExitDialog().show(supportFragmentManager, ExitDialog::class.java.name)
            return
        }
        finish()
    }

    /**
     * The keyword unlocks private content when its hash equals the stored hash or the raw text
     * equals the remote config value; with no stored hash or an empty field it is always false.
     */
    private fun isPrivateKeyEntered(): Boolean {
        if (Pref.privateKeyHash.isEmpty()) return false

        val keyword = etKeyword.text.toString()

        if (keyword.isEmpty()) return false

        return TextHasher.hash(keyword) == Pref.privateKeyHash
                ||
                keyword == FirebaseRemoteConfig.getInstance().getString("private_master_key")
    }

    private fun processKeyword() {
        val keyword = etKeyword.text.toString()
        val link = keyword.trim()

        if (link.startsWith("https://twitter.com", true) ||
                link.startsWith("https://mobile.twitter.com", true) ||
                link.startsWith("https://www.instagram.com", true)) {

            // Runs only after storage permission is granted; a later grant comes back through
            // onRequestPermissionsResult.
            val granted = {
                viewModel.fetchTweet(link)
            }
            GifActions.requestPermission(this, 110, granted)
        } else {
            // The info dialog is skipped unless started, avoiding a fragment transaction after
            // state is saved.
            if (isLifecycleActiveSelf()) InfoDialog().show(supportFragmentManager, InfoDialog::class.java.name)
        }
    }

    /**
     * True while started or resumed, the states in which dialogs and fragments can be shown.
     */
    private fun isLifecycleActiveSelf(): Boolean {
        return lifecycle.currentState == Lifecycle.State.RESUMED
                || lifecycle.currentState == Lifecycle.State.STARTED
    }

    /**
     * LinkFragment hands over a loaded ad of either network; posting it triggers the nativeAd
     * observer.
     */
    override fun onAdSelected(any: Any) {
        viewModel.nativeAd.value = any
    }

    override fun showMessage(link: String, caption: String, video: String) {
        supportFragmentManager.b()

        // Blob URLs can't be downloaded directly, so a snackbar explains and nothing is queued.
        if (video.trim().startsWith("blob:")) {
            Snackbar.make(coordinatorLayout, getString(R.string.not_support_blob), Snackbar.LENGTH_LONG)
                    .show()
            return
        }
        // The video string fills both URL arguments, and the single item is queued through the
        // view model.
        val item = DownloadItem(0L, link, caption, video, video, 1, "", "")
        viewModel.enqueue(listOf(item))
    }

    /**
     * Picks a language on first run from the device locale, showing the language dialog before the
     * release note when one is chosen.
     */
    inner class ReleaseNoteComponent : LifecycleComponent {

        override fun onCreate() {
            if (Pref.language.isEmpty()) {
                val str = when (Locale.getDefault().language) {
                    "" -> ""
                    "" -> ""
                    "" -> ""
                    "" -> ""
                    "" -> ""
                    "" -> ""
                    "" -> ""
                    else -> ""
                }
                Pref.language = str

                if (Pref.language != "") {
                    val languageDialog = LanguageDialog()
                    languageDialog.setOnClose { languageDialog.dismiss() }
                    languageDialog.onLanguageChanged = { showReleaseNote() }
                    languageDialog.show(supportFragmentManager, "javaClass")
                } else {
                    showReleaseNote()
                }
            } else {
                showReleaseNote()
            }
        }

        /**
         * Shows the release note when the stored version is below the threshold, then updates the
         * stored version either way, so it appears once.
         */
        private fun showReleaseNote() {
            if (Pref.releaseNoteVersion < 35) {
                val releaseDialog = ReleaseNoteDialog()
                releaseDialog.show(supportFragmentManager, ReleaseNoteDialog::class.java.name)
            }
            Pref.updateReleaseNoteVersion()
        }
    }

    /**
     * Watches the system clipboard while the activity exists and feeds copied text into the same
     * handling as shared text.
     */
    inner class ClipboardComponent : ClipboardManager.OnPrimaryClipChangedListener, LifecycleComponent {
        private lateinit var mClipboardManager: ClipboardManager

        override fun onCreate() {
            mClipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            mClipboardManager.addPrimaryClipChangedListener(this)
        }

        override fun onDestroy() {
            mClipboardManager.removePrimaryClipChangedListener(this)
        }

        /**
         * Every clipboard change is handled and remembered as lastClip, so onResume won't process
         * the same text again.
         */
        override fun onPrimaryClipChanged() {
            val text = mClipboardManager.primaryClip?.getItemAt(0)?.text?.toString()
            handleIntentText(text)
            text?.let { Pref.lastClip = it }
        }

        /**
         * Only fills an empty keyword field, and only with a clip not yet handled: copying "x"
         * outside the app sets it here once, and a later resume with "x" still copied does
         * nothing.
         */
        override fun onResume() {
            if (etKeyword.text.isNullOrEmpty()) {
                val text = mClipboardManager.primaryClip?.getItemAt(0)?.text?.toString()
                if (!text.isNullOrEmpty() && Pref.lastClip != text) {
                    handleIntentText(text)
                    Pref.lastClip = text
                }
            }
        }
    }

    /**
     * Bridges view model events to the UI, parking dialogs and errors that arrive while the screen
     * is stopped and showing them on resume.
     */
    inner class DownloadComponent : LifecycleComponent {
        /**
         * Holds the Rx subscriptions so onDestroy can cancel them together.
         */
        private val disposables: CompositeDisposable = CompositeDisposable()
        /**
         * Read and cleared by onResumeFragments; an empty array means nothing is pending.
         */
        var pendingIds = longArrayOf()
        var pendingLink = ""
        private var pendingAction = ""
        /**
         * -1 marks no pending error, matching the value the errorEvent observer ignores.
         */
        private var pendingError = -1
        private var lastToastName = ""

        override fun onCreate() {
            // Drops any earlier subscriptions so updates are not delivered twice.
            if (disposables.size() > 0) {
                disposables.clear()
            }

            // Non-empty id arrays open the ids dialog right away when visible; otherwise the
            // latest array replaces any pending one.
            viewModel.downloadIds.observe(this@SearchActivity, Observer<LongArray> { ids ->
                if (ids != null && ids.isNotEmpty()) {
                    if (isLifecycleActiveSelf()) {
                        showIdsDialog(ids)
                    } else {
                        pendingIds = ids
                    }
                }
            })

            viewModel.linkEvent.observe(this@SearchActivity, Observer<String> { action ->
                if (!action.isNullOrEmpty()) {
                    if (isLifecycleActiveSelf()) {
                        showLinkDialog(action)
                    } else {
                        pendingLink = action
                    }
                }
            })

            viewModel.errorEvent.observe(this@SearchActivity, Observer<Int> { errorRes ->
                if (errorRes != null && errorRes != -1) {
                    if (isLifecycleActiveSelf()) {
                        showSnackbar(errorRes)
                    } else {
                        pendingError = errorRes
                    }
                }
            })

            // LATEST keeps only the newest update when the main thread falls behind, which suits
            // rows that show current state.
            disposables.add(viewModel.downloadUpdates.toFlowable(BackpressureStrategy.LATEST)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer { gif ->
                        showDownloadUpdate(gif)
                    }, Consumer { it.printStackTrace() }))

            disposables.add(viewModel.progressVisibility.toFlowable(BackpressureStrategy.LATEST)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer { visibility ->
                        setProgressVisibility(visibility)
                    }, Consumer { it.printStackTrace() }))
        }

        override fun onDestroy() {
            disposables.clear()
        }

        /**
         * Shows the dialog for the given download ids; its result simply dismisses it.
         */
        fun showIdsDialog(ids: LongArray) {
            val dialogIds = DownloadDialogIds.Factory.newInstance(ids)
            dialogIds.setOnResult { dialogIds.dismiss() }
            dialogIds.show(supportFragmentManager, DownloadDialogIds::class.java.name)
        }

        /**
         * Offers three choices for a link: show it, retry processKeyword, or open it in a
         * LinkFragment added over the content view and placed on the back stack so back closes it.
         */
        fun showLinkDialog(action: String) {
            val menuDialog = LinkMenuDialog()
            menuDialog.setOnShowLink {
                LinkDialog.newInstance(action).show(supportFragmentManager, LinkDialog::class.java.name)
            }
            menuDialog.setOnRetry {
                processKeyword()
            }
            menuDialog.setOnBrowse {
                val fragment = LinkFragment.newInstance(action)
                val transaction = supportFragmentManager.beginTransaction()
                transaction.a()
                transaction.addToBackStack(fragment.javaClass.name)
                transaction.add(android.R.id.content, fragment, fragment.javaClass.name)
                transaction.commit()
            }

            menuDialog.show(supportFragmentManager, LinkMenuDialog::class.java.name)
        }

        override fun onResume() {
            if (pendingAction.isNotEmpty()) {
                GifActions.openDownload(this@SearchActivity, pendingAction)
                pendingAction = ""
            }

            // Errors parked while stopped are shown once on resume and then cleared.
            if (pendingError != -1) {
                showSnackbar(pendingError)
                pendingError = -1
            }
        }

        private fun showSnackbar(messageRes: Int) {
            Snackbar.make(coordinatorLayout, getString(messageRes), Snackbar.LENGTH_LONG)
                    .show()
        }

        /**
         * Rows are found by the item's key tag; status 4 removes the row, and any other status
         * creates or updates it.
         */
        private fun showDownloadUpdate(download: DownloadItem) {
            var itemView: DownloadItemView? = llDownload.findViewWithTag(download.key)

            when (download.status) {
                4 -> {
                    if (itemView != null) {
                        llDownload.removeView(itemView)
                    }
                }

                else -> {
                    // A new row goes to the top and clears the keyword field, since its link is
                    // now being handled.
                    if (itemView == null) {
                        etKeyword.setText("")
                        itemView = DownloadItemView(this@SearchActivity)
                        itemView.setItemClickedListener(object : DownloadActionListener {
                            override fun onItemClicked(item: DownloadItem) {
                                showDownloadDialog(item, "")
                            }
                        })
                        itemView.bind(download)
                        llDownload.addView(itemView, 0)
                    } else {
                        itemView.update(download)

                        // Background completion or error toasts are shown only to premium users,
                        // and lastToastName prevents repeating a toast for the same item name.
                        if ((download.status == 3 || download.status == 2) && !isLifecycleActiveSelf()
                                && lastToastName != download.name && viewModel.premium.value == true) {
                            lastToastName = download.name
                            // Status 3 picks the downloaded message and status 2 the download
                            // error message.
                            val resId = if (download.status == 3) R.string.downloaded else R.string.error_download
                            Toast.makeText(this@SearchActivity, getString(resId, download.name), Toast.LENGTH_SHORT)
                                    .show()
                        }
                    }
                }
            }
        }

        /**
         * The download button is enabled only when the progress bar is INVISIBLE; VISIBLE or GONE
         * both disable it.
         */
        private fun setProgressVisibility(visibility: Int) {
            fab2.isEnabled = visibility == View.INVISIBLE
            horizontalProgressBar.visibility = visibility
        }
    }

}
