package unnamed;

public class ComponentSupplier implements ot2 {
    public final DaggerAppComponent host;
    public ComponentSupplier(DaggerAppComponent daggerAppComponent) {
        this.host = daggerAppComponent;
    }

    /**
     * Each call returns a new SubcomponentFactory bound to the same host.
     */
    @Override public Object get() {
        return host.new SubcomponentFactory();
    }
}
