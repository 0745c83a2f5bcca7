/*
 * Starts one in-process SSHD server on a free local port that accepts only one password and runs
 * commands as local processes, then tests the SSH builder end to end. The tests cover quoted POSIX
 * arguments, a failing exit status with Windows-style quoting on a supplied session, a rejected
 * password, and provider discovery through ServiceLoader. All tests share the server, which is
 * stopped after the last one.
 */
package com.quaneza.process.ssh;

import static org.junit.Assert.*;

import com.quaneza.process.provider.ProcessBuilderFactoryProvider;
import com.quaneza.process.ssh.builder.SshProcessBuilder;
import com.quaneza.process.ssh.factory.SshProcessBuilderFactory;
import com.quaneza.process.ssh.impl.SshClientSession;
import com.quaneza.process.ssh.specification.SshProcessSpec;
import com.quaneza.process.ssh.util.SshOsSpecs;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.util.ServiceLoader;
import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;
import org.apache.sshd.server.shell.ProcessShellCommandFactory;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class SshProcessTest {
    private static SshServer server;
    private static SshConnection connection;

    @BeforeClass
    public static void startServer() throws Exception {
        server = SshServer.setUpDefaultServer();
        server.setHost("127.0.0.1");
        // Port 0 lets the system pick a free port, which getPort reads back after start.
        server.setPort(0);
        server.setKeyPairProvider(new SimpleGeneratorHostKeyProvider());
        server.setPasswordAuthenticator((user, password, session) -> "secret".equals(password));
        server.setCommandFactory(new ProcessShellCommandFactory());
        server.start();
        connection = new SshConnection("127.0.0.1", server.getPort(), "user", "secret");
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
    }

    @Test
    public void runsCommandWithQuotedArguments() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        PrintStream output = new PrintStream(bytes);
        try (SshProcessBuilder builder = SshProcessBuilderFactory.newSshProcessBuilder()) {
            builder.connectTo(connection).sshOsSpecification(SshOsSpecs.POSIX);
            // printf repeats the format "%s|" for each argument. Quoting keeps it's and a b as
            // single arguments, so the output is it's|a b|.
            assertEquals(0, builder.command("printf", "%s|", "it's", "a b").redirectOutput(output).execute());
        }
        // Writing after the builder is closed shows that the redirected stream is still open.
        output.print("open");
        assertEquals("it's|a b|open", bytes.toString());
    }

    @Test
    public void reportsFailureOnGivenSession() throws Exception {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        try (SshProcessBuilder builder = SshProcessBuilderFactory.newSshProcessBuilder(new SshClientSession(connection))) {
            // The lambda makes isWindowsBasedOs return true, so the path is double-quoted with its
            // inner quotes escaped.
            builder.sshOsSpecification(() -> true);
            assertNotEquals(0, builder.command("ls", "/no \"such\" dir").redirectOutput(output).execute());
        }
        // The path appears because ls reports it on stderr, which is merged into the output.
        assertTrue(output.toString().contains("/no \"such\" dir"));
    }

    @Test
    public void rejectsWrongPassword() {
        SshConnection wrong = new SshConnection("127.0.0.1", server.getPort(), "user", "wrong");
        assertThrows(UncheckedIOException.class, () -> SshProcessBuilderFactory.newSshProcessBuilder().connectTo(wrong));
    }

    @Test
    public void providerIsFoundAndConnects() throws Exception {
        // This test depends on the first provider that ServiceLoader finds being the SSH one.
        ProcessBuilderFactoryProvider<?> provider = ServiceLoader.load(ProcessBuilderFactoryProvider.class).findFirst().orElseThrow();
        assertTrue(provider.isSuitable(new SshProcessSpec()));
        assertFalse(provider.isSuitable("other"));
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // The SshConnection itself is passed as the specification.
        try (SshProcessBuilder builder = (SshProcessBuilder) provider.newProcessBuilder(connection)) {
            assertEquals(0, builder.command("echo", "hi").redirectOutput(output).execute());
        }
        assertEquals("hi\n", output.toString());
    }
}
