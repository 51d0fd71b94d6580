package app.binding;

import android.view.View;

/**
 * One binding class for two layouts that share its shape (a root and six views): the library screen
 * (fragment_library) and the bookmark action sheet (dialog_bookmark_action). Each layout's callers read
 * the views under their own names; the fields of the other layout hold the same views.
 */
public final class PostActionsBinding {
    public final View root;

    // fragment_library
    public final View appBar;
    public final View bottomNavigation;
    public final View clLibrary;
    public final View progressBar;
    public final View toolbar;
    public final View vpPrivate;
    public final View viewPager;

    // dialog_bookmark_action
    public final View cancelButton;
    public final View deleteButton;
    public final View downloadButton;
    public final View originalTweetButton;
    public final View protectButton;
    public final View shareButton;

    /**
     * The six views come in one order shared by both layouts, so swapping two arguments wires the
     * wrong view on the library screen and in the bookmark sheet together.
     */
    public PostActionsBinding(View root, View first, View second, View third, View fourth, View fifth, View sixth) {
        this.root = root;
        this.appBar = this.cancelButton = first;
        this.bottomNavigation = this.deleteButton = second;
        this.clLibrary = this.downloadButton = third;
        this.progressBar = this.originalTweetButton = fourth;
        this.toolbar = this.protectButton = fifth;
        // The sixth view fills three fields, so vpPrivate and viewPager are one pager.
        this.vpPrivate = this.viewPager = this.shareButton = sixth;
    }
}
