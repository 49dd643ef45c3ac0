// Stand-in for an R8-named internal interface that com.applovin.exoplayer2.i.o_2 lists among the
// ones it implements: none of that holder's methods answers to it, so it declares none.
package uh;

public interface c_2 {
}
