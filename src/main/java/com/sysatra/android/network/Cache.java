package com.sysatra.android.network;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.concurrent.TimeUnit;

/**
 * Method-level cache directives read by CacheInterceptor; values of zero or below are ignored
 * there, so the -1 defaults add no directive.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Cache {
    /**
     * Max age of the cache
     */
    int maxAge() default -1;

    /**
     * Time unit for maxAge
     */
    TimeUnit maxAgeUnit() default TimeUnit.SECONDS;

    /**
     * Max stale time of the cache
     */
    int maxStale() default -1;

    /**
     * Time unit for maxStale
     */
    TimeUnit maxStaleUnit() default TimeUnit.SECONDS;
}
