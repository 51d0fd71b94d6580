/*
 * Each function forwards to the MediaActionsKt function of the same name, passing the receiver
 * activity as the first argument. Only shareMedia requires an AppCompatActivity.
 */
package utils

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import app.media.Post
import app.ui2.MediaActionsKt

// MainActivity's sheet actions, as extensions over app.ui2.MediaActionsKt

fun FragmentActivity.openLink(post: Post) = MediaActionsKt.openLink(this, post)

fun AppCompatActivity.shareMedia(post: Post) = MediaActionsKt.shareMedia(this, post)

fun FragmentActivity.shareToTwitter(post: Post) = MediaActionsKt.shareToTwitter(this, post)
