/*
 * A stateless zero-argument Kotlin function whose shared instance backs MyNetwork.twJs7; invoking
 * it returns MyNetwork.twJs7FromJNI(), initializing MyNetwork and its native library first.
 */
package tweeter.gif.twittervideodownloader.data.remote;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final
public class TwJs7Supplier extends Lambda implements Function0{

    public static final TwJs7Supplier instance = new TwJs7Supplier();

    public TwJs7Supplier() {
        super(0);

    }
    @Override
    public Object invoke() {
        // from JNI
        return MyNetwork.twJs7FromJNI();
    }
}
