package io.flutter.plugin.common;

/**
 * Stand-in for Flutter's BasicMessageChannel (the Flutter engine is a host program, not served by
 * any registry): only the Reply interface that the com.mapbox.maps.pigeons files answer through.
 */
public final class BasicMessageChannel<T> {

    public interface Reply<T> {
        void reply(T pReply);
    }
}
