package ipc;

/**
 * A common base for AIDL-style Binder proxies. Centralises the boilerplate of
 * creating a request {@link android.os.Parcel}, transacting over the binder and
 * reading the reply.
 */
public abstract class RemoteProxyBase implements android.os.IInterface {

    private final android.os.IBinder binder;
    private final String interfaceDescriptor;

    protected RemoteProxyBase(android.os.IBinder binder, String interfaceDescriptor) {
        this.binder = binder;
        this.interfaceDescriptor = interfaceDescriptor;
    }

    @Override
    public final android.os.IBinder asBinder() {
        return binder;
    }

    /**
     * Performs the {@code transactId} transaction with {@code data} and
     * returns the reply parcel. The request parcel is always recycled; the
     * reply is recycled if a runtime or remote exception is thrown.
     */
    protected final android.os.Parcel transactAndRead(int transactId,
                                                      android.os.Parcel data) throws android.os.RemoteException {
        // Obtained before the try so the catch can recycle it. On success the caller owns the
        // reply and must recycle it.
        android.os.Parcel reply = android.os.Parcel.obtain();
        try {
            binder.transact(transactId, data, reply, 0);
            // Rethrows any exception the remote side wrote into the reply, before the caller reads
            // any result.
            reply.readException();
            return reply;
        } catch (RuntimeException | android.os.RemoteException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }

    /**
     * Produces a parcel pre-loaded with the interface token, ready for the
     * caller to write request fields.
     */
    protected final android.os.Parcel newRequestParcel() {
        android.os.Parcel data = android.os.Parcel.obtain();
        // Must be the first write, because the stub enforces this token before reading any field.
        data.writeInterfaceToken(interfaceDescriptor);
        return data;
    }
}
