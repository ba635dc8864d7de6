// Stand-in for what the phone does before the app shows its first screen, shared by the start and
// the tests: the stand-ins for the university's server and the phone's key store come up, and the
// manifest's start-up provider runs (Robolectric creates providers only when first asked for one),
// which initializes WorkManager as on a phone.
package stubs.start;

import androidx.startup.InitializationProvider;
import org.robolectric.Robolectric;
import stubs.keystore.AndroidKeyStoreProvider;
import stubs.server.StubServer;

public final class Phone {
    private Phone() {}

    public static void start() {
        StubServer.start();
        AndroidKeyStoreProvider.install();
        // Unlike on Android, this provider runs after Application.onCreate, not before it.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.sellero.corporatemephi.androidx-startup");
    }
}
