/*
 * Shares a fixed text as plain text through the system chooser. Share codes 0 and 1 do nothing;
 * any other shareVia value builds an ACTION_SEND intent with the text and an empty subject, then
 * starts a chooser titled with the share_via string.
 */
package com.bratanex.box.listeners.onclick;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.calrobex.R;

public class ToolbarBratanexShareClickListener implements View.OnClickListener {

    private static final String SHARE_TYPE_PLAIN_TEXT = "text/plain";

    private Context context;
    private int shareVia;
    private String textToShare;

    private static final int TWITTER = 0;
    private static final int FACEBOOK = 1;

    public ToolbarBratanexShareClickListener(Context context, int shareVia, String textToShare){
        this.context = context;
        this.shareVia = shareVia;
        this.textToShare = textToShare;
    }

    @Override
    public void onClick(View v) {
        switch (shareVia){
            case TWITTER:
            case FACEBOOK:
                break;
            default:
                shareTextViaAllOptions();
                break;

        }

    }



    private void shareTextViaAllOptions(){
        // Null or empty text means no chooser appears and the click has no effect.
        if(!TextUtils.isEmpty(textToShare)){
            final Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType(SHARE_TYPE_PLAIN_TEXT);
            intent.putExtra(Intent.EXTRA_SUBJECT, "");
            intent.putExtra(Intent.EXTRA_TEXT, textToShare);
            // createChooser makes the system show the app picker on every share instead of going
            // to a default app.
            context.startActivity(Intent.createChooser(
                    intent, context.getString(R.string.share_via)));
        }
    }
}
