/*
 * Drives a title's trailer screen around the media LiveData: onCreate feeds it the intent's title,
 * and each later value, including the one the play button posts again, reaches the observer again.
 * The public methods form three play paths. A preview path goes straight to the built-in player. A
 * YoutubePlayer intent takes the raw link. A trailer link first passes through an
 * InterstitialLoader, whose callback turns the quality options into a player start or a quality
 * list. The two callback classes differ only in the listener given to that list and in whether a
 * single-quality start also closes the screen.
 */
package com.zalmerix.ui.trailer;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AlertDialog;
import androidx.datastore.preferences.protobuf.i1_2;
import androidx.lifecycle.MutableLiveData;

import com.paypal.android.platform.authsdk.stepup.ui.a_2;
import com.zalmerix.R;
import com.zalmerix.databinding.ActivityTrailerPreviewBinding;
import com.zalmerix.di.Injectable;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;
import com.zalmerix.ui.player.activities.YoutubePlayer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.ui.AppUtils;
import app.ui.DialogHelper;
import cast.CastMember;
import dialog.ChoiceClickListener;
import dialog.TrailerClickListener;
import download.PlaybackRequest;
import list.InterstitialLoader;
import prefs.SessionManager;
import quality.QualityOption;
import serie.MediaItem2;

/**
 * The trailer screen of a title (extra "movie", a MediaItem2). It shows the title's backdrop,
 * name, cast and overview, and plays the trailer the way the settings' trailer player says; the
 * a_2 observer (its default kind) does the binding: "All" lets the user choose a player, "Youtube"
 * plays the trailer link in the built-in player at a quality the link resolver finds, anything else
 * plays the preview video. A player started by playTrailer closes this screen.
 */
public class TrailerPreviewActivity extends AppCompatActivity implements Injectable {

    /** The a_2 kind that binds this screen (a_2's default branch). */
    public static final int BIND_KIND = 21;

    @Inject
    public SessionManager settingsManager;

    /**
     * Set in onCreate before the observer is registered, so every method here that touches a view
     * assumes onCreate has already run.
     */
    public ActivityTrailerPreviewBinding binding;

    /** The title shown; each value set is bound again, and its trailer played again. */
    public final MutableLiveData<MediaItem2> media = new MutableLiveData<>();

    /** The resolver of the last trailer link; a new one for each link. */
    public InterstitialLoader linkResolver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        i1_2.n(this);
        super.onCreate(savedInstanceState);
        binding = ActivityTrailerPreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // LiveData delivers only to active observers, so the title set on the next line reaches
        // the observer once the screen is started, not during onCreate; a missing "movie" extra
        // posts null.
        media.observe(this, new a_2(this, BIND_KIND));
        media.setValue(getIntent().getParcelableExtra("movie"));
    }

    /**
     * Offers the players the title has a trailer for: the YouTube player and the built-in player
     * for the trailer link, the built-in player for the preview video. With none of them the
     * no-trailer dialog shows.
     */
    public void showPlayerChooser(String trailerUrl, String name, String backdrop, String previewPath) {
        // labels and choices grow in step, so the row index the dialog reports picks the matching
        // choice code. With only a preview path, row 0 maps to code 2 and the preview plays; with
        // both a link and a preview, rows 0, 1 and 2 map to codes 0, 1 and 2.
        List<CharSequence> labels = new ArrayList<>();
        List<Integer> choices = new ArrayList<>();
        if (!TextUtils.isEmpty(trailerUrl)) {
            labels.add(getString(R.string.trailer_player_youtube));
            choices.add(0);
            labels.add(getString(R.string.trailer_player_builtin));
            choices.add(1);
        }
        if (!TextUtils.isEmpty(previewPath)) {
            labels.add(getString(R.string.trailer_player_preview));
            choices.add(2);
        }
        // Reached when both the link and the preview path are null or empty, since
        // TextUtils.isEmpty treats null as empty.
        if (labels.isEmpty()) {
            DialogHelper.showNoTrailerDialog(this);
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogTheme);
        builder.setTitle(R.string.trailer_choose_player);
        builder.setItems(labels.toArray(new CharSequence[0]), (dialog, which) -> {
            switch (choices.get(which)) {
                case 0: {
                    Intent intent = new Intent(this, YoutubePlayer.class);
                    intent.putExtra("link", trailerUrl);
                    startActivity(intent);
                    break;
                }
                case 1:
                    // The chooser path uses ActionHolder, whose single-quality start leaves this
                    // screen open, unlike the ClickHandler used by playTrailer.
                    resolveTrailer(trailerUrl, new ActionHolder(this, name, backdrop));
                    break;
                default:
                    // Only code 2 lands here, and that code is added only when previewPath is
                    // non-empty.
                    startTrailerPlayer(previewPath, name, backdrop);
                    break;
            }
            dialog.dismiss();
        });
        builder.show();
    }

    /**
     * Plays the trailer and closes this screen. A trailer link (a video page) is resolved first,
     * and its quality chosen when it has several; a preview video plays as it is.
     */
    public void playTrailer(String url, String name, String backdrop, boolean trailerLink) {
        // This branch returns without finishing. ClickHandler finishes after a single-quality
        // start, but on error it only shows a toast, so the screen stays open.
        if (trailerLink) {
            resolveTrailer(url, new ClickHandler(this, name, backdrop));
        } else {
            startTrailerPlayer(url, name, backdrop);
            // The player is launched first; finish then removes this screen, so going back from
            // the player skips it.
            finish();
        }
    }

    /** Hands the trailer link to a new resolver; callback gets the playable links. */
    public void resolveTrailer(String url, InterstitialLoader.ItemActionHolder callback) {
        // Each call replaces the field with a new resolver; the earlier resolver is not touched
        // here.
        linkResolver = new InterstitialLoader(this);
        // The callback is set before resolve, so a result delivered during resolve still finds it.
        linkResolver.callback = callback;
        linkResolver.resolve(url);
    }

    /** Starts the built-in player on a trailer link, with the title and its backdrop. */
    public void startTrailerPlayer(String url, String name, String backdrop) {
        Intent intent = new Intent(this, EasyPlexMainPlayer.class);
        // The request carries the fixed type "trailer" along with name, url and backdrop; every
        // other slot is null or zero.
        intent.putExtra("easyplex_media_key",
                PlaybackRequest.create("4", null, null, "trailer", name, url, backdrop, null, null, null, null, null, null,
                null, null, null, null, 0, null, null, 0, 0, null, null, 0.0F, null, null, 0));
        startActivity(intent);
    }

    /**
     * Loads the image at path into the poster view through AppUtils; it needs binding, so it works
     * only after onCreate.
     */
    public void loadPoster(String path) {
        AppUtils.loadImage(this, binding.imagePoster, path);
    }

    /** The names of the cast, in their order, on one line. */
    public void showGenres(List<CastMember> cast) {
        // A null cast yields an empty line; with members named A and B, in that order, the text is
        // "A, B".
        List<String> names = new ArrayList<>();
        if (cast != null) {
            for (CastMember member : cast) {
                names.add(member.getName());
            }
        }
        binding.textGenres.setText(TextUtils.join(", ", names));
    }

    /** Play shows the title's trailer again; close leaves the screen. */
    public void setupActions(MediaItem2 item) {
        // item is captured per call, so play posts the title last given here. setValue dispatches
        // even an equal value, so the observer runs its whole path again.
        binding.playButton.setOnClickListener(view -> media.setValue(item));
        binding.closeButton.setOnClickListener(view -> finish());
    }

    /**
     * Resolver callback of the chooser's built-in player row. Several qualities open the quality
     * list (dialog.ChoiceClickListener); a single one plays at once. The screen stays open.
     */
    public static final class ActionHolder implements InterstitialLoader.ItemActionHolder {
        /**
         * The screen is held so the dialog and the player start below can use it as their Context.
         */
        public final TrailerPreviewActivity activity;
        public final String name;
        public final String backdrop;

        public ActionHolder(TrailerPreviewActivity activity, String name, String backdrop) {
            this.activity = activity;
            this.name = name;
            this.backdrop = backdrop;
        }

        @Override
        public void onSuccess(ArrayList<QualityOption> qualities, boolean multipleQualities) {
            // The branch follows the multipleQualities flag, not the list size; a null list with
            // that flag set shows a short toast and nothing else.
            if (multipleQualities) {
                if (qualities == null) {
                    Toast.makeText(activity, "NULL", Toast.LENGTH_SHORT).show();
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.MyAlertDialogTheme);
                builder.setTitle(R.string.trailer_choose_quality);
                // The listener gets this holder and the same list that labels was built from, so a
                // row index picks the matching QualityOption.
                builder.setItems(labels(qualities), new ChoiceClickListener(this, name, qualities, backdrop));
                builder.show();
            } else {
                // Plays the first option's url; the screen stays open here, unlike in
                // ClickHandler.
                activity.startTrailerPlayer(qualities.get(0).url, name, backdrop);
            }
        }

        @Override
        public void onError() {
            // An error shows a toast only; no player starts.
            Toast.makeText(activity, "Error", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Resolver callback of playTrailer. Several qualities open the quality list
     * (dialog.TrailerClickListener); a single one plays at once. Either way the screen closes once
     * the player starts.
     */
    public static final class ClickHandler implements InterstitialLoader.ItemActionHolder {
        public final TrailerPreviewActivity activity;
        public final String name;
        public final String backdrop;

        public ClickHandler(TrailerPreviewActivity activity, String name, String backdrop) {
            this.activity = activity;
            this.name = name;
            this.backdrop = backdrop;
        }

        @Override
        public void onSuccess(ArrayList<QualityOption> qualities, boolean multipleQualities) {
            if (multipleQualities) {
                if (qualities == null) {
                    Toast.makeText(activity, "NULL", Toast.LENGTH_SHORT).show();
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.MyAlertDialogTheme);
                builder.setTitle(R.string.trailer_choose_quality);
                // Uses the same row-index pairing as ActionHolder, but the list goes to a
                // TrailerClickListener built with this handler.
                builder.setItems(labels(qualities), new TrailerClickListener(this, name, qualities, backdrop));
                builder.show();
            } else {
                activity.startTrailerPlayer(qualities.get(0).url, name, backdrop);
                // The finish follows the start, so this screen is removed once the player has been
                // launched.
                activity.finish();
            }
        }

        @Override
        public void onError() {
            // Unlike the single-quality success path, an error never finishes the screen.
            Toast.makeText(activity, "Error", Toast.LENGTH_SHORT).show();
        }
    }

    /** The quality labels, in the list's order, so a row index is an index into the list. */
    static CharSequence[] labels(ArrayList<QualityOption> qualities) {
        // The array length equals the list size, so an empty list gives an empty dialog list.
        // labels[i] is the quality of option i, so options 720p then 1080p become rows 0 and 1, in
        // that order.
        CharSequence[] labels = new CharSequence[qualities.size()];
        for (int i = 0; i < qualities.size(); i++) {
            labels[i] = qualities.get(i).quality;
        }
        return labels;
    }
}
