// Stands in for io.github.rockerhieu.emojicon.EmojiconsFragment (Emojicon library): a grid of emoji ending in a backspace cell.
package io.github.rockerhieu.emojicon;

import android.os.Bundle;
import android.text.Editable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import io.github.rockerhieu.emojicon.emoji.Emojicon;

import java.text.BreakIterator;
import java.util.ArrayList;
import java.util.List;

public class EmojiconsFragment extends Fragment {

    private static final String BACKSPACE = "\u232B";

    public interface OnEmojiconBackspaceClickedListener {
        void onEmojiconBackspaceClicked(View view);
    }

    private final List<Emojicon> emojicons = new ArrayList<>();

    /** The grid always draws with the system emoji font, whatever useSystemDefault says. */
    public static EmojiconsFragment newInstance(boolean useSystemDefault) {
        return new EmojiconsFragment();
    }

    public EmojiconsFragment() {
        // One grid of 64 fixed emoji, whereas the library's fragment pages through emoji
        // categories with a separate backspace key.
        for (int codePoint = 0x1F600; codePoint <= 0x1F637; codePoint++) {
            emojicons.add(Emojicon.fromCodePoint(codePoint));
        }
        for (int codePoint : new int[]{0x1F44D, 0x1F44E, 0x1F44F, 0x1F64F, 0x1F4AA, 0x1F389, 0x1F525, 0x1F49C}) {
            emojicons.add(Emojicon.fromCodePoint(codePoint));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GridView grid = new GridView(inflater.getContext());
        grid.setNumColumns(8);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return emojicons.size() + 1;
            }

            @Override
            public Object getItem(int position) {
                return position < emojicons.size() ? emojicons.get(position) : null;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView cell = convertView != null ? (TextView) convertView : new TextView(parent.getContext());
                cell.setGravity(Gravity.CENTER);
                cell.setTextSize(26);
                cell.setText(position < emojicons.size() ? emojicons.get(position).getEmoji() : BACKSPACE);
                return cell;
            }
        });
        grid.setOnItemClickListener((parent, view, position, id) -> {
            Fragment parentFragment = getParentFragment();
            Object host = parentFragment instanceof EmojiconGridFragment.OnEmojiconClickedListener
                    || parentFragment instanceof OnEmojiconBackspaceClickedListener ? parentFragment : getActivity();
            if (position < emojicons.size()) {
                if (host instanceof EmojiconGridFragment.OnEmojiconClickedListener) {
                    ((EmojiconGridFragment.OnEmojiconClickedListener) host).onEmojiconClicked(emojicons.get(position));
                }
            } else if (host instanceof OnEmojiconBackspaceClickedListener) {
                ((OnEmojiconBackspaceClickedListener) host).onEmojiconBackspaceClicked(view);
            }
        });
        return grid;
    }

    /** Replaces the selection (or inserts at the cursor, or appends when there is none) with the emoji. */
    public static void input(EditText editText, Emojicon emojicon) {
        int start = editText.getSelectionStart();
        int end = editText.getSelectionEnd();
        if (start < 0) {
            editText.append(emojicon.getEmoji());
        } else {
            editText.getText().replace(Math.min(start, end), Math.max(start, end), emojicon.getEmoji());
        }
    }

    /** Deletes the selection, or else the character (an emoji with its modifiers counts as one) before the cursor. */
    public static void backspace(EditText editText) {
        // This edits the text directly, while the library's backspace instead sends the EditText a
        // delete key event.
        Editable text = editText.getText();
        int start = editText.getSelectionStart();
        int end = editText.getSelectionEnd();
        if (start < 0) {
            start = end = text.length();
        }
        if (start != end) {
            text.delete(Math.min(start, end), Math.max(start, end));
        } else if (end > 0) {
            BreakIterator characters = BreakIterator.getCharacterInstance();
            characters.setText(text.toString());
            int previous = characters.preceding(end);
            text.delete(previous == BreakIterator.DONE ? 0 : previous, end);
        }
    }
}
