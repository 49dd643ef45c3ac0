/*
 * Subscription plan data that Gson fills from the API and that screens pass in an Intent as a
 * Parcelable. Each field's JSON key is its @SerializedName, and @Expose marks it for a Gson that
 * skips unmarked fields. The Parcel constructor must read in exactly the order writeToParcel
 * writes: id, name, description, price, currency.
 */
package billing;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A subscription plan as the plans screen lists it; the payment screens get it in the Intent.
 */
public class Plan implements Parcelable {

    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("description")
    private String description;
    /**
     * price is kept as the String the API sends; nothing here parses it as a number.
     */
    @Expose
    @SerializedName("price")
    private String price;
    @Expose
    @SerializedName("currency")
    private String currency;

    /**
     * No-argument constructor that Gson uses to create the object before filling the fields.
     */
    public Plan() {
    }

    protected Plan(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.description = in.readString();
        this.price = in.readString();
        this.currency = in.readString();
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild a Plan from a Parcel, so
     * the name must stay.
     */
    public static final Parcelable.Creator<Plan> CREATOR = new Parcelable.Creator<Plan>() {
        @Override
        public Plan createFromParcel(Parcel in) {
            return new Plan(in);
        }

        @Override
        public Plan[] newArray(int size) {
            return new Plan[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeString(this.price);
        dest.writeString(this.currency);
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getPrice() {
        return price;
    }

    public String getCurrency() {
        return currency;
    }
}
