package selection;

/**
 * A selection the caller fills itself, such as a copy of a list's live selection.
 */
public class MutableItemSelection<K> extends ItemSelection<K> {
}
