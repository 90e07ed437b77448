// Stand-in for the platform interface com.android.internal.util.Predicate, which Fresco 0.x needs and android-all 15 lacks.
package com.android.internal.util;

public interface Predicate<T> { boolean apply(T t); }
