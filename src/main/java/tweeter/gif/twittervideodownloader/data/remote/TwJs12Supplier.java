/*
 * A stateless zero-argument Kotlin function whose shared instance backs MyNetwork.twJs12; invoking
 * it returns MyNetwork.twJs12FromJNI(), initializing MyNetwork and its native library first.
 */
package tweeter.gif.twittervideodownloader.data.remote;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final
public class TwJs12Supplier extends Lambda implements Function0{

    public static final TwJs12Supplier instance = new TwJs12Supplier();

    public TwJs12Supplier() {
        super(0);

    }
    @Override
    public Object invoke() {
        // from JNI
        return MyNetwork.twJs12FromJNI();
    }
}
