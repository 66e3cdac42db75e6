package ipc;

/**
 * Base {@link android.os.Binder} implementation for AIDL interfaces. Codes above
 * {@link android.os.IBinder#LAST_CALL_TRANSACTION} are offered to the
 * {@link android.os.Binder} first; other codes have their interface token
 * enforced. Unhandled codes are passed to {@link #dispatchTransaction}.
 */
public abstract class RemoteStubBase extends android.os.Binder implements android.os.IInterface {

    protected RemoteStubBase(String interfaceDescriptor) {
        // Registers this object so that queryLocalInterface with the same descriptor returns it
        // directly to in-process callers.
        attachInterface(this, interfaceDescriptor);
    }

    @Override
    public final android.os.IBinder asBinder() {
        return this;
    }

    /**
     * Invoked for transaction codes specific to the concrete AIDL interface.
     * Return {@code true} when the transaction has been handled.
     */
    protected boolean dispatchTransaction(int transactId,
                                          android.os.Parcel request,
                                          android.os.Parcel reply,
                                          int flags) throws android.os.RemoteException {
        return false;
    }

    @Override
    public final boolean onTransact(int transactId,
                                    android.os.Parcel request,
                                    android.os.Parcel reply,
                                    int flags) throws android.os.RemoteException {
        // Codes above LAST_CALL_TRANSACTION are reserved for the framework and carry no interface
        // token, so enforcing one there would fail.
        if (transactId > android.os.IBinder.LAST_CALL_TRANSACTION) {
            if (super.onTransact(transactId, request, reply, flags)) {
                return true;
            }
        } else {
            // Throws SecurityException when the caller's token differs from this descriptor,
            // before any field is read.
            request.enforceInterface(getInterfaceDescriptor());
        }
        return dispatchTransaction(transactId, request, reply, flags);
    }
}
