/*
 * A stateless zero-argument Kotlin function whose shared instance backs MyNetwork.twJs1; invoking
 * it returns MyNetwork.twJs1FromJNI(), initializing MyNetwork and its native library first.
 */
package tweeter.gif.twittervideodownloader.data.remote;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final
public class TwJs1Supplier extends Lambda implements Function0{

    public static final TwJs1Supplier instance = new TwJs1Supplier();

    public TwJs1Supplier() {
        super(0);

    }
    @Override
    public Object invoke() {
        // from JNI
        return MyNetwork.twJs1FromJNI();
    }
}
