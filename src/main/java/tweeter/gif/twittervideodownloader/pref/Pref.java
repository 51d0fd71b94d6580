package tweeter.gif.twittervideodownloader.pref;

import fb.l_2;

import jb.f_2;

import v3.b_2;

import w3.a_2;
import w3.c_2;

public final class Pref extends b_2 {

    /**
     * Indexed by position in the static block below: 0 is downloadPath, 3 isRate, 6
     * isAddToGallery, 8 lang, 12 tutorial, 17 downloadPathSd. Reordering the array breaks every
     * accessor's hard-coded index.
     */
    public static final f_2<Object>[] delegatedProperties;

    public static final Pref instance;

    public static final c_2 downloadPathProp;

    public static final a_2 isFixPath2Prop;

    public static final a_2 isLoadSizeProp;

    public static final a_2 isRateProp;

    public static final a_2 isDownloadHQProp;

    public static final a_2 isAddToGalleryProp;

    public static final c_2 langProp;

    public static final c_2 currentClipboardUrlProp;

    public static final c_2 tutorialProp;

    public static final a_2 isFirstPrivateHistoryProp;

    public static final a_2 isAutoDownloadProp;

    public static final w3.b_2 nightThemeProp;

    public static final c_2 downloadPathSdProp;

    public static final a_2 showWebIntroProp;

    private Pref() {
    }

    /**
     * The casts assume the stored value is a String; a null default means the result can be null.
     */
    public final String getDownloadPath2() {
        f_2<Object> property = delegatedProperties[0];
        return (String) downloadPathProp.n(this, property);
    }

    public final String getDownloadPathSd2() {
        // Index 17 is the eighteenth entry, downloadPathSd, not prop17.
        f_2<Object> property = delegatedProperties[17];
        return (String) downloadPathSdProp.n(this, property);
    }

    public final String getLang2() {
        f_2<Object> property = delegatedProperties[8];
        return (String) langProp.n(this, property);
    }


    public final String getTutorial2() {
        f_2<Object> property = delegatedProperties[12];
        return (String) tutorialProp.n(this, property);
    }

    /**
     * Unboxing throws if the delegate ever returns null; its default here is true.
     */
    public final boolean isAddToGallery2() {
        f_2<Object> property = delegatedProperties[6];
        return ((Boolean) isAddToGalleryProp.n(this, property)).booleanValue();
    }

    public final void setDownloadPath(String path) {
        f_2<Object> property = delegatedProperties[0];
        downloadPathProp.u(this, property, path);
    }

    /**
     * Only ever sets true; there is no setter here to clear it.
     */
    public final void setRate() {
        f_2<Object> property = delegatedProperties[3];
        ((w3.a_2) isRateProp).u(this, property, Boolean.TRUE);
    }

    static {
        l_2 prop = new l_2("downloadPath", "getDownloadPath()Ljava/lang/String;");
        l_2 prop2 = new l_2("isFixPath2", "isFixPath2()Z");
        l_2 prop3 = new l_2("isLoadSize", "isLoadSize()Z");
        l_2 prop4 = new l_2("isRate", "isRate()Z");
        l_2 prop5 = new l_2("isFirstOpen", "isFirstOpen()Z");
        l_2 prop6 = new l_2("isDownloadHQ", "isDownloadHQ()Z");
        l_2 prop7 = new l_2("isAddToGallery", "isAddToGallery()Z");
        l_2 prop8 = new l_2("currentVersionCode", "getCurrentVersionCode()I");
        l_2 prop9 = new l_2("lang", "getLang()Ljava/lang/String;");
        l_2 prop10 = new l_2("prevLang", "getPrevLang()Ljava/lang/String;");
        l_2 prop11 = new l_2("viewMode", "getViewMode()I");
        l_2 prop12 = new l_2("currentClipboardUrl", "getCurrentClipboardUrl()Ljava/lang/String;");
        l_2 prop13 = new l_2("tutorial", "getTutorial()Ljava/lang/String;");
        l_2 prop14 = new l_2("isFirstPrivateHistory", "isFirstPrivateHistory()Z");
        l_2 prop15 = new l_2("isFirstPrivateBookmark", "isFirstPrivateBookmark()Z");
        l_2 prop16 = new l_2("isAutoDownload", "isAutoDownload()Z");
        l_2 prop17 = new l_2("nightTheme", "getNightTheme()I");
        l_2 prop18 = new l_2("downloadPathSd", "getDownloadPathSd()Ljava/lang/String;");
        l_2 prop19 = new l_2("showWebIntro", "getShowWebIntro()Z");
        // The array must be filled before any accessor runs, since each one reads it by index.
        delegatedProperties = new f_2[] {prop, prop2, prop3, prop4, prop5, prop6, prop7, prop8, prop9, prop10, prop11, prop12, prop13, prop14, prop15, prop16, prop17, prop18, prop19};
        // Created after the array and before the delegates, because every b_2 call below receives
        // it.
        instance = new Pref();
        downloadPathProp = b_2.c(instance, null, 3);
        isFixPath2Prop = b_2.a(instance, false, 2);
        isLoadSizeProp = b_2.a(instance, true, 2);
        isRateProp = b_2.a(instance, false, 3);
        // Some results are discarded; their properties have no field or accessor in this class.
        b_2.a(instance, true, 2);
        isDownloadHQProp = b_2.a(instance, true, 2);
        isAddToGalleryProp = b_2.a(instance, true, 2);
        b_2.b(instance, 100);
        langProp = b_2.c(instance, null, 3);
        b_2.c(instance, "en", 2);
        b_2.b(instance, 0);
        currentClipboardUrlProp = b_2.c(instance, null, 3);
        tutorialProp = b_2.c(instance, null, 3);
        isFirstPrivateHistoryProp = b_2.a(instance, true, 2);
        b_2.a(instance, true, 2);
        isAutoDownloadProp = b_2.a(instance, true, 2);
        nightThemeProp = b_2.b(instance, 2);
        downloadPathSdProp = b_2.c(instance, null, 3);
        showWebIntroProp = b_2.a(instance, true, 2);
    }
}
