/*
 * Base presenter that holds the router, the screen view, resources, the chat reconnection manager
 * and the interactor bus, and gives all presenters shared behavior. It saves fields marked
 * @SaveState as Gson JSON in a string map and restores them later by reflection. Both directions
 * walk from the runtime class up to, but not into, this class. Between onResume and onPause it is
 * registered on the default EventBus, and only then does onInvalidToken send the user to sign-in.
 * It also shows the generic error dialog, routes back presses and reads the logged-in user from
 * cache.
 */
package com.ixneria.android.ui.common.base.mvp.presenters;

import com.google.gson.Gson;
import com.ixneria.android.common.SaveState;
import com.ixneria.android.core.common.error.constants.ServerErrorCodes;
import com.ixneria.android.core.common.events.ErrorEvent;
import com.ixneria.android.core.common.events.InvalidTokenEvent;
import com.ixneria.android.core.interactors.common.requests.entities.EntityRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.interactors.common.requests.policies.CacheOnlyRequest;
import com.ixneria.android.core.interactors.user.GetUserMe;
import com.ixneria.android.core.model.entities.UserEntity;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.ModelState;
import com.ixneria.android.ui.common.base.mvp.views.BaseView;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseViewPresenter<T extends BaseView> implements BasePresenter {

    protected Router router;
    protected T view;
    protected ResourceManager resourceManager;
    protected ChatReconnectionManager chatReconnectionManager;
    protected EventBus interactorBus;

    public BaseViewPresenter(EventBus interactorBus, Router router, ResourceManager resourceManager, ChatReconnectionManager chatReconnectionManager, T view) {
        this.interactorBus = interactorBus;
        this.router = router;
        this.resourceManager = resourceManager;
        this.chatReconnectionManager = chatReconnectionManager;
        this.view = view;
    }

    @Override
    public HashMap<String, String> serializeState() {
        Class<?> clazz = this.getClass();
        HashMap<String, String> map = new HashMap<>();

        // isAssignableFrom becomes true once clazz reaches BaseViewPresenter, so fields declared
        // here and above are skipped. For Sub extends Mid extends BaseViewPresenter, Sub is
        // visited, then Mid. If both declare a saved field with the same name, Mid's value is
        // written last and wins.
        while (!clazz.isAssignableFrom(BaseViewPresenter.class)) {
            putAllSaveStateFieldsInHashMap(map, clazz);
            clazz = clazz.getSuperclass();
        }

        return map;
    }

    private void putAllSaveStateFieldsInHashMap(HashMap<String, String> map, Class<?> clazz) {
        for (Field field : clazz.getDeclaredFields()) {
            // This is needed to read private fields declared in subclasses.
            field.setAccessible(true);
            putSaveInstanceFieldInHashMap(map, field);
        }
    }

    private void putSaveInstanceFieldInHashMap(HashMap<String, String> map, Field field) {
        SaveState saveState = field.getAnnotation(SaveState.class);

        if (saveState != null) {
            try {
                // The key is the bare field name and the value is the field's current value as
                // Gson JSON.
                map.put(field.getName(), new Gson().toJson(field.get(this)));
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void deserializeState(HashMap map) {
        Class<?> clazz = this.getClass();
        // This is the same walk as serializeState, so the fields read back match the fields that
        // were saved.
        while (!clazz.isAssignableFrom(BaseViewPresenter.class)) {
            setAllSaveStateFields(map, clazz);
            clazz = clazz.getSuperclass();
        }
    }

    private void setAllSaveStateFields(HashMap<String, String> map, Class<?> clazz) {
        for (Field field : clazz.getDeclaredFields()) {
            field.setAccessible(true);
            setSaveStateField(map, field);
        }
    }

    @SuppressWarnings("unchecked")
    private void setSaveStateField(HashMap<String, String> map, Field field) {
        SaveState saveState = field.getAnnotation(SaveState.class);

        if (saveState != null) {
            try {
                Object objectField = field.get(this);

                // For a ModelState field, each property of the held object is read through its
                // getter, and the whole field is replaced from the saved JSON when one of those
                // values is null. Any other field is replaced only when it is null itself.
                if (objectField instanceof ModelState) {
                    for (Field modelStateField : objectField.getClass().getDeclaredFields()) {
                        Object value = getObjectByReflection(objectField, modelStateField);
                        setFieldToHashMapValue(map, field, value);
                    }
                } else {
                    setFieldToHashMapValue(map, field, objectField);
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    private Object getObjectByReflection(Object objectField, Field modelStateField) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        modelStateField.setAccessible(true);
        String fieldName = modelStateField.getName();
        // The getter name is built from the field name, so a field items gives getItems. If that
        // exact no-argument getter is not declared on the class itself, a NoSuchMethodException is
        // thrown, and setSaveStateField catches it and prints it.
        final String capitalizedFieldName = fieldName.substring(0, 1).toUpperCase() + fieldName.substring(1);
        final String getterName = "get" + capitalizedFieldName;
        Method declaredMethod = objectField.getClass().getDeclaredMethod(getterName);
        declaredMethod.setAccessible(true);
        return declaredMethod.invoke(objectField);
    }

    // Restores the field from its saved JSON only when the given value is unset.
    private void setFieldToHashMapValue(HashMap<String, String> map, Field field, Object value) throws IllegalAccessException {
        if (value == null) {
            field.set(this, new Gson().fromJson(map.get(field.getName()), field.getType()));
        }
    }

    @Override
    public void onBackPressed() {
        router.goBack();
    }

    protected void showGenericError() {
        view.showTextDialog(resourceManager.getGenericErrorTitle(),
                            resourceManager.getGenericErrorDescription(),
                            resourceManager.getDefaultNeutralDialogButton());
    }

    public final void onVideoCallProgressBarClicked() {
        router.openVideoCall(null, false);
    }

    /**
     * Only the UNAUTHORIZED server error code leads to sign-in; every other error is left to the
     * caller.
     */
    protected final void handleInvalidApiToken(ErrorEvent event) {
        if (event.getErrorHandler().hasError(ServerErrorCodes.UNAUTHORIZED)) {
            router.openSignIn();
        }
    }
    @Override
    public void onResume() {
        // It registers on the default bus, not interactorBus. The check avoids the EventBus error
        // on registering the same subscriber twice if onResume repeats without onPause.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onPause() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void onInvalidToken(InvalidTokenEvent event) {
        // Any blocked state the screen was left in is cleared before navigating to sign-in.
        view.unBlockView();
        router.openSignIn();
    }

    @SuppressWarnings("unchecked")
    protected UserEntity getLoggedUser(GetUserMe getUserMe) {
        // The request carries the CacheOnlyRequest policy class. response.entity is read right
        // after execute, so this relies on execute filling the response before it returns.
        EntityRequest cacheOnlyRequest = new EntityRequest();
        cacheOnlyRequest.cachePolicyClass = CacheOnlyRequest.class;
        final EntityResponse response = new EntityResponse<>();

        getUserMe.execute(cacheOnlyRequest, response);

        // With no cached user it opens sign-in but still returns null, so callers must handle
        // null.
        if (response.entity == null) {
            router.openSignIn();
        }

        return (UserEntity) response.entity;
    }

}
