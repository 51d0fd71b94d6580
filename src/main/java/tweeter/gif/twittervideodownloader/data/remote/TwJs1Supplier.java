package tweeter.gif.twittervideodownloader.data.remote;

import eb.a_2;

import fb.j_2;

final
public class TwJs1Supplier extends j_2 implements a_2{

    /**
     * Shared single instance, passed to MyNetwork.twJs1.
     */
    public static final TwJs1Supplier instance = new TwJs1Supplier();

    public TwJs1Supplier() {
        super(0);

    }
    @Override
    public Object d() {
        // from JNI
        return MyNetwork.twJs1FromJNI();
    }
}
