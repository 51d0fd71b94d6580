package tweeter.gif.twittervideodownloader.data.remote;

import eb.a_2;

import fb.j_2;

final
public class TwJs3Supplier extends j_2 implements a_2{

    /**
     * Shared single instance, passed to MyNetwork.twJs3.
     */
    public static final TwJs3Supplier instance = new TwJs3Supplier();

    public TwJs3Supplier() {
        super(0);

    }
    @Override
    public Object d() {
        // from JNI
        return MyNetwork.twJs3FromJNI();
    }
}
