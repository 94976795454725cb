package com.zenmeren.moviltik;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzi;
import com.google.android.gms.internal.maps.zzx;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import android.os.IInterface;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Plays Google Maps' part, which needs Google Play services: a GoogleMap whose delegate keeps the
 * markers added and the listeners set, for a test to hand to the screen's OnMapReadyCallback, then
 * load the map, move its camera and tap its markers. The camera updates the screen makes are kept
 * as the values they were made from (play-services-maps 18.0.2's delegate interfaces).
 */
public final class FakeGoogleMap {

    public final GoogleMap map;
    public final List<Marker> markers = new ArrayList<>();
    /** The arguments of each camera update the map was moved or animated with, e.g. [LatLng, zoom]. */
    public final List<Object[]> cameraUpdates = new ArrayList<>();
    private final Map<String, Object[]> listeners = new HashMap<>();
    private final Map<Marker, zzx> markerDelegates = new HashMap<>();
    private CameraPosition camera = CameraPosition.fromLatLngZoom(new LatLng(0, 0), 15);

    public FakeGoogleMap() {
        BitmapDescriptorFactory.zza(proxy(zzi.class, (p, m, args) -> ObjectWrapper.wrap(args)));
        CameraUpdateFactory.zza(proxy(ICameraUpdateFactoryDelegate.class, (p, m, args) -> ObjectWrapper.wrap(args)));
        map = new GoogleMap(proxy(IGoogleMapDelegate.class, this::onMapCall));
    }

    /** The map has loaded: runs the callback the screen set for that. */
    public void load() {
        fire("setOnMapLoadedCallback");
    }

    /** The user drags the map until its centre is at the position, and lets go. */
    public void moveTo(double latitude, double longitude) {
        fire("setOnCameraMoveStartedListener", 1);
        camera = CameraPosition.fromLatLngZoom(new LatLng(latitude, longitude), 15);
        fire("setOnCameraIdleListener");
    }

    /** The user taps the marker. */
    public void tap(Marker marker) {
        fire("setOnMarkerClickListener", markerDelegates.get(marker));
    }

    private Object onMapCall(Object proxy, Method method, Object[] args) {
        String name = method.getName();
        if (name.equals("getCameraPosition")) return camera;
        if (name.equals("addMarker")) {
            MarkerOptions options = (MarkerOptions) args[0];
            Map<String, Object> state = new HashMap<>();
            state.put("id", "m" + markers.size());
            state.put("position", options.getPosition());
            zzx delegate = proxy(zzx.class, (self, m, a) -> onMarkerCall(state, self, m, a));
            Marker marker = new Marker(delegate);
            markers.add(marker);
            markerDelegates.put(marker, delegate);
            return delegate;
        }
        if (name.equals("moveCamera") || name.startsWith("animateCamera")) {
            cameraUpdates.add((Object[]) ObjectWrapper.unwrap((IObjectWrapper) args[0]));
        } else if (name.startsWith("set") && args != null && args.length == 1 && IInterface.class.isAssignableFrom(method.getParameterTypes()[0])) {
            listeners.put(name, new Object[]{method.getParameterTypes()[0], args[0]});
        }
        return defaultValue(method.getReturnType());
    }

    // zzx's methods, as Marker calls them: getId zzj, getPosition zzi, setPosition zzu,
    // getTag zzh, setTag zzx, hashCode zzg, equals zzC.
    private static Object onMarkerCall(Map<String, Object> state, Object self, Method method, Object[] args) {
        switch (method.getName()) {
            case "zzj": return state.get("id");
            case "zzi": return state.get("position");
            case "zzu": state.put("position", args[0]); return null;
            case "zzh": return state.get("tag");
            case "zzx": state.put("tag", args[0]); return null;
            case "zzg": return state.get("id").hashCode();
            case "zzC": return args[0] == self;
            default: return defaultValue(method.getReturnType());
        }
    }

    /** Calls the one method of the listener interface that the screen's listener was set as. */
    private void fire(String setter, Object... args) {
        Object[] listener = listeners.get(setter);
        if (listener == null) throw new AssertionError("the screen set no " + setter);
        try {
            ((Class<?>) listener[0]).getDeclaredMethods()[0].invoke(listener[1], args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** What a call of that return type answers: nothing, zero, or a delegate that answers the same way. */
    private static Object defaultValue(Class<?> type) {
        if (type == boolean.class) return false;
        if (type == int.class) return 0;
        if (type == float.class) return 0f;
        if (type == long.class) return 0L;
        if (type == double.class) return 0d;
        if (type.isInterface()) return proxy(type, (p, m, a) -> defaultValue(m.getReturnType()));
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, InvocationHandler handler) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, handler);
    }
}
