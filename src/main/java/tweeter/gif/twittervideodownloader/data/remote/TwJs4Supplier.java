/*
 * A stateless zero-argument Kotlin function whose shared instance backs MyNetwork.twJs4; invoking
 * it returns MyNetwork.twJs4FromJNI(), initializing MyNetwork and its native library first.
 */
package tweeter.gif.twittervideodownloader.data.remote;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final
public class TwJs4Supplier extends Lambda implements Function0{

    public static final TwJs4Supplier instance = new TwJs4Supplier();

    public TwJs4Supplier() {
        super(0);

    }
    @Override
    public Object invoke() {
        // from JNI
        return MyNetwork.twJs4FromJNI();
    }
}
