/*
 * A stateless zero-argument Kotlin function whose shared instance backs MyNetwork.twJs0; invoking
 * it returns MyNetwork.twJs0FromJNI(), initializing MyNetwork and its native library first.
 */
package tweeter.gif.twittervideodownloader.data.remote;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final
public class TwJs0Supplier extends Lambda implements Function0{

    public static final TwJs0Supplier instance = new TwJs0Supplier();

    public TwJs0Supplier() {
        super(0);

    }
    @Override
    public Object invoke() {
        // from JNI
        return MyNetwork.twJs0FromJNI();
    }
}
