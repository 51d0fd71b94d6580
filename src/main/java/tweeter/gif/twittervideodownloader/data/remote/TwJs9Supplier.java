/*
 * A stateless zero-argument Kotlin function whose shared instance backs MyNetwork.twJs9; invoking
 * it returns MyNetwork.twJs9FromJNI(), initializing MyNetwork and its native library first.
 */
package tweeter.gif.twittervideodownloader.data.remote;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final
public class TwJs9Supplier extends Lambda implements Function0{

    public static final TwJs9Supplier instance = new TwJs9Supplier();

    public TwJs9Supplier() {
        super(0);

    }
    @Override
    public Object invoke() {
        // from JNI
        return MyNetwork.twJs9FromJNI();
    }
}
