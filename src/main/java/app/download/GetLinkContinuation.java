/*
 * Runs as a one-shot coroutine body that turns a tweet link into a Tweet holding one video Media,
 * or returns null. It cuts the tweet id and screen name out of the link text. It then scrapes a
 * download site in two requests: a GET that collects session cookies, then a form POST carrying
 * the link. Each link found in the result table becomes a Variant, and all of them share one
 * caption, thumbnail and User. If the first site fails or finds nothing, the same steps run
 * against a second site.
 */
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
    // Supplies the network client; invokeSuspend only touches it so that a missing client throws
    // NullPointerException before any scraping starts.
    public final MediaRepository repository;
    // Raw tweet link, possibly with a query string; both the tweet id and the screen name are cut
    // from it.
    public final String tweet;
    public final boolean enabled;

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Builds a fresh instance tied to the caller's completion through create, then runs its
        // body at once with Unit as the resumed result.
        GetLinkContinuation coroutine = (GetLinkContinuation) (Continuation) create((CoroutineScope) scope, (Continuation) completion);
        return coroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, so no request is made in that
        // case.
        ResultKt.throwOnFailure(result);
        String link = tweet;
        MyNetwork network = repository.network;
        network.getClass();
        Intrinsics.checkNotNullParameter(link, "tweet");
        // Drops any query string, so host/someuser/status/123?s=20 becomes
        // host/someuser/status/123, whose last slash segment, 123, is taken as the tweet id.
        String path = CollectionsKt.first(StringsKt.split(link, new String[]{"?"}, false, 0));
        if (path == null)
            return null;
        String tweetId = CollectionsKt.lastOrNull(StringsKt.split(path, new String[]{"/"}, false, 0));
        if (tweetId == null)
            return null;
        Tweet tweet = null;
        // Each nested catch swallows every Throwable. Network errors, HTTP failures and the null
        // checks below therefore all end this attempt quietly with tweet still null, and control
        // always reaches the fallback check.
        try {
            String url = CollectionsKt.firstOrNull(StringsKt.split(link, new String[]{"?"}, false, 0));
            Connection connection = Jsoup.connect("https://www.savetweetvid.com/");
            Connection.Request request = connection.request();
            request.getClass();
            try {
                Validate.notNull(Connection.Method.GET, "Method must not be null");
                request.method(Connection.Method.GET);
                try {
                    try {
                        // This GET is made only for its cookies, which are replayed on the POST so
                        // the form is sent within the same session.
                        Connection.Response response = connection.execute();
                        connection.getClass();
                        Map<String, String> cookies = response.cookies();
                        Connection form = Jsoup.connect("https://www.savetweetvid.com/downloader");
                        Connection.Request formRequest = form.request();
                        try {
                            formRequest.getClass();
                            Validate.notEmpty("Content-Type", "Header name must not be empty");
                            // Removing before setting leaves a single Content-Type header,
                            // declaring the POST body as a url-encoded form.
                            formRequest.removeHeader("Content-Type");
                            formRequest.header("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
                            formRequest.getClass();
                            Validate.notEmpty("Referer", "Header name must not be empty");
                            formRequest.removeHeader("Referer");
                            formRequest.header("Referer", "https://www.savetweetvid.com/");
                            // Sends the link without its query string as the form's url field.
                            form.data("url", url);
                            form.cookies(cookies);
                            formRequest.getClass();
                            try {
                                Validate.notNull(Connection.Method.POST, "Method must not be null");
                                formRequest.method(Connection.Method.POST);
                                Connection.Response formResponse = form.execute();
                                form.getClass();
                                // Only the first card row is used; if there is none, the check
                                // below throws and this attempt is abandoned.
                                Elements rows = formResponse.parse().select("div.card div.row");
                                Element firstRow = rows.isEmpty() ? null : rows.get(0);
                                Intrinsics.checkNotNull(firstRow);
                                Element preview = firstRow.selectFirst("div.col-md-4.col-sm-4");
                                Intrinsics.checkNotNull(preview);
                                Element anchor = preview.selectFirst("a");
                                Intrinsics.checkNotNull(anchor);
                                String anchorHtml = anchor.outerHtml();
                                Intrinsics.checkNotNullExpressionValue(anchorHtml, "preview.selectFirst(\"a\")!!.toString()");
                                // The thumbnail sits in an inline style and is read as the text
                                // after the last url( up to the next closing parenthesis, so
                                // style="background:url(t.jpg)" yields t.jpg.
                                List split = StringsKt.split(anchorHtml, new String[]{"url("}, false, 0);
                                if (split.isEmpty())
                                    throw new NoSuchElementException("List is empty.");
                                String thumbnail = CollectionsKt.firstOrNull(StringsKt.split((CharSequence) split.get(CollectionsKt.getLastIndex(split)), new String[]{")"}, false, 0));
                                String text = preview.select("p.card-text").text();
                                Elements tableRows = firstRow.select("table.table tbody tr");
                                ArrayList variants = new ArrayList();
                                int size = tableRows.size();
                                // The screen name is the last slash segment before /status/, so
                                // host/someuser/status/123 gives someuser; the User's other two
                                // fields are left empty.
                                List segments = StringsKt.split(CollectionsKt.firstOrNull(StringsKt.split(url, new String[]{"/status/"}, false, 0)), new String[]{"/"}, false, 0);
                                String screenName = (String) CollectionsKt.lastOrNull(segments);
                                if (screenName == null)
                                    screenName = "";
                                User user = new User(screenName, "", "");
                                int i = 0;
                                // Each table row yields one variant from the absolute href in its
                                // last cell. If that cell has no link, the href is an empty string
                                // and the row is skipped. A row with no cells throws and aborts
                                // the whole attempt.
                                while (i < size) {
                                    Element row = tableRows.get(i);
                                    Elements cells = row.select("td");
                                    Element lastCell = cells.isEmpty() ? null : cells.get(cells.size() - 1);
                                    Intrinsics.checkNotNull(lastCell);
                                    String href = lastCell.select("a[href]").attr("abs:href");
                                    if (!TextUtils.isEmpty(href)) {
                                        Intrinsics.checkNotNullExpressionValue(href, "link");
                                        Intrinsics.checkNotNullExpressionValue(text, "caption");
                                        // Every variant is labelled video/mp4 and shares the tweet
                                        // id, user, caption and thumbnail.
                                        Variant variant = new Variant(0L, "video/mp4", href, 0, 0, tweetId, user, text, "video", thumbnail, 0, 28672);
                                        variants.add(variant);
                                    }
                                    i++;
                                }
                                // A Tweet is built only when at least one link was found;
                                // otherwise tweet stays null and the second site is tried.
                                if (!variants.isEmpty()) {
                                    Media media = new Media("video", thumbnail, variants);
                                    Intrinsics.checkNotNullExpressionValue(text, "caption");
                                    tweet = new Tweet(tweetId, text, CollectionsKt.listOf(media), user);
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
        // A result from the first site is returned without contacting the second one.
        if(tweet != null) { return tweet; }
        try {
            String url = CollectionsKt.firstOrNull(StringsKt.split(link, new String[]{"?"}, false, 0));
            // The fallback repeats the cookie GET and form POST, here sending the link in a field
            // named URL.
            Connection prepare = Jsoup.connect("https://twdown.net/index.php");
            Connection.Request request = prepare.request();
            request.getClass();
            Validate.notNull(Connection.Method.GET, "Method must not be null");
            request.method(Connection.Method.GET);
            Connection.Response response = prepare.execute();
            prepare.getClass();
            Map<String, String> cookies = response.cookies();
            Connection download = Jsoup.connect("https://twdown.net/download.php");
            Connection.Request formRequest = download.request();
            formRequest.getClass();
            Validate.notEmpty("Content-Type", "Header name must not be empty");
            formRequest.removeHeader("Content-Type");
            formRequest.header("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
            formRequest.getClass();
            Validate.notEmpty("Referer", "Header name must not be empty");
            formRequest.removeHeader("Referer");
            formRequest.header("Referer", "https://twdown.net/index.php");
            download.data("URL", url);
            download.cookies(cookies);
            formRequest.getClass();
            Validate.notNull(Connection.Method.POST, "Method must not be null");
            formRequest.method(Connection.Method.POST);
            Connection.Response formResponse = download.execute();
            download.getClass();
            // Caption and thumbnail come from the whole content block, the thumbnail being the
            // first image's absolute src.
            Elements content = formResponse.parse().select("div.col-md-8.col-md-offset-2");
            String text = content.select("div.col-md-6>p").text();
            String thumbnail = content.select("img[src]").attr("abs:src").toString();
            Elements tableRows = content.select("tbody>tr");
            ArrayList variants = new ArrayList();
            // The last table row is never read. With 4 rows, lastRow is 2, so rows 0 to 2 are
            // visited; with 0 or 1 rows the loop is skipped and null is returned.
            int lastRow = tableRows.size() - 2;
            List segments = StringsKt.split(CollectionsKt.firstOrNull(StringsKt.split(url, new String[]{"/status/"}, false, 0)), new String[]{"/"}, false, 0);
            String screenName = (String) CollectionsKt.lastOrNull(segments);
            if (screenName == null)
                screenName = "";
            User user = new User(screenName, "", "");
            if (0 <= lastRow) {
                int i = 0;
                while (true) {
                    Element row = tableRows.get(i);
                    Elements cells = row.select("td");
                    Element lastCell = cells.isEmpty() ? null : cells.get(cells.size() - 1);
                    Intrinsics.checkNotNull(lastCell);
                    String href = lastCell.select("a[href]").attr("abs:href");
                    Intrinsics.checkNotNullExpressionValue(href, "link");
                    // An empty href means the row's last cell had no link, so the row adds
                    // nothing.
                    if (!(href.length() == 0)) {
                        Intrinsics.checkNotNullExpressionValue(text, "caption");
                        Variant variant = new Variant(0L, "video/mp4", href, 0, 0, tweetId, user, text, "video", thumbnail, 0, 28672);
                        variants.add(variant);
                    }
                    if (i == lastRow) {
                        break;
                    }
                    i++;
                }
            }
            if (variants.isEmpty() ^ true) {
                Media media = new Media("video", thumbnail, variants);
                Intrinsics.checkNotNullExpressionValue(text, "caption");
                return new Tweet(tweetId, text, CollectionsKt.listOf(media), user);
            }
        } catch (Throwable th) {
        }
        // Reached when both sites failed or found no links; the caller gets null rather than an
        // exception.
        return null;
    }

    // Arity 2 matches the scope and completion arguments taken by invoke.
    public GetLinkContinuation(MediaRepository repository, String tweet, boolean enabled, Continuation<? super GetLinkContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.repository = repository;
        this.tweet = tweet;
        this.enabled = enabled;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Copies the repository, link and flag into a new instance, so each run starts from the
        // beginning with its own state.
        return (Continuation<Unit>) (Continuation) new GetLinkContinuation(repository, tweet, enabled, (Continuation) continuation);
    }
}
