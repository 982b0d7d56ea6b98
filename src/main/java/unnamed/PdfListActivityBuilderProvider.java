/*
 * Supplies the factory for DaggerAppComponent's PdfListActivity injector on demand. It keeps the
 * component because each builder it makes is an inner instance of that component.
 */
package unnamed;

import javax.inject.Provider;

import dagger.android.AndroidInjector;

public class PdfListActivityBuilderProvider implements Provider<AndroidInjector.Factory<?>> {
    public final DaggerAppComponent host;
    public PdfListActivityBuilderProvider(DaggerAppComponent daggerAppComponent) {
        this.host = daggerAppComponent;
    }

    /**
     * Each call returns a new PdfListActivitySubcomponentBuilder bound to the same host.
     */
    @Override public AndroidInjector.Factory<?> get() {
        return host.new PdfListActivitySubcomponentBuilder(null);
    }
}
