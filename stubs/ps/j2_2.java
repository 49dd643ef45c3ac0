// Stand-in for an internal of a relocated library (R8 package "ps"): a key with a name (c), which
// app/ui/callbacks/ItemComparator compares.
package ps;

public class j2_2 extends i2_2 {
    public String c;
}
