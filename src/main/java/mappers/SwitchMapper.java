/*
 * Serves as a switch-map function. Each call wraps viewModel.castCredits in Transformations.map
 * and returns the result. The returned LiveData therefore emits getCast of every new credits
 * value, for as long as it is observed.
 */
package mappers;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.zalmerix.ui.viewmodels.MovieDetailViewModel;

import castdata.CastCredits;

import java.util.List;

import kotlin.jvm.functions.Function1;

import serie.MediaItem2;

/**
 * Maps the cast id a detail screen shows to the list it observes. Kind 2: the titles the cast
 * member played in, as their credits arrive.
 */
public final class SwitchMapper implements Function1<String, LiveData<List<MediaItem2>>> {
    public final MovieDetailViewModel viewModel;
    public final int kind;

    public SwitchMapper(MovieDetailViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public LiveData<List<MediaItem2>> invoke(String castId) {
        return Transformations.map(viewModel.castCredits, CastCredits::getCast);
    }
}
