package util;

/** A straightforward use of "Throwable#addSuppressed". */
final class DirectSuppressionStrategy extends SuppressionStrategy {
	@Override
	public void suppress(Throwable throwable, Throwable suppressed) {
		// Throwable.addSuppressed itself rejects null and self-suppression.
		throwable.addSuppressed(suppressed);
	}
}
