/*
 * Holds ready-made SshOsSpec instances for passing to sshOsSpecification.
 */
package com.quaneza.process.ssh.util;

import com.quaneza.process.ssh.specification.PosixSshOsSpec;
import com.quaneza.process.ssh.specification.SshOsSpec;

public final class SshOsSpecs {
    private SshOsSpecs() {
    }
    /**
     * One shared PosixSshOsSpec, which always reports a non-Windows remote OS.
     */
    public static final SshOsSpec POSIX = new PosixSshOsSpec();
}
