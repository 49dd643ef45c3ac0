/*
 * Observer of a subtitle search result. It keeps only SRT entries that have a zip link, sub HD
 * flag "1" and a non-null encoding, then lists them by language name in a dialog. Picking a row
 * passes the filtered list and the row index to SubtitleChoiceListener kind 0, which downloads the
 * zip and later reloads playback with the subtitle. Errors and completion are ignored, so a failed
 * search shows nothing.
 */
package app.player.ads;

import android.annotation.SuppressLint;

import androidx.appcompat.app.AlertDialog;

import app.remote.model.SubtitleEntry;
import com.zalmerix.R;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;
import disposable.Disposable;
import observers.ResultObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public final class SilentSubtitleSelector implements ResultObserver<List<SubtitleEntry>> {
    public final EasyPlexMainPlayer player;

    @Override
    public void onSubscribe(@NotNull Disposable d) {

    }

    @Override
    public void onNext(List<SubtitleEntry> t) {
        // Each accepted entry adds two rows: a SubtitleEntry rebuilt from file name, release name,
        // language and zip link, followed by the original. For example, 2 accepted entries give 4
        // rows, and each language name appears twice.
        ArrayList<SubtitleEntry> mSubtitleAdapters1 = new ArrayList<>();
        for (SubtitleEntry s: t) {
            // The contains check compares against rows already added, using SubtitleEntry.equals.
            // The format must equal "srt" exactly, case included, and the zip link is required
            // because the download step fetches it.
            if (!mSubtitleAdapters1.contains(s) && s.getZipDownloadLink() != null && s.getSubFormat() != null && !s.getSubFormat().isEmpty() && Objects.equals(s.getSubFormat(), "srt")) {
                if (s.getSubHd() != null && s.getSubHd().equals("1")) {
                    if (s.getEncoding() != null) {
                        final String name = s.getLanguageName();
                        final String releaseName = s.getReleaseName();
                        final String zipLink = s.getZipDownloadLink();
                        final String downloadLink = s.getFileName();
                        mSubtitleAdapters1.add(new SubtitleEntry(downloadLink, releaseName, name, zipLink));
                        mSubtitleAdapters1.add(s);
                    }
                }
            }
        }

        // Labels are built in list order, so dialog row i refers to mSubtitleAdapters1.get(i),
        // which is the index SubtitleChoiceListener reads.
        String[] yearListCasted= new String[mSubtitleAdapters1.size()];
        for(int i=0;i<mSubtitleAdapters1.size();i++){
            yearListCasted[i]= mSubtitleAdapters1.get(i).getLanguageName();
        }

        final AlertDialog.Builder subtitleBuilder =
                new AlertDialog.Builder(player, R.style.MyAlertDialogTheme);
        subtitleBuilder.setTitle(R.string.select_subs);
        subtitleBuilder.setCancelable(true);
        // An empty filtered list still shows a titled dialog with no rows.
        subtitleBuilder.setItems(yearListCasted, new SubtitleChoiceListener(0, this, mSubtitleAdapters1));
        subtitleBuilder.show();
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onError(@NotNull Throwable e) {
    }

    @Override
    public void onComplete() {
    }

    public SilentSubtitleSelector(EasyPlexMainPlayer player) {
        this.player = player;
    }
}
