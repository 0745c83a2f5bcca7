/*
 * Host, port, user and password needed to log in over SSH.
 */
package com.quaneza.process.ssh;

public record SshConnection(String host, int port, String user, String password) {
}
