/*
 * check is true for codes 200 to 299 and 400 to 599; e.g. 200 and 404 give true, while 190, 300
 * and 600 give false.
 */
package helpers;

/**
 * Reads a download's status code, HTTP-style: 1xx pending or running, 2xx finished, 4xx and 5xx
 * failed.
 */
public final class StatusHelper {

    private StatusHelper() {
    }

    /**
     * A download is done once it finished or failed: the completed tab lists it, the queue no
     * longer does.
     */
    public static boolean check(int statusCode) {
        return (statusCode >= 200 && statusCode < 300) || (statusCode >= 400 && statusCode < 600);
    }
}
