/*
 * Copies values between Entity objects and RealmObject classes by reflection, pairing each
 * declared field with the other side's accessors named get, is or set plus the capitalized field
 * name. The parse methods create a new target and pass every field to parseFieldToEntity or
 * parseFieldToRealm, while the fill methods run the same per-field steps on a target the caller
 * supplies. Nested entities and entity lists recurse into the single-object methods, and enum,
 * Email and URI values are strings on the Realm side.
 */
package com.ixneria.android.model.storage.common.utils;

import com.ixneria.android.core.common.error.exceptions.InvalidEmailException;
import com.ixneria.android.core.model.entities.Email;
import com.ixneria.android.core.model.entities.Entity;
import com.ixneria.android.core.model.entities.utils.EntityUtilities;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

public class StorageParserImpl implements StorageParser{



    /**
     * Returns null for a null source or when clazz has no usable no-argument constructor. clazz
     * must be an Entity subclass, since the new instance is cast to Entity.
     */
    @Override public <T> T parseToEntity(RealmObject realmObject, Class<T> clazz) throws IOException{
        if (realmObject == null) {
            return null;
        }

        T entity = null;
        try {
            entity = clazz.newInstance();
        } catch (InstantiationException e) {
            return entity;
        } catch (IllegalAccessException e) {
            return entity;
        }



        // Fields of the direct superclass are copied first, with setters looked up on clazz's
        // superclass, then the class's own fields; deeper ancestors are not visited.
        Field[] superFields = entity.getClass().getSuperclass().getDeclaredFields();
        for (Field field : superFields) {
            parseFieldToEntity(realmObject, (Entity) entity, field, clazz.getSuperclass());
        }

        Field[] classfields = entity.getClass().getDeclaredFields();
        for (Field field : classfields) {
            parseFieldToEntity(realmObject, (Entity) entity, field, clazz);
        }

        return entity;

    }

    /**
     * Reads one value through the realm object's getter, converts it to the field's type and
     * writes it through the setter on clazz. A missing getter or setter, or a failing accessor,
     * Email or URI conversion, leaves the field unchanged without an error.
     */
    private <T> void parseFieldToEntity(RealmObject realmObject, Entity entity, Field field, Class<T>  clazz)
        throws  IOException{


        field.setAccessible(true);

        try {
            Object value = field.get(entity);
            Class<?> type = field.getType();

            String name = field.getName();
            // For example, lastFour becomes LastFour, which gives getLastFour and setLastFour.
            name = name.substring(0, 1).toUpperCase() + name.substring(1);



            Method getFieldMethod = null;
            // Boolean fields are read with the is prefix, for example isDefaultCard.
            if (type == boolean.class || type == Boolean.class) {
                getFieldMethod = realmObject.getClass().getMethod("is" + name);
            } else {
               getFieldMethod = realmObject.getClass().getMethod("get" + name);
            }

            getFieldMethod.setAccessible(true);

            Object newObject =  getFieldMethod.invoke(realmObject);


            // A null value skips all conversion and reaches the setter as null.
            if (newObject != null) {
                if (newObject instanceof List<?>) {


                    List<?> list = (List<?>) newObject;
                    // The element type comes from the field's declared type argument; lists of
                    // non-Entity elements reach the setter unchanged.
                    Class<?> genericType = getGenericType(field);

                    if (Entity.class.isAssignableFrom(genericType)){


                        List<Entity> newEntities = new ArrayList<>();
                        newObject = newEntities;
                        for (int i = 0; i < list.size(); i++) {
                            newEntities.add((Entity) parseToEntity((RealmObject) list.get(i), genericType));
                        }
                    }

                } else if (newObject instanceof RealmObject) {
                    newObject = parseToEntity((RealmObject) newObject, type);
                } else if (type.isEnum()) {
                    // A string with no matching constant throws IllegalArgumentException, which is
                    // not caught here.
                    newObject = Enum.valueOf((Class) type, (String) newObject);
                } else if (type == Email.class) {
                    newObject = new Email((String) newObject);
                } else if (type == URI.class) {
                    newObject = new URI((String) newObject);
                }
            }

            // getMethod needs the exact declared field type as the parameter, so a setter taking
            // any other type is not found and the field is skipped.
            Method setValueMethod = clazz.getMethod(
                "set" + name, type);

            setValueMethod.setAccessible(true);
            setValueMethod.invoke(entity, newObject);






        } catch (NoSuchMethodException e) {
        } catch (InvocationTargetException e) {
        } catch (IllegalAccessException e) {
        } catch (InvalidEmailException e) {

        }catch (URISyntaxException e){
        }

    }





    /**
     * Returns null for a null entity or when clazz cannot be instantiated; the new object comes
     * from the plain constructor, so it is unmanaged.
     */
    @Override public <T> T parseToRealm(Entity entity, Class<T> clazz) throws IOException{
        if (entity == null) {
            return null;
        }

        T realmObject = null;
        try {
            realmObject = clazz.newInstance();

        } catch (InstantiationException e) {
            e.printStackTrace();
            return null;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            return null;
        }


        // Here the entity's own fields go before its superclass's, the reverse of parseToEntity.
        Field[] classfields = entity.getClass().getDeclaredFields();

        for (Field field : classfields) {
            parseFieldToRealm(entity, field, (RealmObject) realmObject, clazz);
        }

        Field[] superfields = entity.getClass().getSuperclass().getDeclaredFields();
        for (Field field : superfields) {
            parseFieldToRealm(entity, field, (RealmObject) realmObject, clazz);
        }



        return realmObject;
    }

    /**
     * The realm getter serves only to learn its return type, which fixes the setter's parameter
     * type; that is how a converted enum reaches a String setter. clazz supplies the declared
     * Realm field types for nested objects and lists, so it must be the model class, not a proxy.
     */
    private <T> void parseFieldToRealm(Entity entity, Field field, RealmObject  object, Class<T> clazz)
        throws IOException {


        field.setAccessible(true);

        try {
            Object newObject = field.get(entity);
            Class<?> type = field.getType();

            String name = field.getName();
            name = name.substring(0, 1).toUpperCase() + name.substring(1);

            if (name.equals("SerialVersionUID")) {
                return;
            }

            // Null entity values are skipped, not written, so fill keeps the realm object's
            // current value for that field.
            if (newObject == null) {
                return;
            }

            Method getFieldMethod = null;
            if (type == boolean.class || type == Boolean.class) {
                getFieldMethod = object.getClass().getMethod("is" + name);
            } else {
                getFieldMethod = object.getClass().getMethod("get" + name);
            }

            getFieldMethod.setAccessible(true);

            if (newObject instanceof List<?>) {


                List<?> list = (List<?>) newObject;
                Class<?> genericType = getGenericType(field);

                // The Realm element type comes from clazz's same-named field; for example, if
                // clazz declares answers as RealmList<AnswerDao>, each entity in the list becomes
                // an AnswerDao.
                Class<?> realmClassType= getGenericType(clazz.getDeclaredField(field.getName()));
                if (Entity.class.isAssignableFrom(genericType)){

                    RealmList<RealmObject> newRealmObjects = new RealmList<>();
                    newObject = newRealmObjects;
                    for (int i = 0; i < list.size(); i++) {
                        newRealmObjects.add((RealmObject) parseToRealm((Entity) list.get(i), realmClassType));
                    }
                }

            } else if (newObject instanceof Entity) {

                // A clazz without a same-named field raises NoSuchFieldException, which skips the
                // field.
                Class<?> realmClassType= clazz.getDeclaredField(field.getName()).getType();
                newObject = parseToRealm((Entity) newObject, (Class<T>) realmClassType);
            } else if (newObject.getClass().isEnum()) {
                newObject =((Enum)newObject).name() ;
            } else if (newObject instanceof Email) {

                newObject = newObject.toString();
            } else if (newObject instanceof URI) {
                newObject = newObject.toString();
            }

            Method setValueMethod = object.getClass().getMethod(
                "set" + name, getFieldMethod.getReturnType());

            setValueMethod.setAccessible(true);
            setValueMethod.invoke(object, newObject);




        } catch (IllegalAccessException e) {
        } catch (NoSuchMethodException e) {
        } catch (InvocationTargetException e) {
            // Only a failure inside a Realm setter is reported, as an IOException carrying its
            // cause; lookup and access failures skip the field.
            throw new IOException(e.getCause());
        } catch (NoSuchFieldException e) {
        }
    }

    /**
     * For example, a field declared RealmList<CardDao> yields CardDao; a non-parameterized field
     * throws ClassCastException at the cast.
     */
    private Class<?> getGenericType(Field field) {
        ParameterizedType type = (ParameterizedType) field.getGenericType();
        return (Class<?>) type.getActualTypeArguments()[0];
    }

    @Override public <T extends RealmObject> RealmList<T> parseToRealm(List<? extends Entity> entities,
                                                   Class<T> clazz) throws IOException {

        RealmList<T> realmEntities = new RealmList<>();

        for(Entity entity: entities){
            realmEntities.add(parseToRealm(entity, clazz));
        }

        return realmEntities;


    }

    /**
     * A null element gives a null entry, so positions stay aligned with the input.
     */
    @Override public <T extends Entity> List<T> parseToEntity(List<? extends RealmObject> realmObjects,
                                          Class<T> clazz) throws IOException {

        List<T> entities = new ArrayList<>();

        for(RealmObject realmObject: realmObjects){
            entities.add(parseToEntity(realmObject, clazz));
        }

        return entities;


    }

    /*
     * This method fills entity with all object fields
     */

    @Override public void fill(RealmObject realmObject, Entity entity) throws IOException{
        // Same copying as parseToEntity but into the caller's entity, with setters looked up on
        // its runtime class and that class's superclass; a null realm object leaves the entity
        // unchanged.
        if (realmObject == null) {
            return;
        }

        Field[] superFields = entity.getClass().getSuperclass().getDeclaredFields();
        for (Field field : superFields) {
            parseFieldToEntity(realmObject, entity, field, entity.getClass().getSuperclass());
        }

        Field[] classFields = entity.getClass().getDeclaredFields();
        for (Field field : classFields) {
            parseFieldToEntity(realmObject, entity, field, entity.getClass());
        }


    }



    /**
     * A null entity is a no-op. On a managed object, setting values outside a Realm write
     * transaction fails in the setter and surfaces here as an IOException.
     */
    @Override public void fill(Entity entity, RealmObject realmObject) throws IOException{
        if (entity == null) {
            return ;
        }

        // Managed objects are generated subclasses; their fields are declared on the model class.
        Class<?> realmClass = realmObject instanceof RealmObjectProxy
            ? realmObject.getClass().getSuperclass() : realmObject.getClass();

        Field[] classfields = entity.getClass().getDeclaredFields();
        for (Field field : classfields) {
            parseFieldToRealm(entity, field, realmObject, realmClass);
        }

        Field[] superFields = entity.getClass().getSuperclass().getDeclaredFields();
        for (Field field : superFields) {
            parseFieldToRealm(entity, field, realmObject, realmClass);
        }

    }

    /**
     * Entity-to-entity copying is delegated to EntityUtilities.fill.
     */
    @Override public void fill(Entity entity, Entity finalEntity) {
        EntityUtilities.fill(entity, finalEntity);
    }


}
