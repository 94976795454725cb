package com.zenmeren.moviltik.appSections.electricCharge;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzi;
import com.google.android.gms.internal.maps.zzx;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Plays Google Maps' part, which Robolectric lacks, for the charge-point map: a map that draws
 * nothing, keeps the listeners and the markers (position, tag) the app gives it, and calls the app
 * back as the map would when it has loaded or a marker is tapped. The delegate methods are those of
 * play-services-maps 18.0.2.
 */
final class ChargeMapHost implements InvocationHandler {

    private final Map<String, Object> listeners = new HashMap<>();
    private final List<zzx> markers = new ArrayList<>();

    ChargeMapHost() {
        BitmapDescriptorFactory.zza(proxy(zzi.class, this));
        CameraUpdateFactory.zza(proxy(ICameraUpdateFactoryDelegate.class, this));
    }

    GoogleMap map() {
        return new GoogleMap(proxy(IGoogleMapDelegate.class, this));
    }

    /** The map has loaded its tiles. */
    void loaded() {
        call("setOnMapLoadedCallback");
    }

    /** The markers the app has put on the map, in order. */
    List<Marker> markers() {
        List<Marker> result = new ArrayList<>();
        for (zzx marker : markers) result.add(new Marker(marker));
        return result;
    }

    /** The user taps the marker. */
    void tap(Marker marker) {
        for (zzx delegate : markers) {
            if (new Marker(delegate).equals(marker)) call("setOnMarkerClickListener", delegate);
        }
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

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        String name = method.getName();
        if (name.equals("toString")) return "ChargeMapHost";
        if (name.startsWith("setOn") && args != null && args.length == 1) {
            listeners.put(name, args[0]);
            return null;
        }
        if (name.equals("addMarker")) {
            zzx marker = proxy(zzx.class, new MarkerHost(((MarkerOptions) args[0]).getPosition()));
            markers.add(marker);
            return marker;
        }
        return defaultValue(method);
    }

    /** A marker: its position and tag, equal only to itself. */
    private static final class MarkerHost implements InvocationHandler {
        private LatLng position;
        private IObjectWrapper tag = ObjectWrapper.wrap(null);

        MarkerHost(LatLng position) {
            this.position = position;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            switch (method.getName()) {
                case "zzi": return position;                                  // getPosition
                case "zzu": position = (LatLng) args[0]; return null;         // setPosition
                case "zzx": tag = (IObjectWrapper) args[0]; return null;      // setTag
                case "zzh": return tag;                                       // getTag
                case "zzC": return proxy == args[0];                          // equals
                case "zzg": return System.identityHashCode(proxy);            // hashCode
                default: return defaultValue(method);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, InvocationHandler handler) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, handler);
    }

    private static Object defaultValue(Method method) {
        Class<?> type = method.getReturnType();
        if (type.isInterface()) return proxy(type, (p, m, a) -> defaultValue(m));
        if (type == boolean.class) return false;
        if (type == int.class) return 0;
        if (type == float.class) return 0f;
        if (type == long.class) return 0L;
        if (type == double.class) return 0d;
        return null;
    }
}
