/*
 * Plain Gson model holding a language's display name and code, mapped from the JSON keys name and
 * code.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A language the app offers, read from language.json.
 */
public class LanguageItem {
    @Expose
    @SerializedName("name")
    public String name;

    @Expose
    @SerializedName("code")
    public String code;
}
