/*
 * Declares the backend's endpoints for Retrofit, which builds each request from a method's
 * annotations and arguments and reads the answer into the declared type. Methods returning an
 * Observable send a request each time they are subscribed. Methods returning a Call send it only
 * when executed or enqueued, so callers drive the sign-in, password, paged movie and search calls
 * directly. Several URLs serve more than one method: api/user/watchlist/{id} adds, removes and
 * checks every kind of title. api/episodes/{id}/comments is read by four methods into two answer
 * types, and api/user/status into two, so a change to one of those answers reaches each of them.
 */
package api;

import ad.AdSlot;

import app.remote.model.SubtitleEntry;
import app.model.networks.NetworkItem;

import app.model.account.Account;
import app.model.account.ApiStatus;
import app.model.account.Activation;
import app.model.account.AuthTokens;
import app.extractor.ConfigResult;

import cast.CastMember;
import castdata.CastCredits;

import comments.CommentResponse;

import config.AdConfig2;

import content.ContentSource;

import download.DownloadState;
import download.ResultStatus;

import genre.GenreList;

import genres.GenresResponse;

import home.HomeContent;
import model.MoviePageResponse;
import responses.CommentsList;
import stream.StreamResponse;

import io.reactivex.rxjava3.core.Observable;
import credits.CreditsResponse;
import model.EpisodeSource;
import watchlist.WatchlistStatus;

import java.util.List;

import networkdata.NetworkList;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

import responses.MovieResponse;

import serie.MediaItem2;

/**
 * The app's backend, as Retrofit calls it. Paths are relative to network.ApiUrls' base URL. The
 * calls of the signed-in user carry its access token in the Authorization header, which
 * di.BackendApiProvider adds; a token or key argument is the one stored with the settings.
 */
public interface BackendApi extends ContentSource {

    /**
     * The settings come from a full URL, the one stored with the settings.
     */
    @GET
    Observable<ApiResponse> fetchSettings(@Url String url);

    /**
     * Takes no argument, so the request carries no token or key in its query, and the answer is
     * read straight into AdConfig2. Like every relative path here, it has no leading slash, which
     * keeps any path segment of the base URL in front of it; a leading slash would resolve from
     * the host's root instead.
     */
    @GET("api/ads")
    Observable<AdConfig2> fetchAdConfig();

    /**
     * Sends three query values: the stored token, the app's package name and the currency flag,
     * which travels as a String. Retrofit leaves a query parameter out of the URL when its value
     * is null, so a null token sends the request without a token parameter rather than failing.
     */
    @GET("api/home")
    Observable<HomeContent> getHomeContent(@Query("token") String token, @Query("package") String packageName, @Query("currency") String isCurrency);

    /**
     * Reads into GenreList, the same answer type as genres, which reads api/streaming/genres with
     * a token; this call sends no query values at all.
     */
    @GET("api/genres")
    Observable<GenreList> getGenres();

    /**
     * Page N (from 1) of the latest episodes.
     */
    @GET("api/episodes/latest")
    Observable<AdSlot> getEpisodes(@Query("page") int page, @Query("token") String token);

    /**
     * The first title whose name holds the query; an error when none does.
     */
    @GET("api/search")
    Observable<MediaItem2> search(@Query("q") String query);

    /**
     * The genres of the live channels.
     */
    @GET("api/streaming/genres")
    Observable<GenreList> genres(@Query("token") String token);

    /**
     * One live channel.
     */
    @GET("api/streaming/{id}")
    Observable<MediaItem2> details(@Path("id") String id, @Query("token") String token);

    /**
     * The episodes of a series with their sources.
     */
    @GET("api/series/{id}/streams")
    Observable<AdSlot> getStreams(@Path("id") String serieId, @Query("key") String apiKey);

    /**
     * The cast id is a String here but an int in getCastCredits. Retrofit writes either as text
     * into the {id} segment and URL-encodes it, so a value holding a slash is escaped rather than
     * splitting the path. This call sends its value as key, while getCastCredits sends it as
     * token.
     */
    @GET("api/casts/{id}")
    Observable<CastMember> getCastDetail(@Path("id") String castId, @Query("key") String key);

    /**
     * Signs in with the account's email and password; the answer holds the access and refresh
     * tokens. A wrong email or password is answered 401.
     */
    @FormUrlEncoded
    @POST("api/auth/login")
    Call<AuthTokens> signIn(@Field("first_name") String firstName, @Field("last_name") String lastName, @Field("email") String email, @Field("password") String password, @Field("platform") String platform);

    /**
     * Signs in through a sign-in provider's account.
     */
    @FormUrlEncoded
    @POST("api/auth/social")
    Call<AuthTokens> oAuthSignIn(@Field("platform") String platform, @Field("first_name") String firstName, @Field("last_name") String lastName, @Field("order_id") String orderId, @Field("gateway") String gateway);

    /**
     * The signed-in account, read again.
     */
    @GET("api/user")
    Observable<Account> refresh();

    /**
     * Sends no query or form values, so the request names the account only through its
     * Authorization header; refresh reads api/user into the same Account type.
     */
    @GET("api/user/session")
    Observable<Account> session();

    /**
     * Reads api/user/activation into an Activation, not an Account; the calls that change the
     * account's name and email are updateProfile and updateProfileName.
     */
    @GET("api/user/activation")
    Observable<Activation> getProfile();

    /**
     * Status 1 when the account's subscription has expired, else 0.
     */
    @GET("api/user/expired")
    Observable<ResultStatus> isExpired();

    /**
     * Revokes the access token the call carries.
     */
    @POST("api/auth/logout")
    Observable<Account> logout();

    /**
     * Sends the signed-in account a password reset mail.
     */
    @POST("api/user/password/reset")
    Call<ResultStatus> requestPasswordReset();

    /**
     * Posts the signed-in user's comment on an episode.
     */
    @FormUrlEncoded
    @POST("api/episodes/{id}/comments")
    Observable<CommentResponse> postCommentByUserIdAndEpisodeId(@Field("comment") String comment, @Path("id") String episodeId);

    /**
     * The comments of an episode, oldest first (after a post, the list shown again).
     */
    @GET("api/episodes/{id}/comments")
    Observable<AdSlot> addComment(@Path("id") int episodeId, @Query("key") String apiKey);

    /**
     * Puts a title on the signed-in user's list.
     */
    @POST("api/user/watchlist/{id}")
    Observable<ResultStatus> addFavorite(@Path("id") String id);

    /**
     * Same URL as addFavorite, so only the HTTP method tells adding from removing. deleteFromList,
     * removeFavoriteAnime and removeFavoriteStreaming also send DELETE to this URL, deleteFromList
     * with the token added to the query, and each answers with a ResultStatus.
     */
    @DELETE("api/user/watchlist/{id}")
    Observable<ResultStatus> removeFavorite(@Path("id") String id);

    /**
     * Status 1 when the title is on the signed-in user's list, else 0.
     */
    @GET("api/user/watchlist/{id}")
    Observable<ResultStatus> getMovieFavorite(@Path("id") String id);

    /**
     * Status 1 when the live channel is on the signed-in user's list, else 0.
     */
    @GET("api/user/watchlist/{id}")
    Observable<ResultStatus> getStreamingFavorite(@Path("id") String id);

    // The player screen's calls.

    /**
     * The episodes of an anime with their sources, for what plays after the current episode (a
     * series' are getStreams).
     */
    @GET("api/animes/{id}/streams")
    Observable<AdSlot> getAnimeEpisodes(@Path("id") String animeId, @Query("key") String apiKey);

    /**
     * The signed-in user's status for the stored token (the player's title panel reads it).
     */
    @GET("api/user/status")
    Observable<WatchlistStatus> getUserStatus(@Query("token") String token);

    /**
     * The comments of an episode, oldest first (the season list's comments dialog reloads them
     * after a post).
     */
    @GET("api/episodes/{id}/comments")
    Observable<CommentsList> getEpisodeComments(@Path("id") int episodeId, @Query("key") String apiKey);

    /**
     * Deletes one of the signed-in user's comments (the comment rows' menu).
     */
    @DELETE("api/comments/{id}")
    Observable<ResultStatus> deleteComment(@Path("id") int commentId);

    /**
     * Posts the signed-in user's comment on a series.
     */
    @FormUrlEncoded
    @POST("api/series/{id}/comments")
    Observable<CommentResponse> addSerieComment(@Field("comment") String comment, @Path("id") String serieId);

    /**
     * The genres of the live channels (its genres), as the player's source panel spinner lists
     * them.
     */
    @GET("api/streaming/genres")
    Observable<StreamResponse> getChannelGenres(@Query("key") String apiKey);

    /**
     * The download servers of a series season (the player's downloads panel).
     */
    @GET("api/seasons/{id}/downloads")
    Observable<EpisodeSource> getSerieDownloads(@Path("id") String seasonId, @Query("key") String apiKey);

    /**
     * The download servers of an anime season (the player's downloads panel).
     */
    @GET("api/animes/seasons/{id}/downloads")
    Observable<EpisodeSource> getAnimeDownloads(@Path("id") String seasonId, @Query("key") String apiKey);

    /**
     * The cast of a series by its external (TMDB) id, as the series screen's cast row lists it.
     */
    @GET("api/series/{id}/credits")
    Observable<CreditsResponse> getSerieCredits(@Path("id") int externalId, @Query("api_key") String tmdbApiKey);

    /**
     * Status 1 when the title is on the signed-in user's list, else 0 (the series screen's
     * favourite button).
     */
    @GET("api/user/watchlist/{id}")
    Observable<ResultStatus> checkFavorite(@Path("id") String id);

    /**
     * The movie suggested to play after the current one.
     */
    @GET("api/movies/suggested")
    Observable<MediaItem2> getSuggestedMovies(@Query("key") String apiKey);

    /**
     * The genres the player's browse panels list.
     */
    @GET("api/genres/player")
    Observable<GenresResponse> getPlayerGenres(@Query("key") String apiKey);

    /**
     * Subtitles found for a movie, by its IMDb id.
     */
    @GET("api/subtitles/search")
    Observable<List<SubtitleEntry>> searchSubtitles(@Query("imdb_id") String imdbId);

    /**
     * Subtitles found for an episode: its number, its season's number and the show's IMDb id.
     */
    @GET("api/subtitles/search")
    Observable<List<SubtitleEntry>> searchEpisodeSubtitles(@Query("episode") String episodeNumber,
            @Query("season") String seasonNumber, @Query("imdb_id") String imdbId);

    /**
     * The account's status message (GDPR / account notice) for the stored token.
     */
    @GET("api/user/status")
    Observable<ApiStatus> fetchStatus(@Query("token") String token);

    /**
     * The subscription plans on offer, in the plans list of the answer.
     */
    @GET("api/plans")
    Observable<AdSlot> getPlans();

    /**
     * Where playback of episode id stopped, as the backend keeps it.
     */
    @GET("api/episodes/{id}/resume")
    Observable<DownloadState> getEpisodeResume(@Path("id") String id, @Query("key") String apiKey);

    /**
     * Charges the Stripe payment method for the plan and upgrades the signed-in account.
     */
    @FormUrlEncoded
    @POST("api/payments/stripe")
    Observable<ResultStatus> payWithStripe(@Field("plan_id") int planId, @Field("payment_method") String paymentMethodId);

    /**
     * A new account; the backend mails its password.
     */
    @FormUrlEncoded
    @POST("api/auth/register")
    Observable<ResultStatus> register(@Field("name") String name, @Field("username") String username, @Field("email") String email);

    /**
     * The signed-in user's new name and email; the answer is the updated account.
     */
    @FormUrlEncoded
    @POST("api/user/profile")
    Observable<Account> updateProfile(@Field("name") String name, @Field("email") String email);

    /**
     * The new name of the signed-in user's profile.
     */
    @FormUrlEncoded
    @POST("api/user/profiles/name")
    Observable<ResultStatus> updateProfileName(@Field("name") String name);

    /**
     * A movie, a series or an anime with its seasons, episodes and sources, as the featured row
     * plays it.
     */
    @GET("api/movies/{id}")
    Observable<MediaItem2> getMovieDetails(@Path("id") String id, @Query("key") String key);

    /**
     * Same shape as getMovieDetails: the String id fills the path, the key goes in the query and
     * the answer is read into MediaItem2. The three detail calls differ only in their path prefix.
     */
    @GET("api/series/{id}")
    Observable<MediaItem2> getSerieDetails(@Path("id") String id, @Query("key") String key);

    /**
     * The anime counterpart, with the same arguments and answer type, under api/animes/{id}. That
     * prefix is shared with the anime's streams, comments, related titles and external ids.
     */
    @GET("api/animes/{id}")
    Observable<MediaItem2> getAnimeDetails(@Path("id") String id, @Query("key") String key);

    /**
     * The episode with its videos (a list of one episode), as the latest-episodes row plays it.
     */
    @GET("api/episodes/{id}/streams")
    Observable<AdSlot> getEpisodeStreams(@Path("id") String episodeId, @Query("key") String key);
    // The streams of an episode, a series' related titles and comments, a channel's status, and
    // the end of a subscription.

    /**
     * The other series sharing a genre with the series (under "related").
     */
    @GET("api/series/{id}/related")
    Observable<AdSlot> getRelatedSeries(@Path("id") int serieId, @Query("key") String apiKey);

    /**
     * The series id is an int here, while addSerieComment posts to the same path with a String id;
     * both become the same text in the URL. The comments come back in an AdSlot, as they do for
     * movies and animes.
     */
    @GET("api/series/{id}/comments")
    Observable<AdSlot> getSerieComments(@Path("id") int serieId, @Query("key") String apiKey);

    /**
     * Status 1 while the live channel is on the air.
     */
    @GET("api/streaming/{id}/status")
    Observable<ResultStatus> getStreamingStatus(@Path("id") int channelId, @Query("key") String apiKey);

    /**
     * Ends the signed-in account's PayPal (Stripe) subscription; the answer is the account then.
     */
    @POST("api/user/subscription/paypal/cancel")
    Observable<Account> cancelPaypalSubscription();

    /**
     * Posts to the Stripe cancel path with no fields or arguments, so the account is named only by
     * the Authorization header. It answers with an Account, as cancelPaypalSubscription does.
     */
    @POST("api/user/subscription/stripe/cancel")
    Observable<Account> cancelStripeSubscription();

    // The user's list as the list screens reach it, and following another user.

    /**
     * Takes the title off the signed-in user's list (as removeFavorite), with its access token.
     */
    @DELETE("api/user/watchlist/{id}")
    Observable<ResultStatus> deleteFromList(@Path("id") String id, @Query("token") String token);

    /**
     * The signed-in user follows the user of that id; the answer's status is 1 then.
     */
    @POST("api/users/{id}/follow")
    Observable<ResultStatus> followUser(@Path("id") String userId);

    /**
     * Sets a new password for the account of the phone number, with the reset code sent to it.
     */
    @FormUrlEncoded
    @POST("api/auth/password/reset")
    Call<ResultStatus> resetPassword(@Field("code") String otp, @Field("phone") String phone, @Field("country_code") String countryCode, @Field("password") String password);

    /**
     * The movies related to a movie, under the slot's items (details screens).
     */
    @GET("api/movies/{id}/related")
    Observable<AdSlot> getRelatedMovies(@Path("id") int id, @Query("key") String apiKey);

    /**
     * Reports a title with the user's message.
     */
    @FormUrlEncoded
    @POST("api/reports")
    Observable<ResultStatus> sendReport(@Field("key") String key, @Field("title") String title, @Field("message") String message);

    /**
     * The stream sources of an anime episode, under the slot's episodes (details screens).
     */
    @GET("api/animes/episodes/{id}/streams")
    Observable<AdSlot> getAnimeStreams(@Path("id") String episodeId, @Query("key") String apiKey);

    /**
     * The animes related to an anime, under the slot's episodes (details screens).
     */
    @GET("api/animes/{id}/related")
    Observable<AdSlot> getRelatedAnimes(@Path("id") int id, @Query("key") String apiKey);

    /**
     * The titles a cast member played in.
     */
    @GET("api/casts/{id}/credits")
    Observable<CastCredits> getCastCredits(@Path("id") int castId, @Query("token") String token);

    /**
     * Asks for a title to be made available for download; status 1 when the request is taken.
     */
    @POST("api/user/downloads/{id}")
    Observable<ResultStatus> requestDownload(@Path("id") String id);
    // Episode lists, episode comments and reports of the anime and series screens.

    /**
     * One page (from 1) of a season's episodes; an empty page ends the list.
     */
    @GET("api/seasons/{id}/episodes")
    Observable<AdSlot> getSeasonEpisodes(@Path("id") String seasonId, @Query("page") int page, @Query("token") String token);

    /**
     * The comments of an anime episode, oldest first.
     */
    @GET("api/episodes/{id}/comments")
    Observable<AdSlot> getAnimeEpisodeComments(@Path("id") int episodeId, @Query("key") String accessToken);

    /**
     * The comments of a series episode, oldest first.
     */
    @GET("api/episodes/{id}/comments")
    Observable<CommentsList> getSerieEpisodeComments(@Path("id") int episodeId, @Query("key") String accessToken);

    /**
     * Posts the signed-in user's comment on an anime.
     */
    @FormUrlEncoded
    @POST("api/animes/{id}/comments")
    Observable<CommentResponse> addAnimeComment(@Field("user_id") String userId, @Path("id") String animeId, @Field("comment") String comment);

    /**
     * Posts the signed-in user's comment on a movie.
     */
    @FormUrlEncoded
    @POST("api/movies/{id}/comments")
    Observable<CommentResponse> addComment(@Field("comment") String comment, @Path("id") String movieId);

    /**
     * The signed-in user's rating (0 to 10) of a title of the given type ("movie", "serie" ...).
     */
    @FormUrlEncoded
    @POST("api/reviews")
    Observable<ResultStatus> submitReview(@Field("id") String id, @Field("rating") double rating, @Field("type") String type);
    // The home tab: its category lists, the licence check it sends and the drawer's suggestions.

    /**
     * Page N (from 1) of the movies of a home category: "popularmovies", "trending" or "choosed"
     * (recommended for the user).
     */
    @GET("api/movies")
    Call<MoviePageResponse> getMoviesByCategory(@Query("category") String category, @Query("page") int page);

    /**
     * The licence check the home screen sends with the app's package name; the answer's meta code
     * tells whether it holds.
     */
    @GET("api/license/verify")
    Observable<ConfigResult> checkLicense(@Query("package") String packageName);

    /**
     * A suggestion from the drawer's form, signed with the sender's name (or email, or "User").
     */
    @FormUrlEncoded
    @POST("api/suggestions")
    Observable<ResultStatus> sendSuggestion(@Field("name") String name, @Field("message") String message);

    // The player's movie downloads (its view model).

    /**
     * The download streams of a movie, by its media key.
     */
    @GET("api/movies/{id}/downloads")
    Observable<StreamResponse> getMovieDownloads(@Path("id") String mediaKey, @Query("token") String token);
    // Browse, search and live-TV tabs.

    /**
     * Page N (from 1) of the movies whose title holds the query, with the total page count.
     */
    @GET("api/search/movies")
    Call<MovieResponse> searchMovies(@Query("q") String query, @Query("language") String language, @Query("page") int page);

    /**
     * Page N (from 1) of the cast members whose name holds the query, under "results".
     */
    @GET("api/search/casts")
    Call<CastMember> searchSubtitles(@Query("q") String query, @Query("language") String language, @Query("page") int page);

    /**
     * The networks (channels and studios) the browse screen filters by.
     */
    @GET("api/networks")
    Observable<List<NetworkItem>> getNetworks(@Query("key") String apiKey);

    /**
     * The titles of one network.
     */
    @GET("api/networks/{id}")
    Observable<NetworkList> getNetworkTitles(@Path("id") int networkId, @Query("key") String apiKey);

    /**
     * The comments of a movie, oldest first, under the slot's comments.
     */
    @GET("api/movies/{id}/comments")
    Observable<AdSlot> getMovieComments(@Path("id") int movieId, @Query("key") String apiKey);

    /**
     * The comments of an anime, oldest first, under the slot's comments.
     */
    @GET("api/animes/{id}/comments")
    Observable<AdSlot> getAnimeComments(@Path("id") String animeId, @Query("key") String apiKey);

    /**
     * The external ids of an anime, by its TMDB id (the player's anime list fetches them before it
     * plays the anime).
     */
    @GET("api/animes/{id}/external_ids")
    Observable<app.remote.model.ExternalIds> getExternalIds(@Path("id") String tmdbId, @Query("key") String apiKey);

    // The player's sources panel: the sources of the playing season or channel.

    /**
     * The sources of a series season (its servers as the children of one state).
     */
    @GET("api/seasons/{id}/sources")
    Observable<content.ContentState> getSeriesSources(@Path("id") String seasonId, @Query("key") String apiKey);

    /**
     * The sources of an anime season (its servers as the children of one state).
     */
    @GET("api/animes/seasons/{id}/sources")
    Observable<content.ContentState> getAnimeSources(@Path("id") String seasonId, @Query("key") String apiKey);

    /**
     * A live channel with its sources (videos).
     */
    @GET("api/streaming/{id}/sources")
    Observable<MediaItem2> getStreamingSources(@Path("id") String channelId, @Query("key") String apiKey);

    // The search tab's query pipeline (com.applovin.exoplayer2.i.o_2's search mapper).

    /**
     * Every title whose name holds the query, under "search".
     */
    @GET("api/search/results")
    Observable<app.model.SearchResponse> getSearch(@Query("q") String query, @Query("key") String apiKey);
    // The anime and live-channel favourite toggles.

    /** Puts an anime on the signed-in user's list (the list keeps every kind of title by id). */
    @POST("api/user/watchlist/{id}")
    Observable<ResultStatus> addFavoriteAnime(@Path("id") String id);

    /**
     * DELETE on the shared watchlist URL, so for the same id it sends exactly the request that
     * removeFavorite and removeFavoriteStreaming send.
     */
    @DELETE("api/user/watchlist/{id}")
    Observable<ResultStatus> removeFavoriteAnime(@Path("id") String id);

    /** Puts a live channel on the signed-in user's list. */
    @POST("api/user/watchlist/{id}")
    Observable<ResultStatus> addFavoriteStreaming(@Path("id") String id);

    /**
     * Reverses addFavoriteStreaming; getStreamingFavorite reads the same URL to tell whether the
     * channel is still on the list.
     */
    @DELETE("api/user/watchlist/{id}")
    Observable<ResultStatus> removeFavoriteStreaming(@Path("id") String id);

    // The movie screen's cast and resume row.

    /** The cast of the movie with that TMDB id. */
    @GET("api/movies/{id}/credits")
    Observable<credits.CreditsResponse> getMovieCredits(@Path("id") int tmdbId, @Query("api_key") String tmdbKey);

    /** Where playback of the movie stopped. */
    @GET("api/movies/{id}/resume")
    Observable<DownloadState> getWatchProgress(@Path("id") int movieId, @Query("key") String apiKey);
}
