package mappers;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.zalmerix.ui.viewmodels.MovieDetailViewModel;

import castdata.CastCredits;

/**
 * Maps the cast id a detail screen shows to the list it observes. Kind 2: the titles the cast
 * member played in, as their credits arrive.
 */
public final class SwitchMapper implements Function<String, LiveData> {
    public final MovieDetailViewModel viewModel;
    public final int kind;

    public SwitchMapper(MovieDetailViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public LiveData apply(String castId) {
        return Transformations.map(viewModel.castCredits, CastCredits::getCast);
    }
}
