package com.quaralin.ybirdsclient;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.Sandbox;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Robolectric's runner with a fresh default EventBus for each test: BirdApplication installs it once
 * per process, while Robolectric creates the Application again for each test in one class loader.
 */
public class AppTestRunner extends RobolectricTestRunner {

    public AppTestRunner(Class<?> pTestClass) throws InitializationError {
        super(pTestClass);
    }

    @Override
    protected void beforeTest(Sandbox pSandbox, FrameworkMethod pMethod, Method pBootstrapped) throws Throwable {
        Field nDefault = pSandbox.getRobolectricClassLoader()
                .loadClass("org.greenrobot.eventbus.EventBus").getDeclaredField("defaultInstance");
        nDefault.setAccessible(true);
        nDefault.set(null, null);
        super.beforeTest(pSandbox, pMethod, pBootstrapped);
    }
}
