/*
 * A stateless zero-argument Kotlin function whose shared instance backs MyNetwork.twJs14; invoking
 * it returns MyNetwork.twJs14FromJNI(), initializing MyNetwork and its native library first.
 */
package tweeter.gif.twittervideodownloader.data.remote;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final
public class TwJs14Supplier extends Lambda implements Function0{

    public static final TwJs14Supplier instance = new TwJs14Supplier();

    public TwJs14Supplier() {
        super(0);

    }
    @Override
    public Object invoke() {
        // from JNI
        return MyNetwork.twJs14FromJNI();
    }
}
