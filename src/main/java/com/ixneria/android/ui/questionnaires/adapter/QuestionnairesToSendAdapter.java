/*
 * Lists questionnaires that can be sent. Each row shows either a send button or a sent image,
 * depending on the questionnaire's sended flag. A click on the row container reaches the listener
 * only while the questionnaire is unsent. The holder then marks it sent and rebinds that row, so
 * the button is swapped for the image.
 */
package com.ixneria.android.ui.questionnaires.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixneria.android.R;
import com.ixneria.android.ui.questionnaires.viewmodel.QuestionnaireViewModel;

public class QuestionnairesToSendAdapter extends BaseQuestionnaireAdapter {

    public QuestionnairesToSendAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_test_to_send, parent, false);
        return new SendTestViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        QuestionnaireViewModel test = tests.get(position);
        bind((SendTestViewHolder) holder, test);
    }

    private void bind(SendTestViewHolder holder, QuestionnaireViewModel test) {
        // The image and the button are always opposite: one VISIBLE and one GONE.
        holder.sendedImage.setVisibility(test.sended ? View.VISIBLE : View.GONE);
        holder.sendButton.setVisibility(test.sended ? View.GONE : View.VISIBLE);
        holder.testName.setText(test.name);
    }

    @Override
    public int getItemCount() {
        return tests.size();
    }

    class SendTestViewHolder extends ViewHolder {

        @BindView(R.id.questionnaireName)
        TextView testName;

        @BindView(R.id.sendedImage)
        ImageView sendedImage;

        @BindView(R.id.sendButton)
        Button sendButton;

        SendTestViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onClick() {
            int position = getAdapterPosition();
            // NO_POSITION is -1, so a row being removed or not yet laid out ignores the click.
            if (position < 0) {
                return;
            }
            QuestionnaireViewModel test = tests.get(position);
            if (!test.sended) {
                super.onClick();
            }
            // The flag is set even when no listener is registered, so the row turns to sent after
            // any click.
            test.sended = true;
            notifyItemChanged(position);
        }
    }
}
