package androidx.datastore.preferences.protobuf;

import java.util.ArrayList;

import quality.QualityOption;

/**
 * Outlined helpers of the host parsers.
 */
public final class i1_2 {
    /** Adds a link with its quality label to the list. */
    public static void q(String url, String label, ArrayList<QualityOption> list) {
        QualityOption option = new QualityOption();
        option.quality = label;
        option.url = url;
        list.add(option);
    }

    /** The list of links as handed to the holder. */
    public static ArrayList<QualityOption> s(ArrayList<QualityOption> list) {
        return list;
    }
}
