/*
 * Parcelable pair of fragment name and title, which SettingsActivity2 reads from its "config"
 * intent extra to choose and label a preference fragment.
 */
package settings;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Configuration object to hold which preferences fragments and titles to load.
 */
public final class SettingsConfig implements Parcelable {

    public final String fragmentName;
    public final String title;

    public SettingsConfig(String fragmentName, String title) {
        this.fragmentName = fragmentName;
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in this order, and the Parcel constructor reads them back in the same
        // order; changing one without the other would swap name and title.
        dest.writeString(fragmentName);
        dest.writeString(title);
    }

    public SettingsConfig(Parcel in) {
        fragmentName = in.readString();
        title = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild instances from a Parcel, as getParcelableExtra does in
     * SettingsActivity2.
     */
    public static final Creator<SettingsConfig> CREATOR = new Creator<SettingsConfig>() {
        @Override
        public SettingsConfig createFromParcel(Parcel in) {
            return new SettingsConfig(in);
        }

        @Override
        public SettingsConfig[] newArray(int size) {
            return new SettingsConfig[size];
        }
    };
}
