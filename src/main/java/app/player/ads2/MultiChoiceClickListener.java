/*
 * Single dialog click handler whose type code decides how owner and item are cast and what the
 * tapped index n means. Type 0 plays source n of a movie through a MovieListAdapter. Type 1 plays
 * source n of the first episode in a series' first group through a MovieListRenderer holder. Type
 * 2 saves subtitle size n in SettingsActivity, and any other type plays source n from
 * StreamingetailsActivity. The source branches choose between an embed screen, link resolution
 * through InterstitialLoader, casting, a player chooser dialog and direct playback. Each cast
 * follows type, so a mismatched owner or item throws ClassCastException.
 */
package app.player.ads2;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.WindowManager;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.google.android.gms.cast.framework.Session;
import com.zalmerix.R;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;
import com.zalmerix.ui.player.activities.EmbedActivity;
import com.zalmerix.ui.settings.SettingsActivity;
import com.zalmerix.ui.streaming.StreamingetailsActivity;

import app.ui.AppSettings;
import cast.CastMember;
import app.ui.listeners.CastQueueUtil;
import app.ui.listeners.DialogActionClickListener;
import app.ui.listeners.DialogLayoutHelper;
import app.ui.listeners.MxPlayerOpenListener;
import serie.MediaItem2;
import download.PlaybackRequest;
import list.InterstitialLoader;
import app.search.ui.MovieListRenderer;
import app.ads.PlayerOptionClickListener;
import app.ads.DialogClickListener;

import java.util.ArrayList;

public class MultiChoiceClickListener implements android.content.DialogInterface.OnClickListener {

  /**
   * Stays fixed for the life of the listener; it selects one of the switch branches below.
   */
  public final int type;
  /**
   * Typed as Object because each type expects a different class here.
   */
  public final Object owner;
  public final Object item;

  public MultiChoiceClickListener(int type, Object owner, Object item) {
    this.type = type;
    this.owner = owner;
    this.item = item;
  }

  @Override
  public final void onClick(android.content.DialogInterface dialogInterface, int n) {
    int type = this.type;
    Object item = this.item;
    Object owner = this.owner;

    switch(type) {

      case 0:
        // handles item click
        final MovieListAdapter adapter = (MovieListAdapter) owner;
        final MediaItem2 movie = (MediaItem2) item;


        // Referer
        if(movie.getSources().get(n).getReferer() != null && !movie.getSources().get(n).getReferer().isEmpty()) {
          AppSettings.referer = movie.getSources().get(n).getReferer();
        }
        if(movie.getSources().get(n).getUserAgent() != null && !movie.getSources().get(n).getUserAgent().isEmpty()) {
          AppSettings.userAgent = movie.getSources().get(n).getUserAgent();
        }
        // Each cast member's URL overwrites subtitleUrl, so only the last member's URL remains,
        // and an empty list leaves the previous value in place.
        for (CastMember subtitle : movie.getCastMembers())
          adapter.subtitleUrl = subtitle.getUrl();

        // Playing according to source Type from server
        if (movie.getSources().get(n).getKind() == 1){

          Intent intent = new Intent(adapter.context, EmbedActivity.class);
          intent.putExtra("link" , movie.getSources().get(n).getLink());
          intent.putExtra("movie", movie);
          adapter.context.startActivity(intent);

        } else {
          // Download mode 1 first resolves the link through InterstitialLoader, and the result
          // reaches QualityChoiceCallback2 with this movie and index n; any other mode builds the
          // request directly.
          if(movie.getSources().get(n).getDownloadMode()==1){
            InterstitialLoader interstitialLoader = new InterstitialLoader(adapter.context);
            // The custom player is copied into the static loader field only when one is set and
            // the extra settings check passes.
            if (adapter.appSettings.getSettings().getCustomPlayer() != null && !androidx.appcompat.widget.p1_2.n(adapter.appSettings)) {
              InterstitialLoader.customPlayer = adapter.appSettings.getSettings().getCustomPlayer();
            }
            String userA = AppSettings.defaultUserAgent;
            // These are static fields, so every loader shares them, and they are set before load.
            InterstitialLoader.userAgent = userA;
            // The callback has to be assigned before load so that results for this link have
            // somewhere to go.
            interstitialLoader.callback = new QualityChoiceCallback2(adapter , movie , n);
            interstitialLoader.load(movie.getSources().get(n).getLink());
          } else {


            // Play From downloader
            PlaybackRequest request = PlaybackRequest.create(
                    movie.getId(),
                    null,
                    movie.getSources().get(n).getSourceName(),
                    "0",
                    movie.getSlug(),
                    movie.getSources().get(n).getLink(),
                    movie.getGenre(),
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    movie.getPremium(),
                    movie.getSources().get(n).getHls(),
                    movie.getTitle(),
                    movie.getRuntime(),
                    movie.getSubtitleIndex(),
                    movie.getAudioIndex(),
                    adapter.subtitleUrl,
                    null,
                    movie.getVoteAverage(),
                    movie.getSources().get(n).getHeaderTwo(),
                    movie.getSources().get(n).getHeaderThree(),
                    movie.getSources().get(n).getPlayerType()

            );
            // The request built above uses season "0", null episode fields and the subtitleUrl
            // left by the cast loop; the adapter's context must be an EasyPlexMainPlayer.
            EasyPlexMainPlayer mainPlayer = (EasyPlexMainPlayer) adapter.context;
            mainPlayer.playFromDownload(request);

          }

        }
        return;

      case 1:
        final MovieListRenderer.MovieListHolder holder = (MovieListRenderer.MovieListHolder) owner;
        final MediaItem2 serie = (MediaItem2) item;
        int viewType = MovieListRenderer.MovieListHolder.viewType;

        // Only the first episode of the first group is read, so a series with no groups or no
        // episodes throws IndexOutOfBoundsException.
        if ((serie).getGroups().get(0).getEpisodes().get(0).getSources().get(n).getKind() == 1){
          // Kind 1 opens EmbedActivity with the link only; unlike type 0, no media extra is
          // passed.
          Intent intent = new Intent(holder.outer.context, EmbedActivity.class);
          intent.putExtra("link" , serie.getGroups().get(0).getEpisodes().get(0).getSources().get(n).getLink());
          holder.outer.context.startActivity(intent);
        } else {

          if((serie).getGroups().get(0).getEpisodes().get(0).getSources().get(n).getDownloadMode()==1){


            // The new loader is stored on the renderer, replacing any earlier one, and it gets an
            // ItemHolder for this holder and series as its callback before load.
            holder.outer.interstitialLoader = new InterstitialLoader(holder.outer.context);
            if (holder.outer.settings.getSettings().getCustomPlayer() != null && !androidx.appcompat.widget.p1_2.n(holder.outer.settings)) {
              InterstitialLoader.customPlayer = com.applovin.impl.adview.z_2.c(holder.outer.settings, holder.outer.interstitialLoader);
            }
            InterstitialLoader.userAgent = AppSettings.defaultUserAgent;
            holder.outer.interstitialLoader.callback = new MovieListRenderer.MovieListHolder.ItemHolder(holder, serie);
            holder.outer.interstitialLoader.load(serie.getGroups().get(0).getEpisodes().get(0).getSources().get(n).getLink());

          } else {
            Session mCastSession = androidx.datastore.preferences.protobuf.e_2.b(holder.outer.context);
            // A connected cast session takes priority: the link goes to startCast and nothing else
            // runs.
            if(mCastSession != null && mCastSession.isConnected()){
              holder.startCast(serie, (serie).getGroups().get(0).getEpisodes().get(0).getSources().get(n).getLink());
              return;
            }
            // Chooser mode 1 shows a bottom dialog of player options; any other mode plays the
            // link in place, using the series title.
            if(holder.outer.settings.getSettings().getPlayerChooserMode() == 1){

              final Dialog dialog = new Dialog(holder.outer.context);
              WindowManager.LayoutParams layoutparams = androidx.lifecycle.p_2.d(0,
                      android.support.v4.media.a_2.d(dialog, 1, R.layout.dialog_bottom_stream, false));

              CastQueueUtil.applyWindowParams(dialog, layoutparams);

              layoutparams.gravity = Gravity.BOTTOM;
              layoutparams.width = WindowManager.LayoutParams.MATCH_PARENT;
              layoutparams.height = WindowManager.LayoutParams.MATCH_PARENT;

              final LinearLayout vlcPlayer = dialog.findViewById(R.id.vlc);
              final LinearLayout mxPlayer = dialog.findViewById(R.id.mxPlayer);
              final LinearLayout easyPlexPlayer = dialog.findViewById(R.id.easyplexPlayer);
              final LinearLayout webcast = dialog.findViewById(R.id.webCast);
                // Each option's listener receives the same holder, series, index n and dialog.
                vlcPlayer.setOnClickListener(new DialogActionClickListener(holder, serie, n, dialog, 2));
                mxPlayer.setOnClickListener(new DialogClickListener(holder, serie, n, dialog, 1));

                webcast.setOnClickListener(new MxPlayerOpenListener(n, 2, holder, serie, dialog));
                easyPlexPlayer.setOnClickListener(new PlayerOptionClickListener(holder, serie, n, dialog, 1));

              dialog.show();
              // Attributes are written after show(), so the bottom gravity and full size set above
              // are applied to the shown window.
              dialog.getWindow().setAttributes(layoutparams);

              DialogLayoutHelper.setupCloseButton(dialog, 13, dialog.findViewById(R.id.bt_close), layoutparams);
            } else {

              holder.playStream(serie, (serie).getGroups().get(0).getEpisodes().get(0).getSources().get(n).getLink(), (serie).getTitle());
            }
          }
        }

        return;

      // item is the list of size strings shown in the dialog, so n indexes it directly.
      case 2:
        final SettingsActivity settingsActivity = (SettingsActivity) owner;
        final ArrayList sizes = (ArrayList) item;
        // The chosen size is saved with apply(), which writes asynchronously; the label below
        // reads the value back with "16f" as the fallback.
        settingsActivity.editor.putString("subs_size" , (String)sizes.get(n)).apply();
        settingsActivity.preferences.getString("subs_size" , "16f");
        // The stored value is inserted as-is into the current_subtitle format string; for example,
        // "20f" appears as "20f".
        settingsActivity.binding.subtitleSize.setText(String.format(settingsActivity.getString(R.string.current_subtitle) , settingsActivity.preferences.getString("subs_size" , "16f")));
        // Only this branch dismisses the dialog itself.
        dialogInterface.dismiss();
        return;

      // Any type other than 0, 1 or 2, for example 3, lands here.
      default:
        final StreamingetailsActivity activity = (StreamingetailsActivity) owner;
        final MediaItem2 stream = (MediaItem2) item;
        int screenState = StreamingetailsActivity.screenState;

        // Same rule as type 0: only non-empty referer and user agent values overwrite AppSettings.
        if (stream.getSources().get(n).getReferer() != null && !stream.getSources().get(n).getReferer().isEmpty()) {
          AppSettings.referer = stream.getSources().get(n).getReferer();
        }
        if (stream.getSources().get(n).getUserAgent() != null && !stream.getSources().get(n).getUserAgent().isEmpty()) {
          AppSettings.userAgent = stream.getSources().get(n).getUserAgent();
        }
        if (stream.getSources().get(n).getKind() == 1){

          String link = stream.getSources().get(n).getLink();
          Intent intent = new Intent(activity, EmbedActivity.class);
          intent.putExtra("link" , link);
          activity.startActivity(intent);

        } else {
          Session mCastSession = activity.castSession;
          // A connected cast session in the activity sends the stream to playMovie and skips the
          // chooser check.
          if(mCastSession != null && mCastSession.isConnected()){
            activity.playMovie(stream , stream.getSources().get(n).getLink());
            return;
          }

          // Chooser mode 1 goes to playLink and any other mode goes to playEpisodeLink; both also
          // receive the source object.
          if(activity.settingsManager.getSettings().getPlayerChooserMode() == 1){


            activity.playLink(stream, stream.getSources().get(n).getLink() , stream.getSources().get(n));

          } else {
            activity.playEpisodeLink(stream, stream.getSources().get(n).getLink() , stream.getSources().get(n));

          }
        }
      return; // switch end
    }
  }
}
