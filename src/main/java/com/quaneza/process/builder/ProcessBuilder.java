/*
 * Contract for building a command and an output stream, then running it to get an exit code.
 */
package com.quaneza.process.builder;

import java.io.IOException;
import java.io.OutputStream;

public interface ProcessBuilder {
    ProcessBuilder command(String... command);
    ProcessBuilder redirectOutput(OutputStream output);
    int execute() throws IOException;
}
