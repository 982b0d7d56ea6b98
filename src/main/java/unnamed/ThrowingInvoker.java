/*
 * Singleton callback that passes the argument to the target through CallbackTargets and rethrows
 * any throwable without wrapping it.
 */
package unnamed;

public final class ThrowingInvoker
  implements TypedCallback
{
  public static final ThrowingInvoker INSTANCE = new ThrowingInvoker();

  private ThrowingInvoker() {}

  @Override
  public final void invoke(Object target, Object argument)
  {
    try {
      CallbackTargets.dispatch(target, (CallbackArgument) argument);
      // Reached only when dispatch returns, and throwing null raises a NullPointerException, so
      // invoke never returns normally.
      throw null;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  // Rethrows any throwable, checked or not, without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
