package settings;

import androidx.lifecycle.j1_2;
import androidx.lifecycle.p0_2;

public final class TitleViewModel extends j1_2 {
    /**
     * The holder is final, so every observer sees the same instance for the ViewModel's lifetime.
     */
    public final p0_2<String> text = new p0_2<>();
}
