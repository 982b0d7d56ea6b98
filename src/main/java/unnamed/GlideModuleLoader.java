/*
 * Creates an instance of a named class through its no-argument constructor and returns it as a
 * ModuleComponent. A missing class becomes an IllegalArgumentException. Every reflection failure,
 * and any object that is not a ModuleComponent, becomes a RuntimeException.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

/**
 * Loads and instantiates a module class by its name.
 */
@Deprecated
public final class GlideModuleLoader {

  public static ModuleComponent instantiateModule(String className) {
    Class<?> clazz;
    try {
      clazz = Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
    }

    Object module = null;
    try {
      module = clazz.getDeclaredConstructor().newInstance();
    } catch (InstantiationException e) {
      throwInstantiationFailure(clazz, e);
    } catch (IllegalAccessException e) {
      throwInstantiationFailure(clazz, e);
    } catch (NoSuchMethodException e) {
      throwInstantiationFailure(clazz, e);
    } catch (InvocationTargetException e) {
      throwInstantiationFailure(clazz, e);
    }
    // This check also rejects a null module, since instanceof is false for null.
    if (!(module instanceof ModuleComponent)) {
      throw new RuntimeException(StringUtils.concatenate("Expected instanceof GlideModule, but found: ", module));
    }

    return (ModuleComponent) module;
  }

  /**
   * Always throws. It is declared void, so the caller still needs the type check after the try
   * block.
   */
  public static void throwInstantiationFailure(Class<?> clazz, Exception e) {
    throw new RuntimeException("Unable to instantiate GlideModule implementation for " + clazz, e);
  }
}
