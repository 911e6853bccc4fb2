/*
 * Gives EventBus a prebuilt table of subscriber methods, so registration for five classes does not
 * need reflective scanning. A static block fills one map from subscriber class to SubscriberInfo
 * before any lookup can run, and getSubscriberInfo only reads it. Each entry names one method by
 * string together with its event type, so the method must exist with exactly that name and
 * parameter. Every entry asks for main-thread delivery, priority 0 and sticky events.
 */
package com.quaralin.ybirdsclient.domain.model.bean.pojo;

import com.quaralin.ybirdsclient.activity.ClassifyListActivity;
import com.quaralin.ybirdsclient.activity.IndexActivity;
import com.quaralin.ybirdsclient.activity.PersonalInfoActivity;
import com.quaralin.ybirdsclient.fragment.CollectionPostFragment;
import com.quaralin.ybirdsclient.fragment.IndexMyFragment;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

public class MyEventBusIndex implements SubscriberInfoIndex {
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // The true flag lets EventBus also check an index entry for the superclass. Each
        // SubscriberMethodInfo gives the method name, event class, thread mode, priority and
        // sticky flag, so registering delivers the latest sticky event of that type.
        putIndex(new SimpleSubscriberInfo(CollectionPostFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("openMenuEvent", OpenMenuEvent.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(ClassifyListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("hideTabBar", HidenEvent.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(IndexActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onExitEvent", ExitEvent.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(IndexMyFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSignUpEvent", SignUpEvent.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(PersonalInfoActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onUpdateEvent", UpdateEvent.class, ThreadMode.MAIN, 0, true),
        }));

    }

    /**
     * Keyed by subscriber class; a second entry for the same class would replace the first.
     */
    private static void putIndex(SubscriberInfo info) {
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    /**
     * Returns null for any class not listed, and EventBus then finds that class's subscriber
     * methods by reflection.
     */
    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
