/*
 * A stateless zero-argument Kotlin function whose shared instance backs MyNetwork.twJs5; invoking
 * it returns MyNetwork.twJs5FromJNI(), initializing MyNetwork and its native library first.
 */
package tweeter.gif.twittervideodownloader.data.remote;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final
public class TwJs5Supplier extends Lambda implements Function0{

    public static final TwJs5Supplier instance = new TwJs5Supplier();

    public TwJs5Supplier() {
        super(0);

    }
    @Override
    public Object invoke() {
        // from JNI
        return MyNetwork.twJs5FromJNI();
    }
}
