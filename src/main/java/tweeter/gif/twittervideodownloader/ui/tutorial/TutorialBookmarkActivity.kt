/*
 * Shows a bookmark tutorial as a vertical pager with two tabs, one per source, and each tab has
 * its own page layouts and description strings. onCreate starts on the Twitter tab. It installs
 * the pager adapter and a page listener that redraws the step indicator and the description for
 * each page. Tapping the other tab goes through selectBar, which flips the tab visuals and records
 * currentBar. Then resetTutorial swaps tutorialViews and tutorialStrs and returns to page 0, and
 * updatePageIndicators puts the indicator back to its first-page look. The adapter reads
 * tutorialViews live, so that list is the state shared between tab switching and paging.
 */
package tweeter.gif.twittervideodownloader.ui.tutorial

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.e.a.d_2
import androidx.e.a.i
import androidx.e.a.n

import java.util.HashMap

import tweeter.gif.twittervideodownloader.R
import tweeter.gif.twittervideodownloader.ViewIds
import tweeter.gif.twittervideodownloader.ui.BaseActivity2
import tweeter.gif.twittervideodownloader.ui.views.VerticalViewPager
import androidx.l.a.b_2

class TutorialBookmarkActivity : BaseActivity2() {

    /**
     * Filled lazily by findCachedView; keys are view ids and values are the views found for them.
     */
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Layout resource ids, one per pager page. The adapter reads this list for its count and for
     * each page, so it is refilled in place on a tab change.
     */
    private lateinit var tutorialViews: MutableList<Int>
    /**
     * Description for each page, indexed by page position, so it needs at least as many entries as
     * tutorialViews has items.
     */
    private lateinit var tutorialStrs: Array<String>
    private lateinit var currentBar: FrameLayout

    /**
     * Returns false and changes nothing when the tapped bar is already current, which lets the
     * click handlers skip the reset. Otherwise child 1 of the old bar is shown and child 1 of the
     * new bar is hidden.
     */
    private fun selectBar(bar: FrameLayout): Boolean {
        if (currentBar == bar) {
            return false
        }

        val oldVisibleLayout = currentBar.getChildAt(1)
        oldVisibleLayout.visibility = View.VISIBLE

        val newVisibleLayout = bar.getChildAt(1)
        newVisibleLayout.visibility = View.GONE

        currentBar = bar
        return true
    }

    private fun getTwitterStrings(): Array<String> {
        return resources.getStringArray(R.array.tutorial_twitter_bookmark)
    }

    private fun resetTutorial() {
        val curBar = currentBar

        // The Twitter bar gets the Twitter layouts; any other bar gets the Instagram set, whose
        // last two pages reuse the Twitter step 2 and 3 layouts.
        val list = if (curBar == findCachedView(ViewIds.IdRes.barTwitter)) {
            twitterViewLayouts()
        } else {
            mutableListOf(
                R.layout.view_tutorial_instagram_0,
                R.layout.view_tutorial_instagram_1,
                R.layout.view_tutorial_twitter_2_1,
                R.layout.view_tutorial_twitter_3_1
            )
        }

        tutorialStrs = if (currentBar == findCachedView(ViewIds.IdRes.barTwitter)) {
            getTwitterStrings()
        } else {
            resources.getStringArray(R.array.tutorial_instagram_bookmark)
        }

        // Cleared and refilled before the adapter call below, since the adapter reads this list
        // when it rebuilds pages.
        tutorialViews.clear()
        tutorialViews.addAll(list)

        val viewPager = findCachedView(ViewIds.IdRes.viewPager) as VerticalViewPager
        viewPager.adapter!!.d()
        // Jumps back to the first page so the reset indicator and tutorialStrs[0] match the page
        // shown.
        viewPager.currentItem = 0

        (findCachedView(ViewIds.IdRes.tvDescription) as TextView).text = tutorialStrs[0]
    }

    private fun updatePageIndicators() {
        val llPage = findCachedView(ViewIds.IdRes.llPage) as LinearLayout
        var i = llPage.childCount - 1

        // even children are the page dots, odd children the lines between them
        while (i >= 0) {
            if (i % 2 == 0) {
                llPage.getChildAt(i).isSelected = i == 0
                (llPage.getChildAt(i) as ViewGroup).getChildAt(0).visibility = View.VISIBLE
                (llPage.getChildAt(i) as ViewGroup).getChildAt(1).visibility = View.GONE

            } else {
                llPage.getChildAt(i).setBackgroundResource(R.color.gray_6)
            }

            i--
        }
    }

    /**
     * Looks up a view once and reuses it; a null result from findViewById is stored as null, so
     * the next call looks it up again.
     */
    override fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }

        var view = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }

        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tutorial_bookmark)

        // currentBar, tutorialViews and tutorialStrs are lateinit and must be set here before the
        // adapter, the listener or the click handlers read them.
        currentBar = findCachedView(ViewIds.IdRes.barTwitter) as FrameLayout
        tutorialViews = twitterViewLayouts()
        tutorialStrs = getTwitterStrings()

        val viewPager = findCachedView(ViewIds.IdRes.viewPager) as VerticalViewPager
        viewPager.adapter = TutorialPagerAdapter(supportFragmentManager)
        viewPager.a(object : b_2.e {
            // page selected: update the step indicator and the description
            override fun a(position: Int) {
                val llPage = findCachedView(ViewIds.IdRes.llPage) as LinearLayout
                when (position) {
                    0 -> {
                        (llPage.getChildAt(0) as ViewGroup).getChildAt(0).visibility = View.VISIBLE
                        (llPage.getChildAt(0) as ViewGroup).getChildAt(1).visibility = View.GONE

                        llPage.getChildAt(1).setBackgroundResource(R.color.gray_6)
                        (llPage.getChildAt(2) as ViewGroup).getChildAt(0).visibility = View.VISIBLE
                        (llPage.getChildAt(2) as ViewGroup).getChildAt(1).visibility = View.GONE
                        llPage.getChildAt(2).isSelected = false
                    }

                    1 -> {
                        (llPage.getChildAt(0) as ViewGroup).getChildAt(0).visibility = View.GONE
                        (llPage.getChildAt(0) as ViewGroup).getChildAt(1).visibility = View.VISIBLE

                        llPage.getChildAt(1).setBackgroundResource(R.color.green_line)

                        llPage.getChildAt(2).isSelected = true
                        (llPage.getChildAt(2) as ViewGroup).getChildAt(0).visibility = View.VISIBLE
                        (llPage.getChildAt(2) as ViewGroup).getChildAt(1).visibility = View.GONE

                        llPage.getChildAt(3).setBackgroundResource(R.color.gray_6)
                        llPage.getChildAt(4).isSelected = false
                    }

                    2 -> {
                        (llPage.getChildAt(2) as ViewGroup).getChildAt(0).visibility = View.GONE
                        (llPage.getChildAt(2) as ViewGroup).getChildAt(1).visibility = View.VISIBLE

                        llPage.getChildAt(3).setBackgroundResource(R.color.green_line)

                        llPage.getChildAt(4).isSelected = true
                        (llPage.getChildAt(4) as ViewGroup).getChildAt(0).visibility = View.VISIBLE
                        (llPage.getChildAt(4) as ViewGroup).getChildAt(1).visibility = View.GONE
                    }

                    // On the last page dot 4 switches to its child 1, the same look as the earlier
                    // passed dots.
                    3 -> {
                        (llPage.getChildAt(4) as ViewGroup).getChildAt(0).visibility = View.GONE
                        (llPage.getChildAt(4) as ViewGroup).getChildAt(1).visibility = View.VISIBLE
                    }
                }

                (findCachedView(ViewIds.IdRes.tvDescription) as TextView).text = tutorialStrs[position]
            }
        })

        (findCachedView(ViewIds.IdRes.tvDescription) as TextView).text = tutorialStrs[0]

        (findCachedView(ViewIds.IdRes.barTwitter) as FrameLayout).setOnClickListener { onTwitterBarClick(this@TutorialBookmarkActivity) }
        (findCachedView(ViewIds.IdRes.barInstagram) as FrameLayout).setOnClickListener { onInstagramBarClick(this@TutorialBookmarkActivity) }
        (findCachedView(ViewIds.IdRes.btnClose) as ImageView).setOnClickListener { finish() }
    }

    /**
     * Pages come from tutorialViews on every call, so the size of that list is the page count.
     */
    inner class TutorialPagerAdapter(fm: i) : n(fm) {
        // always recreate the pages when the data set changes
        override fun b(objc: Any): Int {
            return -2
        }

        override fun c(): Int {
            return tutorialViews.size
        }

        /**
         * Creates the page fragment for the layout id at this position through
         * TutorialFragments.factory.
         */
        override fun a(position: Int): d_2 {
            return TutorialFragments.factory.create(tutorialViews[position]) as d_2
        }
    }

    companion object {

        /**
         * Launches this activity from any other activity; no extras are passed.
         */
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, TutorialBookmarkActivity::class.java))
        }

        /**
         * Both bar handlers reset the content and the indicator only when selectBar reports a real
         * switch, so tapping the current tab does nothing.
         */
        @JvmStatic
        fun onTwitterBarClick(activity: TutorialBookmarkActivity) {
            val bar = activity.findCachedView(ViewIds.IdRes.barTwitter) as FrameLayout
            if (activity.selectBar(bar)) {
                activity.resetTutorial()
                activity.updatePageIndicators()
            }
        }

        @JvmStatic
        fun onInstagramBarClick(activity: TutorialBookmarkActivity) {
            val bar = activity.findCachedView(ViewIds.IdRes.barInstagram) as FrameLayout
            if (activity.selectBar(bar)) {
                activity.resetTutorial()
                activity.updatePageIndicators()
            }
        }

        /**
         * Returns a fresh list on each call. resetTutorial clears tutorialViews before adding this
         * list, which would leave it empty if the two were the same object.
         */
        private fun twitterViewLayouts(): MutableList<Int> {
            return mutableListOf(
                R.layout.view_tutorial_twitter_0,
                R.layout.view_tutorial_twitter_1,
                R.layout.view_tutorial_twitter_2_1,
                R.layout.view_tutorial_twitter_3_1
            )
        }
    }
}
