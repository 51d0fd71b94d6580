/*
 * A stateless zero-argument Kotlin function whose shared instance backs MyNetwork.twJs8; invoking
 * it returns MyNetwork.twJs8FromJNI(), initializing MyNetwork and its native library first.
 */
package tweeter.gif.twittervideodownloader.data.remote;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final
public class TwJs8Supplier extends Lambda implements Function0{

    public static final TwJs8Supplier instance = new TwJs8Supplier();

    public TwJs8Supplier() {
        super(0);

    }
    @Override
    public Object invoke() {
        // from JNI
        return MyNetwork.twJs8FromJNI();
    }
}
