// Stands in for io.github.rockerhieu.emojicon.EmojiconGridFragment (Emojicon library): only its click listener is used.
package io.github.rockerhieu.emojicon;

import io.github.rockerhieu.emojicon.emoji.Emojicon;

public class EmojiconGridFragment {

    public interface OnEmojiconClickedListener {
        void onEmojiconClicked(Emojicon emojicon);
    }

    private EmojiconGridFragment() {
    }
}
