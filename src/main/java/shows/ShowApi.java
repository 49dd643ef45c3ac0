package shows;

/**
 * The series endpoints of the backend; their methods come with the series screens.
 */
public interface ShowApi {
}
