/*
 * Observer of a subtitle search result. Entries that are SRT, have a zip link, sub HD flag "1" and
 * a non-null encoding become dialog rows labelled by language name. A failed search shows a short
 * toast. Unlike SilentSubtitleSelector, it adds entries without first checking for ones already in
 * the list.
 */
package app.player.ads;

import android.annotation.SuppressLint;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.remote.model.SubtitleEntry;
import com.zalmerix.R;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;
import disposable.Disposable;
import observers.ResultObserver;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Subtitle picker that shows a dialog of SRT entries. Each click goes to SubtitleChoiceClickListener with
 * the filtered list. Its click indexes match the dialog rows one to one.
 */
public final class SubtitleSelector implements ResultObserver<List<SubtitleEntry>> {
    public final EasyPlexMainPlayer player;

    @Override
    public void onSubscribe(@NotNull Disposable d) {

    }

    @Override
    public void onNext(List<SubtitleEntry> t) {
        // Each accepted entry adds two rows: a SubtitleEntry rebuilt from file name, release name,
        // language and zip link, followed by the original. For example, 3 accepted entries give 6
        // rows.
        ArrayList<SubtitleEntry> mSubtitleAdapters1 = new ArrayList<>();
        for (SubtitleEntry s : t) {
            // A null format is rejected before equals is called, and the format must equal "srt"
            // exactly. The zip link is required because the download step fetches it.
            if (s.getZipDownloadLink() != null && s.getSubFormat() != null && !s.getSubFormat().isEmpty() && s.getSubFormat().equals("srt")) {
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

        // Labels follow list order, so dialog index i refers to mSubtitleAdapters1.get(i).
        String[] yearListCasted= new String[mSubtitleAdapters1.size()];
        for(int i=0;i<mSubtitleAdapters1.size();i++){
            yearListCasted[i]= mSubtitleAdapters1.get(i).getLanguageName();
        }
        final AlertDialog.Builder subtitleBuilder =
                new AlertDialog.Builder(player, R.style.MyAlertDialogTheme);
        subtitleBuilder.setTitle(R.string.select_subs);
        subtitleBuilder.setCancelable(true);
        // An empty filtered list still shows a titled dialog with no rows.
        subtitleBuilder.setItems(yearListCasted, new SubtitleChoiceClickListener(0, this, mSubtitleAdapters1));
        subtitleBuilder.show();
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onError(@NotNull Throwable e) {
        // Every error, whatever its cause, shows the same empty-subtitles message.
        Toast.makeText(player, R.string.substitles_empty, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {
    }

    public SubtitleSelector(EasyPlexMainPlayer player) {
        this.player = player;
    }
}
