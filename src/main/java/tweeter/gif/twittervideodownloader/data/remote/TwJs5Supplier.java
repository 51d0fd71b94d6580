package tweeter.gif.twittervideodownloader.data.remote;

import eb.a_2;

import fb.j_2;

final
public class TwJs5Supplier extends j_2 implements a_2{

    /**
     * Shared single instance, passed to MyNetwork.twJs5.
     */
    public static final TwJs5Supplier instance = new TwJs5Supplier();

    public TwJs5Supplier() {
        super(0);

    }
    @Override
    public Object d() {
        // from JNI
        return MyNetwork.twJs5FromJNI();
    }
}
