package app.download;

import android.text.TextUtils;

import app.media.Media;
import app.media.Tweet;
import app.media.User;
import app.media.Variant;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.jsoup.helper.Validate;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

import tweeter.gif.twittervideodownloader.data.remote.MyNetwork;

// Resolves a tweet URL to its video variants, trying savetweetvid first and twdown second.
@DebugMetadata(c = "tweeter.gif.twittervideodownloader.data.MyRepository$getLink$2", f = "MyRepository.kt", l = {}, m = "invokeSuspend")
public final class GetLinkContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MediaRepository repository;
    public final String tweet;
    public final boolean enabled;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        GetLinkContinuation GetLinkContinuation = (GetLinkContinuation) (Continuation) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        return GetLinkContinuation.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        String str = tweet;
        MyNetwork MyNetwork = repository.network;
        MyNetwork.getClass();
        Intrinsics.checkNotNullParameter(str, "tweet");
        // Only the part before the first "?" is kept, so query parameters never reach the tweet
        // id.
        String str2 = (String) CollectionsKt.first(StringsKt.split(str, new String[]{"?"}, false, 0));
        if (str2 == null)
            return null;
        // The id is the last "/" segment of that path; a trailing "/" would leave an empty id
        // rather than null.
        String str3 = (String) CollectionsKt.lastOrNull(StringsKt.split(str2, new String[]{"/"}, false, 0));
        if (str3 == null)
            return null;
        // Stays null unless the first site yields at least one variant, which is what lets the
        // second site run.
        Tweet tweet = null;
        try {
            String str4 = (String) CollectionsKt.firstOrNull(StringsKt.split(str, new String[]{"?"}, false, 0));
            Connection connect = Jsoup.connect("https://www.savetweetvid.com/");
            Connection.Request request = connect.request();
            request.getClass();
            try {
                Validate.notNull(Connection.Method.GET, "Method must not be null");
                request.method(Connection.Method.GET);
                try {
                    try {
                        // This first GET only collects session cookies; the form post below sends
                        // them back.
                        Connection.Response execute = connect.execute();
                        connect.getClass();
                        Map<String, String> cookies = execute.cookies();
                        Connection data = Jsoup.connect("https://www.savetweetvid.com/downloader");
                        Connection.Request request2 = data.request();
                        try {
                            request2.getClass();
                            Validate.notEmpty("Content-Type", "Header name must not be empty");
                            request2.removeHeader("Content-Type");
                            request2.header("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
                            request2.getClass();
                            Validate.notEmpty("Referer", "Header name must not be empty");
                            request2.removeHeader("Referer");
                            request2.header("Referer", "https://www.savetweetvid.com/");
                            // The form field is named "url" here but "URL" for the second site.
                            data.data("url", str4);
                            data.cookies(cookies);
                            request2.getClass();
                            try {
                                Validate.notNull(Connection.Method.POST, "Method must not be null");
                                request2.method(Connection.Method.POST);
                                Connection.Response execute2 = data.execute();
                                data.getClass();
                                // Only the first card row is read; when none is found,
                                // checkNotNull throws and the nested catches leave tweet null.
                                Elements rows = execute2.parse().select("div.card div.row");
                                Element element = rows.isEmpty() ? null : rows.get(0);
                                Intrinsics.checkNotNull(element);
                                Element selectFirst = element.selectFirst("div.col-md-4.col-sm-4");
                                Intrinsics.checkNotNull(selectFirst);
                                Element anchor = selectFirst.selectFirst("a");
                                Intrinsics.checkNotNull(anchor);
                                String str5 = anchor.outerHtml();
                                Intrinsics.checkNotNullExpressionValue(str5, "preview.selectFirst(\"a\")!!.toString()");
                                // The thumbnail is taken from the last "url(" in the anchor
                                // markup, cut at the next ")"; for "url(a.jpg)" that gives
                                // "a.jpg".
                                List split = StringsKt.split(str5, new String[]{"url("}, false, 0);
                                if (split.isEmpty())
                                    throw new NoSuchElementException("List is empty.");
                                String str6 = (String) CollectionsKt.firstOrNull(StringsKt.split((CharSequence) split.get(CollectionsKt.getLastIndex(split)), new String[]{")"}, false, 0));
                                String text = selectFirst.select("p.card-text").text();
                                Elements select = element.select("table.table tbody tr");
                                ArrayList tMutableList = new ArrayList();
                                int size = select.size();
                                // The user name is the path segment just before "/status/"; for
                                // ".../bob/status/1" it is "bob", and "" when nothing precedes it.
                                List split2 = StringsKt.split((CharSequence) CollectionsKt.firstOrNull(StringsKt.split(str4, new String[]{"/status/"}, false, 0)), new String[]{"/"}, false, 0);
                                String str7 = (String) CollectionsKt.lastOrNull(split2);
                                if (str7 == null)
                                    str7 = "";
                                User user = new User(str7, "", "");
                                int i = 0;
                                while (i < size) {
                                    Element element2 = select.get(i);
                                    Elements select2 = element2.select("td");
                                    // The download link sits in the last cell of each table row.
                                    Element element3 = select2.isEmpty() ? null : select2.get(select2.size() - 1);
                                    Intrinsics.checkNotNull(element3);
                                    String attr = element3.select("a[href]").attr("abs:href");
                                    // Rows without a link are skipped rather than failing the
                                    // whole result.
                                    if (!TextUtils.isEmpty(attr)) {
                                        Intrinsics.checkNotNullExpressionValue(attr, "link");
                                        Intrinsics.checkNotNullExpressionValue(text, "caption");
                                        // Every variant is labelled "video/mp4" whatever the row
                                        // offers; 28672 is the defaults mask passed as given.
                                        Variant variant = new Variant(0L, "video/mp4", attr, 0, 0, str3, user, text, "video", str6, 0, 28672);
                                        tMutableList.add(variant);
                                    }
                                    i++;
                                }
                                // An empty list gives no Tweet, so the second site is tried
                                // instead.
                                if (!tMutableList.isEmpty()) {
                                    Media media = new Media("video", str6, tMutableList);
                                    Intrinsics.checkNotNullExpressionValue(text, "caption");
                                    tweet = new Tweet(str3, text, CollectionsKt.listOf(media), user);
                                }
                            }
                            catch (Throwable th) {
                            }
                        }
                        catch (Throwable th) {
                        }
                    }
                    catch (Throwable th) {
                    }
                }
                catch (Throwable th) {
                }
            }
            catch (Throwable th) {
            }
        }
        catch (Throwable th) {
        }
        // The second site is queried only when the first gave nothing or threw.
        if(tweet != null) { return tweet; }
        try {
            String str8 = (String) CollectionsKt.firstOrNull(StringsKt.split(str, new String[]{"?"}, false, 0));
            Connection prepare = Jsoup.connect("https://twdown.net/index.php");
            Connection.Request request4 = prepare.request();
            request4.getClass();
            Validate.notNull(Connection.Method.GET, "Method must not be null");
            request4.method(Connection.Method.GET);
            Connection.Response execute = prepare.execute();
            prepare.getClass();
            Map<String, String> cookies2 = execute.cookies();
            Connection download = Jsoup.connect("https://twdown.net/download.php");
            Connection.Request request5 = download.request();
            request5.getClass();
            Validate.notEmpty("Content-Type", "Header name must not be empty");
            request5.removeHeader("Content-Type");
            request5.header("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
            request5.getClass();
            Validate.notEmpty("Referer", "Header name must not be empty");
            request5.removeHeader("Referer");
            request5.header("Referer", "https://twdown.net/index.php");
            download.data("URL", str8);
            download.cookies(cookies2);
            request5.getClass();
            Validate.notNull(Connection.Method.POST, "Method must not be null");
            request5.method(Connection.Method.POST);
            Connection.Response execute2 = download.execute();
            download.getClass();
            Elements select3 = execute2.parse().select("div.col-md-8.col-md-offset-2");
            String text2 = select3.select("div.col-md-6>p").text();
            String attr2 = select3.select("img[src]").attr("abs:src").toString();
            Elements select4 = select3.select("tbody>tr");
            ArrayList tMutableList2 = new ArrayList();
            // The loop runs from row 0 through size - 2 inclusive, so the last row is never read;
            // with three rows only rows 0 and 1 are used, and with one row or none the loop is
            // skipped.
            int size2 = select4.size() - 2;
            List split3 = StringsKt.split((CharSequence) CollectionsKt.firstOrNull(StringsKt.split(str8, new String[]{"/status/"}, false, 0)), new String[]{"/"}, false, 0);
            String str9 = (String) CollectionsKt.lastOrNull(split3);
            if (str9 == null)
                str9 = "";
            User user2 = new User(str9, "", "");
            if (0 <= size2) {
                int i2 = 0;
                while (true) {
                    // Throws when a row has no td cells; the outer catch then turns any failure
                    // into a null result.
                    Element element4 = select4.get(i2);
                    Elements select5 = element4.select("td");
                    Element element5 = select5.isEmpty() ? null : select5.get(select5.size() - 1);
                    Intrinsics.checkNotNull(element5);
                    String attr3 = element5.select("a[href]").attr("abs:href");
                    Intrinsics.checkNotNullExpressionValue(attr3, "link");
                    // Empty hrefs are dropped, as on the first site.
                    if (!(attr3.length() == 0)) {
                        Intrinsics.checkNotNullExpressionValue(text2, "caption");
                        Variant variant2 = new Variant(0L, "video/mp4", attr3, 0, 0, str3, user2, text2, "video", attr2, 0, 28672);
                        tMutableList2.add(variant2);
                    }
                    if (i2 == size2) {
                        break;
                    }
                    i2++;
                }
            }
            if (tMutableList2.isEmpty() ^ true) {
                Media media2 = new Media("video", attr2, tMutableList2);
                Intrinsics.checkNotNullExpressionValue(text2, "caption");
                return new Tweet(str3, text2, CollectionsKt.listOf(media2), user2);
            }
        } catch (Throwable th) {
        }
        // Null means neither site produced a usable variant.
        return null;
    }

    // Arity 2 matches invoke taking a scope and a continuation; the enabled flag is carried over
    // by create but not read in invokeSuspend.
    public GetLinkContinuation(MediaRepository repository, String str, boolean z, Continuation<? super GetLinkContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.repository = repository;
        this.tweet = str;
        this.enabled = z;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        String str = tweet;
        return (Continuation<Unit>) (Continuation) new GetLinkContinuation(repository, str, enabled, (Continuation) continuation);
    }
}
