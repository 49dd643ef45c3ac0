/*
 * Turns a link resolver's answer for one episode source into a download. When success is true and
 * the list is non-null, the qualities' names appear in a dialog. A tap there goes to a
 * DownloadChoiceClickListener that holds this callback, the episode, the list, sources and index.
 * When success is true but the list is null, a short NULL toast appears. When success is false,
 * the first quality's url and the source at index go to the adapter's prepareDownload, and onError
 * only shows a toast.
 */
package app.player.listeners;

import android.widget.Toast;

import com.zalmerix.R;

import java.util.ArrayList;
import java.util.List;

import common.DownloadChoiceClickListener;
import list.InterstitialLoader;
import model.Episode;
import model.EpisodeSource;
import quality.QualityOption;

public final class AddDownloadCallback implements InterstitialLoader.ItemActionHolder {
		public final Episode episode;
		public final List sources;
		public final int index;
		public final SeasonsAdapter adapter;

		public AddDownloadCallback(SeasonsAdapter adapter, Episode episode, List sources, int index) {
			this.episode = episode;
			this.sources = sources;
			this.index = index;
			this.adapter = adapter;
		}

		@Override
		public final void onSuccess(ArrayList<QualityOption> quality, boolean success) {

			if (success) {
				if (quality != null) {
					final CharSequence[] names = new CharSequence[quality.size()];

					for (int i = 0; i < quality.size(); i++) {

						names[i] = quality.get(i).quality;

					}

					androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(adapter.context, R.style.MyAlertDialogTheme);
					builder.setTitle(adapter.context.getString(R.string.select_qualities));
					builder.setCancelable(true);
					builder.setItems(names, new DownloadChoiceClickListener(this, episode, quality, sources, index, 1));
					builder.show();

				} else {

					Toast.makeText(adapter.context, "NULL", Toast.LENGTH_SHORT).show();
				}
			} else {

				// Even with success false, quality must be non-null with at least one entry, or
				// this read throws.
				final String link = quality.get(0).url;

				adapter.prepareDownload(episode, link, (EpisodeSource) sources.get(index));
			}
		}


		@Override
		public final void onError() {

			Toast.makeText(adapter.context, "Error", Toast.LENGTH_SHORT).show();
		}
	}
