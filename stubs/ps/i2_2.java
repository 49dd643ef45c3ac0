// Stand-in for an internal of a relocated library (R8 package "ps"): the key type that
// app/ui/callbacks/ItemComparator orders after integers and strings.
package ps;

public class i2_2 {
}
