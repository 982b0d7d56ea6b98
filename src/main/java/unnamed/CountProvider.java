/*
 * Contract for anything that can report an integer count.
 */
package unnamed;

public interface CountProvider
{
	int count();
}
