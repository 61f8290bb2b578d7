/*
 * Android screen that lists the user's payment cards in a vertical RecyclerView and forwards taps
 * to SelectCardPresenter, which calls back through SelectCardView. Dagger injects the presenter
 * and adapter in setupComponent, and cardList is bound from the layout. setDataToPresenter copies
 * the plan ids from the launching intent. The add-card screen's outcome arrives in
 * onActivityResult and is handed to the presenter.
 */
package com.ixneria.android.ui.subscriptions.selectcard.view;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixneria.android.R;
import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.components.susbcriptions.DaggerSelectCardViewComponent;
import com.ixneria.android.common.di.components.susbcriptions.SelectCardViewComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.interactors.PaymentModule;
import com.ixneria.android.common.di.modules.views.SelectCardViewModule;
import com.ixneria.android.core.model.entities.payments.CardEntity;
import com.ixneria.android.ui.common.base.BaseActivity;
import com.ixneria.android.ui.common.base.mvp.presenters.BasePresenter;
import com.ixneria.android.ui.subscriptions.selectcard.adapter.CardsAdapter;
import com.ixneria.android.ui.subscriptions.selectcard.presenter.SelectCardPresenter;

import java.util.List;

import javax.inject.Inject;

public class SelectCardActivity extends BaseActivity implements SelectCardView {

    @Inject
    SelectCardPresenter presenter;
    @Inject
    CardsAdapter cardAdapter;

    @BindView(R.id.cardList)
    RecyclerView cardList;

    @Override
    protected void initViews() {
        setDisplayHomeAsUpEnabled(true);
        setupRecycler();
    }

    /**
     * Select and delete taps in the adapter reach the presenter with the card's id, and the
     * add-card tap opens the add-card screen through the presenter.
     */
    private void setupRecycler(){
        cardList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        cardList.setAdapter(cardAdapter);
        cardAdapter.setOnclickListener(new CardsAdapter.OnCardClickListener() {
            @Override
            public void onSelectCardClick(String cardId) {
                presenter.selectCard(cardId);
            }

            @Override
            public void onDeleteCardClick(String cardId) {
                presenter.deleteCard(cardId);
            }
        });
        cardAdapter.setOnAddCardClickListener(() -> presenter.onAddCardClick());
    }

    @Override
    public void destroy() {
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void setupComponent(ApplicationComponent applicationComponent) {
        // Builds this screen's component from the application component plus payment, presentation
        // and view modules. It then injects presenter and cardAdapter into this activity, so both
        // exist before the views are set up.
        component = DaggerSelectCardViewComponent.builder()
                .applicationComponent(applicationComponent)
                .paymentModule(new PaymentModule())
                .presentationModule(new PresentationModule(this))
                .selectCardViewModule(new SelectCardViewModule(this))
                .build();
        ((SelectCardViewComponent)component).inject(this);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_cards;
    }


    @Override
    protected void setDataToPresenter(Intent intent) {
        // The promotion plan id is copied only when a plan id is present; without one, both
        // presenter fields stay null and a selection just finishes with a result.
        if(intent.getStringExtra("bundle_const_plan_id") != null) {
            presenter.setPlanId(intent.getStringExtra("bundle_const_plan_id"));
            presenter.setPromotionPlanId(intent.getStringExtra("bundle_const_promotion_plan_id"));
        }
    }

    @Override
    public void showCards(List<CardEntity> list) {
        // Clearing first makes each call replace the whole list instead of appending; an empty
        // list leaves the screen with no cards.
        cardAdapter.removeAll();
        for(CardEntity cardEntity: list){
            cardAdapter.add(cardEntity);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 825: add-card request, 445: card added successfully
        if (requestCode == 825 && resultCode == 445) {
            if(data != null && data.getStringExtra("bundle_const_plan_id") != null){
                presenter.onCardAddedSuccessfully(data.getStringExtra("bundle_const_plan_id"));
            }else{
                presenter.onCardAddedSuccessfully();
            }
        }
    }
}
