/*
 * Merges one entity into another by reflection. fill walks the fields declared on the source's
 * class and on its direct superclass. For each non-null value, fillNonNull looks up accessors on
 * the target's class, then either calls the setter, merges a nested entity recursively, or merges
 * an entity list by id. Accessor names are built from field names, and checked reflection errors
 * are printed and that field skipped.
 */
package com.ixneria.android.core.model.entities.utils;

import com.ixneria.android.core.model.entities.Entity;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

public class EntityUtilities {
    // Copies the non-null fields of entity into c through its getters and setters,
    // merging nested entities and entity lists (matched by id).
    public static void fill(Entity entity, Entity c) {
        if (entity == null) {
            return;
        }

        for (Field field: entity.getClass().getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                fillNonNull(entity, c, field, c.getClass());
            }
        }

        // Only one superclass level is visited, and its accessors are found with getDeclaredMethod
        // on the target's superclass, so fields of deeper ancestors are never copied.
        for (Field field: entity.getClass().getSuperclass().getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                fillNonNull(entity, c, field, c.getClass().getSuperclass());
            }
        }
    }

    private static <T> void fillNonNull(Entity entity, Entity ce, Field field, Class<T> entityClass)  {
        field.setAccessible(true);
        try {
            Object value = field.get(entity);
            // Null values are skipped so the target keeps its own value. Primitive fields come
            // back boxed and never null, so a source int of 0 or a false flag always overwrites
            // the target.
            if (value != null) {
                Class<?> type = field.getType();
                // For the field remainingVideoCalls this yields RemainingVideoCalls, so the
                // lookups use getRemainingVideoCalls and setRemainingVideoCalls(int).
                String capitalizedFieldName = field.getName().substring(0,1).toUpperCase() + field.getName().substring(1);
                // The getter is resolved before branching, so even a plain value needs a getter
                // declared on the class; without one, NoSuchMethodException skips the field.
                Method get = getGetterMethod(entityClass, type, capitalizedFieldName);

                if (value instanceof java.util.List) {
                    setList(ce, field, (List)value, get);
                } else if (value instanceof Entity) {
                    setEntity(ce, entityClass, value, type, capitalizedFieldName, get);
                } else {
                    setValue(ce, entityClass, value, type, capitalizedFieldName);
                }
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    private static <T> void setValue(Entity ce, Class<T> entityClass, Object value, Class<?> type, String capitalizedFieldName) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        Method set = entityClass.getDeclaredMethod("set" + capitalizedFieldName, type);
        set.setAccessible(true);
        set.invoke(ce, value);
    }

    private static <T> void setEntity(Entity ce, Class<T> entityClass, Object value, Class<?> type, String capitalizedFieldName, Method get) throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
        // When the target already holds a nested entity, the source is merged into it in place.
        // Otherwise the source's own object is set, so both entities then share that instance.
        Entity obj = (Entity) get.invoke(ce);
        if (obj != null) {
            fill((Entity) value, obj);
        } else {
            Method set = entityClass.getDeclaredMethod("set" + capitalizedFieldName, type);
            set.setAccessible(true);
            set.invoke(ce, value);
        }
    }

    private static void setList(Entity ce, Field field, List value, Method get) throws IllegalAccessException, InvocationTargetException {
        Class<?> genericType = getGenericType(field);
        // Lists whose element type is not an Entity subclass are left as they are in the target.
        if(Entity.class.isAssignableFrom(genericType)) {
            List list;
            for (int i = 0; i < value.size(); i++) {
                list = (List) get.invoke(ce);
                // When the target has no list, a new one is created and written straight to the
                // field, so later iterations read it back through the getter.
                if (list == null) {
                      list = new ArrayList();
                      field.set(ce, list);
                }

                Entity listItem = (Entity) value.get(i);
                Entity existingListItem;
                boolean hasBeenFilled = false;
                for (int j = 0; j < list.size() && !hasBeenFilled; j++) {
                    existingListItem = (Entity) list.get(j);
                    // Items match by getId equality. The first match is merged and the search
                    // stops, while an unmatched source item is appended by reference. Target items
                    // absent from the source stay, so the list only grows.
                    if (listItem.getId().equals(existingListItem.getId())) {
                        fill(listItem, existingListItem);
                        hasBeenFilled = true;
                    }
                }

                if (!hasBeenFilled) {
                    list.add(listItem);
                }
            }
        }
    }

    private static <T> Method getGetterMethod(Class<T> entityClass, Class<?> type, String capitalizedFieldName) throws NoSuchMethodException {
        Method get;
        if (type == boolean.class || type == Boolean.class) {
            get = entityClass.getDeclaredMethod("is" + capitalizedFieldName);
        } else {
            get = entityClass.getDeclaredMethod("get" + capitalizedFieldName);
        }

        get.setAccessible(true);
        return get;
    }

    private static Class<?> getGenericType(Field field) {
        // Expects a field declared with a type argument, such as List<Answer>, and returns the
        // class of that first argument.
        ParameterizedType stringListType = (ParameterizedType) field.getGenericType();
        return (Class<?>) stringListType.getActualTypeArguments()[0];
    }
}
