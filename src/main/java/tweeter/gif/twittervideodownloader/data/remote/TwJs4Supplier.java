package tweeter.gif.twittervideodownloader.data.remote;

import eb.a_2;

import fb.j_2;

final
public class TwJs4Supplier extends j_2 implements a_2{

    /**
     * Shared single instance, passed to MyNetwork.twJs4.
     */
    public static final TwJs4Supplier instance = new TwJs4Supplier();

    public TwJs4Supplier() {
        super(0);

    }
    @Override
    public Object d() {
        // from JNI
        return MyNetwork.twJs4FromJNI();
    }
}
