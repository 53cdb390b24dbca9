/*
 * Two Dagger modules register PostViewModel: one binds it into a map of ViewModel instances keyed
 * by its class name, and the other adds that same name to a string set.
 */
package com.sysatra.android.ui.post;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PostViewModel_HiltModules  {
    private PostViewModel_HiltModules() {
    }

    @dagger.Module
    public abstract static class BindsModule {
        private BindsModule() {
        }

        @Binds
        @IntoMap
        @StringKey("com.sysatra.android.ui.post.PostViewModel")
        public abstract ViewModel binds(PostViewModel vm);
    }

    @dagger.Module
    public static final class KeyModule {
        private KeyModule() {
        }

        @Provides
        @IntoSet
        public static String provide() {
            return "com.sysatra.android.ui.post.PostViewModel";
        }
    }
}
