// Stand-in for Firestore's object mapping: beans and maps to stored fields and back (getters/setters or fields by name).
package com.google.firebase.firestore;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Beans {
    private Beans() {
    }

    /** Whole numbers are kept as Long and fractions as Double, as Firestore stores them. */
    static Object encode(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean || value instanceof Date) return value;
        if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Number) return ((Number) value).doubleValue();
        if (value instanceof Enum) return ((Enum<?>) value).name();
        if (value instanceof Collection) {
            List<Object> list = new ArrayList<>();
            for (Object o : (Collection<?>) value) list.add(encode(o));
            return list;
        }
        return toMap(value);
    }

    static Map<String, Object> toMap(Object value) {
        Map<String, Object> map = new LinkedHashMap<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) map.put(String.valueOf(e.getKey()), encode(e.getValue()));
            return map;
        }
        try {
            // Getters and public fields are taken here without regard to @Exclude or
            // @PropertyName, which the real Firestore mapper honours.
            for (Method m : value.getClass().getMethods()) {
                String property = property(m);
                if (property == null) continue;
                Object v = m.invoke(value);
                // A null @ServerTimestamp value becomes the device's current time in this stub;
                // the real mapper sends a marker that the server replaces with its own time.
                if (v == null && serverTimestamp(value.getClass(), m, property)) v = new Date();
                map.put(property, encode(v));
            }
            for (Field f : value.getClass().getFields()) {
                if (Modifier.isStatic(f.getModifiers())) continue;
                Object v = f.get(value);
                if (v == null && f.isAnnotationPresent(ServerTimestamp.class)) v = new Date();
                map.put(f.getName(), encode(v));
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not serialize " + value.getClass().getName(), e);
        }
        return map;
    }

    static <T> T toObject(Map<String, Object> data, Class<T> type) {
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            T object = constructor.newInstance();
            for (Map.Entry<String, Object> e : data.entrySet()) set(object, e.getKey(), e.getValue());
            return object;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not deserialize object of class " + type.getName(), e);
        }
    }

    private static String property(Method m) {
        if (Modifier.isStatic(m.getModifiers()) || m.getParameterTypes().length != 0
                || m.getDeclaringClass() == Object.class) return null;
        String name = m.getName();
        if (name.startsWith("get") && name.length() > 3) return decapitalize(name.substring(3));
        if (name.startsWith("is") && name.length() > 2 && m.getReturnType() == boolean.class) {
            return decapitalize(name.substring(2));
        }
        return null;
    }

    private static String decapitalize(String s) {
        return Character.toLowerCase(s.charAt(0)) + s.substring(1);
    }

    private static boolean serverTimestamp(Class<?> type, Method getter, String property) {
        if (getter.isAnnotationPresent(ServerTimestamp.class)) return true;
        Field f = field(type, property);
        return f != null && f.isAnnotationPresent(ServerTimestamp.class);
    }

    private static Field field(Class<?> type, String name) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                if (!Modifier.isStatic(f.getModifiers())) return f;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        return null;
    }

    /** A setter of the property's name is used, else the field; unknown properties are skipped. */
    private static void set(Object object, String property, Object value) throws ReflectiveOperationException {
        if (property.isEmpty()) return;
        String setter = "set" + Character.toUpperCase(property.charAt(0)) + property.substring(1);
        for (Method m : object.getClass().getMethods()) {
            if (m.getName().equals(setter) && m.getParameterTypes().length == 1) {
                m.invoke(object, convert(value, m.getParameterTypes()[0]));
                return;
            }
        }
        Field f = field(object.getClass(), property);
        if (f != null) {
            f.setAccessible(true);
            f.set(object, convert(value, f.getType()));
        }
    }

    private static Object convert(Object value, Class<?> type) {
        if (value instanceof Number) {
            Number n = (Number) value;
            // A value outside int range wraps here, so 3000000000 becomes -1294967296, where the
            // real mapper throws for a number outside the 32-bit range.
            if (type == int.class || type == Integer.class) return n.intValue();
            if (type == long.class || type == Long.class) return n.longValue();
            if (type == double.class || type == Double.class) return n.doubleValue();
            if (type == float.class || type == Float.class) return n.floatValue();
        }
        if (value instanceof Map && !type.isAssignableFrom(Map.class)) {
            @SuppressWarnings("unchecked") Map<String, Object> map = (Map<String, Object>) value;
            return toObject(map, type);
        }
        return value;
    }
}
