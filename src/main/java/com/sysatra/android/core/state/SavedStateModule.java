/*
 * Process-wide registry of SavedStateHandle objects keyed by identifier, persisted as one
 * Java-serialized file in the app cache directory. The constructor registers with the process
 * lifecycle and loads the file, so earlier handles are restored before the first get. Each time
 * the process-level lifecycle pauses, save writes the regular map of every registered handle.
 * Handles from getUnique are never registered and so are never saved. Stored values must be
 * Serializable for writeObject to succeed.
 */
package com.sysatra.android.core.state;

import android.util.Log;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.sysatra.android.core.Application;

import io.sentry.instrumentation.file.SentryFileInputStream;
import io.sentry.instrumentation.file.SentryFileOutputStream;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SavedStateModule implements DefaultLifecycleObserver {
    /**
     * Maps each identifier to its handle. load fills it and get adds to it; nothing here removes
     * entries.
     */
    Map<String, SavedStateHandle> registry = new HashMap<>();

    @Inject
    public SavedStateModule()
    {
        // Adding an observer to the process lifecycle must happen on the main thread, so the
        // constructor must run there.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        // Loads before any get so that restored handles are returned instead of new empty ones; if
        // the Application instance is not yet set, nothing is restored.
        load();
    }

    public SavedStateHandle getUnique(){
        return new SavedStateHandle();
    }

    public SavedStateHandle get(String identifier){
        if(identifier == null) {
            return null;
        }

        SavedStateHandle handle;
        // The same identifier always yields the same handle; the first call creates an empty one
        // and registers it so that it is saved later.
        if(registry.containsKey(identifier)){
            handle = registry.get(identifier);
        }
        else{
            handle = new SavedStateHandle();
            registry.put(identifier, handle);
        }

        return handle;
    }

    public void save(){
        long currentTime = System.currentTimeMillis();
        Application app = Application.getInstance();
        if(app == null){
            return;
        }

        File dir = app.getCacheDir();
        if(!dir.exists())
        {
            dir.mkdir();
        }

        // The file lives in the cache directory, which the system may clear; load then finds no
        // file and starts empty.
        File file = new File(dir.getAbsolutePath() + "/savedstate");

        try{
            // Opened with append set to false, so each save replaces the previous file; Sentry
            // wraps the stream for file I/O instrumentation.
            FileOutputStream outputStream = SentryFileOutputStream.Factory.create(new FileOutputStream(file, false), file, false);
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(outputStream);

            Map<String, Map<String, Object>> savedState = new HashMap<>();
            for(Map.Entry<String, SavedStateHandle> entry : registry.entrySet()){
                // Each handle's regular map is placed by reference, so the live contents are what
                // get written.
                savedState.put(entry.getKey(), entry.getValue().regular);
            }

            objectOutputStream.writeObject(savedState);
            objectOutputStream.flush();
            objectOutputStream.close();
        }
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

        long nextTime = System.currentTimeMillis();
        // Elapsed milliseconds are divided by 1000f; for example, 250 ms logs as 0.25 seconds.
        Log.i("SavedStateModule", "saving took " + ((nextTime - currentTime) / 1000f) + " seconds");
    }

    private void load(){
        long currentTime = System.currentTimeMillis();
        Application app = Application.getInstance();
        if(app == null){
            return;
        }

        File dir = app.getCacheDir();
        if(!dir.exists())
        {
            dir.mkdir();
        }

        File file = new File(dir.getAbsolutePath() + "/savedstate");
        if(!file.exists()){
            return;
        }

        try{
            FileInputStream inputStream = SentryFileInputStream.Factory.create(new FileInputStream(file), file);
            ObjectInputStream objectInputStream = new ObjectInputStream(inputStream);

            // Relies on the file holding the HashMap that save writes; each entry is rebuilt
            // through the copy constructor of SavedStateHandle.
            HashMap<String, Map<String, Object>> savedState = (HashMap<String, Map<String, Object>>) objectInputStream.readObject();
            for(Map.Entry<String, Map<String, Object>> entry : savedState.entrySet()) {
                SavedStateHandle handle = new SavedStateHandle(entry.getValue());
                registry.put(entry.getKey(), handle);
            }

            objectInputStream.close();
        }
        catch (ClassNotFoundException e)
        {
            e.printStackTrace();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

        long nextTime = System.currentTimeMillis();
        // Logged only when the file existed, because the earlier returns skip the timing.
        Log.i("SavedStateModule", "loading took " + ((nextTime - currentTime) / 1000f) + " seconds");
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
        save();
    }
}
