/*
 * Static entry point that creates SshProcessBuilderImpl instances, either from its no-argument
 * constructor or around a given SshClientSession.
 */
package com.quaneza.process.ssh.factory;

import com.quaneza.process.ssh.builder.SshProcessBuilder;
import com.quaneza.process.ssh.impl.SshClientSession;
import com.quaneza.process.ssh.impl.SshProcessBuilderImpl;

public final class SshProcessBuilderFactory {
    /**
     * Private, so the class cannot be instantiated from outside.
     */
    private SshProcessBuilderFactory() {

    }
    /**
     * Each call returns a new builder; nothing is cached or shared.
     */
    public static SshProcessBuilder newSshProcessBuilder() {
        return new SshProcessBuilderImpl();
    }
    public static SshProcessBuilder newSshProcessBuilder(SshClientSession sshClientSession) {
        return new SshProcessBuilderImpl(sshClientSession);
    }
}
