/*
 * Common base for the questionnaire list adapters. It owns the list of QuestionnaireViewModel
 * rows, the click listener and the row holder that reports clicks. Subclasses inflate their own
 * row layout and bind from the shared tests list. List changes go through setQuestionnaires,
 * addQuestionnaire and clear, so the RecyclerView is notified. A click on a row's container
 * resolves the row's current position to a questionnaire id and passes that id to the listener.
 */
package com.ixneria.android.ui.questionnaires.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixneria.android.R;
import com.ixneria.android.ui.questionnaires.viewmodel.QuestionnaireViewModel;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuestionnaireAdapter extends RecyclerView.Adapter<BaseQuestionnaireAdapter.ViewHolder> {

    protected final Context context;
    protected OnClickListener onClickListener;
    protected List<QuestionnaireViewModel> tests;

    public BaseQuestionnaireAdapter(Context context) {
        this.context = context;
        this.tests = new ArrayList<>();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_test_to_send, parent, false);
        return new ViewHolder(view);
    }

    public void setQuestionnaires(List<QuestionnaireViewModel> questionnaires) {
        // The list object is kept and refilled, so subclasses that read tests see the new contents
        // without needing a new reference.
        tests.clear();

        for (QuestionnaireViewModel test : questionnaires) {
            tests.add(test);
        }

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return tests.size();
    }

    public void clear() {
        tests.clear();
        notifyDataSetChanged();
    }


    public void addQuestionnaire(QuestionnaireViewModel questionnaire) {
        tests.add(questionnaire);
        // After the add, getItemCount() - 1 is the index of the new last row: 4 for a list that
        // grew from 4 to 5.
        notifyItemInserted(getItemCount() - 1);
    }

    public interface OnClickListener {
        void onClick(String testId);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(com.stripe.android.R.id.container)
        View container;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // ButterKnife.bind has already run, so container is set here. onClick is overridable,
            // which lets subclass holders change what a click does.
            container.setOnClickListener(v -> {
                onClick();
            });
        }

        public void onClick() {
            // With no listener set, or while the row has no adapter position, clicks do nothing.
            int position = getAdapterPosition();
            if (onClickListener != null && position != RecyclerView.NO_POSITION) {
                String testId = tests.get(position).id;
                onClickListener.onClick(testId);
            }
        }
    }
}
