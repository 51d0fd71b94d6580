package tweeter.gif.twittervideodownloader.data.remote;

import eb.a_2;

import fb.j_2;

final
public class TwJs0Supplier extends j_2 implements a_2{

    /**
     * Shared single instance, passed to MyNetwork.twJs0.
     */
    public static final TwJs0Supplier instance = new TwJs0Supplier();

    public TwJs0Supplier() {
        super(0);

    }
    @Override
    public Object d() {
        // from JNI
        return MyNetwork.twJs0FromJNI();
    }
}
