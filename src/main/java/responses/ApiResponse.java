package responses;

/**
 * The backend's answer to a posted anime comment, as the anime screen's comment live data holds
 * it; the screen only reacts to its arrival.
 */
public class ApiResponse {
}
