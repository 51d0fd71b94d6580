package tweeter.gif.twittervideodownloader.data.remote;

import eb.a_2;

import fb.j_2;

final
public class TwJs7Supplier extends j_2 implements a_2{

    /**
     * Shared single instance, passed to MyNetwork.twJs7.
     */
    public static final TwJs7Supplier instance = new TwJs7Supplier();

    public TwJs7Supplier() {
        super(0);

    }
    @Override
    public Object d() {
        // from JNI
        return MyNetwork.twJs7FromJNI();
    }
}
