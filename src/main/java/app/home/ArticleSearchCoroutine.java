/*
 * Builds Article records by scraping a batch of HTML strings with jsoup and merges them into the
 * DownloadViewModel's running state. The CSS selectors and attribute names come from lazily held
 * values on MyNetwork. Each page yields media assets, a tweet path, an author and a caption. Image
 * assets are tied to one of the view model's captured links through a numeric id in the image
 * path. After the batch, every article found so far is searched for one whose path appears in the
 * submitted link. A match is turned into Media/Variant objects, and each new variant is queued for
 * download.
 */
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
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.parser.ParseErrorList;
import org.jsoup.parser.ParseSettings;
import org.jsoup.parser.Parser;
import androidx.lifecycle.MutableLiveData;
import util.Util;
import tweeter.gif.twittervideodownloader.R;
import tweeter.gif.twittervideodownloader.data.remote.MyNetwork;

@DebugMetadata(c = "tweeter.gif.twittervideodownloader.ui.home.MainViewModel$onArticleDetect$1", f = "MainViewModel.kt", l = {}, m = "invokeSuspend")
public final class ArticleSearchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // HTML fragments to parse; each one becomes exactly one Article, even if nothing useful is
    // found in it.
    public final String[] articles;
    public final DownloadViewModel viewModel;

    public ArticleSearchCoroutine(DownloadViewModel downloadViewModel, String[] articles, Continuation<? super ArticleSearchCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = downloadViewModel;
        this.articles = articles;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        String[] articles = this.articles;
        return new ArticleSearchCoroutine(this.viewModel, articles, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Standard coroutine entry: a fresh instance is created for the continuation and run with
        // Unit as the resume value.
        return ((ArticleSearchCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        DownloadViewModel downloadViewModel = this.viewModel;
        MediaRepository mediaRepository = downloadViewModel.repository;
        // capturedLinks holds the candidate tweet links. Image assets are matched to these by the
        // numeric id in the image path.
        LinkedHashSet links = downloadViewModel.capturedLinks;
        mediaRepository.getClass();
        String[] articles = this.articles;
        Intrinsics.checkNotNullParameter(articles, "articles");
        Intrinsics.checkNotNullParameter(links, "links");
        MyNetwork myNetwork = mediaRepository.network;
        myNetwork.getClass();
        // parsedArticles collects one Article per input string. tiedLinks collects every link an asset
        // was tied to, and later goes into matchedLinks.
        ArrayList parsedArticles = new ArrayList();
        ArrayList tiedLinks = new ArrayList();
        // Each string is parsed on its own with an empty base URI, so relative attribute values
        // are kept as written.
        for (String html : articles) {
            Parser treeBuilder = Parser.htmlParser();
            StringReader stringReader = new StringReader(html);
            ParseErrorList parseErrors = ParseErrorList.noTracking();
            ParseSettings parseSettings = ParseSettings.htmlDefault;
            Document document = treeBuilder.parseInput(stringReader, "");
            // Candidate media elements are those matching the selector held in `twJs2`.
            ArrayList gifElements = document.select((String) myNetwork.twJs2.getValue());
            ArrayList assets = new ArrayList();
            Iterator elementIterator = gifElements.iterator();
            while (elementIterator.hasNext()) {
                Element element = (Element) elementIterator.next();
                String imageUrl = element.attr((String) myNetwork.twJs3.getValue());
                // jsoup returns an empty string for a missing attribute, so empty is normalised to
                // null to mean "absent".
                if (imageUrl.length() == 0) {
                    imageUrl = null;
                }
                String srcUrl = element.attr("src");
                if (srcUrl.length() == 0) {
                    srcUrl = null;
                }
                MediaAsset asset;
                // The `.mp4` test ignores case. A video source becomes a "gif" asset, and its
                // image falls back to the video URL when no image attribute exists.
                if (srcUrl != null && StringsKt.contains(srcUrl, ".mp4", true)) {
                    if (imageUrl == null) {
                        imageUrl = srcUrl;
                    }
                    asset = new MediaAsset("gif", imageUrl, srcUrl, "video/mp4");
                } else if (imageUrl != null) {
                    List<String> pathSegments = Uri.parse(imageUrl).getPathSegments();
                    Intrinsics.checkNotNullExpressionValue(pathSegments, "segments");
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
                                // ':' is the character right after '9', so this test rejects
                                // anything outside '0'..'9'. For example, segments ["media",
                                // "12345", "img.jpg"] stop at "12345".
                                if (charAt < '0' || charAt >= ':') {
                                    allDigits = false;
                                    break;
                                }
                            }
                        } while (!allDigits);
                        if (idSegment != null) {
                            Iterator linkIterator = links.iterator();
                            Object matchedLink = null;
                            // The loop does not break, so the last matching link in insertion
                            // order wins. For example, id "123" with links ".../123" then
                            // ".../1234" picks ".../1234", because both contain "123".
                            while (linkIterator.hasNext()) {
                                Object link = linkIterator.next();
                                if (StringsKt.contains((String) link, idSegment, false)) {
                                    matchedLink = link;
                                }
                            }
                            String tweetLink = (String) matchedLink;
                            if (tweetLink != null) {
                                tiedLinks.add(tweetLink);
                                // A matched link is recorded in tiedLinks and bound to the asset.
                                // The trailing int is passed through to MediaAsset unchanged.
                                asset = new MediaAsset(imageUrl, tweetLink, 8);
                            } else if (links.size() == 1) {
                                Util.log("unconnected: " + ((String) CollectionsKt.first((Iterable) links)));
                                String onlyLink = (String) CollectionsKt.first((Iterable) links);
                                tiedLinks.add(onlyLink);
                                asset = new MediaAsset(imageUrl, onlyLink, 8);
                            } else {
                                // With zero or several pending links and no match, the asset keeps
                                // a null link and is not recorded in tiedLinks.
                                asset = new MediaAsset(imageUrl, null, 12);
                            }
                        } else if (links.size() == 1) {
                            Util.log("unconnect1: " + ((String) CollectionsKt.first((Iterable) links)));
                            String onlyLink = (String) CollectionsKt.first((Iterable) links);
                            tiedLinks.add(onlyLink);
                            asset = new MediaAsset(imageUrl, onlyLink, 8);
                        } else {
                            asset = new MediaAsset(imageUrl, null, 12);
                        }
                    } else if (links.size() == 1) {
                        Util.log("unconnect2: " + ((String) CollectionsKt.first((Iterable) links)));
                        String onlyLink = (String) CollectionsKt.first((Iterable) links);
                        tiedLinks.add(onlyLink);
                        asset = new MediaAsset(imageUrl, onlyLink, 8);
                    } else {
                        Util.log("unconnect3: " + links.size());
                        asset = new MediaAsset(imageUrl, null, 12);
                    }
                } else {
                    // An element with neither a video source nor an image attribute adds nothing
                    // to `assets`.
                    asset = null;
                }
                if (asset != null) {
                    assets.add(asset);
                }
            }
            Iterator nameIterator = document.select((String) myNetwork.twJs4.getValue()).iterator();
            while (nameIterator.hasNext()) {
                Intrinsics.checkNotNullExpressionValue(((Element) nameIterator.next()).attr((String) myNetwork.twJs5.getValue()), "it.attr(twCssHref)");
            }
            // Hrefs from elements matching `twJs7` are collected, skipping any that start with the
            // `twJs8` prefix.
            ArrayList linkElements = document.select((String) myNetwork.twJs7.getValue());
            ArrayList hrefs = new ArrayList();
            Iterator hrefElementIterator = linkElements.iterator();
            while (hrefElementIterator.hasNext()) {
                String href = ((Element) hrefElementIterator.next()).attr((String) myNetwork.twJs5.getValue());
                Intrinsics.checkNotNullExpressionValue(href, "href");
                if (StringsKt.startsWith(href, (String) myNetwork.twJs8.getValue(), false)) {
                    href = null;
                }
                if (href != null) {
                    hrefs.add(href);
                }
            }
            // shortest remaining href
            Iterator hrefIterator = hrefs.iterator();
            Object shortest;
            if (!hrefIterator.hasNext()) {
                shortest = null;
            } else {
                shortest = hrefIterator.next();
                while (hrefIterator.hasNext()) {
                    Object candidate = hrefIterator.next();
                    if (Intrinsics.compare(((String) shortest).length(), ((String) candidate).length()) > 0) {
                        shortest = candidate;
                    }
                }
            }
            String tweetPath = (String) shortest;
            String screenName;
            if (tweetPath != null) {
                // The screen name is the text before the first `twJs9` marker with every '/'
                // removed. The href must contain the marker; otherwise `indexOf` gives -1 and
                // `substring` throws.
                String prefix = tweetPath.substring(0, tweetPath.indexOf((String) myNetwork.twJs9.getValue()));
                Intrinsics.checkNotNullExpressionValue(prefix, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                screenName = StringsKt.replace(prefix, "/", "", false);
            } else {
                // With no usable href, the path is empty. An empty url is contained in any
                // non-empty search string, so such an article can match any submitted link below.
                screenName = "";
                tweetPath = "";
            }
            Element avatarElement = document.selectFirst((String) myNetwork.twJs10.getValue());
            String avatarValue = avatarElement != null ? avatarElement.attr((String) myNetwork.twJs11.getValue()) : null;
            // A missing avatar element or attribute gives an empty string, never null, for the
            // User.
            String avatar = avatarValue == null ? "" : avatarValue;
            // The display name is the first `twJs4` element whose text is non-empty. If none has
            // text, the name becomes "".
            Iterator nameElementIterator = document.select((String) myNetwork.twJs4.getValue()).iterator();
            Object nameElement;
            while (true) {
                if (!nameElementIterator.hasNext()) {
                    nameElement = null;
                    break;
                }
                nameElement = nameElementIterator.next();
                String text = ((Element) nameElement).text();
                Intrinsics.checkNotNullExpressionValue(text, "it.text()");
                if (text.length() > 0) {
                    break;
                }
            }
            Element nameNode = (Element) nameElement;
            String displayName = nameNode != null ? nameNode.text() : null;
            User user = new User(screenName, displayName == null ? "" : displayName, avatar);
            Element captionElement = (Element) CollectionsKt.firstOrNull(document.select((String) myNetwork.twJs12.getValue()));
            String caption = captionElement != null ? captionElement.text() : null;
            // Fallback caption: walk the `twJs14` elements' own text. Once a text starting with
            // "@" has been seen, stop at the next text that does not start with "@". For ["x",
            // "@a", "hi"] this yields "hi". With no "@" it ends on the last element's text, and
            // with no elements it stays "".
            if (caption == null) {
                Iterator ownTextIterator = document.select((String) myNetwork.twJs14.getValue()).iterator();
                boolean handleSeen = false;
                String ownText = "";
                while (ownTextIterator.hasNext()) {
                    ownText = ((Element) ownTextIterator.next()).ownText();
                    Intrinsics.checkNotNullExpressionValue(ownText, "e.ownText()");
                    if (StringsKt.startsWith(ownText, "@", true)) {
                        handleSeen = true;
                    } else if (handleSeen) {
                        break;
                    }
                }
                caption = ownText;
            }
            Article article = new Article(tweetPath, caption, assets, user);
            parsedArticles.add(article);
            Util.log(article.toString());
        }
        // Nothing is merged or searched when the batch produced no articles.
        if (!parsedArticles.isEmpty()) {
            LinkedHashSet foundArticles = downloadViewModel.foundArticles;
            // Articles from earlier calls stay in foundArticles, so the search below can match an
            // article parsed in an earlier run.
            foundArticles.addAll(parsedArticles);
            // Links tied to assets in this batch are added to the view model's `matchedLinks`.
            downloadViewModel.matchedLinks.addAll(tiedLinks);
            String search = downloadViewModel.submittedLink.getValue();
            Util.log("search:: " + search);
            // With no submitted link, the batch is only accumulated and no download starts.
            if (!(search == null || search.length() == 0)) {
                Iterator articleIterator = foundArticles.iterator();
                Object found;
                // This returns the first article, in insertion order, whose url is a substring of
                // the submitted link.
                do {
                    if (!articleIterator.hasNext()) {
                        found = null;
                        break;
                    }
                    found = articleIterator.next();
                } while (!StringsKt.contains(search, ((Article) found).url, false));
                Article matchedArticle = (Article) found;
                if (matchedArticle != null) {
                    MutableLiveData<Integer> matchCount = downloadViewModel.matchCount;
                    // A null current value counts as 0, so the first count posted is 1.
                    matchCount.postValue(Integer.valueOf((matchCount.getValue() == null ? 0 : matchCount.getValue().intValue()) + 1));
                    // Loading is cleared only when an article matched; otherwise this run leaves
                    // it unchanged.
                    downloadViewModel.loading.postValue(Boolean.FALSE);
                    List<MediaAsset> list = matchedArticle.medias;
                    // A matched article with no assets reports "no video found" instead of queuing
                    // anything.
                    if (list.isEmpty()) {
                        downloadViewModel.getErrorMessage().postValue(R.string.no_video_found);
                    } else {
                        ArrayList mediaList = new ArrayList(list.size());
                        int index = 0;
                        for (MediaAsset asset : list) {
                            int nextIndex = index + 1;
                            // The index only goes negative if it overflows past Integer.MAX_VALUE,
                            // and then the helper throws.
                            if (index < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            String type = asset.type;
                            String contentType = asset.contentType;
                            String url = asset.url;
                            // The full link is the site's base address followed by the article's
                            // path.
                            String link = "https://twitter.com" + matchedArticle.url;
                            User author = matchedArticle.user;
                            String text = matchedArticle.caption;
                            String assetType = asset.type;
                            String img = asset.img;
                            // Each asset becomes a single Variant carrying the article's link,
                            // author and caption, and its own index.
                            List variants = CollectionsKt.listOf(new Variant(100L, contentType, url, 0, 0, link, author, text, assetType, img, index, 24576));
                            mediaList.add(new Media(type, asset.img, variants));
                            index = nextIndex;
                        }
                        Intrinsics.checkNotNullParameter("https://twitter.com" + matchedArticle.url, "link");
                        Intrinsics.checkNotNullParameter(matchedArticle.user, "user");
                        Intrinsics.checkNotNullParameter(matchedArticle.caption, "text");
                        ArrayList playableMedias = new ArrayList();
                        for (Object item : mediaList) {
                            // Only media whose single variant has a non-empty URL are kept for
                            // download.
                            if (CollectionsKt.first(((Media) item).variants).url.length() > 0) {
                                playableMedias.add(item);
                            }
                        }
                        Util.log("found " + playableMedias.size() + " videos");
                        Iterator mediaIterator = playableMedias.iterator();
                        while (mediaIterator.hasNext()) {
                            Variant variant = CollectionsKt.first(((Media) mediaIterator.next()).variants);
                            // `add` returns false for a variant already queued, so repeated runs
                            // over the same article do not start duplicate downloads.
                            if (downloadViewModel.queuedVariants.add(variant)) {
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
