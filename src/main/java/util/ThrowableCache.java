package util;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

/** Manages the lifecycle of any stored {@code Throwable}s. */
final class ThrowableCache {
	
	private final ConcurrentHashMap<IdentityWeakReference, List<Throwable>> cache = new ConcurrentHashMap<IdentityWeakReference, List<Throwable>>(16, 0.75f,
			10);
	
	private final ReferenceQueue<Throwable> referenceQueue = new ReferenceQueue<Throwable>();

	public List<Throwable> getOrCreateSuppressedList(Throwable throwable, boolean create) {
		// Check whether we can free any items.
		for (Reference<?> reference = referenceQueue.poll(); reference != null; reference = referenceQueue.poll()) {
			// Removes entries whose throwable was collected; the queue hands back their stored
			// keys.
			cache.remove(reference);
		}
		
		// A throwaway lookup key with no queue, because it is never stored.
		IdentityWeakReference key = new IdentityWeakReference(throwable, null);
		List<Throwable> suppressed = cache.get(key);
		if (suppressed != null) {
			return suppressed;
		}
		
		// The list is always created; the create flag is not used.
		suppressed = new Vector<Throwable>(2);
		// putIfAbsent settles a race: if another thread stored a list first, that list wins and is
		// returned.
		List<Throwable> previous = cache.putIfAbsent(new IdentityWeakReference(throwable, referenceQueue), suppressed);
		return previous != null ? previous : suppressed;
	}
}
