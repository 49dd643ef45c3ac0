package comments;

/**
 * One comment of a title, or the answer to posting one; the comment lists that read it are still
 * missing, so it carries no members yet.
 */
public class CommentResponse {
}
