/*
 * A stateless zero-argument Kotlin function whose shared instance backs MyNetwork.twJs10; invoking
 * it returns MyNetwork.twJs10FromJNI(), initializing MyNetwork and its native library first.
 */
package tweeter.gif.twittervideodownloader.data.remote;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final
public class TwJs10Supplier extends Lambda implements Function0{

    public static final TwJs10Supplier instance = new TwJs10Supplier();

    public TwJs10Supplier() {
        super(0);

    }
    @Override
    public Object invoke() {
        // from JNI
        return MyNetwork.twJs10FromJNI();
    }
}
