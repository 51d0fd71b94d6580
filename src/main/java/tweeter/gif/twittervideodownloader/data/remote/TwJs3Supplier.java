/*
 * A stateless zero-argument Kotlin function whose shared instance backs MyNetwork.twJs3; invoking
 * it returns MyNetwork.twJs3FromJNI(), initializing MyNetwork and its native library first.
 */
package tweeter.gif.twittervideodownloader.data.remote;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final
public class TwJs3Supplier extends Lambda implements Function0{

    public static final TwJs3Supplier instance = new TwJs3Supplier();

    public TwJs3Supplier() {
        super(0);

    }
    @Override
    public Object invoke() {
        // from JNI
        return MyNetwork.twJs3FromJNI();
    }
}
