/*
 * Lists questionnaires with their name, an optional date and a completed icon. Rows are styled as
 * clickable only when a click listener is present. bind holds the row logic and is overridden by
 * CompletedTherapistQuestionnaireAdapter, which also reuses setClickableAspect and
 * QuestionnaireViewHolder. The click listener must be set before rows are bound for the name color
 * and chevron to reflect it, because setting it triggers no refresh.
 */
package com.ixneria.android.ui.questionnaires.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixneria.android.R;
import com.ixneria.android.common.utils.DateFormatUtils;
import com.ixneria.android.ui.questionnaires.viewmodel.QuestionnaireViewModel;

public class QuestionnaireAdapter extends BaseQuestionnaireAdapter {

    /**
     * True by default. When false, bind hides the date view instead of filling it.
     */
    private boolean showingDate = true;

    public QuestionnaireAdapter(Context context) {
        super(context);
    }

    public boolean isShowingDate() {
        return showingDate;
    }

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

    protected void bind(QuestionnaireViewHolder holder, QuestionnaireViewModel test) {
        holder.testName.setText(test.name);
        setClickableAspect(holder, onClickListener != null);

        if (showingDate) {
            holder.date.setText(new DateFormatUtils().getDateString(test.date));
        } else {
            holder.date.setVisibility(View.GONE);
        }

        holder.completed.setVisibility(test.completed ? View.VISIBLE : View.GONE);
    }

    protected void setClickableAspect(QuestionnaireViewHolder holder, boolean clickable) {
        // The name color follows the clickable argument, but the chevron follows only whether a
        // listener is set. A caller passing false therefore still shows the chevron when a
        // listener exists.
        holder.testName.setTextColor(clickable ? context.getResources().getColor(R.color.body) : context.getResources().getColor(R.color.grey_light));
        holder.navigationChevron.setVisibility(onClickListener != null ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return tests.size();
    }

    class QuestionnaireViewHolder extends ViewHolder {
        @BindView(R.id.questionnaireName)
        TextView testName;
        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.completed)
        ImageView completed;
        @BindView(R.id.navigationChevron)
        ImageView navigationChevron;

        QuestionnaireViewHolder(View itemView) {
            super(itemView);
        }
    }
}
