/*
 * Shared base for chat presenters that keeps a typed view and the ChatInterceptor, and provides
 * helpers to subscribe Rx observables on the Android main thread and to cancel them. Its lifecycle
 * methods are empty except onDestroy, which drops the view.
 */
package com.ixneria.android.ui.chat.presenters.chats;

import com.ixneria.android.chat.service.ChatInterceptor;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.chat.presenters.BaseChatPresenter;
import com.ixneria.android.ui.common.base.mvp.presenters.BaseViewPresenter;
import com.ixneria.android.ui.common.base.mvp.views.BaseView;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public abstract class BaseChatPresenterImpl<T extends BaseView> extends BaseViewPresenter implements BaseChatPresenter {

    /*
     *  Views
     * */
    protected T view;

    /**
     * Source of chat data streams for subclasses, such as the chats list used by
     * ChatMainPresenter.
     */
    protected ChatInterceptor chatInterceptor;

    public BaseChatPresenterImpl(
            T view,
            ChatInterceptor chatInterceptor,
            EventBus interactorBus,
            Router router,
            ResourceManager resourceManager,
            ChatReconnectionManager chatReconnectionManager) {
        super(interactorBus, router, resourceManager, chatReconnectionManager, view);
        this.view = view;
        this.chatInterceptor = chatInterceptor;
    }

    /* Lifecycle */

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    /**
     * Drops the view reference, so a subclass that keeps this behaviour must not touch view after
     * destroy.
     */
    @Override
    public void onDestroy() {
        view = null;
    }

    /**
     * Accepts null and already unsubscribed handles, so callers can cancel without checking state
     * first.
     */
    protected void cancelSubscription(Subscription subscription) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Results are delivered on the main thread, so subscribers may update the view directly; the
     * returned handle is what cancelSubscription takes.
     */
    protected <T> Subscription subscribeObservable(Observable<T> observable, Subscriber<T> subscriber) {
        return observable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
