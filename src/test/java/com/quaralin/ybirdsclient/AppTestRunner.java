package com.quaralin.ybirdsclient;

import android.widget.TabHost;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Implements;
import org.robolectric.internal.bytecode.Sandbox;
import org.robolectric.shadows.ShadowViewGroup;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Robolectric's runner with a fresh default EventBus for each test (BirdApplication installs it once
 * per process, while Robolectric creates the Application again for each test in one class loader),
 * a fresh Glide (a load that a test left running would never end, as Robolectric drops its queued
 * answer, and a later load of the same picture would wait on it),
 * ButterKnife's clicks enabled again (one click turns them off until the main looper runs, and
 * Robolectric drops that queued task between tests), the replacement server and the app's city as
 * a first start leaves them (MiscTestSupport.reset), and animations that end at once, as on a device
 * with animations off (the looper otherwise draws ForgotPasswordActivity's 60-second code countdown
 * frame by frame, which takes seconds).
 * robolectric.properties names the two shadows below for every test.
 */
public class AppTestRunner extends RobolectricTestRunner {

    public AppTestRunner(Class<?> pTestClass) throws InitializationError {
        super(pTestClass);
    }

    @Override
    protected void beforeTest(Sandbox pSandbox, FrameworkMethod pMethod, Method pBootstrapped) throws Throwable {
        // Each class is loaded through the sandbox loader: the app's copies live there, and
        // setting a field on the runner's own copy would change nothing the test sees.
        Field nDefault = pSandbox.getRobolectricClassLoader()
                .loadClass("org.greenrobot.eventbus.EventBus").getDeclaredField("defaultInstance");
        nDefault.setAccessible(true);
        // Cleared before super.beforeTest, which creates the Application, so BirdApplication can
        // install its default bus again.
        nDefault.set(null, null);
        Field nEnabled = pSandbox.getRobolectricClassLoader()
                .loadClass("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        nEnabled.setAccessible(true);
        // These field and method names belong to the libraries; if they change there, this fails
        // with a reflection error.
        nEnabled.set(null, true);
        Method nGlide = pSandbox.getRobolectricClassLoader()
                .loadClass("com.bumptech.glide.Glide").getDeclaredMethod("tearDown");
        nGlide.setAccessible(true);
        nGlide.invoke(null);
        super.beforeTest(pSandbox, pMethod, pBootstrapped);
        // This runs after super.beforeTest, once the test's environment exists.
        pSandbox.getRobolectricClassLoader().loadClass(MiscTestSupport.class.getName())
                .getMethod("reset").invoke(null);
        // With scale 0, every animator jumps straight to its end.
        pSandbox.getRobolectricClassLoader().loadClass("android.animation.ValueAnimator")
                .getMethod("setDurationScale", float.class).invoke(null, 0f);
    }

    /** TabHost runs its own code: Robolectric's shadow puts the tab labels in the host's frame. */
    @Implements(TabHost.class)
    public static class RealTabHost extends ShadowViewGroup {
    }

    /**
     * It has no methods, so TabSpec runs its own code, as with RealTabHost.
     */
    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }
}
