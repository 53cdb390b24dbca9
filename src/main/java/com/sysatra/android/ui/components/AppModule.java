/*
 * Dagger module that supplies one PasswordStrength per component, built from the injected Context
 * and reused for every later injection.
 */
package com.sysatra.android.ui.components;

import android.content.Context;

import com.sysatra.android.utilities.PasswordStrength;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule {
    @Provides
    @Singleton
    PasswordStrength providePasswordStrength(Context context) {
        return new PasswordStrength(context);
    }
}
