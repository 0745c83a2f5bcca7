/*
 * Adds an SSH target and a remote OS setting to the general process builder.
 */
package com.quaneza.process.ssh.builder;

import com.quaneza.process.ssh.SshConnection;
import com.quaneza.process.ssh.specification.SshOsSpec;

public interface SshProcessBuilder extends com.quaneza.process.builder.ProcessBuilder, AutoCloseable {
    SshProcessBuilder connectTo(SshConnection sshConnection);
    SshProcessBuilder sshOsSpecification(SshOsSpec sshOsSpec);
    /**
     * Redeclared without a throws clause, so callers need not handle a checked exception.
     */
    @Override
    void close();
}
