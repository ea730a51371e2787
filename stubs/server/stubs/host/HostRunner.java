package stubs.host;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import java.lang.reflect.Method;

import stubs.server.Servers;

/**
 * Robolectric, Android's stand-in host here, with the stand-in servers beside it: they run
 * outside the sandbox (one set per JVM, shared by every sandbox) and are back at their seed data
 * before each test.
 */
public class HostRunner extends RobolectricTestRunner {

    public HostRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        Servers.start();
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("stubs.server")
                .build();
    }

    @Override
    protected void afterTest(FrameworkMethod method, Method bootstrappedMethod) {
        Servers.awaitQuiet();
        super.afterTest(method, bootstrappedMethod);
    }

    @Override
    protected void beforeTest(org.robolectric.internal.bytecode.Sandbox sandbox, FrameworkMethod method,
                              Method bootstrappedMethod) throws Throwable {
        Servers.reset();
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }
}
