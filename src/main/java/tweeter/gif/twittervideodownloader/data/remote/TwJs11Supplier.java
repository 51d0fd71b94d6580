/*
 * A stateless zero-argument Kotlin function whose shared instance backs MyNetwork.twJs11; invoking
 * it returns MyNetwork.twJs11FromJNI(), initializing MyNetwork and its native library first.
 */
package tweeter.gif.twittervideodownloader.data.remote;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final
public class TwJs11Supplier extends Lambda implements Function0{

    public static final TwJs11Supplier instance = new TwJs11Supplier();

    public TwJs11Supplier() {
        super(0);

    }
    @Override
    public Object invoke() {
        // from JNI
        return MyNetwork.twJs11FromJNI();
    }
}
