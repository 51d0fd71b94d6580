package tweeter.gif.twittervideodownloader.data.remote;

import eb.a_2;

import fb.j_2;

final
public class TwJs2Supplier extends j_2 implements a_2{

    /**
     * Shared single instance, passed to MyNetwork.twJs2.
     */
    public static final TwJs2Supplier instance = new TwJs2Supplier();

    public TwJs2Supplier() {
        super(0);

    }
    @Override
    public Object d() {
        // from JNI
        return MyNetwork.twJs2FromJNI();
    }
}
