/*
 * Looks up the requested class in the injected map and returns whatever that class's provider
 * supplies.
 */
package viewmodel;

import org.jetbrains.annotations.NotNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

/**
 * Creates view models from the component's providers, keyed by view model class.
 */
public final class ViewModelFactory implements ViewModelProvider.Factory {

    private final Map<Class<? extends ViewModel>, Provider<ViewModel>> creators;

    public ViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
        this.creators = creators;
    }

    @NotNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
        // The lookup needs the exact class as key, so a subclass or an unmapped class throws
        // IllegalArgumentException instead of returning null.
        Provider<ViewModel> creator = creators.get(modelClass);
        if (creator == null) {
            throw new IllegalArgumentException("unknown view model class " + modelClass);
        }
        // The cast holds only if the map pairs each class with a provider of that same class.
        return (T) creator.get();
    }
}
