/*
 * Opens one password-authenticated SSH session with Apache MINA SSHD when constructed, runs
 * commands on it, and stops the client on close. The constructor must succeed before execute is
 * called. Each execute opens and closes its own exec channel, while the session is shared by every
 * call until close.
 */
package com.quaneza.process.ssh.impl;

import com.quaneza.process.ssh.SshConnection;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.EnumSet;
import org.apache.sshd.client.SshClient;
import org.apache.sshd.client.channel.ChannelExec;
import org.apache.sshd.client.channel.ClientChannelEvent;
import org.apache.sshd.client.session.ClientSession;
import org.apache.sshd.common.util.io.output.NoCloseOutputStream;

public class SshClientSession implements AutoCloseable {
    private final SshClient client = SshClient.setUpDefaultClient();
    private final ClientSession session;

    public SshClientSession(SshConnection connection) {
        client.start();
        try {
            session = client.connect(connection.user(), connection.host(), connection.port()).verify().getSession();
            session.addPasswordIdentity(connection.password());
            session.auth().verify();
        } catch (IOException e) {
            // Stops the already started client so that a failed connect or login does not leave it
            // running, then rethrows as unchecked.
            client.stop();
            throw new UncheckedIOException(e);
        }
    }

    public int execute(String commandLine, OutputStream output) throws IOException {
        try (ChannelExec channel = session.createExecChannel(commandLine)) {
            // The wrapper keeps closing the channel from closing the caller's stream, so the
            // caller can still write to it afterwards.
            channel.setOut(new NoCloseOutputStream(output));
            // Stderr goes to the same stream, so remote error messages appear in the caller's
            // output.
            channel.setRedirectErrorStream(true);
            channel.open().verify();
            // Blocks until the channel is closed so that the exit status is available.
            channel.waitFor(EnumSet.of(ClientChannelEvent.CLOSED), 0L);
            return channel.getExitStatus();
        }
    }

    @Override
    public void close() {
        client.stop();
    }
}
