// Stand-in for the Firebase Crashlytics SDK, which needs a Firebase project and its servers: it
// keeps only the two members the app calls, and sends nothing anywhere.
package com.google.firebase.crashlytics;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        // Needs no FirebaseApp set-up, unlike the SDK, which then throws.
        return INSTANCE;
    }

    /** The real SDK attaches the key to later crash reports; here there are none. */
    public void setCustomKey(String key, String value) {
    }
}
