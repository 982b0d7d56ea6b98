/*
 * Provides one public static slot, instance, for a shared InstanceHolder object; it starts null.
 */
package unnamed;

public abstract class InstanceHolder
{
	public static InstanceHolder instance;
}
