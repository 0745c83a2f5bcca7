package com.quaneza.process.ssh.specification;

/**
 * OS specification for POSIX hosts, which are never Windows based.
 */
public class PosixSshOsSpec implements SshOsSpec{
    /**
     * The Operating system used within SSH connection.
     *
     * @return {@code true} if the operating system that is being connected is Windows based
     */
    @Override
    public boolean isWindowsBasedOs() {
        return false;
    }
}
