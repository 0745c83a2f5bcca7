package com.quaneza.process.ssh.provider;

import com.quaneza.process.provider.ProcessBuilderFactoryProvider;
import com.quaneza.process.ssh.SshConnection;
import com.quaneza.process.ssh.builder.SshProcessBuilder;
import com.quaneza.process.ssh.factory.SshProcessBuilderFactory;
import com.quaneza.process.ssh.specification.SshProcessSpec;

public class SshProcessBuilderFactoryProvider implements ProcessBuilderFactoryProvider<SshProcessBuilder> {
    /**
     * Returns {@code true} if the provider supports the given clazz or specification.
     *
     * @param specification process specification, may be {@code null}
     * @return {@code true} if the provider supports the given clazz or specification
     */
    public boolean isSuitable(final Object specification) {
        // A null specification also matches, so this provider accepts requests that name no
        // specification at all.
        return specification == null
                || specification instanceof SshProcessSpec
                || specification instanceof Class && SshProcessBuilder.class.isAssignableFrom((Class) specification);
    }

    /**
     * Create new process builder.
     *
     * @param clazz process builder clazz
     * @return process builder.
     */
    @Override
    public SshProcessBuilder newProcessBuilder(final Class<SshProcessBuilder> clazz) {
        // The class argument is not used; every call returns a new builder from the factory.
        return SshProcessBuilderFactory.newSshProcessBuilder();
    }

    /**
     * Create new process builder using provided specification.
     *
     * @param specification process specification
     * @return process builder.
     */
    @Override
    public SshProcessBuilder newProcessBuilder(final Object specification) {
        SshProcessBuilder sshProcessBuilder = newProcessBuilder(SshProcessBuilder.class);
        // Only an SshConnection changes the builder; an SshProcessSpec or any other object yields
        // an unconnected builder.
        if (specification instanceof SshConnection) {
            sshProcessBuilder.connectTo((SshConnection) specification);
        }
        return sshProcessBuilder;
    }
}
