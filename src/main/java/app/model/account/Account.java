/*
 * Holds a user account that Gson fills from server JSON and that Android components pass to each
 * other as a Parcelable. writeToParcel and the Parcel constructor are a matched pair: the
 * constructor reads back exactly what writeToParcel wrote, in the same order. CREATOR wraps that
 * constructor for the platform. getExpiryDate, getPlanName and getPremiumStatus return the same
 * fields as getExpiredIn, getPackName and getPremium.
 */
package app.model.account;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import serie.MediaItem2;

/**
 * Data class representing user accounts
 */
public final class Account implements Parcelable {

    /**
     * Timestamps stay the strings the server sent; nothing in this class parses them.
     */
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    @Expose
    @SerializedName("updated_at")
    private String updatedAt;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("role")
    private String role;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("phone")
    private String phone;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("verified")
    private Integer verified;
    @Expose
    @SerializedName("avatar")
    private String avatar;
    @Expose
    @SerializedName("provider_name")
    private String providerName;
    @Expose
    @SerializedName("devices")
    private List<Object> devices = null;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("pack_name")
    private String packName;
    @Expose
    @SerializedName("pack_id")
    private String packId;
    @Expose
    @SerializedName("image")
    private String image;
    @Expose
    @SerializedName("transaction_id")
    private String transactionId;
    @Expose
    @SerializedName("start_at")
    private String startAt;
    @Expose
    @SerializedName("expired_in")
    private String expiredIn;
    /**
     * The JSON key is spelled as shown, and Gson matches the annotation value exactly, so changing
     * it would leave this field null. The same holds for manual_premuim below.
     */
    @Expose
    @SerializedName("premuim")
    private Integer premium;
    @Expose
    @SerializedName("manual_premuim")
    private Integer manualPremium;
    @Expose
    @SerializedName("email_verified_at")
    private String emailVerifiedAt;
    /**
     * Stays null unless the JSON has a profiles array, so callers of getProfiles must handle null.
     */
    @Expose
    @SerializedName("profiles")
    private List<Profile> profiles = null;
    /**
     * The four favorites lists default to null. writeTypedList and createTypedArrayList keep null
     * as null across a parcel round trip.
     */
    @Expose
    @SerializedName("favoritesAnimes")
    private List<MediaItem2> favoritesAnimes = null;
    @Expose
    @SerializedName("favoritesSeries")
    private List<MediaItem2> favoritesSeries = null;
    @Expose
    @SerializedName("favoritesStreaming")
    private List<MediaItem2> favoritesStreaming = null;
    @Expose
    @SerializedName("favoritesMovies")
    private List<MediaItem2> favoritesMovies = null;

    /**
     * Gson can build instances through this no-arg constructor. Fields absent from the JSON then
     * keep their defaults.
     */
    public Account() {
    }

    @Override
    public final int describeContents() {
        // 0 says the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Only the fields written here travel through a Parcel. phone, verified, devices and profiles
     * are not written, so they are null on an Account rebuilt from one.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Nullable Integers are written as a presence byte followed by the value. For example, id
        // 42 gives byte 1 then int 42, and a null id gives byte 0 alone.
        if (this.id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.id);
        }
        // Strings go in a fixed order that the Parcel constructor repeats. A new field must sit at
        // the same position in both methods, or every later value is read into the wrong field.
        dest.writeString(this.role);
        dest.writeString(this.name);
        dest.writeString(this.email);
        dest.writeString(this.avatar);
        dest.writeString(this.providerName);
        dest.writeString(this.type);
        dest.writeString(this.packName);
        dest.writeString(this.packId);
        dest.writeString(this.image);
        dest.writeString(this.transactionId);
        dest.writeString(this.startAt);
        dest.writeString(this.expiredIn);
        if (this.premium == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.premium);
        }
        if (this.manualPremium == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.manualPremium);
        }
        dest.writeString(this.emailVerifiedAt);
        dest.writeString(this.createdAt);
        dest.writeString(this.updatedAt);
        dest.writeString(this.message);
        // The typed lists come last and are read back with MediaItem2.CREATOR, so their items must
        // stay MediaItem2.
        dest.writeTypedList(this.favoritesAnimes);
        dest.writeTypedList(this.favoritesSeries);
        dest.writeTypedList(this.favoritesStreaming);
        dest.writeTypedList(this.favoritesMovies);
    }

    public Account(Parcel in) {
        // A 0 byte means the id was null and no int follows, so nothing more is read for it.
        if (in.readByte() == 0) {
            this.id = null;
        } else {
            this.id = in.readInt();
        }
        this.role = in.readString();
        this.name = in.readString();
        this.email = in.readString();
        this.avatar = in.readString();
        this.providerName = in.readString();
        this.type = in.readString();
        this.packName = in.readString();
        this.packId = in.readString();
        this.image = in.readString();
        this.transactionId = in.readString();
        this.startAt = in.readString();
        this.expiredIn = in.readString();
        if (in.readByte() == 0) {
            this.premium = null;
        } else {
            this.premium = in.readInt();
        }
        if (in.readByte() == 0) {
            this.manualPremium = null;
        } else {
            this.manualPremium = in.readInt();
        }
        this.emailVerifiedAt = in.readString();
        this.createdAt = in.readString();
        this.updatedAt = in.readString();
        this.message = in.readString();
        // Each list is rebuilt as a new ArrayList from the parcel, not shared with the sender's
        // list.
        this.favoritesAnimes = in.createTypedArrayList(MediaItem2.CREATOR);
        this.favoritesSeries = in.createTypedArrayList(MediaItem2.CREATOR);
        this.favoritesStreaming = in.createTypedArrayList(MediaItem2.CREATOR);
        this.favoritesMovies = in.createTypedArrayList(MediaItem2.CREATOR);
    }

    /**
     * The platform finds this static field by name to rebuild Accounts from parcels, so it must
     * stay public static and named CREATOR.
     */
    public static final Parcelable.Creator<Account> CREATOR = new Parcelable.Creator<Account>() {
        @Override
        public Account createFromParcel(Parcel in) {
            return new Account(in);
        }

        @Override
        public Account[] newArray(int size) {
            // The returned array holds only nulls; the platform fills it.
            return new Account[size];
        }
    };

    public final void setName(String str) {
        this.name = str;
    }

    public final void setPremium(Integer num) {
        this.premium = num;
    }

    public final String getAvatar() {
        return this.avatar;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getEmailVerifiedAt() {
        return this.emailVerifiedAt;
    }

    public final String getExpiredIn() {
        return this.expiredIn;
    }

    public final List<MediaItem2> getFavoritesAnimes() {
        return this.favoritesAnimes;
    }

    public final List<MediaItem2> getFavoritesMovies() {
        return this.favoritesMovies;
    }

    public final List<MediaItem2> getFavoritesSeries() {
        return this.favoritesSeries;
    }

    public final List<MediaItem2> getFavoritesStreaming() {
        return this.favoritesStreaming;
    }

    public final Integer getId() {
        return this.id;
    }

    public final Integer getManualPremium() {
        return this.manualPremium;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPackName() {
        return this.packName;
    }

    public final Integer getPremium() {
        return this.premium;
    }

    public final List<Profile> getProfiles() {
        return this.profiles;
    }

    public final String getType() {
        return this.type;
    }

    public final Integer getVerified() {
        return this.verified;
    }

    public final void setEmail(String str) {
        this.email = str;
    }

    public final void setExpiredIn(String str) {
        this.expiredIn = str;
    }

    public final void setId(Integer num) {
        this.id = num;
    }

    public final void setManualPremium(Integer num) {
        this.manualPremium = num;
    }

    /**
     * The subscription's end as the server sent it (expired_in).
     */
    public final String getExpiryDate() {
        return this.expiredIn;
    }

    /**
     * The name of the subscribed plan (pack_name).
     */
    public final String getPlanName() {
        return this.packName;
    }

    /**
     * 1 while the account is premium (the "premuim" key).
     */
    public final Integer getPremiumStatus() {
        return this.premium;
    }
}
