package app.model.account;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class Activation {
    @Expose
    @SerializedName("active")
    private Integer active;

    /**
     * active is boxed, so a response without the key yields null, not 0.
     */
    public final Integer getActive() {
        return this.active;
    }

    /**
     * The activations the account has left (the active key).
     */
    public final Integer getCount() {
        return this.active;
    }
}
