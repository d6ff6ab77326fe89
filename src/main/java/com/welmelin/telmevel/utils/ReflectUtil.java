/*
 * Reads a named property from any object by reflection, trying public getters first and then
 * declared fields up the class chain.
 */
package com.welmelin.telmevel.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ReflectUtil {

    /** 取对象的属性值：先找 getter（get/is + 首字母大写），再找同名字段；都没有返回 null */
    public static Object getValueFormObject(Object object, String name) {
        if (object == null || name == null || name.length() == 0) return null;
        // For the name "enabled" this gives "Enabled", so getEnabled is tried first and then
        // isEnabled.
        String cap = Character.toUpperCase(name.charAt(0)) + name.substring(1);
        for (String getter : new String[]{"get" + cap, "is" + cap}) {
            try {
                Method method = object.getClass().getMethod(getter);
                return method.invoke(object);
            } catch (NoSuchMethodException e) {
                // try the next form
            } catch (Exception e) {
                // A getter that exists but fails when invoked ends the lookup here, and fields are
                // not tried.
                return null;
            }
        }
        for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
            try {
                // getDeclaredField also sees private fields, but only those of class c, hence the
                // walk through each superclass.
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(object);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                return null;
            }
        }
        return null;
    }
}
