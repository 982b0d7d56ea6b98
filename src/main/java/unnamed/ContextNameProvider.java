/*
 * Builds a new ContextStringHolder on each get(), reading the Context and the String from the
 * injected providers at call time, not at construction.
 */
package unnamed;

import android.content.Context;

import javax.inject.Provider;

public final class ContextNameProvider implements Provider {

  public final Provider<Context> contextProvider;
  public final Provider<String> nameProvider;

  public ContextNameProvider(Provider<Context> contextProvider, Provider<String> nameProvider) {
    this.contextProvider = contextProvider;
    this.nameProvider = nameProvider;
  }

  @Override
  public ContextStringHolder get() {
    // Both providers are queried on every call, context first.
    return new ContextStringHolder(contextProvider.get(), nameProvider.get());
  }
}
