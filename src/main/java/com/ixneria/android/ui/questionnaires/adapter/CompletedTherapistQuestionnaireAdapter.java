/*
 * Shows questionnaire rows in a fixed completed style, reusing QuestionnaireAdapter's row layout
 * and holder. Every row shows the name greyed out, the formatted date and the completed icon,
 * whatever the questionnaire's own completed flag says. It keeps its own showingDate flag, false
 * by default, which bind here does not read.
 */
package com.ixneria.android.ui.questionnaires.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixneria.android.R;
import com.ixneria.android.common.utils.DateFormatUtils;
import com.ixneria.android.ui.questionnaires.viewmodel.QuestionnaireViewModel;

public class CompletedTherapistQuestionnaireAdapter extends QuestionnaireAdapter {


    private boolean showingDate = false;

    public CompletedTherapistQuestionnaireAdapter(Context context) {
        super(context);
    }

    @Override
    public boolean isShowingDate() {
        return showingDate;
    }

    @Override
    public void setShowingDate(boolean showingDate) {
        this.showingDate = showingDate;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_test, parent, false);
        return new QuestionnaireViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        QuestionnaireViewModel test = tests.get(position);
        bind((QuestionnaireViewHolder) holder, test);
    }

    @Override
    protected void bind(QuestionnaireViewHolder holder, QuestionnaireViewModel test) {
        holder.testName.setText(test.name);
        // Passing false greys the name, but the chevron still follows whether a click listener is
        // set.
        setClickableAspect(holder, false);
        holder.date.setText(new DateFormatUtils().getDateString(test.date));
        holder.completed.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return tests.size();
    }
}
