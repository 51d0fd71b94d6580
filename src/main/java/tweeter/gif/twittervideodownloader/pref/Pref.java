/*
 * Holds the app's persisted settings through Kotpref. Each setting is an AbstractPref made by the
 * model's stringPref, booleanPref or intPref with a default value, then bound to a Kotlin property
 * reference. The static block first builds the 19 references into delegatedProperties, then
 * creates the single instance, then makes its pref calls in array order. Each accessor hands its
 * delegate a fixed array entry, so the index used and the delegate field must name the same
 * property. Callers reach everything through instance or INSTANCE, since the constructor is
 * private.
 */
package tweeter.gif.twittervideodownloader.pref;

import com.chibatching.kotpref.KotprefModel;
import com.chibatching.kotpref.pref.AbstractPref;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

import kotlin.reflect.KProperty;

public final class Pref extends KotprefModel {

    /**
     * Order matters: entry 0 is downloadPath and entry 18 is showWebIntro, and accessors use
     * hard-coded positions, so inserting or removing an entry shifts every index after it.
     */
    public static final KProperty<Object>[] delegatedProperties;

    /**
     * Must be set before the first delegate call, because delegate() passes it to provideDelegate.
     */
    public static final Pref instance;

    /** The same object, under the name Kotlin gives an object's instance. */
    public static final Pref INSTANCE;

    /**
     * String, default empty, accessed with delegatedProperties[0]; MyNetwork.createVideoFile reads
     * it as the save folder.
     */
    public static final AbstractPref<String> downloadPathProp;

    public static final AbstractPref<Boolean> isFixPath2Prop;

    /**
     * Defaults to true, unlike isFixPath2 and isRate, which default to false.
     */
    public static final AbstractPref<Boolean> isLoadSizeProp;

    public static final AbstractPref<Boolean> isRateProp;

    public static final AbstractPref<Boolean> isDownloadHQProp;

    public static final AbstractPref<Boolean> isAddToGalleryProp;

    public static final AbstractPref<String> langProp;

    public static final AbstractPref<String> currentClipboardUrlProp;

    public static final AbstractPref<String> tutorialProp;

    public static final AbstractPref<Boolean> isFirstPrivateHistoryProp;

    public static final AbstractPref<Boolean> isAutoDownloadProp;

    /**
     * Integer, default 2, tied to delegatedProperties[16].
     */
    public static final AbstractPref<Integer> nightThemeProp;

    /**
     * Default empty. MyNetwork.createVideoFile compares it with downloadPath to decide whether the
     * public fallback folder may be used.
     */
    public static final AbstractPref<String> downloadPathSdProp;

    public static final AbstractPref<Boolean> showWebIntroProp;

    private Pref() {
    }

    /**
     * The stored values are Strings; an unset one reads as the empty string.
     */
    public final String getDownloadPath() {
        // Index 0 is downloadPath; the getter and the setter must use the same entry so that both
        // reach the same stored key.
        KProperty<Object> property = delegatedProperties[0];
        return downloadPathProp.getValue(this, property);
    }

    public final String getDownloadPathSd() {
        // Index 17 is the eighteenth entry, downloadPathSd, not nightTheme.
        KProperty<Object> property = delegatedProperties[17];
        return downloadPathSdProp.getValue(this, property);
    }

    public final String getLang() {
        // Index 8 is lang; the next entry, index 9, is a different property.
        KProperty<Object> property = delegatedProperties[8];
        return langProp.getValue(this, property);
    }


    public final String getTutorial() {
        KProperty<Object> property = delegatedProperties[12];
        return tutorialProp.getValue(this, property);
    }

    public final boolean isAddToGallery() {
        KProperty<Object> property = delegatedProperties[6];
        // getValue yields a boxed Boolean. The default is true, so an unset preference reads as
        // true here.
        return isAddToGalleryProp.getValue(this, property).booleanValue();
    }

    public final void setDownloadPath(String path) {
        KProperty<Object> property = delegatedProperties[0];
        downloadPathProp.setValue(this, property, path);
    }

    public final void setRate() {
        // Takes no argument and always stores TRUE at index 3; nothing in this class writes false
        // back.
        KProperty<Object> property = delegatedProperties[3];
        isRateProp.setValue(this, property, Boolean.TRUE);
    }

    public final String getCurrentClipboardUrl() {
        // The same index 11 is used by the setter below; the two must stay paired.
        return currentClipboardUrlProp.getValue(this, delegatedProperties[11]);
    }

    public final void setCurrentClipboardUrl(String url) {
        currentClipboardUrlProp.setValue(this, delegatedProperties[11], url);
    }

    public final void setTutorial(String pattern) {
        tutorialProp.setValue(this, delegatedProperties[12], pattern);
    }

    public final boolean isFirstPrivateHistory() {
        // Unboxed from Boolean. It reads true until setFirstPrivateHistory(false) is stored,
        // because the default is true.
        return isFirstPrivateHistoryProp.getValue(this, delegatedProperties[13]);
    }

    public final void setFirstPrivateHistory(boolean first) {
        isFirstPrivateHistoryProp.setValue(this, delegatedProperties[13], first);
    }

    public final boolean isAutoDownload() {
        // Index 15 is isAutoDownload; the entry before it, index 14, has no getter here.
        return isAutoDownloadProp.getValue(this, delegatedProperties[15]);
    }

    /**
     * What Kotlin's `by` does: hands the delegate its property, whose name keys the preference.
     */
    private static <T> AbstractPref<T> delegate(AbstractPref<T> pref, KProperty<Object> property) {
        // Reads the static instance, so this only works after instance has been assigned in the
        // static block.
        pref.provideDelegate(instance, property);
        return pref;
    }

    static {
        // The arguments are the owner class, the Kotlin property name and the getter's JVM
        // signature. Because the name keys the stored value, renaming a name string makes
        // previously saved values read as their defaults.
        MutablePropertyReference1Impl downloadPathRef = new MutablePropertyReference1Impl(Pref.class, "downloadPath", "getDownloadPath()Ljava/lang/String;", 0);
        MutablePropertyReference1Impl isFixPath2Ref = new MutablePropertyReference1Impl(Pref.class, "isFixPath2", "isFixPath2()Z", 0);
        MutablePropertyReference1Impl isLoadSizeRef = new MutablePropertyReference1Impl(Pref.class, "isLoadSize", "isLoadSize()Z", 0);
        MutablePropertyReference1Impl isRateRef = new MutablePropertyReference1Impl(Pref.class, "isRate", "isRate()Z", 0);
        MutablePropertyReference1Impl isFirstOpenRef = new MutablePropertyReference1Impl(Pref.class, "isFirstOpen", "isFirstOpen()Z", 0);
        MutablePropertyReference1Impl isDownloadHQRef = new MutablePropertyReference1Impl(Pref.class, "isDownloadHQ", "isDownloadHQ()Z", 0);
        MutablePropertyReference1Impl isAddToGalleryRef = new MutablePropertyReference1Impl(Pref.class, "isAddToGallery", "isAddToGallery()Z", 0);
        MutablePropertyReference1Impl currentVersionCodeRef = new MutablePropertyReference1Impl(Pref.class, "currentVersionCode", "getCurrentVersionCode()I", 0);
        MutablePropertyReference1Impl langRef = new MutablePropertyReference1Impl(Pref.class, "lang", "getLang()Ljava/lang/String;", 0);
        MutablePropertyReference1Impl prevLangRef = new MutablePropertyReference1Impl(Pref.class, "prevLang", "getPrevLang()Ljava/lang/String;", 0);
        MutablePropertyReference1Impl viewModeRef = new MutablePropertyReference1Impl(Pref.class, "viewMode", "getViewMode()I", 0);
        MutablePropertyReference1Impl currentClipboardUrlRef = new MutablePropertyReference1Impl(Pref.class, "currentClipboardUrl", "getCurrentClipboardUrl()Ljava/lang/String;", 0);
        MutablePropertyReference1Impl tutorialRef = new MutablePropertyReference1Impl(Pref.class, "tutorial", "getTutorial()Ljava/lang/String;", 0);
        MutablePropertyReference1Impl isFirstPrivateHistoryRef = new MutablePropertyReference1Impl(Pref.class, "isFirstPrivateHistory", "isFirstPrivateHistory()Z", 0);
        MutablePropertyReference1Impl isFirstPrivateBookmarkRef = new MutablePropertyReference1Impl(Pref.class, "isFirstPrivateBookmark", "isFirstPrivateBookmark()Z", 0);
        MutablePropertyReference1Impl isAutoDownloadRef = new MutablePropertyReference1Impl(Pref.class, "isAutoDownload", "isAutoDownload()Z", 0);
        MutablePropertyReference1Impl nightThemeRef = new MutablePropertyReference1Impl(Pref.class, "nightTheme", "getNightTheme()I", 0);
        MutablePropertyReference1Impl downloadPathSdRef = new MutablePropertyReference1Impl(Pref.class, "downloadPathSd", "getDownloadPathSd()Ljava/lang/String;", 0);
        MutablePropertyReference1Impl showWebIntroRef = new MutablePropertyReference1Impl(Pref.class, "showWebIntro", "getShowWebIntro()Z", 0);
        delegatedProperties = new KProperty[] {downloadPathRef, isFixPath2Ref, isLoadSizeRef, isRateRef, isFirstOpenRef, isDownloadHQRef, isAddToGalleryRef, currentVersionCodeRef, langRef, prevLangRef, viewModeRef, currentClipboardUrlRef, tutorialRef, isFirstPrivateHistoryRef, isFirstPrivateBookmarkRef, isAutoDownloadRef, nightThemeRef, downloadPathSdRef, showWebIntroRef};
        // Created after the array and before the delegates, because every pref call below receives
        // it.
        instance = new Pref();
        INSTANCE = instance;
        // The first argument is the default; the null key leaves the key to the property reference
        // handed over in delegate().
        downloadPathProp = delegate(instance.stringPref("", null, false), downloadPathRef);
        isFixPath2Prop = delegate(instance.booleanPref(false, null, false), isFixPath2Ref);
        isLoadSizeProp = delegate(instance.booleanPref(true, null, false), isLoadSizeRef);
        isRateProp = delegate(instance.booleanPref(false, null, false), isRateRef);
        instance.booleanPref(true, null, false);
        isDownloadHQProp = delegate(instance.booleanPref(true, null, false), isDownloadHQRef);
        isAddToGalleryProp = delegate(instance.booleanPref(true, null, false), isAddToGalleryRef);
        instance.intPref(100, null, false);
        langProp = delegate(instance.stringPref("", null, false), langRef);
        instance.stringPref("en", null, false);
        instance.intPref(0, null, false);
        currentClipboardUrlProp = delegate(instance.stringPref("", null, false), currentClipboardUrlRef);
        tutorialProp = delegate(instance.stringPref("", null, false), tutorialRef);
        isFirstPrivateHistoryProp = delegate(instance.booleanPref(true, null, false), isFirstPrivateHistoryRef);
        instance.booleanPref(true, null, false);
        isAutoDownloadProp = delegate(instance.booleanPref(true, null, false), isAutoDownloadRef);
        // Default 2, read through delegatedProperties[16], which sits just before downloadPathSd
        // at 17.
        nightThemeProp = delegate(instance.intPref(2, null, false), nightThemeRef);
        downloadPathSdProp = delegate(instance.stringPref("", null, false), downloadPathSdRef);
        showWebIntroProp = delegate(instance.booleanPref(true, null, false), showWebIntroRef);
    }
}
