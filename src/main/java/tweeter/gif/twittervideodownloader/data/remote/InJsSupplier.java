package tweeter.gif.twittervideodownloader.data.remote;

import eb.a_2;

import fb.j_2;

final
public class InJsSupplier extends j_2 implements a_2{

    /**
     * Shared single instance, passed to MyNetwork.inJs.
     */
    public static final InJsSupplier instance = new InJsSupplier();

    public InJsSupplier() {
        super(0);

    }
    @Override
    public Object d() {
        // from JNI
        return MyNetwork.inJsFromJNI();
    }
}
