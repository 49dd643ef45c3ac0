package app.extractor;

/**
 * A link extractor's result, as a value poster sets it on its live data. Only its class is used
 * so far, so it carries no members yet.
 */
public class ExtractorResult {
}
