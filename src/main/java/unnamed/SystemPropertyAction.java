/*
 * Privileged action that returns a system property's value, or the given default when the property
 * is unset, for use with AccessController.doPrivileged.
 */
package unnamed;

import java.security.PrivilegedAction;

public class SystemPropertyAction implements PrivilegedAction {
    public final String propertyName;
    public final String defaultValue;

    public SystemPropertyAction(String propertyName, String defaultValue) {
        this.propertyName = propertyName;
        this.defaultValue = defaultValue;
    }

    public Object run() {
        return System.getProperty(this.propertyName, this.defaultValue);
    }
}
