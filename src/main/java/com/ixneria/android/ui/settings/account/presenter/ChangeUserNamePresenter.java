/*
 * Drives the screen that renames the user. It subscribes to the shared interactor bus and the
 * ChangeUserName interactor in onStart and unsubscribes in onStop, so results are still handled
 * while the screen is only paused. changeName blocks the view and sends the request. The matching
 * response unblocks the view and navigates back, while a matching error unblocks it, logs and
 * shows the generic error. checkUserName enables saving only for non-empty text.
 */
package com.ixneria.android.ui.settings.account.presenter;

import android.util.Log;

import com.ixneria.android.core.common.events.ErrorEvent;
import com.ixneria.android.core.common.events.ResponseEvent;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.interactors.common.requests.policies.NetworkThenCacheRequest;
import com.ixneria.android.core.interactors.user.ChangeUserName;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.base.mvp.presenters.BasePresenter;
import com.ixneria.android.ui.common.base.mvp.presenters.BaseViewPresenter;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.settings.account.view.ChangeUserNameView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ChangeUserNamePresenter extends BaseViewPresenter implements BasePresenter {

    private ChangeUserNameView view;
    private ChangeUserName changeUsername;

    public ChangeUserNamePresenter(EventBus interactorBus,
                                   ChangeUserNameView view,
                                   ChangeUserName changeUsername,
                                   ResourceManager resourceManager,
                                   Router router,
                                   ChatReconnectionManager chatReconnectionManager) {
        super(interactorBus, router, resourceManager, chatReconnectionManager, view);
        this.view = view;
        this.changeUsername = changeUsername;
    }


    @Override
    public void onStart() {
        // Registration here is paired with the unregister calls in onStop; moving either one alone
        // would leave a subscription open or drop events.
        interactorBus.register(this);
        changeUsername.register();
        view.setTitle(resourceManager.getChangeUserNameTitle());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onStop() {
        interactorBus.unregister(this);
        changeUsername.unregister();
    }


    @Override
    public void onDestroy() {

    }

    public void changeName(String typedName) {
        // The view stays blocked until onInteractorResponse or onInteractorError unblocks it,
        // which prevents duplicate submissions.
        view.blockView();
        ChangeUserName.Request request = new ChangeUserName.Request();
        request.username = typedName;
        // A network-then-cache policy sends the new name to the network first.
        request.cachePolicyClass = NetworkThenCacheRequest.class;
        changeUsername.execute(request);


    }

    @Subscribe
    public void onInteractorResponse(ResponseEvent<EntityResponse> response) {
        // Events from other interactors on the shared bus are ignored by matching the interactor
        // reference.
        if (response.getInteractor() == changeUsername) {
            view.unBlockView();
            router.goBack();
        }
    }

    @Subscribe
    public void onInteractorError(ErrorEvent event) {
        // The bus is shared, so only errors from this presenter's own interactor are handled.
        if (event.getInteractor() == changeUsername) {
            view.unBlockView();
            // Logs under the tag "error" whether the error handler reports an error.
            Log.d("error", event.getErrorHandler().hasError() + "");
            super.showGenericError();
        }
    }

    public void checkUserName(String userName) {
        // Any non-empty text, including spaces only, enables saving; an empty field disables it.
        if (userName.length() > 0) {
            view.enableSaveButton();
        } else {
            view.disableSaveButton();
        }
    }

    public void onCancelClicked() {
        router.goBack();
    }
}
