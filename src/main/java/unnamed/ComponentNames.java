/*
 * Fixed component metadata. Only loaderComponents and dynamiteComponents hold values, each a
 * one-element array with the runtime class name of ReceiverComponent or ServiceComponent; every
 * other field is null.
 */
package unnamed;

public class ComponentNames {

    public static final String actionName = null;
    public static final String packageName = null;
    public static final String versionName = null;
    public static final String[] loaderComponents = new String[]{
	    ReceiverComponent.class.getName()
    };
    public static final String[] dynamiteComponents = new String[]{
	    ServiceComponent.class.getName()
    };
    public static final String[] requiredFeatures = null;
    public static final String[] scopeNames = null;
    public static final String[] extraNames = null;
    public static final String categoryName = null;
    public static final String[] permissionNames = null;
}
