/*
 * Base for disposable subscribers, which must implement onError(Throwable).
 */
package unnamed;

public abstract class ThrowableSubscriber implements Subscriber, Disposable
{
	public abstract void onError(Throwable e);
}
