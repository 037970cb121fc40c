// Stand-in for Google Mobile Ads' native ad loader builder: V2 registers the native ad listener, L3
// the options, M1 the AdListener; b() builds the loader that carries them.
package g3;

import android.os.RemoteException;

public final class wl {
    public final wn a = new wn();

    public wl(String adUnitId) {
        a.a = adUnitId;
    }

    public void V2(xy listener) throws RemoteException {
        a.b = listener;
    }

    public void L3(oq options) throws RemoteException {
        a.d = options;
    }

    public void M1(jk listener) throws RemoteException {
        a.c = listener;
    }

    public vn b() throws RemoteException {
        return new vn(a);
    }
}
