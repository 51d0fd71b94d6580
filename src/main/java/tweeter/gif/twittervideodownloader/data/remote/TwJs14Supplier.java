package tweeter.gif.twittervideodownloader.data.remote;

import eb.a_2;

import fb.j_2;

final
public class TwJs14Supplier extends j_2 implements a_2{

    /**
     * Shared single instance, passed to the MyNetwork.twJs14 field.
     */
    public static final TwJs14Supplier instance = new TwJs14Supplier();

    public TwJs14Supplier() {
        super(0);

    }
    @Override
    public Object d() {
        // from JNI
        return MyNetwork.twJs14FromJNI();
    }
}
