/*
 * Declares an empty final class with no fields or methods.
 */
package com.sysatra.android.network;

public final class JwtInterceptor$$ExternalSyntheticBackport0 {}
