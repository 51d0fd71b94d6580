package tweeter.gif.twittervideodownloader.data.remote;

import eb.a_2;

import fb.j_2;

final
public class TwJs10Supplier extends j_2 implements a_2{

    /**
     * Shared single instance, passed to the MyNetwork.twJs10 field.
     */
    public static final TwJs10Supplier instance = new TwJs10Supplier();

    public TwJs10Supplier() {
        super(0);

    }
    @Override
    public Object d() {
        // from JNI
        return MyNetwork.twJs10FromJNI();
    }
}
