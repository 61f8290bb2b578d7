/*
 * Shows questionnaires with only their name, using the item_test_therapist_pending layout. Its
 * holder extends the base holder, so the container click path and listener come unchanged from
 * BaseQuestionnaireAdapter. The @BindView field is filled by the base constructor's
 * ButterKnife.bind call through this holder's generated binding.
 */
package com.ixneria.android.ui.questionnaires.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.ixneria.android.R;
import com.ixneria.android.ui.questionnaires.viewmodel.QuestionnaireViewModel;

public class PendingTherapistQuestionnaireAdapter extends BaseQuestionnaireAdapter {

    public PendingTherapistQuestionnaireAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_test_therapist_pending, parent, false);
        return new PendingTherapistViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        QuestionnaireViewModel test = tests.get(position);
        // The cast holds because onCreateViewHolder here creates only PendingTherapistViewHolder.
        bind((PendingTherapistViewHolder) holder, test);
    }

    private void bind(PendingTherapistViewHolder holder, QuestionnaireViewModel test) {
        holder.testName.setText(test.name);
    }

    @Override
    public int getItemCount() {
        return tests.size();
    }

    class PendingTherapistViewHolder extends ViewHolder {

        @BindView(R.id.questionnaireName)
        TextView testName;

        PendingTherapistViewHolder(View itemView) {
            super(itemView);
        }
    }
}
