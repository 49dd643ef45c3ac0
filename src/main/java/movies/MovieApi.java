package movies;

/**
 * The movie endpoints of the backend; their methods come with the movie screens.
 */
public interface MovieApi {
}
