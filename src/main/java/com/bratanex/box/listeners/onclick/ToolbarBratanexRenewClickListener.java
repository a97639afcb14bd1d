/*
 * Refreshes the lap-by-lap breaking news screen. On click, unless shareVia is one of the two share
 * codes 0 or 1, it asks the fragment to fetch the lap info again and then restarts the fragment's
 * timer.
 */
package com.bratanex.box.listeners.onclick;

import android.content.Context;
import android.view.View;

import com.bratanex.box.ui.fragments.breakingnews.FragmentBreakingNewsLapByLap;

public class ToolbarBratanexRenewClickListener implements View.OnClickListener {

    private static final int TWITTER = 0;
    private static final int FACEBOOK = 1;

    private FragmentBreakingNewsLapByLap fragmentBreakingNewsLapByLap;
    private Context context;
    private int shareVia;

    public ToolbarBratanexRenewClickListener(Context context, int shareVia,
                                           FragmentBreakingNewsLapByLap fragmentBreakingNewsLapByLap){
        this.context = context;
        this.shareVia = shareVia;
        this.fragmentBreakingNewsLapByLap = fragmentBreakingNewsLapByLap;
    }

    @Override
    public void onClick(View v) {
        // Codes 0 and 1 reach an empty case and do nothing, so only other values refresh.
        switch (shareVia){
            case TWITTER:
            case FACEBOOK:
                break;
            default:
                renewLapByLapInfo();
                break;

        }

    }

    private void renewLapByLapInfo(){
        fragmentBreakingNewsLapByLap.getLapByLapInfo();
        fragmentBreakingNewsLapByLap.restartTimer();
    }
}
