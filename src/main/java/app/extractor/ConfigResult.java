/*
 * Gson model of the licence check's answer. When the Gson instance excludes fields without
 * @Expose, only the marked fields are read. Any field missing from the answer stays null, so
 * getMeta, getValue and getCode can each return null.
 */
package app.extractor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The licence server's answer to the home screen's check: a meta block with the answer's code,
 * and the value the home screen keeps (under "brx").
 */
public class ConfigResult {

    @Expose
    @SerializedName("meta")
    private Meta meta;

    @Expose
    @SerializedName("value")
    private String value;

    public Meta getMeta() {
        return meta;
    }

    public String getValue() {
        return value;
    }

    public static class Meta {

        @Expose
        @SerializedName("code")
        private Integer code;

        public Integer getCode() {
            return code;
        }
    }
}
