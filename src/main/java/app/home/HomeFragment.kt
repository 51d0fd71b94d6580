/*
 * Hosts the link input and turns clipboard text, typed text and editor actions into download
 * requests on the activity-wide DownloadViewModel. Clipboard text goes through updateSavedUrl,
 * which drops text already stored in Pref. setUrlField then accepts text that contains a known
 * host anywhere and may auto-submit. handleUrlSubmit requires the link to start with a known host,
 * and hands the submission to the storage-permission step. onCreateView builds the binding by
 * hand, attaches click and clipboard listeners, and attaches view-model observers. onDestroyView
 * detaches the clipboard listener and then nulls the binding, so every binding!! access is only
 * valid between those two calls.
 */
package app.home

import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import app.binding.FragmentMainBinding
import app.download2.TutorialSheet
import app.ui2.PermissionDialogsKt.requestStoragePermission
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAdLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView
import tweeter.gif.twittervideodownloader.R
import tweeter.gif.twittervideodownloader.pref.Pref
import tweeter.gif.twittervideodownloader.views.ClipBottomFrameLayout

class HomeFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView. The binding!! reads elsewhere in the
     * class throw outside that window.
     */
    @JvmField var binding: FragmentMainBinding? = null
    /**
     * Scoped to the activity, so other fragments of the same activity share this instance. It is
     * created through DownloadViewModel.Factory.
     */
    val viewModel by activityViewModels<DownloadViewModel> { DownloadViewModel.Factory }

    /**
     * Registered in a property initializer, so registration happens during construction, before
     * the fragment is started, as the Activity Result API requires.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), PermissionResultCallback(this))
    /**
     * Lazy because requireContext throws until the fragment is attached. The first access comes
     * from onCreateView or onResume.
     */
    val clipboardManager: ClipboardManager by lazy {
        requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    }
    /**
     * Lazy and cached so that the same listener instance is added in onCreateView and removed in
     * onDestroyView.
     */
    private val clipboardListener by lazy { ClipboardChangeListener(this) }

    override fun onResume() {
        super.onResume()
        // Re-reads the clipboard on every resume, so a link copied in another app is picked up
        // when the user returns.
        pasteFromClipboard()
    }

    fun updateSavedUrl(newText: CharSequence) {
        // Stops an unchanged clipboard from being applied again on each resume. The stored value
        // is updated even when setUrlField rejects the text.
        if (TextUtils.equals(newText, Pref.instance.currentClipboardUrl)) {
            return
        }
        setUrlField(newText)
        Pref.instance.currentClipboardUrl = newText.toString()
    }

    fun setUrlField(newText: CharSequence) {
        val url = newText

        if (url.indexOfAny(
                listOf(
                    "https://twitter.com",
                    "https://mobile.twitter.com",
                    "https://www.instagram.com"
                ), ignoreCase = true
            ) < DEFAULT_INDEX
        ) {
            return
        }
        binding!!.tfUrl.setText(url)
        if (Pref.instance.isAutoDownload) {
            handleUrlSubmit()
        }
    }

    fun handleUrlSubmit() {
        // The text is trimmed, so surrounding spaces do not break the case-insensitive prefix
        // checks below.
        val url = binding!!.tfUrl.text.toString().trim()
        if (!url.startsWith("https://twitter.com", ignoreCase = true) && !url.startsWith(
                "https://mobile.twitter.com",
                ignoreCase = true
            )
            && !url.startsWith("https://www.instagram.com", ignoreCase = true)
        ) {
            // The clipboard listener stays attached while the fragment is stopped. This check
            // keeps an auto-submit that arrives in the background from showing the sheet.
            if (lifecycle.currentState >= Lifecycle.State.STARTED){
                TutorialSheet().show(childFragmentManager, TutorialSheet::class.java.name)
            }
            return
        }
        // The submission steps are given as a lambda to requestStoragePermission together with the
        // launcher. Submission is therefore tied to the outcome of that permission step.
        requestStoragePermission(this, permissionLauncher) {
            viewModel.loading.postValue(true)
            // Captured links are cleared before the new URL is posted, so state from an earlier
            // request does not carry over.
            viewModel.capturedLinks.clear()
            // postValue delivers values on the main thread later. Loading is posted before the
            // link, so observers see the loading state first.
            viewModel.submittedLink.postValue(url)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_main, container, false)

        // Looks up a required child view and fails with its resource name when it is missing.
        fun <T : View> requireChild(id: Int): T = view.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val adChoicesContainer = requireChild<RelativeLayout>(R.id.ad_choices_container)
        val adUnit = requireChild<LinearLayout>(R.id.ad_unit)
        val btnDownload = requireChild<ImageView>(R.id.btnDownload)
        val btnPaste = requireChild<ImageView>(R.id.btnPaste)
        val clAds = requireChild<ConstraintLayout>(R.id.clAds)
        // Looked up only to fail early when the view is missing. The result is dropped because the
        // binding constructor takes no such view.
        requireChild<ConstraintLayout>(R.id.clCenter)
        val nativeAdBody = requireChild<MaterialTextView>(R.id.native_ad_body)
        val nativeAdCallToAction = requireChild<TextView>(R.id.native_ad_call_to_action)
        val nativeAdSocialContext = requireChild<TextView>(R.id.native_ad_social_context)
        val nativeAdSponsoredLabel = requireChild<TextView>(R.id.native_ad_sponsored_label)
        val nativeAdTitle = requireChild<TextView>(R.id.native_ad_title)
        val nativeBannerAdLayout = requireChild<NativeAdLayout>(R.id.nativeBannerAdLayout)
        val nativeIconView = requireChild<MediaView>(R.id.native_icon_view)
        val progressBar = requireChild<ClipBottomFrameLayout>(R.id.progressBar)
        val tfUrl = requireChild<TextInputEditText>(R.id.tfUrl)


        // The root is cast to ConstraintLayout, which throws ClassCastException if the layout root
        // is another type.
        FragmentMainBinding(
            view as ConstraintLayout, adChoicesContainer, adUnit,
            btnDownload, btnPaste, clAds,
            nativeAdBody, nativeAdCallToAction, nativeAdSocialContext,
            nativeAdSponsoredLabel, nativeAdTitle, nativeBannerAdLayout,
            nativeIconView, progressBar, tfUrl
        ).also { binding = it }


        btnPaste.setOnClickListener(PasteClickListener(this))
        btnDownload.setOnClickListener(DownloadClickListener(this))
        tfUrl.setOnEditorActionListener(SearchEditorActionListener(this))
        // Paired with the removal in onDestroyView, so clipboard changes are only handled while a
        // view exists.
        clipboardManager.addPrimaryClipChangedListener(clipboardListener)

        // Each observer is bound to viewLifecycleOwner, so it stops at onDestroyView and a
        // recreated view attaches a fresh set instead of adding duplicates.
        viewModel.nativeBanner.observe(viewLifecycleOwner, ObserverWrapper(NativeBannerBinder(this)))
        // The focusCount observer is attached only on API 29 and above.
        if (Build.VERSION.SDK_INT >= 29) {
            viewModel.focusCount.observe(
                viewLifecycleOwner,
                ObserverWrapper(FocusPasteHandler(this))
            )
        }
        viewModel.loading.observe(
            viewLifecycleOwner,
            ObserverWrapper(VisibilityToggleHandler(this))
        )
        viewModel.matchCount.observe(viewLifecycleOwner, ObserverWrapper(ClearTextHandler(this)))
        viewModel.sharedText.observe(
            viewLifecycleOwner,
            ObserverWrapper(SharedTextHandler(this))
        )
        viewModel.signInRequired.observe(viewLifecycleOwner, ObserverWrapper(SignInHandler(this)))
        viewModel.qualityTweet.observe(viewLifecycleOwner, ObserverWrapper(QualityHandler(this)))
        viewModel.selectedQuality.observe(
            viewLifecycleOwner,
            ObserverWrapper(ClearInputHandler(this))
        )
        viewModel.filePath.observe(viewLifecycleOwner, ObserverWrapper(HomeStringHandler(this)))


        return binding!!.root
    }

    override fun onDestroyView() {
        // The listener is removed before binding is nulled. A clip change arriving in between
        // would otherwise reach binding!! in setUrlField and throw.
        clipboardManager.removePrimaryClipChangedListener(clipboardListener)
        binding = null
        super.onDestroyView()
    }

    fun pasteFromClipboard() {
        // Returns when there is no clip or its first item has no text. Only item 0 is read.
        val text = clipboardManager.primaryClip?.getItemAt(DEFAULT_INDEX)?.text ?: return
        updateSavedUrl(text)
    }

    companion object {
        /**
         * Serves both as the clipboard item index and as the not-found threshold for indexOfAny.
         */
        const val DEFAULT_INDEX = 0
    }

    /**
     * Adapts a plain function to LiveData's Observer. The cast to T is unchecked after erasure, so
     * a null value reaches the function unchanged.
     */
    private class ObserverWrapper<T>(private val function: (T) -> Any?) : Observer<T?> {
        override fun onChanged(value: T?) {
            @Suppress("UNCHECKED_CAST")
            function(value as T)
        }

        /**
         * Two wrappers count as equal when their functions are equal. LiveData relies on this
         * equality when it looks up an observer that is already registered or is being removed.
         */
        override fun equals(other: Any?) = other is ObserverWrapper<*> && function == other.function

        override fun hashCode() = function.hashCode()
    }
}
