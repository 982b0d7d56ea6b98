/*
 * Callback type that fixes CallbackBase's second type parameter to InvocationHandler.
 */
package unnamed;

public interface TypedCallback<T> extends CallbackBase<T, InvocationHandler> {
}
