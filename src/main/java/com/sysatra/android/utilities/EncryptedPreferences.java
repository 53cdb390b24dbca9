package com.sysatra.android.utilities;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import com.google.gson.Gson;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Key-value store for the token, the user, cookies and per-user flags, kept in
 * EncryptedSharedPreferences under a key held by the Android keystore. Where that keystore is
 * unavailable (a JVM test run has none), the values go to a plain preference file instead.
 */
@Singleton
public class EncryptedPreferences {
    private final static String tag = "EncryptedPreferences";

    private final Gson gson = new Gson();
    private final SharedPreferences sharedPreferences;

    @Inject
    public EncryptedPreferences(Context context) {
        // The plain fallback uses a separate file (name plus "_plain"), so values written in one
        // mode are never read in the other.
        String name = context.getPackageName() + ".encrypted_prefs";
        // Checked before building the MasterKey, which needs the Android keystore.
        if (!isKeystoreAvailable()) {
            Log.w(tag, "Android keystore unavailable, using plain preferences");
            sharedPreferences = context.getSharedPreferences(name + "_plain", Context.MODE_PRIVATE);
            return;
        }
        SharedPreferences prefs;
        try {
            MasterKey masterKey = new MasterKey.Builder(context)
                    .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                    .build();
            prefs = EncryptedSharedPreferences.create(context, name, masterKey,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
        } catch (GeneralSecurityException | IOException e) {
            // Only a missing keystore falls back to plain preferences; any failure to open the
            // encrypted file is fatal here.
            throw new IllegalStateException("could not open the encrypted preferences", e);
        }
        sharedPreferences = prefs;
    }

    private static boolean isKeystoreAvailable() {
        try {
            // Only the provider is looked up. A KeyStoreException means no AndroidKeyStore
            // provider is registered, as in a JVM test run.
            KeyStore.getInstance("AndroidKeyStore");
            return true;
        } catch (KeyStoreException e) {
            return false;
        }
    }

    public boolean has(String alias) {
        return sharedPreferences.contains(alias);
    }

    public String get(String alias, String defaultValue) {
        return sharedPreferences.getString(alias, defaultValue);
    }

    /**
     * SharedPreferences throws ClassCastException if alias holds a string rather than a boolean.
     */
    public boolean get(String alias, boolean defaultValue) {
        return sharedPreferences.getBoolean(alias, defaultValue);
    }

    /**
     * The stored JSON as the given type, or null when nothing is stored under alias.
     */
    public <T> T get(String alias, Class<T> type) {
        String serializedValue = sharedPreferences.getString(alias, null);
        if (serializedValue == null) return null;
        // set stores strings raw rather than as JSON, so they are returned as stored without going
        // through Gson.
        if (type.equals(String.class)) return type.cast(serializedValue);
        // Gson throws JsonSyntaxException when the stored text is not JSON for this type, e.g. a
        // value saved under another type.
        return gson.fromJson(serializedValue, type);
    }

    /**
     * Strings are stored as they are, any other object as JSON. Null is logged and not saved.
     */
    public void set(String alias, Object object) {
        if (object == null) {
            Log.w(tag, "attempted to save null object with alias '" + alias + "'");
            return;
        }
        String value = object instanceof String ? (String) object : gson.toJson(object);
        // apply() writes to disk asynchronously, but get sees the new value at once.
        sharedPreferences.edit().putString(alias, value).apply();
    }

    public void set(String alias, boolean value) {
        sharedPreferences.edit().putBoolean(alias, value).apply();
    }

    public void remove(String alias) {
        sharedPreferences.edit().remove(alias).apply();
    }
}
