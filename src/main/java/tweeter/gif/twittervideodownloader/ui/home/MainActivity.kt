/*
 * Hosts the home screen. It inflates the layout, wires a bottom sheet whose dragging depends on
 * the content's scroll position, a non-swipeable pager and two lists, and sends each view model
 * LiveData to a handler object that receives this activity. Back presses go through a fixed chain:
 * pop a fragment, then collapse the sheet or scroll to the top, then return the pager to page 0,
 * and only then finish. The post dialogs store the selected id on the shared view model before
 * they are shown. Their callbacks lead back into the share, open, delete, rename and
 * private-toggle methods here.
 */
package tweeter.gif.twittervideodownloader.ui.home

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.Drawable
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.accessibility.AccessibilityNodeInfo
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import app.ads.AdManager
import base.BaseActivity
import callbacks.LauncherCallback
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult as LauncherContract
import app.binding.MainBinding
import app.download2.DetailInfoSheet
import app.download2.MediaOptionsSheet
import app.download2.PostActionDialogFragment
import app.download2.RenameDialogFragment
import app.home.BillingStateHandler
import app.home.DownloadConfirmListener as DeleteConfirmListener
import app.home.FeedAdapter
import app.home.FireRenameCoroutine
import app.home.togglePrivate
import app.home.RecentPostsForwarder
import app.home.LiveDataCallback
import app.home.MainActivityClickListener
import app.home.MainMenuListener
import app.home.MainPagerAdapter
import app.home.DownloadViewModel as MainViewModel
import app.home.MenuClickListener
import app.home.NativeAdBinder
import app.home.NoOpVideoObserver
import app.home.NoVideoHandler
import app.home.PostListUpdater
import app.home.BookmarksForwarder
import app.home.ProgressHandler
import app.home.SheetSlideCallback
import app.home.SnackbarHandler
import app.home.ToolbarClickListener
import app.home.TweetListAdapter
import app.home.VideoSheetHandler
import app.media.Post
import results.ActivityResult
import tweeter.gif.twittervideodownloader.component.RemoteConfigComponent
import tweeter.gif.twittervideodownloader.R
import app.ui2.ScanCompletedHandler
import utils.openLink
import utils.shareMedia
import utils.shareToTwitter
import com.google.android.material.dialog.MaterialAlertDialogBuilder as DialogBuilder

class MainActivity : BaseActivity() {

	lateinit var binding: MainBinding
	/**
	 * Scoped to the activity and built by MainViewModel.Factory, so the same instance survives
	 * configuration changes and is shared with the dialogs and handlers that read it.
	 */
	val viewModel : MainViewModel by viewModels { MainViewModel.Factory }

	@JvmField val actionBarIconSize = lazy { 	resources.getDimensionPixelSize(R.dimen.action_bar_icon_size) }
	@JvmField val hiderHeight = lazy { 		resources.getDimensionPixelSize(R.dimen.hider_height) }
	@JvmField val newHeight = lazy { 			resources.getDimensionPixelSize(R.dimen.new_height) }
	@JvmField val titleLargeSize = lazy { 	resources.getDimension(R.dimen.title_large_size) }
	@JvmField val titleLargestSize = lazy { 	resources.getDimension(R.dimen.title_largest_size) }
	var settingIcon: Drawable? = null
	/**
	 * Both adapters are created on first access. onCreate attaches them to rvRecent and
	 * rvBookmark.
	 */
	val recentAdapter: FeedAdapter by lazy { FeedAdapter(HomeMenuListener(this), 2) }
	val bookmarkAdapter: TweetListAdapter by lazy { TweetListAdapter(HomeFeedListener(this), 2) }
	/**
	 * The value is computed once, on first access, from the screen width, which is known before
	 * layout. For example, a width of 1000 px
	 * with 40 px padding gives (1000 - 40) / 2 = 480 px per card.
	 */
	val cardWidth: Int by lazy { (resources.displayMetrics.widthPixels - resources.getDimensionPixelSize(R.dimen.padding_horizontal)) / 2 }
	/**
	 * Must not be read before onCreate assigns binding, or the lateinit access throws.
	 * BottomSheetBehavior.from returns the behavior already attached to clBottomSheet, so this is
	 * the same object onCreate configures as sheetBehavior.
	 */
	val bottomSheetBehavior: BottomSheetBehavior<*> by lazy { BottomSheetBehavior.from(binding.clBottomSheet) }

	/**
	 * The callback is created enabled and never disabled, so it takes every back press. The
	 * system's default finish never runs, which is why finish() is called explicitly below.
	 */
	private val backPressedCallback: OnBackPressedCallback = object: OnBackPressedCallback(true) {
		override fun handleOnBackPressed() {
			if (supportFragmentManager.backStackEntryCount > 0) {
				supportFragmentManager.popBackStack()
			} else {
				// Only reached with an empty back stack, so hiding the container undoes the
				// isVisible = true set by showFragment.
				binding.fcv.isVisible = false
				bottomSheetBehavior.run {
					// Other states, such as dragging or settling, have no branch, so a press
					// during them only hides the container.
					when (state) {
						BottomSheetBehavior.STATE_EXPANDED 	-> {
							// isDraggable is false while the content is scrolled down. The first
							// press scrolls to the top, the scroll listener then sets it back to
							// true, and a second press collapses the sheet.
							if (isDraggable) {
								state = BottomSheetBehavior.STATE_COLLAPSED
							} else {
								binding.nsvContent.smoothScrollTo(
									0,
									0
								)
							}
						}
						BottomSheetBehavior.STATE_COLLAPSED 	-> {
							// For example, on page 2 a press jumps straight to page 0 without
							// animation, and the next press at page 0 finishes the activity.
							if (binding.viewPager2.currentItem > 0) {
								binding.viewPager2.setCurrentItem(0, false)
							} else {
								finish()
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Registered as a field initializer so registration happens before the activity is started, as
	 * the result API requires.
	 */
	val activityResultLauncher = registerForActivityResult(LauncherContract(), LauncherCallback(15, this))

	@SuppressLint("MissingSuperCall")
	override fun onNewIntent(intent: Intent?) {
		super.onNewIntent(intent)
		// Only a CharSequence under EXTRA_TEXT is forwarded. An intent with no extras or no text
		// leaves sharedText unchanged, and getIntent() still returns the launching intent.
		intent?.extras?.getCharSequence(Intent.EXTRA_TEXT)?.let {
			viewModel.sharedText.value = it
		}
	}


	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// Wraps all three values in one ActivityResult so observers of the view model can react to
		// the result without overriding this method.
		viewModel.activityResults.value = ActivityResult(requestCode, resultCode, data)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		binding = MainBinding.inflate(layoutInflater)
		setContentView(binding.root)

		onBackPressedDispatcher.addCallback(this, backPressedCallback)
		setSupportActionBar(binding.toolbar)
		supportActionBar?.setDisplayShowTitleEnabled(false)
		// The scroll listener below captures this reference, so it needs no access to the lazy
		// property.
		val sheetBehavior = BottomSheetBehavior.from(binding.clBottomSheet)
		// The sheet can only be dragged while the content is scrolled to the top; the action bar
		// state follows whether the download label is still visible on screen.
		binding.nsvContent.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
			sheetBehavior.isDraggable = scrollY == 0
			// From API 30 a node is constructed directly. Older versions take one from the pool,
			// which recycle() later returns.
			val info = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) AccessibilityNodeInfo() else AccessibilityNodeInfo.obtain()
			// Filling the node computes isVisibleToUser for tvDownload. For example, scrollY 0
			// keeps the sheet draggable and leaves the toolbar title hidden while the label is on
			// screen. Once the label scrolls off, the title is shown instead.
			binding.tvDownload.onInitializeAccessibilityNodeInfo(info)
			supportActionBar?.setDisplayShowTitleEnabled(!info.isVisibleToUser)
			info.recycle()
		})

		// Converts the theme's complex actionBarSize value into pixels for the current display
		// metrics.
		val actionBarSize = run {
			val value = TypedValue()
			theme.resolveAttribute(android.R.attr.actionBarSize, value, true)
			TypedValue.complexToDimensionPixelSize(value.data, resources.displayMetrics)
		}

		// With resolveRefs true, value.data holds the resolved colour int for text_title. The same
		// applies to text_count below.
		val colorTitle = run {
			val value = TypedValue()
			theme.resolveAttribute(R.attr.text_title, value, true)
			value.data
		}

		val colorCount = run {
			val value = TypedValue()
			theme.resolveAttribute(R.attr.text_count, value, true)
			value.data
		}

		// The action bar size and both colours are resolved once here and handed to the slide
		// callback, rather than being looked up on every slide event.
		sheetBehavior.addBottomSheetCallback(
			SheetSlideCallback(
				actionBarSize,
				this@MainActivity,
				colorCount,
				colorTitle
			)
		)
		binding.viewPager2.run {
			// Swiping is disabled, so pages change only in code, for example when the back handler
			// calls setCurrentItem(0).
			isUserInputEnabled = false
			offscreenPageLimit = 2
			adapter = MainPagerAdapter(this@MainActivity)
		}
		binding.rvRecent.run {
			layoutManager = LinearLayoutManager(this@MainActivity, RecyclerView.VERTICAL, false)
			setHasFixedSize(false)
			// With nested scrolling off, the lists move with the enclosing NestedScrollView, whose
			// scrollY drives the sheet and title logic above.
			isNestedScrollingEnabled = false
			adapter = recentAdapter
		}
		binding.rvBookmark.run {
			layoutManager = LinearLayoutManager(this@MainActivity, RecyclerView.VERTICAL, false)
			setHasFixedSize(false)
			isNestedScrollingEnabled = false
			adapter = bookmarkAdapter
		}

		// Each listener class is reused with index 0 or 1 to tell apart the two views it is
		// attached to.
		binding.itemHelp.btnHelp.setOnClickListener(MainActivityClickListener(this@MainActivity, 0))
		binding.itemUpgrade.btnUpgrade.setOnClickListener(ToolbarClickListener(this@MainActivity, 0))
		binding.clConvert.setOnClickListener(MenuClickListener(this@MainActivity, 0))
		binding.clPrivate.setOnClickListener(MainActivityClickListener(this@MainActivity, 1))
		binding.btnLoadMoreRecent.setOnClickListener(ToolbarClickListener(this@MainActivity, 1))
		binding.btnLoadMoreBookmark.setOnClickListener(MenuClickListener(this@MainActivity, 1))

		// Observers are bound to this activity's lifecycle, so updates are delivered only while it
		// is at least started.
		viewModel.nativeAd.observe(this, LiveDataCallback(NativeAdBinder(this)))
		viewModel.billingState.observe(this, LiveDataCallback(BillingStateHandler(this)))
		viewModel.errorMessage.observe(this, LiveDataCallback(SnackbarHandler(this)))
		viewModel.url.observe(this, LiveDataCallback(NoVideoHandler(this)))
		viewModel.workInfos.observe(this, LiveDataCallback(ProgressHandler(this)))
		viewModel.downloads.observe(this, LiveDataCallback(PostListUpdater(this)))
		viewModel.bookmarks.observe(this, LiveDataCallback(BookmarksForwarder(this)))
		viewModel.recentPosts.observe(this, LiveDataCallback(RecentPostsForwarder(this)))
		viewModel.dialogState.observe(this, LiveDataCallback(NoOpVideoObserver.instance))
		viewModel.sheetTweet.observe(this, LiveDataCallback(VideoSheetHandler(this)))

		// The billing object and the remote config component receive this activity's lifecycle
		// events from here on.
		lifecycle.addObserver(viewModel.repository.billing)
		lifecycle.addObserver(RemoteConfigComponent(this))
		addMenuProvider(MainMenuListener(this))
		// A link shared to the app when it was not running arrives with the launching intent.
		if (savedInstanceState == null) onNewIntent(intent)
	}

	/**
	 * Adds rather than replaces, so earlier fragments stay underneath. Each call pushes a back
	 * stack entry named after the fragment class, and the back callback pops it. The commit runs
	 * asynchronously, while the container is made visible at once.
	 */
	fun showFragment(fragment: Fragment) {
		supportFragmentManager.commit {
			setCustomAnimations(R.anim.slide_in_to_left, 0, 0, R.anim.slide_out_to_right)
			add(R.id.fcv, fragment)
			addToBackStack(fragment::class.java.name)
		}
		binding.fcv.isVisible = true
	}

	/**
	 * The positive button runs DeleteConfirmListener with the post and flag. Cancel has no
	 * listener and only dismisses. The bookmark dialog passes true, the action dialog false.
	 */
	fun showDeleteConfirmation(post: Post, newDownload: Boolean) {
		val listener = DeleteConfirmListener(this, post, newDownload)
		DialogBuilder(this@MainActivity).setMessage(getString(R.string.confirm_delete_item)).setPositiveButton(getString(R.string.ok2), listener).setNegativeButton(getString(R.string.cancel), null).show()
	}

	/**
	 * The post id goes onto the view model, not into the arguments. Only the two flags travel in
	 * the bundle.
	 */
	fun showBookmarkActionDialog(id: Long, isFeed: Boolean, isPrivate: Boolean) {
		viewModel.selectedPostId.value = id
		val dialog = PostActionDialogFragment()
		dialog.arguments = Bundle().apply {
			putBoolean("is_feed", isFeed)
			putBoolean("is_private", isPrivate)
		}
		dialog.onShareClick = { post -> shareMedia(post) }
		dialog.onOpenOriginalClick = { post -> openLink(post) }
		dialog.onDownloadClick = { post -> viewModel.downloadBookmark(post) }
		dialog.onDeleteClick = { post -> showDeleteConfirmation(post, true) }
		dialog.onProtectClick = { post -> fireTogglePrivateItem(post, true) }
		dialog.show(
			supportFragmentManager,
			"ActionBookmarkDialog"
		)
	}

	fun showActionDialog(id: Long, isFeed: Boolean, isPrivate: Boolean) {
		viewModel.selectedPostId.value = id
		val dialog = MediaOptionsSheet()
		dialog.arguments = Bundle().apply {
			putBoolean("is_feed", isFeed)
			putBoolean("is_private", isPrivate)
		}
		// The detail sheet's rename click is routed to DetailInfoListener with this activity.
		dialog.onInfoClick = { DetailInfoSheet().apply { onRenameClick = DetailInfoListener(this@MainActivity) }.show(supportFragmentManager, "DetailInfoDialog") }
		dialog.onShareClick = { post -> shareMedia(post) }
		dialog.onReTweetClick = { post -> shareToTwitter(post) }
		dialog.onOpenOriginalClick = { post -> openLink(post) }
		// Asks the media scanner to index the file at filePath. A null MIME type array lets the
		// scanner infer the type from the file extension.
		dialog.onAddStorageClick = { post -> MediaScannerConnection.scanFile(this, arrayOf(post.filePath), null, ScanCompletedHandler(this, 1)) }
		dialog.onDeleteClick = { post -> showDeleteConfirmation(post, false) }
		dialog.onProtectClick = { post -> fireTogglePrivateItem(post, false) }
		dialog.show(supportFragmentManager, "ActionDialog")
	}

	/**
	 * The current file name and the error text are passed as arguments, so the dialog can show
	 * both when it opens.
	 */
	fun showRenameDialog(post: Post, error: String) {
		val fileName = post.fileName
		val dialog = RenameDialogFragment()
		dialog.arguments = Bundle().apply {
			putString("arg_link", fileName)
			putString("arg_err", error)
		}
		// Launched in lifecycleScope, so a rename still running when the activity is destroyed is
		// cancelled. FireRenameCoroutine is invoked as a function with ().
		dialog.onConfirm = { name -> lifecycleScope.launch { FireRenameCoroutine(this@MainActivity, name, post)() } }
		dialog.show(supportFragmentManager, RenameDialogFragment::class.java.name)
	}

	override fun onDestroy() {
		// The ad manager lives on the view model, which may outlive this activity, so the
		// interstitial is destroyed and the reference dropped before super.onDestroy.
		viewModel.adManager.run {
			interstitialAd?.destroy()
			interstitialAd = null
		}
		super.onDestroy()
	}

	override fun onWindowFocusChanged(hasFocus: Boolean) {
		super.onWindowFocusChanged(hasFocus)
		// Only on API 29 and above, each focus gain or loss increments focusCount. A null value
		// counts as 0, so the first change stores 1.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			val count = viewModel.focusCount
			count.value = (count.value ?: 0) + 1
		}
	}

	fun fireTogglePrivateItem(post: Post, isBookmark: Boolean) {
		lifecycleScope.launch {
			// Builds "<filesDir>/videos/" with a trailing separator, for togglePrivate to use as
			// its directory path.
			val root = "${ filesDir.absolutePath }${ File.separator }videos${ File.separator }"
			// togglePrivate runs on the IO dispatcher with the view model as receiver. withContext
			// resumes on lifecycleScope's main thread, so the Snackbar is shown from the UI
			// thread. Only a result of 1 shows the message, and any other value shows nothing.
			val result = withContext(Dispatchers.IO) { viewModel.run { togglePrivate(isBookmark, post, root, this@MainActivity) } }
			if (result == 1) Snackbar.make(binding.root, R.string.loading_story_error_msg, Snackbar.LENGTH_SHORT).show()
		}
	}
	companion object {
		const val REQUEST_CODE = 0
		const val DEFAULT_INDEX = 0
	}
}
