package tweeter.gif.twittervideodownloader.data.remote;

import eb.a_2;

import fb.j_2;

final
public class TwJs8Supplier extends j_2 implements a_2{

    /**
     * Shared single instance, passed to MyNetwork.twJs8.
     */
    public static final TwJs8Supplier instance = new TwJs8Supplier();

    public TwJs8Supplier() {
        super(0);

    }
    @Override
    public Object d() {
        // from JNI
        return MyNetwork.twJs8FromJNI();
    }
}
