package filters;

import io.reactivex.rxjava3.functions.Predicate;

import model.DownloadInfoWithPieces;

/**
 * Decides which stored downloads a list shows (a tab's own filter).
 */
public interface DownloadPredicate extends Predicate<DownloadInfoWithPieces> {
}
