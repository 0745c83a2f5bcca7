/*
 * Provider that reports whether it accepts a specification object and creates a builder of type T
 * from one.
 */
package com.quaneza.process.provider;

import com.quaneza.process.builder.ProcessBuilder;

public interface ProcessBuilderFactoryProvider<T extends ProcessBuilder> {
    boolean isSuitable(Object specification);
    T newProcessBuilder(Class<T> clazz);
    T newProcessBuilder(Object specification);
}
