// Stand-in for Iterable's Android SDK (com.iterable:iterableapi), a marketing service: its callback type.
package com.iterable.iterableapi;

import androidx.annotation.Nullable;

public class IterableHelper {

    public interface IterableActionHandler {
        void execute(@Nullable String data);
    }
}
