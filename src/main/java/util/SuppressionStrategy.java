/*
 * Abstract base for strategies that attach one throwable to another as suppressed.
 */
package util;

abstract class SuppressionStrategy {
	@SuppressWarnings("unused")
	private static final Throwable[] EMPTY_THROWABLES = new Throwable[0];

	public abstract void suppress(Throwable throwable, Throwable suppressed);
}
