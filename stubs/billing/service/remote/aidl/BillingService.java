package billing.service.remote.aidl;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/** Stand-in for the Play billing service's interface; nothing implements it, so nothing is sold. */
public interface BillingService extends IInterface {

    Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) throws RemoteException;

    Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) throws RemoteException;

    int consumePurchase(int apiVersion, String packageName, String purchaseToken) throws RemoteException;

    abstract class Stub extends Binder implements BillingService {

        /**
         * A binder from another process gives null here, where a generated AIDL stub would wrap it
         * in a proxy.
         */
        public static BillingService asInterface(IBinder binder) {
            return binder instanceof BillingService ? (BillingService) binder : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
