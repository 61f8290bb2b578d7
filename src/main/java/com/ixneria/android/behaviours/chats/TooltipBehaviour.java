/*
 * Shows a dismissible voice message tooltip bubble above the chat composer whenever a
 * ShowVoicemessageTooltipEvent is posted on the default EventBus. inject binds the composer view
 * and registers for the event. showTooltip positions the popup and schedules its dismissal on a
 * shared handler. onDestroy cancels that dismissal, closes the popup and unregisters. The handler,
 * the dismiss task and the popup are all static, so every instance shares one tooltip.
 */
package com.ixneria.android.behaviours.chats;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daasuu.bl.BubbleLayout;
import com.daasuu.bl.BubblePopupHelper;
import com.ixneria.android.R;
import com.ixneria.android.behaviours.BaseBehaviour;
import com.ixneria.android.chat.events.ShowVoicemessageTooltipEvent;
import com.ixneria.android.utils.UiUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TooltipBehaviour  implements BaseBehaviour {

    private static final int TOOLTIP_SHOWING_DELAY_MILLISECONDS = 450;
    private static final int TOOLTIP_LENGTH_VOICE_MESSAGE_MILLISECONDS = 3500;

    private Context context;
    private FragmentManager fragmentManager;

    /**
     * The handler is created when the class loads, so it posts to the looper of the thread that
     * first loads this class.
     */
    static Handler handler = new Handler();
    static Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
        }
    };

    @BindView(R.id.ll_chatTextComposer)
    LinearLayout chatTextComposerLayout;

    private View rootView;
    static PopupWindow popupWindow;

    @Override
    public void inject(View rootView, FragmentManager fragmentManager) {
        this.context = rootView.getContext();
        this.rootView = rootView;
        this.fragmentManager = fragmentManager;
        ButterKnife.bind(this, rootView);
        // It registers only while the bus has no subscriber for this event, so a second injected
        // instance does not subscribe.
        if(!EventBus.getDefault().hasSubscriberForEvent(ShowVoicemessageTooltipEvent.class)){
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(runnable);
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        if(EventBus.getDefault().hasSubscriberForEvent(ShowVoicemessageTooltipEvent.class)){
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * No thread mode is given, so this runs on the thread that posted the event.
     */
    @Subscribe
    public void onAppStatusChanged(ShowVoicemessageTooltipEvent event) {
        showTooltip();
    }

    private void showTooltip(){
        BubbleLayout bl = (BubbleLayout) LayoutInflater.from(context).inflate(R.layout.bb_tooltip_voicemessage, null);
        // The arrow sits at 95% of the bubble's measured width, near its right edge, which matches
        // the right-aligned placement below.
        bl.setArrowPosition(UiUtils.getMeasuredWidth(bl) * 0.95f);

        // Any tooltip already showing is closed, so only one stays on screen.
        if(popupWindow!=null)
        {
            popupWindow.dismiss();
        }

        ImageView btnClear = bl.findViewById(R.id.ic_clear);
        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        int xOffset = (int)context.getResources().getDimension(R.dimen.tooltip_margin_right);
        int[] locations = new int[2];
        chatTextComposerLayout.getLocationOnScreen(locations);
        // This puts the bubble's bottom a margin above the composer's top. A composer at screen y
        // 1500, a bubble 200 high and a margin of 16 give 1284.
        int yOffset =  locations[1] - UiUtils.getMeasuredHeight(bl) - (int)context.getResources().getDimension(R.dimen.tooltip_margin_bottom);
        popupWindow = BubblePopupHelper.create(context, bl);
        popupWindow.showAtLocation(rootView, Gravity.TOP | Gravity.RIGHT, xOffset, yOffset);
        // Any earlier pending dismissal is cleared, so a new tooltip stays for the full 3500 ms.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(runnable, TOOLTIP_LENGTH_VOICE_MESSAGE_MILLISECONDS );
    }

}
