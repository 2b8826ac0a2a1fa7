/*
 * Defines a Binder interface with one call, getName, that returns a string across processes. On
 * the service side, Stub decodes incoming transactions and dispatches them to the implementer's
 * getName. On the client side, Proxy packs the call into a Parcel and sends it through the remote
 * IBinder. asInterface decides which of the two a caller gets. Both sides must write and read the
 * Parcel fields in the same order: interface token, then exception status, then the string.
 */
package cn.tormebex.brailledisplay;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IMyAidlInterface extends IInterface
{
    public abstract static class Stub extends Binder implements IMyAidlInterface
    {
        /**
         * Interface token written by Proxy and checked by Stub; it is also the key that
         * queryLocalInterface looks up, so both sides must use the same string.
         */
        private static final String DESCRIPTOR = "cn.tormebex.brailledisplay.IMyAidlInterface";
        static final int TRANSACTION_getName = 1;

        public Stub()
        {
            attachInterface(this, DESCRIPTOR);
        }
        /**
         * INTERFACE_TRANSACTION answers with the descriptor. TRANSACTION_getName first runs
         * enforceInterface, which throws if the caller's token differs, then replies. Any other
         * code goes to Binder's default handling.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                default:
                    return super.onTransact(code, data, reply, flags);
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_getName:
                    data.enforceInterface(DESCRIPTOR);
                    String name = getName();
                    // The no-exception marker must come before the string, because Proxy calls
                    // readException before readString.
                    reply.writeNoException();
                    reply.writeString(name);
                    return true;
            }
        }

        /**
         * Returns null for a null binder. If the binder lives in this process and was attached
         * with this descriptor, the object is returned directly with no Parcel marshalling.
         * Otherwise it is wrapped in a Proxy.
         */
        public static IMyAidlInterface asInterface(IBinder binder)
        {
            if (binder == null)
                return null;
            IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
            if ((localInterface != null) && (localInterface instanceof IMyAidlInterface))
                return (IMyAidlInterface)localInterface;
            return new Proxy(binder);
        }

        public IBinder asBinder()
        {
            return this;
        }

        private static class Proxy implements IMyAidlInterface
        {
            private IBinder mRemote;

            Proxy(IBinder remote)
            {
                this.mRemote = remote;
            }

            public IBinder asBinder()
            {
                return this.mRemote;
            }

            public String getInterfaceDescriptor()
            {
                return IMyAidlInterface.Stub.DESCRIPTOR;
            }

            public String getName()
                    throws RemoteException
            {
                String name;
                // Both Parcels come from the shared pool and are recycled in the finally block, so
                // they go back even when transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                        data.writeInterfaceToken(IMyAidlInterface.Stub.DESCRIPTOR);
                        // Flag 0 makes this a blocking call that waits for the reply Parcel to be
                        // filled.
                        this.mRemote.transact(IMyAidlInterface.Stub.TRANSACTION_getName, data, reply, 0);
                        // Rethrows on the client any exception the service side wrote in place of
                        // the no-exception marker.
                        reply.readException();
                        name = reply.readString();
                }
                finally
                {
                        reply.recycle();
                        data.recycle();
                }
                return name;
            }
        }
    }

    public abstract String getName()
            throws RemoteException;
}
