/*
 * Calls a method on an object by name and parameter types, even when it is not public, searching
 * the object's class and then its superclasses. Every failure comes out as a RuntimeException, and
 * the shorter overloads pass empty arrays to reach no-argument methods.
 */
package com.talrera.util;

import java.lang.reflect.Method;

public class PrivateUtil {

    /**
     * Tries the class's own declared methods, then public ones, then recurses to the superclass,
     * and returns null once no superclass is left.
     */
    public static Method getMethod(Class clazz, String name, Class[] args)
            throws Exception {
        Method method = null;
        try {
            method = clazz.getDeclaredMethod(name, args);
        } catch (NoSuchMethodException e) {
            try {
                method = clazz.getMethod(name, args);
            } catch (NoSuchMethodException e1) {
                if (clazz.getSuperclass() == null) {
                    return null;
                } else {
                    method = getMethod(clazz.getSuperclass(), name, args);
                }
            }
        }
        return method;
    }

    public static Object invoke(Object obj, String name, Class[] args,
                                Object[] params) {
        try {
            Method method = getMethod(obj.getClass(), name, args);
            // Needed so that private or protected methods found by the search can be called.
            method.setAccessible(true);
            return method.invoke(obj, params);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void main(String[] args) {
        PrivateUtil.invoke(new E(), "printlnA", new Class[]{String.class}, new Object[]{"test"});
        PrivateUtil.invoke(new E(), "printlnB");
    }

    public static Object invoke(Object obj, String name, Class[] args) {
        return invoke(obj, name, args, new Object[]{});
    }

    public static Object invoke(Object obj, String name) {
        return invoke(obj, name, new Class[]{}, new Object[]{});
    }

}
