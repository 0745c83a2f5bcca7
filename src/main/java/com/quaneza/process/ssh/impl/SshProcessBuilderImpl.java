/*
 * Turns stored arguments into one quoted command line and runs it on an SshClientSession that is
 * either passed to the constructor or opened by connectTo. Setters only store state and return
 * this for chaining. Execute quotes each argument according to the OS spec, joins them with spaces
 * and sends the line with the chosen output stream. Close stops the session if one exists.
 */
package com.quaneza.process.ssh.impl;

import com.quaneza.process.builder.ProcessBuilder;
import com.quaneza.process.ssh.SshConnection;
import com.quaneza.process.ssh.builder.SshProcessBuilder;
import com.quaneza.process.ssh.specification.SshOsSpec;
import com.quaneza.process.ssh.util.SshOsSpecs;
import java.io.IOException;
import java.io.OutputStream;
import java.util.StringJoiner;

public class SshProcessBuilderImpl implements SshProcessBuilder {
    private SshClientSession session;
    /**
     * If not set, arguments get POSIX quoting and output is discarded.
     */
    private SshOsSpec sshOsSpec = SshOsSpecs.POSIX;
    private OutputStream output = OutputStream.nullOutputStream();
    private String[] command = {};

    public SshProcessBuilderImpl() {
    }

    public SshProcessBuilderImpl(SshClientSession session) {
        this.session = session;
    }

    @Override
    public SshProcessBuilder connectTo(SshConnection sshConnection) {
        session = new SshClientSession(sshConnection);
        return this;
    }

    @Override
    public SshProcessBuilder sshOsSpecification(SshOsSpec sshOsSpec) {
        this.sshOsSpec = sshOsSpec;
        return this;
    }

    @Override
    public ProcessBuilder command(String... command) {
        this.command = command;
        return this;
    }

    @Override
    public ProcessBuilder redirectOutput(OutputStream output) {
        this.output = output;
        return this;
    }

    @Override
    public int execute() throws IOException {
        StringJoiner line = new StringJoiner(" ");
        for (String argument : command) {
            // Windows style wraps the argument in double quotes and backslash-escapes inner double
            // quotes. POSIX style wraps it in single quotes and turns each inner ' into '\''
            // (close, escaped quote, reopen). For example, it's becomes 'it'\''s', so the remote
            // shell receives it as one word.
            line.add(sshOsSpec.isWindowsBasedOs()
                    ? '"' + argument.replace("\"", "\\\"") + '"'
                    : "'" + argument.replace("'", "'\\''") + "'");
        }
        return session.execute(line.toString(), output);
    }

    @Override
    public void close() {
        if (session != null) {
            session.close();
        }
    }
}
