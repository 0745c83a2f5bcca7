/*
 * Empty marker type; an instance passed to the SSH provider's isSuitable makes it return true.
 */
package com.quaneza.process.ssh.specification;

public class SshProcessSpec {
}
