package util;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

final class IdentityWeakReference extends WeakReference<Throwable> {
	private final int identityHash;

	public IdentityWeakReference(Throwable throwable, ReferenceQueue<Throwable> queue) {
		super(throwable, queue);

		if (throwable == null) {
			throw new NullPointerException("The referent cannot be null");
		}

		// Captured now so hashCode stays the same after the referent is collected and get()
		// returns null.
		identityHash = System.identityHashCode(throwable);
	}

	public boolean equals(Object object) {

		// Exit fast if null.
		if (object == null || object.getClass() != IdentityWeakReference.class) {
			return false;
		}

		// If we are referring to the same object then we are the same.
		// This is because, unless the object is garbage collected, it's
		// identity hash will always be the same.
		if (this == object) {
			return true;
		}

		IdentityWeakReference ref = (IdentityWeakReference) object;
		// Compares referents by identity, not equals(), so a lookup key matches the stored key for
		// the same throwable.
		return identityHash == ref.identityHash && get() == ref.get();
	}

	@Override
	public int hashCode() {
		return identityHash;
	}
}
