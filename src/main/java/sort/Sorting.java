/*
 * Immutable pair of a column name and an ASC or DESC direction, set once in the constructor;
 * subclasses such as SortOrder read direction directly.
 */
package sort;

/**
 * How a list is sorted: by which column, in which direction.
 */
public class Sorting {

    public enum Direction {
        ASC, DESC
    }

    public final String columnName;
    public final Direction direction;

    public Sorting(String columnName, Direction direction) {
        this.columnName = columnName;
        this.direction = direction;
    }
}
