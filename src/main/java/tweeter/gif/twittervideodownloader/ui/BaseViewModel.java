/*
 * Base view model that other screens extend. It exposes three BehaviorSubjects that the UI can
 * observe: a link string, a string resource id for errors, and a View visibility value for a
 * loading indicator. Both public entry points build a six-part '&'-joined string and pass it, with
 * its third part, to createDynamicLink. That method shows the indicator, runs the builder chain,
 * and in the completion callback hides the indicator and emits either the resulting Uri as text or
 * an error resource. A new subscriber to a BehaviorSubject first gets the latest value already
 * emitted.
 */
package tweeter.gif.twittervideodownloader.ui;

import io.reactivex.subjects.BehaviorSubject;

import androidx.lifecycle.ViewModel;
import android.net.Uri;
import android.view.View;

import b.h.c_2;

import com.google.android.gms.b.e;
import com.google.firebase.a.b_2;
import com.google.firebase.a.d_2;

import java.util.List;

import tweeter.gif.twittervideodownloader.R;
import tweeter.gif.twittervideodownloader.common.event.DynamicEvent;

public class BaseViewModel extends ViewModel {

    /**
     * Receives a value only on the success branch of the callback in createDynamicLink.
     */
    public BehaviorSubject<String> dynamicLinkUrl = BehaviorSubject.create();

    /**
     * Gets R.string.dynamic_link_fail here; subclasses push their own resource ids into the same
     * subject.
     */
    public BehaviorSubject<Integer> errorResId = BehaviorSubject.create();

    /**
     * Carries View.VISIBLE when work starts and View.GONE when it ends; subclasses use it too.
     */
    public BehaviorSubject<Integer> loadingVisibility = BehaviorSubject.create();

    /**
     * url is passed to the chain whole and also to a nested builder; sharedUrl is parsed into a
     * Uri for a separate nested builder. VISIBLE is emitted before the chain is built, so the
     * indicator is already on before the callback can run.
     */
    private void createDynamicLink(String url, String sharedUrl) {
        loadingVisibility.onNext(View.VISIBLE);

        b_2.b()
                .a()
                .a(Uri.parse(url))
                .a("your-app-id.app.goo.gl")
                .a(new com.google.firebase.a.a_2.a_3.a_4()
                        .a())
                .a(new com.google.firebase.a.a_2.c_2.a_3()
                        .a(url)
                        .b("social")
                        .c("dynamic_link")
                        .a())
                .a(new com.google.firebase.a.a_2.d_2.a_3()
                        .a(Uri.parse(sharedUrl))
                        .a())
                .a()
                .a(new com.google.android.gms.b.a_2<d_2>() {
                    @Override
                    public final void a(e<d_2> task) {
                        // Hidden before branching, so the indicator goes away on the failure path
                        // as well as on success.
                        loadingVisibility.onNext(View.GONE);
                        if (task.b()) {
                            Uri shortLink = task.c()
                                    .a();
                            dynamicLinkUrl.onNext(shortLink.toString());
                        } else {
                            Exception exception = task.d();
                            if (exception != null) {
                                // The exception can be null; the error resource is still emitted
                                // in that case.
                                exception.printStackTrace();
                            }
                            errorResId.onNext(R.string.dynamic_link_fail);
                        }
                    }
                });
    }

    public final void handleDynamicLink(String dynamicLink) {

        List parts = c_2.a(dynamicLink, new String[]{"&"});

        // A complete link has six '&'-separated parts; the third one is the shared URL.
        if (parts.size() == 6) {
            String string1 = (String) parts.get(0);
            String string2 = (String) parts.get(1);
            String string3 = (String) parts.get(2);
            String string4 = (String) parts.get(3);
            String string5 = (String) parts.get(4);
            String string6 = (String) parts.get(5);
            // With six parts the joined string matches the input, e.g. "a&b&c&d&e&f" gives url
            // "a&b&c&d&e&f" and sharedUrl "c". Any other part count emits nothing at all.
            this.createDynamicLink(string1 + "&" + string2 + "&" + string3 + "&" + string4 + "&" + string5 + "&" +
                    string6, string3);
        }
    }

    public final void handleDynamicEvent(DynamicEvent dynamicEvent) {
        // No part count check happens here, and Java string concatenation writes a null field as
        // the text "null".
        this.createDynamicLink(dynamicEvent.linkStart + "&" + dynamicEvent.secondPart + "&" + dynamicEvent.sharedUrl + "&" + dynamicEvent
                .fourthPart + "&" + dynamicEvent.fifthPart + "&" + dynamicEvent.sixthPart, dynamicEvent.sharedUrl);
    }
}
