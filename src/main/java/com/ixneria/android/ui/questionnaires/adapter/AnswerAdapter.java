/*
 * Shows one answered questionnaire as a list: a header row holding a date, followed by one row per
 * answer. The row count is the answer count plus one. getItemViewType marks position 0 as the
 * header, and onBindViewHolder shifts every other position down by one to index the answers list.
 * Callers hand in data with setAnswers, which refreshes the list, and setDate, which stores
 * seconds for the header. setDate triggers no refresh by itself, so it should come before
 * setAnswers or another notify.
 */
package com.ixneria.android.ui.questionnaires.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixneria.android.R;
import com.ixneria.android.common.utils.DateFormatUtils;
import com.ixneria.android.common.utils.TimeUtils;
import com.ixneria.android.core.model.entities.questionnaires.answers.Answer;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AnswerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    private final Context context;

    /**
     * Header time in seconds. A value of 0 means no date, and the header text is then left as the
     * layout gives it.
     */
    private long date;
    private List<Answer> answers;


    public AnswerAdapter(Context context) {
        this.context = context;
        this.answers = new ArrayList<>();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_questionnaire_answer, parent, false);
            return new AnswerViewHolder(view);
        } else if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_questionnaire_answer_header, parent, false);
            return new HeaderViewHolder(view);
        } else {
            // Only the two types returned by getItemViewType are expected; any other value ends
            // here with an exception.
            throw new RuntimeException("there is no type that matches the type "
                    + viewType + " + make sure your using types correctly");
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_HEADER) {
            bindHeader((HeaderViewHolder) holder);
        } else if (getItemViewType(position) == TYPE_ITEM) {
            // Rows after the header map to the answer one index earlier: with 3 answers there are
            // 4 rows, and position 3 binds answers.get(2).
            bindItem(position - 1, (AnswerViewHolder) holder);
        }
    }


    private void bindHeader(HeaderViewHolder holder) {
        if (date != 0) {
            // The stored seconds are converted to milliseconds for Date before formatting.
            holder.date.setText(new DateFormatUtils().getDateString(new Date(TimeUtils.convertTime(date, TimeUtils.SECOND, TimeUtils.MILLISECOND))));
        }
    }


    private void bindItem(int pos, AnswerViewHolder holder) {
        Answer answer = answers.get(pos);

        // The title is the order number, a dot and the question: order 2 and question "Age?" give
        // "2. Age?".
        holder.title.setText(answer.getOrder() + ". " + answer.getQuestion());
        holder.answer.setText(getAnswerText(answer));

    }

    @Override
    public int getItemViewType(int position) {
        return isPositionHeader(position) ? TYPE_HEADER : TYPE_ITEM;
    }


    /**
     * Turns the raw answer object into display text by casting it according to the answer type.
     * Types not listed in the switch yield an empty string.
     */
    private String getAnswerText(Answer answer) {
        String text = "";

        switch (answer.getType()) {
            case TEXT:
            case DROPDOWN:
            case URL:
                text = (String) answer.getAnswer();
                break;
            case EMAIL:
            case NUMBER:
            case OPINION_SCALE:
                text = answer.getAnswer().toString();
                break;
            case YES_NO:
            case LEGAL:
                // The answer must be a Boolean here; it picks the localized yes or no string.
                if ((boolean) answer.getAnswer()) {
                    text = context.getResources().getString(R.string.test_answer_yes);
                } else {
                    text = context.getResources().getString(R.string.test_answer_no);
                }
                break;
            case DATE:
                // A DATE answer is seconds held as a long. If the cast or the conversion fails,
                // the row shows an empty string instead of failing the bind.
                try {
                    Date date = new Date(TimeUtils.convertTime((long) answer.getAnswer(), TimeUtils.SECOND, TimeUtils.MILLISECOND));
                    text = new DateFormatUtils().getDateString(date);
                } catch (Exception e) {
                    text = "";
                }
                break;
            case MULTIPLE_CHOICE:
            case PICTURE_CHOICE:
                List<String> answers = (List<String>) answer.getAnswer();
                // Choices are joined with a newline between them and none after the last. ["A",
                // "B"] becomes "A\nB", and an empty list stays empty.
                for (int i = 0; i < answers.size(); i++) {
                    text += answers.get(i);

                    if (i != answers.size() - 1) {
                        text += "\n";
                    }
                }
                break;
        }

        return text;
    }


    @Override
    public int getItemCount() {
        // The extra row is the header, so one row is shown even with no answers.
        return answers.size() + 1;
    }

    public void setAnswers(List<Answer> answers) {
        // A non-empty list is replaced by a fresh one before copying, so earlier answers never
        // remain. An empty list is filled in place.
        if (this.answers.size() != 0) {
            this.answers = new ArrayList<>();
        }
        this.answers.addAll(answers);
        notifyDataSetChanged();
    }


    public void setDate(long date) {
        this.date = date;
    }

    // Helpers
    private boolean isPositionHeader(int position) {
        return position == 0;
    }

    class AnswerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title)
        TextView title;

        @BindView(R.id.answer)
        TextView answer;

        public AnswerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.date)
        TextView date;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
