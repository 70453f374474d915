package app.core;

import android.content.Context;

import com.google.firebase.FirebaseApp;

public final class FirebaseInitializer implements Initializer {
    private FirebaseApp firebaseApp;
    private Context context;
    private FirebaseInitializer() {}

    public FirebaseInitializer(FirebaseApp firebaseApp, Context context) {
        this.firebaseApp = firebaseApp;
        this.context = context;
    }

    @Override
    public Object initialize() {
        return FirebaseApp.write(firebaseApp, this.context);
    }
}
