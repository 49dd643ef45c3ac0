// Stand-in for an R8-named internal class whose nested interface a_2 com.applovin.exoplayer2.i.o_2
// lists among the ones it implements: none of that holder's methods answers to it.
package qf;

public final class c_2 {

    private c_2() {
    }

    public interface a_2 {
    }
}
