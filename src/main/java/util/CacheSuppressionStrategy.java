/*
 * Records a suppressed throwable by appending it to the throwable's list in a per-instance
 * ThrowableCache, keyed by identity, after rejecting self suppression and a null suppressed
 * throwable.
 */
package util;

final class CacheSuppressionStrategy extends SuppressionStrategy {
	private final ThrowableCache suppressedCache = new ThrowableCache();

	@Override
	public void suppress(Throwable throwable, Throwable suppressed) {
		if (suppressed == throwable) {
			throw new IllegalArgumentException("Self suppression is not allowed.", suppressed);
		} else if (suppressed == null) {
			throw new NullPointerException("The suppressed exception cannot be null.");
		}

		// Get the list of suppressed exceptions.
		suppressedCache.getOrCreateSuppressedList(throwable, true /* create */).add(suppressed);
	}
}
