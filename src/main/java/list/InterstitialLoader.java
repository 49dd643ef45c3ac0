package list;

import java.util.ArrayList;

import quality.QualityOption;

/**
 * Resolves a host link into playable links.
 */
public class InterstitialLoader {

    /**
     * Receives the links a host parser found, and whether the user is to choose among them.
     */
    public interface ItemActionHolder {
        void onSuccess(ArrayList<QualityOption> qualities, boolean multipleQualities);

        void onError();
    }
}
