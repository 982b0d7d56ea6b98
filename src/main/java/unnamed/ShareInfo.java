package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Share details read from JSON. Each field uses the key named in its SerializedName.
 */
public class ShareInfo {
    @Expose
    @SerializedName("title")
    public String title;

    @Expose
    @SerializedName("subTitle")
    public String subTitle;

    @Expose
    @SerializedName("description")
    public String description;

    @Expose
    @SerializedName("imageName")
    public String imageName;

    @Expose
    @SerializedName("appUrl")
    public String appUrl;

    @Expose
    @SerializedName("packageName")
    public String packageName;

    @Expose
    @SerializedName("shareAppMsg")
    public String shareAppMsg;
}
