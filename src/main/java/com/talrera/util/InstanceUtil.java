package com.talrera.util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Creates an instance of a type argument of an object's generic superclass (MVP model/presenter
 * factory): index 0 is the first type argument.
 */
public class InstanceUtil {

    private InstanceUtil() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T getInstance(Object o, int i) {
        Class<?> c = o.getClass();
        while (c != null && c != Object.class) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) type).getActualTypeArguments();
                if (i < args.length) {
                    Type arg = args[i];
                    if (arg instanceof ParameterizedType) {
                        arg = ((ParameterizedType) arg).getRawType();
                    }
                    if (arg instanceof Class) {
                        try {
                            return (T) ((Class<?>) arg).newInstance();
                        } catch (InstantiationException | IllegalAccessException | ClassCastException e) {
                            LogUtil.e("InstanceUtil: " + e);
                            return null;
                        }
                    }
                }
            }
            c = c.getSuperclass();
        }
        return null;
    }
}
