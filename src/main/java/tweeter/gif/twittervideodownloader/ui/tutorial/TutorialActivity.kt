package tweeter.gif.twittervideodownloader.ui.tutorial

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.binding.TutorialBinding

/**
 * How to download a tweet's video: the steps of fragment_tutorial, from the help card, the menu's
 * Tutorial, the how-to sheet and the welcome screen.
 */
class TutorialActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No binding reference is kept, since the screen updates nothing after setContentView.
        setContentView(TutorialBinding.inflate(layoutInflater, null).rootView)
    }
}
