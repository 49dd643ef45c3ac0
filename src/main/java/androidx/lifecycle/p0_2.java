package androidx.lifecycle;

/**
 * The R8 name the code uses for MutableLiveData; it hands everything on to the real class.
 */
public class p0_2<T> extends MutableLiveData<T> {

    public p0_2() {
        super();
    }

    public p0_2(T value) {
        super(value);
    }
}
