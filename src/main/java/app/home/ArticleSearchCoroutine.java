package app.home;

import android.net.Uri;
import app.download.MediaRepository;
import app.media.Article;
import app.media.Media;
import app.media.MediaAsset;
import app.media.User;
import app.media.Variant;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import tweeter.gif.twittervideodownloader.R;
import tweeter.gif.twittervideodownloader.data.remote.MyNetwork;

/**
 * Parses each page fragment in articles into an Article: media assets, author and caption. It then
 * starts downloads for the article whose url appears in the current search text.
 */
@DebugMetadata(c = "tweeter.gif.twittervideodownloader.ui.home.MainViewModel$onArticleDetect$1", f = "MainViewModel.kt", l = {}, m = "invokeSuspend")
public final class ArticleSearchCoroutine extends SuspendLambda implements Function2 {
    public final String[] articles;
    public final DownloadViewModel viewModel;

    public ArticleSearchCoroutine(DownloadViewModel downloadViewModel, String[] strArr, Continuation<? super ArticleSearchCoroutine> continuation) {
        super(2, continuation);
        this.viewModel = downloadViewModel;
        this.articles = strArr;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        String[] strArr = this.articles;
        return new ArticleSearchCoroutine(this.viewModel, strArr, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ArticleSearchCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a6.j_2.p0(obj);
        DownloadViewModel downloadViewModel = this.viewModel;
        MediaRepository mediaRepository = downloadViewModel.repository;
        // pendingIds holds the candidate tweet links. Image assets are matched to these by the
        // numeric id in the image path.
        LinkedHashSet linkedHashSet = downloadViewModel.pendingIds;
        mediaRepository.getClass();
        String[] strArr = this.articles;
        Intrinsics.checkNotNullParameter(strArr, "articles");
        Intrinsics.checkNotNullParameter(linkedHashSet, "links");
        MyNetwork myNetwork = mediaRepository.network;
        myNetwork.getClass();
        // arrayList collects one Article per input string. arrayList2 collects every link an asset
        // was tied to, and later goes into completedIds.
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        // Each string is parsed on its own, so one fragment's assets never end up in another
        // fragment's article.
        for (String str : strArr) {
            ic.k_2 treeBuilder = new ic.b_2();
            StringReader stringReader = new StringReader(str);
            ic.e_2 parseErrors = new ic.e_2(0, 0);
            ic.f_2 parseSettings = ic.f_2.c;
            hc.h_2 document = treeBuilder.d(stringReader, "", parseErrors, parseSettings);
            ArrayList gifElements = document.F((String) myNetwork.twJs2.getValue());
            ArrayList arrayList3 = new ArrayList();
            Iterator it = gifElements.iterator();
            while (it.hasNext()) {
                hc.l_2 element = (hc.h_2) it.next();
                String imageUrl = element.b((String) myNetwork.twJs3.getValue());
                // An empty attribute is turned into null, so the checks below test one absent case
                // instead of two.
                if (imageUrl.length() == 0) {
                    imageUrl = null;
                }
                String srcUrl = element.b("src");
                if (srcUrl.length() == 0) {
                    srcUrl = null;
                }
                MediaAsset asset;
                // A source that matches ".mp4" becomes a gif asset. Without a separate image, the
                // video url also serves as its image.
                if (srcUrl != null && lb.l_2.R0(srcUrl, ".mp4", true)) {
                    if (imageUrl == null) {
                        imageUrl = srcUrl;
                    }
                    asset = new MediaAsset("gif", imageUrl, srcUrl, "video/mp4");
                } else if (imageUrl != null) {
                    List<String> pathSegments = Uri.parse(imageUrl).getPathSegments();
                    Intrinsics.checkNotNullExpressionValue(pathSegments, "segments");
                    // With no path segments there is no id to match, so the branch falls through
                    // to the single-link fallback at the bottom.
                    if (!pathSegments.isEmpty()) {
                        // first path segment made only of digits
                        Iterator<String> segmentIterator = pathSegments.iterator();
                        String idSegment;
                        boolean allDigits;
                        do {
                            if (!segmentIterator.hasNext()) {
                                idSegment = null;
                                break;
                            }
                            idSegment = segmentIterator.next();
                            Intrinsics.checkNotNullExpressionValue(idSegment, "s");
                            allDigits = true;
                            for (int i = 0; i < idSegment.length(); i++) {
                                char charAt = idSegment.charAt(i);
                                // This is true for any char outside '0'..'9' (':' follows '9').
                                // The first segment that is all digits is taken as the id. An
                                // empty segment counts as all digits.
                                if (charAt < '0' || charAt >= ':') {
                                    allDigits = false;
                                    break;
                                }
                            }
                        } while (!allDigits);
                        if (idSegment != null) {
                            Iterator it3 = linkedHashSet.iterator();
                            Object matchedLink = null;
                            // There is no break, so when several links match, the last one in set
                            // order wins.
                            while (it3.hasNext()) {
                                Object link = it3.next();
                                if (lb.l_2.R0((String) link, idSegment, false)) {
                                    matchedLink = link;
                                }
                            }
                            String tweetLink = (String) matchedLink;
                            if (tweetLink != null) {
                                arrayList2.add(tweetLink);
                                // A matched link is recorded in arrayList2 and bound to the asset.
                                // The trailing int is passed through to MediaAsset unchanged.
                                asset = new MediaAsset(imageUrl, tweetLink, 8);
                            } else if (linkedHashSet.size() == 1) {
                                z8.a_2.o("unconnected: " + ((String) ua.h_2.y0(linkedHashSet)));
                                String onlyLink = (String) ua.h_2.y0(linkedHashSet);
                                arrayList2.add(onlyLink);
                                asset = new MediaAsset(imageUrl, onlyLink, 8);
                            } else {
                                // With zero or several pending links and no match, the asset keeps
                                // a null link and is not recorded in arrayList2.
                                asset = new MediaAsset(imageUrl, null, 12);
                            }
                        } else if (linkedHashSet.size() == 1) {
                            z8.a_2.o("unconnect1: " + ((String) ua.h_2.y0(linkedHashSet)));
                            String onlyLink = (String) ua.h_2.y0(linkedHashSet);
                            arrayList2.add(onlyLink);
                            asset = new MediaAsset(imageUrl, onlyLink, 8);
                        } else {
                            asset = new MediaAsset(imageUrl, null, 12);
                        }
                    } else if (linkedHashSet.size() == 1) {
                        z8.a_2.o("unconnect2: " + ((String) ua.h_2.y0(linkedHashSet)));
                        String onlyLink = (String) ua.h_2.y0(linkedHashSet);
                        arrayList2.add(onlyLink);
                        asset = new MediaAsset(imageUrl, onlyLink, 8);
                    } else {
                        z8.a_2.o("unconnect3: " + linkedHashSet.size());
                        asset = new MediaAsset(imageUrl, null, 12);
                    }
                } else {
                    // An element with neither a usable source nor an image is dropped.
                    asset = null;
                }
                if (asset != null) {
                    arrayList3.add(asset);
                }
            }
            Iterator it4 = document.F((String) myNetwork.twJs4.getValue()).iterator();
            while (it4.hasNext()) {
                // Each attribute read here is only null-checked. Its value is thrown away.
                Intrinsics.checkNotNullExpressionValue(((hc.h_2) it4.next()).b((String) myNetwork.twCssHref.getValue()), "it.attr(twCssHref)");
            }
            ArrayList linkElements = document.F((String) myNetwork.twJs7.getValue());
            ArrayList arrayList4 = new ArrayList();
            Iterator it5 = linkElements.iterator();
            while (it5.hasNext()) {
                String href = ((hc.h_2) it5.next()).b((String) myNetwork.twCssHref.getValue());
                Intrinsics.checkNotNullExpressionValue(href, "href");
                // Hrefs that pass this test are dropped before the shortest one is picked.
                if (lb.h_2.P0(href, (String) myNetwork.twJs8.getValue(), false)) {
                    href = null;
                }
                if (href != null) {
                    arrayList4.add(href);
                }
            }
            // shortest remaining href
            Iterator it6 = arrayList4.iterator();
            Object shortest;
            if (!it6.hasNext()) {
                shortest = null;
            } else {
                shortest = it6.next();
                while (it6.hasNext()) {
                    Object candidate = it6.next();
                    // The candidate replaces the current pick only when it is strictly shorter, so
                    // on a tie the earlier href is kept. For example, among "/a/status/12" and
                    // "/ab/status/1", the first is kept.
                    if (a6.j_2.r(((String) shortest).length(), ((String) candidate).length()) > 0) {
                        shortest = candidate;
                    }
                }
            }
            String tweetPath = (String) shortest;
            String screenName;
            if (tweetPath != null) {
                // The screen name is the part of the href before that marker, with every "/"
                // removed. For example, a "/name" prefix gives "name".
                String prefix = tweetPath.substring(0, lb.l_2.X0(tweetPath, (String) myNetwork.twJs9.getValue(), 0, false, 6));
                Intrinsics.checkNotNullExpressionValue(prefix, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                screenName = lb.h_2.N0(prefix, "/", "");
            } else {
                // With no usable href, both the path and the screen name are empty strings rather
                // than null.
                screenName = "";
                tweetPath = "";
            }
            hc.l_2 avatarElement = document.G((String) myNetwork.twJs10.getValue());
            String avatarValue = avatarElement != null ? avatarElement.b((String) myNetwork.twJs11.getValue()) : null;
            // A missing avatar element or attribute becomes "", so User never receives null.
            String avatar = avatarValue == null ? "" : avatarValue;
            Iterator it9 = document.F((String) myNetwork.twJs4.getValue()).iterator();
            Object nameElement;
            while (true) {
                if (!it9.hasNext()) {
                    nameElement = null;
                    break;
                }
                nameElement = it9.next();
                String text = ((hc.h_2) nameElement).H();
                Intrinsics.checkNotNullExpressionValue(text, "it.text()");
                // The first element with non-empty text supplies the display name. Blank elements
                // are skipped.
                if (text.length() > 0) {
                    break;
                }
            }
            hc.h_2 nameNode = (hc.h_2) nameElement;
            String displayName = nameNode != null ? nameNode.H() : null;
            User user = new User(displayName == null ? "" : displayName, screenName, avatar);
            hc.h_2 captionElement = (hc.h_2) ua.h_2.A0(document.F((String) myNetwork.twJs12.getValue()));
            String caption = captionElement != null ? captionElement.H() : null;
            // Fallback caption: scan own-text values until one follows a run that starts with "@".
            // If there is no such break, the last value scanned is used, or "" when there was
            // none.
            if (caption == null) {
                Iterator it10 = document.F((String) myNetwork.twJs14.getValue()).iterator();
                boolean handleSeen = false;
                String ownText = "";
                while (it10.hasNext()) {
                    ownText = ((hc.h_2) it10.next()).C();
                    Intrinsics.checkNotNullExpressionValue(ownText, "e.ownText()");
                    if (lb.h_2.P0(ownText, "@", true)) {
                        handleSeen = true;
                    } else if (handleSeen) {
                        break;
                    }
                }
                caption = ownText;
            }
            Article article = new Article(tweetPath, caption, arrayList3, user);
            arrayList.add(article);
            z8.a_2.o(article.toString());
        }
        // Nothing is published or downloaded when no fragment produced an article.
        if (!arrayList.isEmpty()) {
            LinkedHashSet linkedHashSet2 = downloadViewModel.failedIds;
            // Articles from earlier calls stay in failedIds, so the search below can match an
            // article parsed in an earlier run.
            linkedHashSet2.addAll(arrayList);
            downloadViewModel.completedIds.addAll(arrayList2);
            String search = downloadViewModel.fileName.d();
            z8.a_2.o("search:: " + search);
            // A null or empty search text stops here after the sets are updated.
            if (!(search == null || search.length() == 0)) {
                Iterator it11 = linkedHashSet2.iterator();
                Object found;
                do {
                    if (!it11.hasNext()) {
                        found = null;
                        break;
                    }
                    found = it11.next();
                } while (!lb.l_2.R0(search, ((Article) found).url, false));
                Article article2 = (Article) found;
                if (article2 != null) {
                    androidx.lifecycle.f0_2<Integer> messageId = downloadViewModel.messageId;
                    // A null current value counts as 0, so the first message id posted is 1.
                    messageId.i(Integer.valueOf((messageId.d() == null ? 0 : messageId.d().intValue()) + 1));
                    downloadViewModel.loading.i(Boolean.FALSE);
                    List<MediaAsset> list = article2.medias;
                    if (list.isEmpty()) {
                        // A matching article with no assets reports no_video_found and starts no
                        // download.
                        downloadViewModel.messageResId.i(R.string.no_video_found);
                    } else {
                        ArrayList mediaList = new ArrayList(kb.h_2.w0(list));
                        int i2 = 0;
                        for (MediaAsset asset : list) {
                            int i3 = i2 + 1;
                            // This guards against the index wrapping negative after
                            // Integer.MAX_VALUE items.
                            if (i2 < 0) {
                                a6.j_2.o0();
                                throw null;
                            }
                            String type = asset.type;
                            String contentType = asset.contentType;
                            String url = asset.url;
                            String link = "https://twitter.com" + article2.url;
                            User author = article2.user;
                            String text = article2.caption;
                            String assetType = asset.type;
                            String img = asset.img;
                            // Each asset becomes a single Variant carrying the article's link,
                            // author and caption, and its own index i2.
                            List variants = a6.j_2.V(new Variant(100L, contentType, url, 0, 0, link, author, text, assetType, img, i2, 24576));
                            mediaList.add(new Media(type, asset.img, variants));
                            i2 = i3;
                        }
                        Intrinsics.checkNotNullParameter("https://twitter.com" + article2.url, "link");
                        Intrinsics.checkNotNullParameter(article2.user, "user");
                        Intrinsics.checkNotNullParameter(article2.caption, "text");
                        ArrayList arrayList5 = new ArrayList();
                        for (Object item : mediaList) {
                            // Variants with an empty url are filtered out, so they are never
                            // counted or downloaded.
                            if (ua.h_2.z0(((Media) item).variants).url.length() > 0) {
                                arrayList5.add(item);
                            }
                        }
                        z8.a_2.o("found " + arrayList5.size() + " videos");
                        Iterator it12 = arrayList5.iterator();
                        while (it12.hasNext()) {
                            Variant variant = ua.h_2.z0(((Media) it12.next()).variants);
                            // Set.add is false for a variant already present, so each variant is
                            // downloaded at most once.
                            if (downloadViewModel.cancelledIds.add(variant)) {
                                downloadViewModel.downloadVariant(variant);
                            }
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
