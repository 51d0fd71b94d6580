/*
 * A stateless zero-argument Kotlin function whose shared instance backs MyNetwork.inJs; invoking
 * it returns MyNetwork.inJsFromJNI(), initializing MyNetwork and its native library first.
 */
package tweeter.gif.twittervideodownloader.data.remote;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final
public class InJsSupplier extends Lambda implements Function0{

    public static final InJsSupplier instance = new InJsSupplier();

    public InJsSupplier() {
        super(0);

    }
    @Override
    public Object invoke() {
        // from JNI
        return MyNetwork.inJsFromJNI();
    }
}
