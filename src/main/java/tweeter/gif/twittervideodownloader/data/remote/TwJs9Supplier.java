package tweeter.gif.twittervideodownloader.data.remote;

import eb.a_2;

import fb.j_2;

final
public class TwJs9Supplier extends j_2 implements a_2{

    /**
     * Shared single instance, passed to MyNetwork.twJs9.
     */
    public static final TwJs9Supplier instance = new TwJs9Supplier();

    public TwJs9Supplier() {
        super(0);

    }
    @Override
    public Object d() {
        // from JNI
        return MyNetwork.twJs9FromJNI();
    }
}
