package tweeter.gif.twittervideodownloader.data.remote;

import eb.a_2;

import fb.j_2;

final
public class TwJs12Supplier extends j_2 implements a_2{

    /**
     * Shared single instance, passed to the MyNetwork.twJs12 field.
     */
    public static final TwJs12Supplier instance = new TwJs12Supplier();

    public TwJs12Supplier() {
        super(0);

    }
    @Override
    public Object d() {
        // from JNI
        return MyNetwork.twJs12FromJNI();
    }
}
