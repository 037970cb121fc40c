// Stand-in for Google Mobile Ads' client registry: INSTANCE.clientFactory is the shared ad client
// factory.
package com.google.android.gms.internal.ads;

public final class ClientRegistry {
    public static final ClientRegistry INSTANCE = new ClientRegistry();
    public final AdClientFactory clientFactory = new AdClientFactory();
}
