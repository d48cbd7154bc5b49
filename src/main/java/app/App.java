package app;

import android.app.Application;

import app.session.ConfigStore2;

// The app's start: hands its context to the settings store before any other code asks it for a setting.
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        ConfigStore2.instance.init(this);
    }
}
