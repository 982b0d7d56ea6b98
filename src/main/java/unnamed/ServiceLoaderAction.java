/*
 * Runs as a PrivilegedAction. For each service class key in the registry, it loads implementations
 * through the current thread's context class loader. It then registers each one back into the same
 * service table and returns this action.
 */
package unnamed;

import java.security.PrivilegedAction;

public class ServiceLoaderAction implements PrivilegedAction {
    public final ServiceMap registry;

    public ServiceLoaderAction(ServiceMap registry) {
        this.registry = registry;
    }

    @Override
    public Object run() {
        for (Class<?> c : this.registry.services.services.keySet()) {
            ClassLoader l = Thread.currentThread().getContextClassLoader();
            ServiceLoaderHelper.Entries<?> it = new ServiceLoaderHelper.Entries<>(c, l);
            ServiceLoaderHelper helper = this.registry.services;
            while (it.hasNext()) {
                helper.services.register(it.next(), null);
            }
        }
        return this;
    }
}
