/*
 * RecyclerView adapter that shows saved payment cards followed by one trailing add-card item.
 * Callers append cards with add or clear them with removeAll, and each card becomes a
 * CardViewModel that also remembers whether its back face is showing. CardViewHolder flips between
 * a front face and a back face of action buttons using two animators. It forwards select and
 * delete taps with the card id to the OnCardClickListener, while the add-card item calls the
 * OnAddCardClickListener. Both listeners should be set before holders are created and tapped.
 */
package com.ixneria.android.ui.subscriptions.selectcard.adapter;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixneria.android.R;
import com.ixneria.android.core.model.entities.payments.CardBrand;
import com.ixneria.android.core.model.entities.payments.CardEntity;
import com.ixneria.android.ui.common.utils.ResourceManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CardsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type for the trailing add-card position; card rows use the superclass's default type.
     */
    private static final int ADD_CARD_VIEW_TYPE = 1;
    /**
     * Card rows in display order: adapter position i maps to cards.get(i) for every i below
     * cards.size().
     */
    private List<CardViewModel> cards = new ArrayList();
    private final Context context;
    private OnAddCardClickListener onAddCardClickListener;
    private OnCardClickListener onclickListener;
    private ResourceManager resourceManager;

    public interface OnAddCardClickListener {
        void onAddCard();
    }

    public interface OnCardClickListener {
        void onDeleteCardClick(String cardId);

        void onSelectCardClick(String cardId);
    }

    /**
     * Per-card display state. showingBack survives recycling, so a rebound holder shows the same
     * face the user left.
     */
    private class CardViewModel {
        CardBrand brand;
        String cardId;
        boolean isDefault;
        /**
         * Stored as an int, so leading zeros must be restored when formatting.
         */
        int lastfour;
        boolean showingBack;

        public CardViewModel(int lastfour, boolean isDefault, boolean showingBack, String id, CardBrand brand) {
            this.lastfour = lastfour;
            this.isDefault = isDefault;
            this.showingBack = showingBack;
            this.cardId = id;
            this.brand = brand;
        }
    }

    public class CardViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.backToFrontButton)
        ImageButton backToFrontButton;
        @BindView(R.id.brandLogo)
        ImageView brand;
        @BindView(R.id.cardBack)
        View cardBack;
        @BindView(R.id.cardFront)
        View cardFront;
        @BindView(R.id.cardFrontBackground)
        CardView cardFrontBackground;
        @BindView(R.id.cardStatusButton)
        ImageButton cardStatus;
        @BindView(R.id.defaultCard)
        TextView defaultCardMark;
        /**
         * Each holder loads its own animators so cards can flip independently; the animators are
         * retargeted on every flip.
         */
        private AnimatorSet inAnimator;
        @BindView(R.id.lastFour)
        TextView lastFour;
        @BindView(R.id.moreButton)
        ImageButton moreButton;
        private AnimatorSet outAnimator;
        @BindView(R.id.removeCardButton)
        Button removeCardButton;
        @BindView(R.id.setAsDefaultButton)
        Button setAsDefaultButton;

        public CardViewHolder(View itemView) {
            super(itemView);
            // Binding must come before changeCameraDistance, which reads cardFront and cardBack.
            ButterKnife.bind(this, itemView);
            changeCameraDistance();
            loadAnimators();
        }

        private void loadAnimators() {
            this.outAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(CardsAdapter.this.context, R.animator.card_flip_right_out);
            this.inAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(CardsAdapter.this.context, R.animator.card_flip_left_in);
        }

        // Moves the camera away so the 3D flip does not clip the card.
        private void changeCameraDistance() {
            // For example, a density of 2.0 gives a camera distance of 20000.
            float scale = CardsAdapter.this.context.getResources().getDisplayMetrics().density * 10000.0f;
            this.cardFront.setCameraDistance(scale);
            this.cardBack.setCameraDistance(scale);
        }

        @OnClick({2131296866, 2131296376})
        public void flipCard() {
            // NO_POSITION means the holder is detached from adapter data, such as during a
            // removal, so there is no model to flip.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            if (((CardViewModel) CardsAdapter.this.cards.get(getAdapterPosition())).showingBack) {
                showFront();
            } else {
                showBack();
            }
            ((CardViewModel) CardsAdapter.this.cards.get(getAdapterPosition())).showingBack = !((CardViewModel) CardsAdapter.this.cards.get(getAdapterPosition())).showingBack;
        }

        private void showBack() {
            // The front animates out while the back animates in; showFront swaps the two targets.
            this.outAnimator.setTarget(this.cardFront);
            this.inAnimator.setTarget(this.cardBack);
            startAnimation();
        }

        private void startAnimation() {
            // Listeners are cleared first because the same animator objects are reused on every
            // flip and would otherwise pile up callbacks.
            this.outAnimator.removeAllListeners();
            this.inAnimator.removeAllListeners();
            this.outAnimator.addListener(new AnimatorListenerAdapter() {
                public void onAnimationStart(Animator animation) {
                    // Both faces are made visible (0 is View.VISIBLE) while they cross, and the
                    // buttons are disabled so a tap mid-flip cannot start another flip or action.
                    CardViewHolder.this.cardFront.setVisibility(0);
                    CardViewHolder.this.cardBack.setVisibility(0);
                    CardViewHolder.this.disableButtons();
                }
            });
            this.inAnimator.addListener(new AnimatorListenerAdapter() {
                public void onAnimationEnd(Animator animation) {
                    CardViewModel model = (CardViewModel) CardsAdapter.this.cards.get(CardViewHolder.this.getAdapterPosition());
                    // Only the face now shown stays visible; 4 is View.INVISIBLE, which keeps the
                    // hidden face's layout space.
                    CardViewHolder.this.cardFront.setVisibility(model.showingBack ? 4 : 0);
                    CardViewHolder.this.cardBack.setVisibility(model.showingBack ? 0 : 4);
                    CardViewHolder.this.enableButtons();
                }
            });
            this.outAnimator.start();
            this.inAnimator.start();
        }

        void disableButtons() {
            this.moreButton.setClickable(false);
            this.backToFrontButton.setClickable(false);
            this.removeCardButton.setClickable(false);
            this.setAsDefaultButton.setClickable(false);
        }

        void enableButtons() {
            // moreButton is clickable only while the front shows, and the back-face buttons only
            // while the back shows.
            boolean showingBack = ((CardViewModel) CardsAdapter.this.cards.get(getAdapterPosition())).showingBack;
            this.moreButton.setClickable(!showingBack);
            this.backToFrontButton.setClickable(showingBack);
            this.removeCardButton.setClickable(showingBack);
            this.setAsDefaultButton.setClickable(showingBack);
        }

        private void showFront() {
            this.outAnimator.setTarget(this.cardBack);
            this.inAnimator.setTarget(this.cardFront);
            startAnimation();
        }

        @OnClick({2131297065, 2131296457})
        public void setCardAsDefault() {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            // onclickListener is called without a null check, so it must be set before a card is
            // tapped.
            CardsAdapter.this.onclickListener.onSelectCardClick(((CardViewModel) CardsAdapter.this.cards.get(getAdapterPosition())).cardId);
        }

        @OnClick({2131297016})
        public void removeCard() {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            CardsAdapter.this.onclickListener.onDeleteCardClick(((CardViewModel) CardsAdapter.this.cards.get(getAdapterPosition())).cardId);
        }
    }

    class AddCardViewHolder extends RecyclerView.ViewHolder {
        private OnAddCardClickListener clickListener;

        @OnClick({2131296338})
        public void onClick() {
            // clickListener is whatever the adapter held when this holder was created, so a later
            // setOnAddCardClickListener does not reach it.
            this.clickListener.onAddCard();
        }

        public AddCardViewHolder(View itemView, OnAddCardClickListener clickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.clickListener = clickListener;
        }
    }

    public CardsAdapter(Context context, ResourceManager resourceManager) {
        this.context = context;
        this.resourceManager = resourceManager;
    }

    public void add(CardEntity card) {
        // New cards start showing their front face.
        this.cards.add(new CardViewModel(card.getLastFour(), card.isDefaultCard(), false, card.getId(), card.getBrand()));
        // The new card takes the index the add-card item held: with two cards it is inserted at
        // position 2 and the add item moves to 3.
        notifyItemInserted(this.cards.size() - 1);
    }

    public void setOnclickListener(OnCardClickListener onclickListener) {
        this.onclickListener = onclickListener;
    }

    public void setOnAddCardClickListener(OnAddCardClickListener onAddCardClickListener) {
        this.onAddCardClickListener = onAddCardClickListener;
    }

    // The position after the last card holds the "add card" item.
    public int getItemViewType(int position) {
        // Example: with three cards, positions 0 to 2 are cards and position 3 returns 1; with no
        // cards, only position 0 exists and it is the add item.
        return position == this.cards.size() ? 1 : super.getItemViewType(position);
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new AddCardViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_card_add, parent, false), this.onAddCardClickListener);
        }
        return new CardViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_card, parent, false));
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The add-card item has nothing to bind.
        if (holder instanceof CardViewHolder) {
            onBindCardViewHolder((CardViewHolder) holder, position);
        }
    }

    private void onBindCardViewHolder(CardViewHolder holder, int position) {
        CardViewModel model = (CardViewModel) this.cards.get(position);
        // Clickability is rebuilt from the card's showingBack flag, so a recycled holder does not
        // keep another card's button state.
        holder.disableButtons();
        holder.enableButtons();
        // The last remaining card cannot be removed, so its remove button is disabled when the
        // list holds at most one card.
        if (this.cards.size() <= 1) {
            holder.removeCardButton.setEnabled(false);
        } else {
            holder.removeCardButton.setEnabled(true);
        }
        holder.cardFront.setVisibility(model.showingBack ? 4 : 0);
        holder.cardBack.setVisibility(model.showingBack ? 0 : 4);
        // The face being shown is reset to flat and opaque, since a recycled holder's views may
        // keep the rotation and alpha left by an earlier flip.
        if (model.showingBack) {
            holder.cardBack.setRotationY(0.0f);
            holder.cardBack.setAlpha(1.0f);
        } else {
            holder.cardFront.setRotationY(0.0f);
            holder.cardFront.setAlpha(1.0f);
        }
        holder.cardFrontBackground.setCardBackgroundColor(this.resourceManager.getCardBackgroundColor(model.lastfour));
        holder.brand.setImageDrawable(this.resourceManager.getCardBrandLogo(model.brand));
        // Pads to four digits using Locale.US, so a stored 42 shows as 0042.
        holder.lastFour.setText(String.format(Locale.US, "%04d", model.lastfour));
        // 8 is View.GONE, so non-default cards leave no space for the default mark.
        holder.defaultCardMark.setVisibility(model.isDefault ? 0 : 8);
    }

    public int getItemCount() {
        // One extra item for the trailing add-card row, so an empty list still shows it.
        return this.cards.size() + 1;
    }

    public void removeAll() {
        this.cards.clear();
        // After a full refresh only the add-card item remains.
        notifyDataSetChanged();
    }
}
