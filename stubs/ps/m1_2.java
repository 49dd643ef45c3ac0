// Stand-in for an internal of a relocated library (R8 package "ps"): a key whose name is that of
// its k, which app/ui/callbacks/ItemComparator compares.
package ps;

public class m1_2 extends i2_2 {
    public j2_2 k = new j2_2();
}
