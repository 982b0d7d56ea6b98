package unnamed;

/**
 * Share details read from JSON. Each field uses the key named in its JsonName.
 */
public class ShareInfo {
    @Exposed
    @JsonName("title")
    public String title;

    @Exposed
    @JsonName("subTitle")
    public String subTitle;

    @Exposed
    @JsonName("description")
    public String description;

    @Exposed
    @JsonName("imageName")
    public String imageName;

    @Exposed
    @JsonName("appUrl")
    public String appUrl;

    @Exposed
    @JsonName("packageName")
    public String packageName;

    @Exposed
    @JsonName("shareAppMsg")
    public String shareAppMsg;
}
