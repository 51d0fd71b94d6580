package tweeter.gif.twittervideodownloader.data.remote;

import eb.a_2;

import fb.j_2;

final
public class TwJs11Supplier extends j_2 implements a_2{

    /**
     * Shared single instance, passed to the MyNetwork.twJs11 field.
     */
    public static final TwJs11Supplier instance = new TwJs11Supplier();

    public TwJs11Supplier() {
        super(0);

    }
    @Override
    public Object d() {
        // from JNI
        return MyNetwork.twJs11FromJNI();
    }
}
