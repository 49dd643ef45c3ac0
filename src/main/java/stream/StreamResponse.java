package stream;

/**
 * What the player's panels load into the view model's streamData: a movie with its subtitle
 * servers (getMovieDownloads), or the live channels' genres (getChannelGenres), read as the title
 * it is.
 */
public class StreamResponse extends serie.MediaItem2 {
}
