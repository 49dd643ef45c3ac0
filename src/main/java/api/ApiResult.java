/*
 * Wraps a Resource's status and data under the sign-in result type and adds nothing else.
 */
package api;

import resource.Resource;

/**
 * The outcome of a sign-in call (a Resource): on success its data holds the issued tokens.
 */
public final class ApiResult<T> extends Resource<T> {

    public ApiResult(Status status, T data) {
        super(status, data);
    }
}
