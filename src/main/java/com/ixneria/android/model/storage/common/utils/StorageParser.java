/*
 * Declares conversions between domain Entity objects and RealmObject storage objects, for single
 * objects and for lists, in each direction. The fill methods copy values into a target the caller
 * already holds instead of creating a new one, and StorageParserImpl implements them all by
 * reflection.
 */
package com.ixneria.android.model.storage.common.utils;

import com.ixneria.android.core.model.entities.Entity;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.io.IOException;
import java.util.List;

public interface StorageParser {

    <T>   T parseToEntity(RealmObject realmObject, Class<T> clazz) throws IOException;

    <T>  T parseToRealm(Entity entity, Class<T> clazz) throws IOException;

    <T extends RealmObject> RealmList<T> parseToRealm(List<? extends Entity> entities,
                                                      Class<T> clazz) throws IOException;

    <T extends Entity>  List<T> parseToEntity(List<? extends RealmObject> realmObjects,
                                              Class<T> clazz) throws IOException;


    void fill(RealmObject realmObject, Entity entity) throws IOException;

    void fill(Entity entity, RealmObject realmObject) throws IOException;

    void fill(Entity entity, Entity finalEntity) ;



}
