/*
 * Pairs a status with an optional body. Both fields are final, so a Resource cannot change once
 * built, and a SUCCESS may still carry null data when the answer had no body.
 */
package resource;

/**
 * The outcome of a backend call as the screens observe it: a status and, on success, the body.
 */
public class Resource<T> {

    public enum Status {
        SUCCESS,
        ERROR
    }

    public final Status status;
    public final T data;

    public Resource(Status status, T data) {
        this.status = status;
        this.data = data;
    }
}
