package com.quaneza.process.ssh.specification;

/**
 * Tells the builder which kind of operating system the SSH host runs.
 */
public interface SshOsSpec {
    /**
     * The Operating system used within SSH connection.
     *
     * @return {@code true} if the operating system that is being connected is Windows based
     */
    boolean isWindowsBasedOs();
}
