/*
 * A stateless zero-argument Kotlin function whose shared instance backs MyNetwork.twJs2; invoking
 * it returns MyNetwork.twJs2FromJNI(), initializing MyNetwork and its native library first.
 */
package tweeter.gif.twittervideodownloader.data.remote;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final
public class TwJs2Supplier extends Lambda implements Function0{

    public static final TwJs2Supplier instance = new TwJs2Supplier();

    public TwJs2Supplier() {
        super(0);

    }
    @Override
    public Object invoke() {
        // from JNI
        return MyNetwork.twJs2FromJNI();
    }
}
