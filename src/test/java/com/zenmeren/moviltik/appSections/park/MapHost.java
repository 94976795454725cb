package com.zenmeren.moviltik.appSections.park;

import com.google.android.gms.internal.maps.zzi;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

/**
 * Plays Google Maps' part, which Robolectric lacks: a map that draws nothing, keeps the listeners the
 * app sets on it, and calls them back when the test moves its camera.
 */
final class MapHost implements InvocationHandler {

    private final Map<String, Object> listeners = new HashMap<>();
    private CameraPosition camera = CameraPosition.fromLatLngZoom(new LatLng(0, 0), 15);

    MapHost() {
        BitmapDescriptorFactory.zza(proxy(zzi.class));
        CameraUpdateFactory.zza(proxy(ICameraUpdateFactoryDelegate.class));
    }

    GoogleMap map() {
        return new GoogleMap(proxy(IGoogleMapDelegate.class));
    }

    /** The map has loaded its tiles. */
    void loaded() {
        call("setOnMapLoadedCallback");
    }

    /** The user drags the map until its centre is at the position, and lets go. */
    void moveTo(double latitude, double longitude) {
        call("setOnCameraMoveStartedListener", 1);
        camera = CameraPosition.fromLatLngZoom(new LatLng(latitude, longitude), 15);
        call("setOnCameraIdleListener");
    }

    private void call(String setter, Object... args) {
        Object listener = listeners.get(setter);
        if (listener == null) throw new AssertionError("the app set no listener with " + setter);
        for (Class<?> type = listener.getClass(); type != null; type = type.getSuperclass()) {
            for (Class<?> callback : type.getInterfaces()) {
                if (!callback.getName().startsWith("com.google.android.gms.maps.internal.")) continue;
                try {
                    callback.getDeclaredMethods()[0].invoke(listener, args);
                    return;
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalStateException("no callback in " + listener);
    }

    @SuppressWarnings("unchecked")
    private <T> T proxy(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, this);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        String name = method.getName();
        if (name.equals("getCameraPosition")) return camera;
        if (name.equals("toString")) return "MapHost";
        if (name.startsWith("setOn") && args != null && args.length == 1) {
            listeners.put(name, args[0]);
            return null;
        }
        Class<?> type = method.getReturnType();
        if (type.isInterface()) return proxy(type);
        if (type == boolean.class) return false;
        if (type == int.class) return 0;
        if (type == float.class) return 0f;
        if (type == long.class) return 0L;
        if (type == double.class) return 0d;
        return null;
    }
}
